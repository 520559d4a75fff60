/*
 * Holds one lazily created CloudPlayBackAdapter that is private to this file.
 */
package com.ixroto.live.fragment

import com.ixroto.live.adapter.CloudPlayBackAdapter

//回放列表适配器
private val adapter : CloudPlayBackAdapter by lazy {
    CloudPlayBackAdapter()
}
