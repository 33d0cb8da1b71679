package json

import org.json.JSONObject

/** A JSON request body built value by value; null values are left out. */
class JsonBody : JSONObject() {
    fun putString(key: String, value: String?): JsonBody = apply { if (value != null) put(key, value) }

    fun putNumber(key: String, value: Number?): JsonBody = apply { if (value != null) put(key, value) }

    fun putBoolean(key: String, value: Boolean?): JsonBody = apply { if (value != null) put(key, value) }

    fun putObject(key: String, value: JSONObject?): JsonBody = apply { if (value != null) put(key, value) }
}
