/*
 * Singleton function object that returns a new CloudPlayBackAdapter each time it is invoked.
 */
package com.ixroto.live.fragment

import com.ixroto.live.adapter.CloudPlayBackAdapter

object CloudPlayBackFragmentAdapter : () -> CloudPlayBackAdapter{

    override fun invoke(): CloudPlayBackAdapter {
        return CloudPlayBackAdapter()
    }
}
