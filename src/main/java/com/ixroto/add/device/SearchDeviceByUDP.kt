package com.ixroto.add.device

import com.sdk.debug.LogUtils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

/**
 * Listens on the LAN for the announce that a camera sends once it has read the Wi-Fi QR code
 * ("iotcare_lan:<DID>") and hands each text on; the caller parses it. startSearchDevice blocks
 * until stopSearchDevice closes the socket.
 */
class SearchDeviceByUDP {
    @Volatile
    private var udpSocket: DatagramSocket? = null

    fun startSearchDevice(result: (String) -> Unit) {
        try {
            val socket = DatagramSocket(null)
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(PORT))
            udpSocket = socket
            while (!socket.isClosed) {
                val bs = ByteArray(512)
                val packet = DatagramPacket(bs, bs.size)
                socket.receive(packet)
                if (packet.length > 0) {
                    result(String(packet.data, 0, packet.length, Charsets.UTF_8).trim())
                }
            }
        } catch (e: Exception) {
            LogUtils.e("udp search end:${e.message}")
        } finally {
            stopSearchDevice()
        }
    }

    fun stopSearchDevice() {
        udpSocket?.close()
        udpSocket = null
    }

    companion object {
        /**
         * The port the announce arrives on: a setting, which a host (a run or a test) sets to
         * where its camera stand-in announces.
         */
        @JvmField
        var PORT = 18524
    }
}
