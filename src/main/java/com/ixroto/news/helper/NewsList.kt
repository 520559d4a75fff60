/*
 * Holds one process-wide mutable list of WarnMsgInfo, replaceable as a var.
 */
package com.ixroto.news.helper

import com.ixroto.news.bean.WarnMsgInfo

object NewsList {
      var list =mutableListOf<WarnMsgInfo>()
}
