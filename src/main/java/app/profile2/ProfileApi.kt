package app.profile2

import com.dravirel.module.domain.model.response.ProfileResponse

import http.Get

interface ProfileApi {
    /**
     * Suspending GET on the public users path; the body is read as one ProfileResponse.
     */
    @Get("public/users")
    suspend fun fetchProfile(): ProfileResponse
}
