/*
 * Builds a lazy factory for AdsControllerVM. When invoked, it takes the view model store from the
 * supplied owner, picks creation extras, and asks Koin to resolve the instance against that store.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the activity-scoped AdsControllerVM through Koin.
class AdsControllerViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val qualifier: Qualifier? = null,
    private val parametersProducer: ParametersDefinition? = null
) : () -> AdsControllerVM {
    override fun invoke(): AdsControllerVM {
        // The owner is produced on each call, so the store and extras always come from the owner
        // at that moment.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Extras are chosen in this order: the explicit producer, then the owner's defaults when
        // it is a ComponentActivity, then the fragment's defaults. For example, a FragmentActivity
        // owner with no producer yields the activity's extras.
        val extras = extrasProducer?.invoke() ?: (owner as? ComponentActivity)
            ?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Because the owner's store is used, every caller sharing that owner gets the same
        // instance, while definitions are looked up in the fragment's Koin scope.
        return resolveViewModel(
            AdsControllerVM::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
