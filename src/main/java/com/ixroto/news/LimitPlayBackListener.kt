/*
 * A boolean callback that ignores its argument and does nothing.
 */
package com.ixroto.news

object LimitPlayBackListener : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
