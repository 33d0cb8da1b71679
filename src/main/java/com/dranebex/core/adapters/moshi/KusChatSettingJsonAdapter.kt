/*
 * Decodes a chat-settings JSON document into a KusChatSetting and turns each assistant rule's raw
 * criteria maps into typed KusCriterion objects. fromJson reads the input once as a value tree and
 * decodes the KusObjectBaseModel envelope from it. If the envelope's type matches, it decodes the
 * attributes and copies the id, relationship ids and raw tree onto the result. It then passes
 * every raw and/or criterion map through constructCriterion, which splits the key on "_" and asks
 * getSessionPropertyFromJson or getCustomerPropertyFromJson for the property.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusCriterion
import com.dranebex.core.models.KusCustomerProperty
import com.dranebex.core.models.KusCustomerPropertyType
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusOperator
import com.dranebex.core.models.KusSessionProperty
import com.dranebex.core.models.KusSessionPropertyType
import com.dranebex.core.models.checkRequiredValuePresence
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Locale

internal class KusChatSettingJsonAdapter {
    /**
     * Only the map's first key and first value are read, and the value must be a map holding
     * "operator" and "value". An empty map makes first() throw NoSuchElementException.
     */
    private fun constructCriterion(criterionMap: Map<String, Any>): KusCriterion? {
        val propertyId = criterionMap.values.first() as Map<String, Any>
        // For example, the key "customer_conversationCounts_open" splits into ["customer",
        // "conversationCounts", "open"], so the customer branch is taken.
        val propertyString = criterionMap.keys.first().split("_")
        // The first "_" segment of the key picks the criterion kind. Keys starting with anything other
        // than "session" or "customer" give null and are dropped by the caller.
        return when (propertyString.first()) {
            "session" -> {
                val property = getSessionPropertyFromJson(criterionMap.keys.first())
                // The operator is uppercased with Locale.US, so the enum name does not depend on
                // the device locale. A name that matches no KusOperator makes valueOf throw
                // IllegalArgumentException. Session values are kept as they are.
                KusCriterion(
                    sessionProperty = property,
                    operator = KusOperator.valueOf((propertyId["operator"] as String).uppercase(Locale.US)),
                    value = propertyId["value"]
                )
            }
            "customer" -> {
                val property = getCustomerPropertyFromJson(criterionMap.keys.first())
                // An unrecognised customer key gives a null property and so a null type. The raw
                // value is then kept by the outer else branch.
                val propertyType = property?.propertyType
                val value = if (propertyType != null) {
                    when (propertyType) {
                        KusCustomerPropertyType.ACTIVITY_AT,
                        KusCustomerPropertyType.CREATED_AT,
                        KusCustomerPropertyType.LAST_MESSAGE_AT,
                        KusCustomerPropertyType.LAST_MESSAGE_SENT_AT,
                        KusCustomerPropertyType.LAST_OUTBOUND_MSG_SENT_AT,
                        KusCustomerPropertyType.LAST_SEEN_AT,
                        KusCustomerPropertyType.SIGNED_UP_AT,
                        KusCustomerPropertyType.LAST_MESSAGE_UNRESPONDED_TO -> {
                            // Date-typed properties turn their ISO string into epoch milliseconds.
                            // A parse failure is logged rather than thrown, so one bad date does
                            // not abort decoding the whole document; the value is then null.
                            try {
                                // The cast is inside the try, so a non-string value is caught and
                                // logged just like an unparsable string.
                                ISO8601Utils.parse(propertyId["value"] as String?, ParsePosition(0)).time
                            } catch (e: Exception) {
                                KusLog.kusLogError("Error parsing assistant rules, expected date for ${propertyId["value"]}")
                                null
                            }
                        }
                        else -> {
                            propertyId["value"]
                        }
                    }
                } else {
                    propertyId["value"]
                }
                // The property is looked up again from the same key, so it matches the one that
                // chose the value conversion above.
                KusCriterion(
                    customerProperty = getCustomerPropertyFromJson(criterionMap.keys.first()),
                    operator = KusOperator.valueOf((propertyId["operator"] as String).uppercase(Locale.US)),
                    value = value
                )
            }
            else -> null
        }
    }

    /**
     * Moshi calls this to produce a KusChatSetting and supplies the other adapters as parameters.
     * The result is null when the envelope is missing, has another type, or its attributes decode
     * to null.
     */
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusChatSettingAdapter: JsonAdapter<KusChatSetting>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusChatSetting? {
        var chatSetting: KusChatSetting? = null
        // Reading a generic value tree lets the one input be decoded twice, as envelope and as
        // attributes, and also stored unchanged in rawJson.
        val rawJson = jsonReader.readJsonValue()
        val objectModel = kusObjectBaseModelAdapter.fromJsonValue(rawJson)
        val model = objectModel?.data
        // Verify match between returned document type and expected document type. If not, log error.
        if (model?.type == KusModelType.CHAT_SETTINGS) {
            // Verify required properties are present.
            model.checkRequiredValuePresence(KusChatSetting.requiredProperties)
            chatSetting = kusChatSettingAdapter.fromJsonValue(model.attributes)
            chatSetting?.id = model.id
            // Each relationship id stays null when any link in its chain is absent.
            chatSetting?.kbId = model.relationships?.kb?.data?.id
            chatSetting?.brandId = model.relationships?.brand?.data?.id
            chatSetting?.rawJson = rawJson
            // Criteria are built only after the attributes adapter has filled the raw maps.
            // Results are appended in raw-map order, and null criteria are skipped. Nothing is
            // added where the target list is null.
            chatSetting?.assistantRules?.forEach { assistantRule ->
                assistantRule.criteria?.andCriteriaRawMap?.forEach {
                    val criterion = constructCriterion(it)
                    if (criterion != null) assistantRule.criteria?.andCriteria?.add(criterion)
                }
                assistantRule.criteria?.orCriteriaRawMap?.forEach {
                    val criterion = constructCriterion(it)
                    if (criterion != null) assistantRule.criteria?.orCriteria?.add(criterion)
                }
            }
        } else {
            KusLog.kusLogError(
                "Error in conversion of Model object. Expected Document type is: chat_settings. " +
                    "Returned Document type is: ${model?.type}"
            )
        }
        // The result is null on the type-mismatch path.
        return chatSetting
    }
}

