/*
 * Two presence states, each carrying its lowercase title string.
 */
package com.dranebex.core.models.pubnub

enum class KusPresenceEvent(val title : String) {
    ONLINE("online"), OFFLINE("offline")
}
