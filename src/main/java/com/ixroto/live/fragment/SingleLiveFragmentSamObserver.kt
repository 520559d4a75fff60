/*
 * Adapts a lambda to a LiveData Observer and passes each onChanged value straight to it. Equality
 * and hash come from the wrapped function, not the wrapper, so two wrappers around the same lambda
 * compare equal and hash alike.
 */
package com.ixroto.live.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("LocalVariableName", "PropertyName", "ObjectLiteralToLambda", "SpellCheckingInspection", "LiftReturnOrAssignment")
class SingleLiveFragmentSamObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, comparing delegates rather than
        // wrapper identity.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

}
