package com.braritec.livedigitalclock.ui.fragments.alarm

import android.content.ComponentCallbacks
import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves MyTinyDB from the Koin scope of the given component on each invoke, with no qualifier
 * or parameters.
 */
class MyTinyDbProvider(private val callbacks: ComponentCallbacks) : Function0<MyTinyDB> {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null
    override fun invoke(): MyTinyDB =
        callbacks.getKoinScope().get(MyTinyDB::class, qualifier, parameters)
}
