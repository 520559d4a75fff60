/*
 * Wraps a function as a LiveData Observer that passes each changed value to it. Equality and
 * hashCode come from the wrapped function, so two adapters around the same function are equal.
 */
package com.ixroto.setting.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把一个 `(Any?) -> Unit` 函数适配为 LiveData 的 [Observer]，
 * 相等性与 hashCode 以所包装的函数为准。
 */
internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // An object counts as equal only if it is both an Observer and a FunctionAdapter and
            // its delegate equals this one.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
