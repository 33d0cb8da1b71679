/* Stand-in for the PubNub Kotlin SDK 7.x configuration (see PubNub.kt): the keys, the caller's uuid and where the service is. */
package com.pubnub.api

class PNConfiguration(var uuid: String) {
    var publishKey: String = ""
    var subscribeKey: String = ""
    var authKey: String? = null
    var origin: String = "ps.pndsn.com"
    var secure: Boolean = true
}
