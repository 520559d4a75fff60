/*
 * Wraps a (Any?) -> Unit function as a LiveData Observer that passes every onChanged value
 * straight to it. hashCode and equals go through the wrapped function, so separate wrappers of one
 * function are equal.
 */
package com.ixroto.live.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * SamObserver实现
 */
class DoubleLiveFragmentSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * 返回被包装的函数
     */
    override fun getFunctionDelegate() = function

    /**
     * 事件处理
     */
    override fun onChanged(t: Any?) {
        function.invoke(t)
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
        // Arguments that are not both an Observer and a FunctionAdapter, null included, are never
        // equal.
        if (other is Observer<*> && other is FunctionAdapter) return functionDelegate == other.functionDelegate
        return false
    }
}
