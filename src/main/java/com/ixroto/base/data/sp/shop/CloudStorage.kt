/*
 * Keeps a per-device cloud-storage purchase flag and order number in shared preferences, each
 * stored under a fixed prefix followed by the device id, so every device's entries stay separate.
 */
package com.ixroto.base.data.sp.shop

import com.ixroto.base.data.sp.SharedPreferencesUtil

object CloudStorage {

    fun setNowBuyDid(did:String,isBuy:Boolean){
        SharedPreferencesUtil.putBoolean("now_buy_cloud_storage_did_$did",isBuy)
    }

    fun getNowBuyDid(did:String):Boolean{
        return SharedPreferencesUtil.getBoolean("now_buy_cloud_storage_did_$did")
    }

    fun setNowBuyDeviceCloudStorageOrderNo(did:String,orderNo:String){
        SharedPreferencesUtil.putString("now_buy_cloud_storage_order_no_$did",orderNo)
    }

    fun getNowBuyDeviceCloudStorageOrderNo(did:String):String{
        return SharedPreferencesUtil.getString("now_buy_cloud_storage_order_no_$did")
    }
}
