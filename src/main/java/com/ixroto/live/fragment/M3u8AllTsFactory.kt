/*
 * Lazily creates an empty mutable list of Ts entries that is private to this file.
 */
package com.ixroto.live.fragment

import com.ixroto.base.bean.Ts
import java.util.ArrayList

//m3u8的所有时间段数据
private val m3u8AllTs by lazy {
    ArrayList<Ts>()
}
