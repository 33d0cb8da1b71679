/*
 * Exposes one service's push notification client list as a bound, writable property: get reads
 * _pushNotificationPubnub from the receiver service, and set replaces that list on it.
 */
package com.dranebex.core.network.services

import com.pubnub.api.PubNub
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the push notification PubNub instances of a [KusPubnubService].
 */
internal class KusPubnubServiceDeregisterDeviceForPushNotificationsClosure2(service: KusPubnubService) :
    MutablePropertyReference0Impl(
        service,
        KusPubnubService::class.java,
        "_pushNotificationPubnub",
        "get_pushNotificationPubnub()Ljava/util/List;",
        0
    ) {

    /**
     * The field is lateinit, so reading it before initAndSubscribe has assigned the list throws
     * UninitializedPropertyAccessException.
     */
    override fun get(): Any? = (receiver as KusPubnubService)._pushNotificationPubnub

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as KusPubnubService)._pushNotificationPubnub = value as List<PubNub>
    }
}
