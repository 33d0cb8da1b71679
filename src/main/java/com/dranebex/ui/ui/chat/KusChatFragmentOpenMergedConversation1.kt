/*
 * Handles the result of opening a merged conversation by logging the exception for an error; a
 * success is ignored.
 */
package com.dranebex.ui.ui.chat

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.utils.log.KusLog

internal object KusChatFragmentOpenMergedConversation1 :
    (KusResult<KusConversation>) -> Unit {
    override fun invoke(it: KusResult<KusConversation>) {
        if (it is KusResult.Error) {
            KusLog.kusLogError("Could not open merged conversation", it.exception)
        }
    }
}
