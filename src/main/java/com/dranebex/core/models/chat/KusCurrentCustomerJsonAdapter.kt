/*
 * Reads and writes KusCurrentCustomer JSON by hand with Moshi's JsonReader and JsonWriter.
 * fromJson matches each name against the options table by position and sends its value to one of
 * five delegate adapters. Strings and dates are gathered into two arrays that feed the constructor
 * at the end. toJson writes the same fields in table order through the same delegates. Every field
 * is nullable, so a missing or unknown name never fails the read.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KusCurrentCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<KusCurrentCustomer>() {
    /**
     * The position of each name is the index that fromJson switches on: 0 is id, 1 is rawJson, 2
     * to 9 are the eight dates, 10 and 11 are the two satisfaction values, 12 is
     * conversationCount, and 13 to 17 are the five text fields. Inserting or reordering a name
     * shifts every later branch and the array offsets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "rawJson", "activityAt", "createdAt", "lastMessageAt", "lastMessageSeenAt", "lastMessageSentAt",
        "lastOutboundMsgSentAt", "lastSeenAt", "signedUpAt", "avgSatisfactionRating", "avgSatisfactionScore",
        "conversationCount", "name", "email", "phone", "sentiment", "company"
    )

    /**
     * Shared by id and the five text fields. The name passed last is the one Moshi uses in its
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "rawJson")

    // The qualifier annotations are read from this field by its name.
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        Types.getFieldJsonQualifierAnnotations(KusCurrentCustomerJsonAdapter::class.java, "nullableLongAtKusOptionalDateAdapter"),
        "activityAt"
    )

    /**
     * One adapter serves both avgSatisfactionRating and avgSatisfactionScore.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "avgSatisfactionRating")

    private val nullableKusConversationCountAdapter: JsonAdapter<KusConversationCount?> =
        moshi.adapter(KusConversationCount::class.java, emptySet(), "conversationCount")

    override fun toString(): String = "GeneratedJsonAdapter(KusCurrentCustomer)"

    override fun fromJson(reader: JsonReader): KusCurrentCustomer {
        // Slot 0 holds id, and slots 1 to 5 hold name, email, phone, sentiment and company by
        // option index minus 12, so email (option 14) lands in strings[2]. A field never seen
        // stays null.
        val strings = arrayOfNulls<String>(7)
        // Dates land by option index minus 2, so lastSeenAt (option 8) goes to dates[6].
        val dates = arrayOfNulls<Long>(8)
        var rawJson: Any? = null
        var avgSatisfactionRating: Double? = null
        var avgSatisfactionScore: Double? = null
        var conversationCount: KusConversationCount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options, or -1 for a name not in it. A
            // repeated name overwrites the earlier value.
            when (val index = reader.selectName(options)) {
                0 -> strings[0] = nullableStringAdapter.fromJson(reader)
                1 -> rawJson = nullableAnyAdapter.fromJson(reader)
                in 2..9 -> dates[index - 2] = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                10 -> avgSatisfactionRating = nullableDoubleAdapter.fromJson(reader)
                11 -> avgSatisfactionScore = nullableDoubleAdapter.fromJson(reader)
                12 -> conversationCount = nullableKusConversationCountAdapter.fromJson(reader)
                in 13..17 -> strings[index - 12] = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Maps the array slots back to constructor parameters. These indexes must match the
        // offsets used in the loop above.
        return KusCurrentCustomer(
            id = strings[0], rawJson = rawJson, activityAt = dates[0], createdAt = dates[1], lastMessageAt = dates[2],
            lastMessageSeenAt = dates[3], lastMessageSentAt = dates[4], lastOutboundMsgSentAt = dates[5],
            lastSeenAt = dates[6], signedUpAt = dates[7], avgSatisfactionRating = avgSatisfactionRating,
            avgSatisfactionScore = avgSatisfactionScore, conversationCount = conversationCount, name = strings[1],
            email = strings[2], phone = strings[3], sentiment = strings[4], company = strings[5]
        )
    }

    override fun toJson(writer: JsonWriter, value_: KusCurrentCustomer?) {
        if (value_ == null) {
            // Only non-null customers are written here. Wrapping the adapter in nullSafe() handles
            // a null before it reaches this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Each name is written before its value, so whether a null field appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value_.rawJson)
        // Dates are written in the same order as in the options table, each through the qualified
        // date adapter.
        listOf(
            "activityAt" to value_.activityAt, "createdAt" to value_.createdAt, "lastMessageAt" to value_.lastMessageAt,
            "lastMessageSeenAt" to value_.lastMessageSeenAt, "lastMessageSentAt" to value_.lastMessageSentAt,
            "lastOutboundMsgSentAt" to value_.lastOutboundMsgSentAt, "lastSeenAt" to value_.lastSeenAt,
            "signedUpAt" to value_.signedUpAt
        ).forEach { (name, date) ->
            writer.name(name)
            nullableLongAtKusOptionalDateAdapter.toJson(writer, date)
        }
        writer.name("avgSatisfactionRating")
        nullableDoubleAdapter.toJson(writer, value_.avgSatisfactionRating)
        writer.name("avgSatisfactionScore")
        nullableDoubleAdapter.toJson(writer, value_.avgSatisfactionScore)
        writer.name("conversationCount")
        nullableKusConversationCountAdapter.toJson(writer, value_.conversationCount)
        listOf(
            "name" to value_.name, "email" to value_.email, "phone" to value_.phone,
            "sentiment" to value_.sentiment, "company" to value_.company
        ).forEach { (name, text) ->
            writer.name(name)
            nullableStringAdapter.toJson(writer, text)
        }
        writer.endObject()
    }
}
