package com.dranebex.ui

import kotlinx.coroutines.withContext

private suspend fun Dranebex.isChatAvailableAndRespond(onResponse: KusCallback<Boolean>) {
    val chatAvailability = chatProvider().isChatAvailable()
    // The callback runs on the main dispatcher, after the provider call returns.
    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(chatAvailability)
        }
    )
}
