/*
 * Lazily creates an empty mutable list of Ts entries that is private to this file.
 */
package com.ixroto.live.fragment

import com.ixroto.base.bean.Ts
import java.util.ArrayList

//过滤后的m3u8时间段数据
private val filterM3u8AllTs by lazy {
    ArrayList<Ts>()
}
