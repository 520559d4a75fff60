/*
 * Supplies a new, empty StringBuffer on every call, so no two calls share one.
 */
package com.ixroto.live.fragment

object SingleLiveFragmentRecordTimeStringBuffer : () -> StringBuffer {
    override fun invoke(): StringBuffer {
        return StringBuffer()
    }

}
