/*
 * Holds two Int display settings and a list of ListInfo.
 */
package com.ixroto.base.bean

data class StoragePlan(var displayMarket:Int,var displayCloud :Int,var list: List<ListInfo>)
