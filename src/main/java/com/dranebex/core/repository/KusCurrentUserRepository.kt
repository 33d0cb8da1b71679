/*
 * Contract for fetching the signed-in customer, with the outcome wrapped in a KusResult.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCurrentCustomer

interface KusCurrentUserRepository {

    suspend fun getCurrentCustomer(): KusResult<KusCurrentCustomer>
}
