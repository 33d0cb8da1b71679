/* Stand-in for the PubNub Kotlin SDK 7.x request status and publish result (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer

import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory

data class PNStatus(val category: PNStatusCategory, val error: Boolean, val exception: PubNubException? = null)

data class PNPublishResult(val timetoken: Long)
