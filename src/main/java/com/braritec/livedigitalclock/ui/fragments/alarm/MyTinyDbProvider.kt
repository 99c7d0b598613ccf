/*
 * Resolves MyTinyDB from the Koin scope of the given ComponentCallbacks on each call, with no
 * qualifier and no parameters, so whether calls share one instance depends on how that definition
 * is declared in Koin.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MyTinyDbProvider(
    private val componentCallbacks: ComponentCallbacks
) : () -> MyTinyDB {
    val qualifier: Qualifier? = null
    val parameters: (() -> ParametersHolder)? = null
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MyTinyDB =
        componentCallbacks.getKoinScope().get(MyTinyDB::class, qualifier, parameters)
}
