/*
 * Adapts a Kotlin (Any?) -> Unit function to a LiveData Observer and forwards each onChanged value
 * to it. Equality and hashCode are based on the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package com.ixroto.live.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * SamObserver
 */
class CloudPlayBackFragmentSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    /**
     * 获取
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * 回调
     */
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * hashCode
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * 相等比较
     */
    override fun equals(other: Any?): Boolean {
        // Another Observer that is also a FunctionAdapter matches only when its wrapped function
        // is equal; anything else, null included, is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
}
