package credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import tx.a_2
import tx.o_2

/**
 * Retrofit-style service; the request body is sent to the relative path "checkCredibility/" and
 * the parsed response returned.
 */
interface CredibilityApi {
    @o_2("checkCredibility/")
    suspend fun checkCredibility(@a_2 request: CredibilityParam): CredibilityResponseBean
}
