/*
 * Looks up AdsControllerVM in the host activity's ViewModelStore through Koin, so fragments of one
 * activity share an instance. invoke reaches the activity through ActivityProvider, which calls
 * requireActivity, so it must run only while the fragment is attached.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity-scoped [AdsControllerVM] through Koin.
 */
class AdsControllerProvider(
    private val fragment: Fragment,
    private val ownerProvider: ActivityProvider
) : () -> AdsControllerVM {
    /**
     * All three stay null, so the unqualified definition, the extras fallback chain below and no
     * creation parameters are used.
     */
    val qualifier: Qualifier? = null
    val extrasProducer: (() -> CreationExtras)? = null
    val parameters: (() -> ParametersHolder)? = null

    @OptIn(KoinInternalApi::class)
    override fun invoke(): AdsControllerVM {
        val owner = ownerProvider()
        val viewModelStore = owner.viewModelStore
        // Extras fall back from the producer to the activity's defaults, then to the fragment's.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            AdsControllerVM::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
