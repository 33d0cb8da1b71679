package com.dravirel.module.pojos

/** A request body that carries the app's locale, filled in by setLocale() before it is sent. */
interface IJsonParam {
    fun setLocale()
}
