/*
 * Fetches the profile from ProfileApi on the IO dispatcher and returns the response as is, with no
 * caching or mapping.
 */
package com.dravirel.module.data.profile

import app.profile2.ProfileApi
import com.dravirel.module.domain.model.response.ProfileResponse
import profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepoImpl(private val api: ProfileApi) : ProfileRepository {
    override suspend fun getProfile(): ProfileResponse =
        withContext(Dispatchers.IO) {
            api.fetchProfile()
        }
}
