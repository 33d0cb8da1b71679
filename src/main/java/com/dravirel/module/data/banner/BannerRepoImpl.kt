/*
 * Fetches banner details for a user ID from the banner API on the IO dispatcher and returns the
 * result unchanged to the suspending caller.
 */
package com.dravirel.module.data.banner

import bannerapi.BannerApi
import com.dravirel.module.pojos.BannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.BannerService

internal class BannerRepoImpl(private val bannerRemote: BannerApi) : BannerService {
    override suspend fun fetchBanner(userId: String): BannerDto {
        return withContext(Dispatchers.IO) {
            bannerRemote.getBannerDetails(userId)
        }
    }
}
