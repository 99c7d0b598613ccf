package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves AdsControllerVM through Koin in the store given by ownerProvider. It is shared with
 * anyone using that same owner.
 */
class AdsControllerViewModelProvider(private val fragment: Fragment, private val ownerProvider: () -> ViewModelStoreOwner) : () -> AdsControllerVM {
    override fun invoke(): AdsControllerVM {
        val owner = ownerProvider()
        val viewModelStore = owner.viewModelStore
        // Uses the owner's extras when it is a ComponentActivity, otherwise the fragment's.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = AdsControllerVM::class,
            viewModelStore = viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope()
        )
    }
}
