/*
 * Sends a four-byte UDP probe to IP:PORT and listens on the same socket for replies that begin
 * with "YH", slicing did, mac and ip out of fixed offsets for a callback. The listener loops until
 * isSearchDevice is cleared, then closes and nulls the socket, after which sendMulticast opens a
 * new one.
 */
package com.ixroto.add.device

import com.ixroto.base.extra.outZero
import com.sdk.debug.LogUtils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.text.Charsets

class SearchDeviceByMulticast {
    private var address: InetAddress? = null
    private var udpSocket: DatagramSocket?=null
    private var sendBuffer :ByteArray ?=null
    /**
     * Blocks a second listener loop and is the only way out of it.
     */
    var isSearchDevice =false

    init {
        try {
            address = InetAddress.getByName(IP)
            udpSocket= DatagramSocket()
            val byteBuffer= ByteBuffer.allocate(4)
            byteBuffer.putShort(0x4859.toShort())
            byteBuffer.put(1)
            byteBuffer.put(1)
            // Big-endian short plus two bytes fill all four bytes; rewinding makes remaining()
            // return 4.
            byteBuffer.position(0)
            val arr = ByteArray(byteBuffer.remaining())
            byteBuffer.get(arr)
            sendBuffer =arr
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun sendMulticast(){
       LogUtils.e("send:"+sendBuffer?.contentToString())
        try {
            // The listener's finally leaves the socket null.
            if (udpSocket==null){
                udpSocket= DatagramSocket()
            }
            val packet= DatagramPacket(sendBuffer,sendBuffer?.size?:0, address, PORT)
            udpSocket?.send(packet)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun startListenerStartResult(searchResult: (did: String, mac: String, ip: String) ->Unit)  {
        // A repeat call returns at once, leaving one reader per instance.
        if (isSearchDevice){
            return
        }
       isSearchDevice=true
        try {
            while (isSearchDevice){
                try {
                    val bs = ByteArray(280)
                    val packet = DatagramPacket(bs,bs.size)
                    udpSocket?.receive(packet)
                    if (packet.length>0){
                        val buffer = packet.data
                        LogUtils.e("network:"+ buffer.toString(Charsets.UTF_8))
                        // Reply starts with "YH"; did at 4..20, mac at 84..90, ip in the bytes size-24..size-4
                        if (buffer[0].toInt() == 'Y'.code && buffer[1].toInt() == 'H'.code){
                            val didStr=buffer.copyOfRange(4,20).outZero().toString(Charsets.UTF_8).trim()
                            val macStr =buffer.copyOfRange(84,90).outZero().toString(Charsets.UTF_8).trim()
                            // buffer.size is always 280, not packet.length, so ip comes from bytes
                            // 256 to 276.
                            val ipStr =buffer.copyOfRange(buffer.size - 24, buffer.size-4).outZero().toString(Charsets.UTF_8).trim()
                            // Rechecks the flag so a reply received after stopping isn't reported.
                            if (isSearchDevice)  searchResult.invoke(didStr,macStr,ipStr)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            udpSocket?.close()
            udpSocket =null
        }
    }


    /**
     * IP is resolved once in init, while PORT is read on every send.
     */
    companion object{
        /** Where the probes go (the LAN broadcast); a host points it at its camera stand-in. */
        @JvmField var IP = "255.255.255.255"
        @JvmField var PORT = 18523
    }
}
