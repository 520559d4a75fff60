/*
 * Holds changeable service base URLs. HttpClient's Dns reads them on each lookup to pick the host
 * it resolves.
 */
package com.ixroto.base.http

object URLConfig {
    var USER_API="https://user.homecam.example"
    var PUSH_API ="https://push.homecam.example"
    var CLOUD_API ="https://cloud-storage.homecam.example"
    var PRIVACY_API ="https://privacy-policy.homecam.example"
    var CANCELLATION_API ="https://support.homecam.example"
    var SUPPORT_API = "https://support.homecam.example"
    var VERSION_API="https://public.homecam.example"
    var CLOUD_STORGE_WEB_API = "https://cloud-storage-web.homecam.example"

}
