package com.ixroto.base.app

/**
 * Process state as the pages see it. A fresh process starts at -1; SplashActivity sets 1 before
 * its first page is built, so a page created while the value is still -1 knows the process was
 * reclaimed and restarted by the system.
 */
object AppStatusManager {
    var APP_STATUS: Int = -1
}
