package com.dranebex.ui

import kotlinx.coroutines.withContext

private suspend fun Dranebex.logInAndRespond(jwtToken: String, onResponse: KusCallback<Unit>) {
    val result = chatProvider().logIn(jwtToken)
    // The login result is passed on as is, on the main dispatcher.
    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(result)
        }
    )
}
