/* Stand-in for the PubNub Kotlin SDK 7.x enums the support-chat module uses (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.enums

enum class PNPushType { FCM }

enum class PNStatusCategory { PNConnectedCategory, PNAcknowledgmentCategory, PNAccessDeniedCategory, PNUnknownCategory }
