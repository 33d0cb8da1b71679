/*
 * Declares a Retrofit endpoint that fetches the profile with a GET on public/users.
 */
package app.profile2

import com.dravirel.module.domain.model.response.ProfileResponse

import retrofit2.http.GET

interface ProfileApi {
    @GET("public/users")
    suspend fun fetchProfile(): ProfileResponse
}
