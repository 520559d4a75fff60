/*
 * Holds per-device state in memory, keyed by device id: a card-slot value, a password-error flag
 * and a connection status, all lost when the process ends. Each add call overwrites the earlier
 * value for that id.
 */
package com.ixroto.base.data.temp

object DeviceTempCache {
    /* 卡槽状态 */
    private val simCirClipHashMap by lazy {
        hashMapOf<String,Int>()
    }

    /* 密码错误状态 */
    private val passwordErrorHashMap by lazy {
        hashMapOf<String,Boolean>()
    }

    /* 连接状态 */
    private val connectStatusHashMap by lazy {
        hashMapOf<String,Int>()
    }

    fun addSimCirClip(did:String,cirClip:Int){
        simCirClipHashMap[did] = cirClip
    }

    fun getSimCirClip(did:String):Int{
        // Ids never added read as 0 here and in getConnectStatus, and as false in
        // getPasswordError.
        return simCirClipHashMap[did] ?: 0
    }

    fun addPasswordError(did:String,isError:Boolean){
        passwordErrorHashMap[did] = isError
    }

    fun getPasswordError(did:String):Boolean{
        return passwordErrorHashMap[did] ?: false
    }

    fun addConnectStatus(did:String,connectStatus:Int){
        connectStatusHashMap[did] = connectStatus
    }

    fun getConnectStatus(did:String):Int{
        return connectStatusHashMap[did] ?: 0
    }
}
