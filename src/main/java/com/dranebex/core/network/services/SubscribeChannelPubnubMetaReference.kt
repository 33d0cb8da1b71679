/*
 * Binds one service's _pubnubMeta field as a writable property reference; get returns the current
 * meta client and set swaps in another.
 */
package com.dranebex.core.network.services

import com.pubnub.api.PubNub
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the metadata PubNub instance of a [KusPubnubService].
 */
internal class KusPubnubServiceSubscribeChannelClosure(service: KusPubnubService) :
    MutablePropertyReference0Impl(
        service,
        KusPubnubService::class.java,
        "_pubnubMeta",
        "get_pubnubMeta()Lcom/pubnub/api/PubNub;",
        0
    ) {

    override fun get(): Any? = (receiver as KusPubnubService)._pubnubMeta

    /**
     * Swapping the client here does not destroy the old one, because resetPubnub destroys only
     * what the field holds when it runs.
     */
    override fun set(value: Any?) {
        (receiver as KusPubnubService)._pubnubMeta = value as PubNub
    }
}
