package profile

import com.dravirel.module.domain.model.response.ProfileResponse

/** The signed-in user's profile. */
interface ProfileRepository {
    suspend fun getProfile(): ProfileResponse
}
