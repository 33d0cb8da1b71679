/*
 * Wraps the _pubnubConvo field of one service as a bound, writable property; get and set read and
 * replace that field on the receiver.
 */
package com.dranebex.core.network.services

import com.pubnub.api.PubNub
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the conversation PubNub instance of a [KusPubnubService].
 */
internal class KusPubnubServiceResetPubnubClosure(service: KusPubnubService) :
    MutablePropertyReference0Impl(
        service,
        KusPubnubService::class.java,
        "_pubnubConvo",
        "get_pubnubConvo()Lcom/pubnub/api/PubNub;",
        0
    ) {

    /**
     * Throws UninitializedPropertyAccessException until initAndSubscribe assigns the conversation
     * client.
     */
    override fun get(): Any? = (receiver as KusPubnubService)._pubnubConvo

    override fun set(value: Any?) {
        (receiver as KusPubnubService)._pubnubConvo = value as PubNub
    }
}
