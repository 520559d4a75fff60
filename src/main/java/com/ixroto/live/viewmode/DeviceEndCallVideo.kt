/*
 * invoke only delegates to invokeEndCall, whose body is empty.
 */
package com.ixroto.live.viewmode

//空回调，不做任何处理
object DeviceEndCallVideo : () -> Unit {
    override fun invoke() {
        invokeEndCall()
    }

    fun invokeEndCall() {

    }
}
