package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusCurrentCustomer
import com.dranebex.core.models.chat.KusCustomAttribute
import com.dranebex.core.models.chat.KusCustomAttributeType
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.google.gson.internal.bind.util.ISO8601Utils
import com.squareup.moshi.FromJson
import java.io.IOException
import java.text.ParsePosition

class KusCurrentCustomerJsonAdapter {

    /**
     * Checks run in a fixed order: Double, then String (Date if it parses as ISO 8601), then
     * Boolean. Anything else, including null, lists and objects, becomes Undefined. JSON numbers
     * read through Moshi's value reader arrive as Double, so they match first.
     */
    private fun constructCustomAttribute(entry: Map.Entry<String, Any?>): KusCustomAttribute {
        // If the value is a double then it is a number type
        (entry.value as? Double)?.apply {
            return KusCustomAttribute(
                entry.key,
                KusCustomAttributeType.Double,
                this
            )
        }

        (entry.value as? String)?.apply {
            // A string that parses as an ISO 8601 date is a date type
            try {
                // A string that does not parse throws, and the empty catch lets it fall through to
                // a String attribute. For example, "gold" stays a String.
                ISO8601Utils.parse(this, ParsePosition(0))?.apply {
                    // Dates are stored as epoch milliseconds from Date.time.
                    return KusCustomAttribute(
                        entry.key,
                        KusCustomAttributeType.Date,
                        this.time
                    )
                }
            } catch (e: Exception) { }

            return KusCustomAttribute(
                entry.key,
                KusCustomAttributeType.String,
                this
            )
        }

        (entry.value as? Boolean)?.apply {
            return KusCustomAttribute(
                entry.key,
                KusCustomAttributeType.Bool,
                this
            )
        }

        return KusCustomAttribute(
            entry.key,
            KusCustomAttributeType.Undefined,
            entry.value
        )
    }

    /**
     * Unlike the other adapters, this one consumes the reader directly and works from the value
     * tree, so no peek is needed.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusCurrentCustomerAdapter: JsonAdapter<KusCurrentCustomer>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusCurrentCustomer? {
        // Read the entire json into memory
        val json = jsonReader.readJsonValue()

        // Use the given json adapters to process the json response and build the current customer object
        val model = kusObjectBaseModelAdapter.fromJsonValue(json)
        return if (model?.data?.type == KusModelType.CUSTOMER) {
            // Any failure makes the whole customer null and is logged. This includes a data or
            // attributes object missing from the raw map, where the cast throws.
            try {
                val currentCustomer = kusCurrentCustomerAdapter.fromJsonValue(model.data?.attributes)?.apply {
                    this.id = model.data?.id
                    // rawJson is the parsed value tree, not a JSON string.
                    this.rawJson = json

                    // Hydrate the createdBy property
                    this.createdBy = model.data?.relationships?.createdBy?.data?.id

                    // Hydrate the lastMessageUnrespondedTo property
                    this.lastMessageUnrespondedTo = model.data?.relationships?.lastMessageUnrespondedTo?.data?.id
                }
                // Get custom properties
                val attributes = (json as Map<String, Map<Any, Any>>)["data"]?.get("attributes") as Map<*, *>
                (attributes["custom"] as Map<String, Any?>?)
                    ?.entries?.forEach { entry -> currentCustomer?.customAttributes?.add(constructCustomAttribute(entry)) }
                // Custom attributes are added only if customAttributes is non-null; otherwise they
                // are skipped silently.
                currentCustomer
            } catch (e: Exception) {
                // There was an error processing this item. To prevent the entire operation from failing, return null and log the error.
                KusLog.kusLogError("Error in conversion of current customer object", e)
                null
            }
        } else {
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: current customer. Returned Document type is: ${model?.data?.type}")
            null
        }
    }
}
