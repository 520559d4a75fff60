/*
 * Passes action true if any ShareUser's auth equals allType.element, read at invoke time; an empty
 * list yields false.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.ShareUser
import kotlin.jvm.internal.Ref

class ShareAllStateFilter(private val action: (Boolean) -> Unit, private val allType: Ref.ObjectRef<String>) : (List<ShareUser>) -> Unit {
    override fun invoke(list: List<ShareUser>) {
        action(list
            .filter { user -> user.auth == allType.element }
            .isNotEmpty())
    }

}
