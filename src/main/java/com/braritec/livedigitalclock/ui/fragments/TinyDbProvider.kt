/*
 * Looks up MyTinyDB from Koin each time it is invoked, using the component's own scope when it is
 * scoped and the root scope otherwise.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.braritec.livedigitalclock.utils.MyTinyDB

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TinyDbProvider(
    private val component: KoinComponent
) : Function0<MyTinyDB> {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    @OptIn(KoinInternalApi::class)
    override fun invoke(): MyTinyDB {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // With a null qualifier and no parameters, this resolves the unqualified MyTinyDB
        // definition, and Koin throws if no such definition exists.
        return scope.get(MyTinyDB::class, qualifier, parameters)
    }
}
