/*
 * Resolves AdsControllerVM through Koin into the view-model store of the activity that
 * RequireActivityProvider returns, so each fragment of that activity using this shares one
 * instance, while definitions are looked up in the fragment's Koin scope.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: RequireActivityProvider,
) : () -> AdsControllerVM {
    override fun invoke(): AdsControllerVM {
        val owner: ViewModelStoreOwner = ownerProvider()
        return resolveViewModel(
            viewModelClass = AdsControllerVM::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
    private val extrasProducer: (() -> CreationExtras)? = null
}
