/*
 * Completion callback that calls onResult whenever it is invoked, ignoring both the empty result
 * and any error.
 */
package com.dravirel.module.api

class ApiDeleteAccountClosure(private val onResult: () -> Unit) : (Void?, Throwable?) -> Unit
{
    override fun invoke(result: Void?, e: Throwable?) = onResult()
}
