/*
 * Forwards the given result unchanged to the callback on the caller's thread.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusResult

private fun overrideAssistantResponse(
    onResponse: KusCallback<Unit>,
    response: KusResult<Unit>
) {
    onResponse(response)
}
