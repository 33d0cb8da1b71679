package com.dravirel.module.auth

import com.dravirel.module.pojos.DifferedLink.DifferedLinkType
import com.dravirel.module.start.AppRunner
import deeplink.DeepLinkParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The links the sign-in screen hands on: kind and id from the host or the path, texts from the query, unknown kinds ignored. */
@RunWith(AppRunner::class)
class DeepLinkTest {
    @Test
    fun linksAreReadByKindAndIdAndUnknownKindsIgnored() {
        val product = DeepLinkParser.parse("https://market.example/product/p-1?title=Fresh&promoCode=WELCOME10")!!
        assertEquals(DifferedLinkType.PRODUCT, product.type)
        assertEquals("p-1", product.id)
        assertEquals("Fresh", product.title)
        assertEquals("WELCOME10", product.promoCode)

        val order = DeepLinkParser.parse("dravirel://order/o-7")!!
        assertEquals(DifferedLinkType.ORDER, order.type)
        assertEquals("o-7", order.id)

        assertNull(DeepLinkParser.parse("https://market.example/unknown/x"))
    }
}
