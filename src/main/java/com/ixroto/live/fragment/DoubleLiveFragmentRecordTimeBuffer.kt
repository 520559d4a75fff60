/*
 * Singleton factory that returns a new, empty StringBuffer on each invocation.
 */
package com.ixroto.live.fragment

/**
 * 录像时间缓存
 */
object DoubleLiveFragmentRecordTimeBuffer : () -> StringBuffer {

    /**
     * 录像时间缓存
     */
    override fun invoke(): StringBuffer {
        return StringBuffer()
    }
}
