/*
 * Navigates to a destination after clearing the whole back stack.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions

/**
 * Opens the screen the start flow picked as the only entry of the back stack, so back from it
 * leaves the app instead of returning to the graph's blank start.
 */
fun navigateTo(navController: NavController, destinationId: Int, bundle: Bundle?) {
    navController.navigate(destinationId, bundle, navOptions {
        // Popping up to the graph's own id, inclusive, removes every entry including the graph
        // root; a stack of A then B becomes just the destination.
        popUpTo(navController.graph.id) { inclusive = true }
    })
}
