package com.dravirel.module.data.banner

import b5.BannerRemoteSource
import com.dravirel.module.pojos.BannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.BannerRepo

internal class BannerRepoImpl(private val bannerRemote: BannerRemoteSource) : BannerRepo {
    override suspend fun getBannerDetails(id: String): BannerDto {
        // Runs the remote call on the IO dispatcher so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            bannerRemote.getBannerDetails(id)
        }
    }
}
