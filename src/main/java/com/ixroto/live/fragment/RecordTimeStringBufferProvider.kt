/*
 * Creates a new, empty StringBuffer every time it is invoked.
 */
package com.ixroto.live.fragment

object RecordTimeStringBufferProvider : Function0<StringBuffer> {
    override fun invoke(): java.lang.StringBuffer {
        return StringBuffer()
    }
}
