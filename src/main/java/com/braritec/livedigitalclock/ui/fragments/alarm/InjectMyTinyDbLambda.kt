/*
 * Fetches MyTinyDB from Koin, using the component's own scope when it is a KoinScopeComponent and
 * the root scope otherwise.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class InjectMyTinyDbLambda(private val component: KoinComponent) : () -> MyTinyDB {
    override fun invoke(): MyTinyDB {
        val koinScope = component.let {
            if (it is KoinScopeComponent) {
                it.scope
            } else {
                it.getKoin().scopeRegistry.rootScope
            }
        }
        return koinScope.get<MyTinyDB>()
    }
}
