package app.api

import com.dravirel.module.pojos.BannerDto

/** The details of a banner. */
interface BannerService {
    suspend fun fetchBanner(userId: String): BannerDto
}
