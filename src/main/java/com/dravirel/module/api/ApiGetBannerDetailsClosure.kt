/*
 * Forwards a non-null banner to onResult; a null response or an error triggers no callback.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.BannerDto

class ApiGetBannerDetailsClosure(private val onResult: (data: BannerDto) -> Unit) : (BannerDto?, Throwable?) -> Unit {
    override fun invoke(response: BannerDto?, error: Throwable?) {
        if (response != null) {

            onResult(response)
        }
    }

}
