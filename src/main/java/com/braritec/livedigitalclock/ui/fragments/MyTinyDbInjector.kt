/*
 * Looks up MyTinyDB in the Koin scope of the given component on every invoke, with no qualifier
 * and no parameters, so Koin's unqualified definition answers.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.content.ComponentCallbacks
import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MyTinyDbInjector(private val callbacks: ComponentCallbacks) : () -> MyTinyDB {
    override fun invoke(): MyTinyDB = callbacks.getKoinScope().get(MyTinyDB::class, qualifier, parameters)
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
}
