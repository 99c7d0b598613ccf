/*
 * Resolves AdsControllerVM through Koin and keeps it in the host activity's ViewModelStore, so
 * fragments of one activity share a single instance. invoke gets the activity from the owner
 * producer and takes that activity's store and default creation extras. It passes them, with the
 * fragment's Koin scope, to resolveViewModel, which returns any instance the store already holds.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdsControllerVMProvider(
    private val fragment: Fragment,
    ownerProducer: AdsVmActivityOwner
) : Function0<AdsControllerVM> {
    private val qualifier: Qualifier? = null
    private val ownerProducer: Function0<ViewModelStoreOwner> = ownerProducer
    private val extrasProducer: Function0<CreationExtras>? = null
    private val parameters: ParametersDefinition? = null

    @OptIn(KoinInternalApi::class)
    override fun invoke(): AdsControllerVM {
        // This calls requireActivity through AdsVmActivityOwner, so invoking the provider before
        // the fragment is attached throws IllegalStateException.
        val owner = ownerProducer.invoke()
        val viewModelStore: ViewModelStore = owner.viewModelStore
        // Extras come from the producer, then the owning activity, then the fragment
        val extras: CreationExtras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Definitions are looked up in the fragment's scope, while the instance itself lives in
        // the activity's store.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            AdsControllerVM::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
