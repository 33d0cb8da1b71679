package jsondsl

import json.JsonBody

/** Fills the JsonBody it holds (set json first); the body is then read from json. */
class JsonBodyBuilder {
    var json: JsonBody? = null

    fun putString(key: String, value: String?) {
        json?.putString(key, value)
    }

    fun putNumber(key: String, value: Number?) {
        json?.putNumber(key, value)
    }

    fun putBoolean(key: String, value: Boolean?) {
        json?.putBoolean(key, value)
    }
}
