package repository

import com.dravirel.module.pojos.OnBusinessInformationResponse

/** The business details a user gave for invoices. */
interface BusinessRepository {
    suspend fun getBusinessInfo(userId: String): OnBusinessInformationResponse
}
