/*
 * Carries two strings, a playUrl and Int timings; moveIndex defaults to 0.
 */
package com.ixroto.base.bean

data class Ts(val tslt:String,val ts:String,var startTime:Int,var recTime:Int,var type:Int,var playUrl:String,var realStartTime:Int, var moveIndex:Int = 0)