@Suppress("ComplexMethod")
internal fun getCustomerPropertyFromJson(propertyAsString: String): KusCustomerProperty? {
    // For example, "customer_custom_plan" gives CUSTOM with the sub-property "plan".
    // "customer_custom_my_plan" splits into four parts, so its sub-property is null.
    val customerVal = propertyAsString.split("_")
    // A key without "_" makes this index throw IndexOutOfBoundsException. The first segment is not
    // checked here.
    val property = customerVal[1]
    val subProperty = if (customerVal.size == 3) customerVal[2] else null
    return when (property) {
        "activityAt" -> KusCustomerProperty(KusCustomerPropertyType.ACTIVITY_AT)
        "company" -> KusCustomerProperty(KusCustomerPropertyType.COMPANY)
        "conversationCounts" -> {
            // This property needs a recognised third segment; without one the result is null.
            when (subProperty) {
                "all" -> KusCustomerProperty(KusCustomerPropertyType.CONVERSATION_COUNTS_ALL)
                "done" -> KusCustomerProperty(KusCustomerPropertyType.CONVERSATION_COUNTS_DONE)
                "open" -> KusCustomerProperty(KusCustomerPropertyType.CONVERSATION_COUNTS_OPEN)
                "snoozed" -> KusCustomerProperty(KusCustomerPropertyType.CONVERSATION_COUNTS_SNOOZED)
                else -> null
            }
        }
        "createdAt" -> KusCustomerProperty(KusCustomerPropertyType.CREATED_AT)
        "createdBy" -> KusCustomerProperty(KusCustomerPropertyType.CREATED_BY)
        "custom" -> KusCustomerProperty(KusCustomerPropertyType.CUSTOM, subProperty)
        "email" -> KusCustomerProperty(KusCustomerPropertyType.EMAIL)
        "id" -> KusCustomerProperty(KusCustomerPropertyType.ID)
        "lastMessageAt" -> KusCustomerProperty(KusCustomerPropertyType.LAST_MESSAGE_AT)
        "lastMessageUnrespondedTo" -> KusCustomerProperty(KusCustomerPropertyType.LAST_MESSAGE_UNRESPONDED_TO)
        "lastOutboundMsgSentAt" -> KusCustomerProperty(KusCustomerPropertyType.LAST_OUTBOUND_MSG_SENT_AT)
        "lastSeenAt" -> KusCustomerProperty(KusCustomerPropertyType.LAST_SEEN_AT)
        "name" -> KusCustomerProperty(KusCustomerPropertyType.NAME)
        "phone" -> KusCustomerProperty(KusCustomerPropertyType.PHONE)
        "satisfactionLevel" -> {
            // As with conversationCounts, a missing or unknown sub-property gives null.
            when (subProperty) {
                "avgRating" -> KusCustomerProperty(KusCustomerPropertyType.SATISFACTION_LEVEL_AVG_RATING)
                "avgScore" -> KusCustomerProperty(KusCustomerPropertyType.SATISFACTION_LEVEL_AVG_SCORE)
                else -> null
            }
        }
        "sentiment" -> KusCustomerProperty(KusCustomerPropertyType.SENTIMENT)
        "signedUpAt" -> KusCustomerProperty(KusCustomerPropertyType.SIGNED_UP_AT)
        else -> null
    }
}

/**
 * Only the second "_" segment is matched and any further segments are ignored, so
 * "session_currentPageSeconds" gives TIME_ON_PAGE. A key with no "_" throws
 * IndexOutOfBoundsException.
 */
internal fun getSessionPropertyFromJson(propertyAsString: String): KusSessionProperty? {
    val sessionVal = propertyAsString.split("_")
    return when (sessionVal[1]) {
        "currentPage" -> KusSessionProperty(KusSessionPropertyType.CURRENT_PAGE)
        "currentPageSeconds" -> KusSessionProperty(KusSessionPropertyType.TIME_ON_PAGE)
        "language" -> KusSessionProperty(KusSessionPropertyType.LANGUAGE)
        "previousPage" -> KusSessionProperty(KusSessionPropertyType.PREVIOUS_PAGE)
        "userAgent" -> KusSessionProperty(KusSessionPropertyType.USER_AGENT)
        else -> null
    }
}
