/*
 * Serializes an audio frame as a 16-byte little-endian header (flag, length, PTS, type) followed
 * by the payload, reusing one ByteBuffer between calls. AVFrameLen is written as stored and is not
 * recomputed from the buffer.
 */
package ppcs.sdk.bean;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioFrame extends AVFrame{
	private ByteBuffer byteBuffer;

	public AudioFrame(){
        // 1000 bytes: the 16-byte header plus a payload of up to 984 bytes; getDate grows it for
        // a larger payload.
        byteBuffer = ByteBuffer.allocate(1000);
	}
	@Override
	public String toString() {
		return String.format("AVFrameFlag:%s|AVFrameLen:%s|AVFramePTS:%s|" +
				"VFrameType:%s",
			
				AVFrameFlag, AVFrameLen, AVFramePTS, VFrameType);
	}
	public byte[] getDate(){
        // A 2000-byte payload, for example, replaces the buffer with one of 2016 bytes.
        if (byteBuffer.capacity() < 16 + buffer.length) {
            byteBuffer = ByteBuffer.allocate(16 + buffer.length);
        }
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) byteBuffer).position(0);
        byteBuffer.putInt(AVFrameFlag);
        byteBuffer.putInt(AVFrameLen);
        byteBuffer.putInt(AVFramePTS);
        byteBuffer.putInt(VFrameType);
        byteBuffer.put(buffer);
        ((Buffer) byteBuffer).flip();
        byte[] bytes=new byte[byteBuffer.remaining()];
        byteBuffer.get(bytes);
        ((Buffer) byteBuffer).clear();
        return bytes;
	}
}
