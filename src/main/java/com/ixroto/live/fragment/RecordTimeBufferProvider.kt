/*
 * Each call yields a new, empty StringBuffer; nothing is reused between calls.
 */
package com.ixroto.live.fragment

private object RecordTimeBufferProvider : () -> StringBuffer {
    override fun invoke(): StringBuffer = StringBuffer()
}
