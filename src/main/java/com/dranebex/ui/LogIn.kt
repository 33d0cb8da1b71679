/*
 * Passes the JWT to the chat provider's login, then switches to the main dispatcher to give its
 * result to the callback.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusIdentifiedCustomer
import kotlinx.coroutines.withContext

internal suspend fun Dranebex.logInAndRespond(jwtToken: String, onResponse: KusCallback<KusIdentifiedCustomer>) {
    val result = chatProvider().logIn(jwtToken)
    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(result)
        }
    )
}
