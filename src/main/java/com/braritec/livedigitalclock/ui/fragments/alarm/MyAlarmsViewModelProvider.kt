/*
 * Lazily resolves the alarms view model through Koin, keyed to whichever ViewModelStoreOwner the
 * supplied lambda returns at call time. Creation extras come from the owner when it is a
 * ComponentActivity, otherwise from the fragment.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.braritec.livedigitalclock.ui.viewModels.MyAlarmsVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MyAlarmsViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : Function0<MyAlarmsVM> {
    /**
     * Qualifier, extras provider and parameters are always null, so resolution uses the
     * unqualified definition with no parameters.
     */
    private val qualifier: Qualifier? = null
    private val extrasProvider: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): MyAlarmsVM {
        val owner = ownerProvider()
        val viewModelStore = owner.viewModelStore
        // With the provider null, an activity owner's default extras are used; a fragment or any
        // other owner falls back to the fragment's defaults.
        val extras = extrasProvider?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store belongs to an
        // activity.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(MyAlarmsVM::class, viewModelStore,
            null, extras, qualifier, koinScope, parameters
        )
    }
}
