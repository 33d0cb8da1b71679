package json

/** A request body built field by field; it is sent as a JSON object with these fields. */
class RequestParams : LinkedHashMap<String, Any?>() {
    fun addString(key: String, value: String?) = put(key, value)

    fun addNumber(key: String, value: Number?) = put(key, value)

    fun addBoolean(key: String, value: Boolean) = put(key, value)
}
