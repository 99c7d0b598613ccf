/*
 * Resolves ClockTimerVM through Koin each time it is invoked. The instance is stored in the
 * ViewModelStore of whatever owner ownerProvider returns at that moment, so every caller given the
 * same owner shares one view model.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.braritec.livedigitalclock.ui.viewModels.ClockTimerVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ClockTimerViewModelProvider(private val fragment: Fragment, private val ownerProvider: () -> ViewModelStoreOwner) : () -> ClockTimerVM {
    override fun invoke(): ClockTimerVM {
        val owner = ownerProvider()
        val viewModelStore = owner.viewModelStore
        // Creation extras come from the owner when it is a ComponentActivity, and from the
        // fragment otherwise.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = ClockTimerVM::class,
            viewModelStore = viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope()
        )
    }
}
