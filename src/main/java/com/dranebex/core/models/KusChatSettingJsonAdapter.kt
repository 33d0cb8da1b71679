/*
 * Converts KusChatSetting to and from JSON with Moshi, handing each property to a per-type adapter
 * that is built once in the constructor. Reading matches each name against a fixed options table
 * and collects the values into locals. It then builds the instance through the Kotlin defaults
 * constructor, which is looked up by reflection once and cached, so absent defaulted fields get
 * their declared defaults. Writing emits every property in a fixed order under its JSON name, and
 * several of those names differ from the property names, such as offhoursDisplay for availability
 * and waitMessage for defaultWaitMessage.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusChatSettingJsonAdapter(moshi: Moshi) : JsonAdapter<KusChatSetting>() {
    @Volatile
    private var constructorRef: Constructor<KusChatSetting>? = null

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order, and adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "widgetType", "teamName", "teamIconUrl", "greeting", "activeForm", "activeAssistant", "enabled", "kbId", "brandId", "offhoursDisplay", "offhoursImageUrl", "offhoursMessage", "volumeControl", "waitMessage", "closableChat", "singleSessionChat", "noHistory", "showBrandingIdentifier", "showTypingIndicatorCustomerWeb", "showTypingIndicatorWeb", "sharedPubNubKeySet", "orgPubNubKeysets", "assistantRules", "rawJson")
    /**
     * One adapter serves every nullable String property, which is why id, teamName, greeting, kbId
     * and the others all go through it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val kusWidgetTypeAdapter: JsonAdapter<KusWidgetType> = moshi.adapter(KusWidgetType::class.java, emptySet(), "widgetType")
    /**
     * Primitive Boolean adapter for enabled, closableChat, singleSessionChat and noHistory, which
     * cannot hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * Carries the JSON key offhoursDisplay into the availability property and back.
     */
    private val kusChatAvailabilityAdapter: JsonAdapter<KusChatAvailability> = moshi.adapter(KusChatAvailability::class.java, emptySet(), "availability")
    private val nullableKusVolumeControlSettingAdapter: JsonAdapter<KusVolumeControlSetting?> = moshi.adapter(KusVolumeControlSetting::class.java, emptySet(), "volumeControl")
    /**
     * Boxed Boolean adapter for the three display flags whose properties may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showBrandingIdentifier")
    private val pubNubKeySetAdapter: JsonAdapter<KusChatSetting.PubNubKeySet> = moshi.adapter(KusChatSetting.PubNubKeySet::class.java, emptySet(), "sharedPubNubKeySet")
    /**
     * Types.newParameterizedType builds the List<PubNubKeySet> type at runtime, so Moshi returns a
     * list adapter rather than one for a raw List.
     */
    private val nullableListOfPubNubKeySetAdapter: JsonAdapter<List<KusChatSetting.PubNubKeySet>?> = moshi.adapter(Types.newParameterizedType(List::class.java, KusChatSetting.PubNubKeySet::class.java), emptySet(), "orgPubNubKeysets")
    private val nullableListOfKusAssistantRuleAdapter: JsonAdapter<List<KusAssistantRule>?> = moshi.adapter(Types.newParameterizedType(List::class.java, KusAssistantRule::class.java), emptySet(), "assistantRules")
    /**
     * Moshi's adapter for Any reads any JSON value into plain maps, lists, strings, Double
     * numbers, booleans or null, so rawJson keeps arbitrary content without a model type.
     */
    private val nullableAnyAdapter: JsonAdapter<kotlin.Any?> = moshi.adapter(kotlin.Any::class.java, emptySet(), "rawJson")

    /**
     * Fields fall into three groups. Nullable ones stay null when absent. Required ones throw
     * unexpectedNull on an explicit null and missingProperty when absent. Defaulted ones clear
     * their mask bit when seen. If a name appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): KusChatSetting {
        reader.beginObject()
        // A cleared bit marks a defaulted field that was present in the JSON
        var mask0 = -1
        // Starting mask0 at -1 sets every bit, and bit n stands for constructor parameter n. For
        // JSON with only teamName, mask0 becomes -1 and -5, which is -5, so teamName is taken as
        // read while availability and the three nullable flags fall back to their defaults.
        var id: String? = null
        var widgetType: KusWidgetType? = null
        var teamName: String? = null
        var teamIconUrl: String? = null
        var greeting: String? = null
        var activeForm: String? = null
        var activeAssistant: String? = null
        var enabled: Boolean? = null
        var kbId: String? = null
        var brandId: String? = null
        var availability: KusChatAvailability? = null
        var offhoursImageUrl: String? = null
        var offhoursMessage: String? = null
        var volumeControl: KusVolumeControlSetting? = null
        var waitMessage: String? = null
        var closableChat: Boolean? = null
        var singleSessionChat: Boolean? = null
        var noHistory: Boolean? = null
        var showBrandingIdentifier: Boolean? = null
        var showTypingIndicatorCustomerWeb: Boolean? = null
        var showTypingIndicatorWeb: Boolean? = null
        var sharedPubNubKeySet: KusChatSetting.PubNubKeySet? = null
        var orgPubNubKeysets: List<KusChatSetting.PubNubKeySet>? = null
        var assistantRules: List<KusAssistantRule>? = null
        var rawJson: kotlin.Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; skipping both the name and its value
                    // keeps the reader aligned on the next key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                // widgetType is required: a JSON null fails here, and a missing key fails later
                // when the constructor arguments are assembled.
                1 -> widgetType = kusWidgetTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widgetType", "widgetType", reader)
                2 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    // Bit 2 is cleared whether or not the value is null, so an explicit null for
                    // teamName replaces its default instead of being ignored.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> teamIconUrl = nullableStringAdapter.fromJson(reader)
                4 -> greeting = nullableStringAdapter.fromJson(reader)
                5 -> activeForm = nullableStringAdapter.fromJson(reader)
                6 -> activeAssistant = nullableStringAdapter.fromJson(reader)
                7 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                8 -> kbId = nullableStringAdapter.fromJson(reader)
                9 -> brandId = nullableStringAdapter.fromJson(reader)
                10 -> {
                    // The JSON key is offhoursDisplay, so the error names that as the JSON name
                    // and availability as the property. A null here is rejected, but a missing key
                    // leaves bit 10 set and the default applies.
                    availability = kusChatAvailabilityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availability", "offhoursDisplay", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> offhoursImageUrl = nullableStringAdapter.fromJson(reader)
                12 -> offhoursMessage = nullableStringAdapter.fromJson(reader)
                13 -> volumeControl = nullableKusVolumeControlSettingAdapter.fromJson(reader)
                14 -> waitMessage = nullableStringAdapter.fromJson(reader)
                15 -> closableChat = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("closableChat", "closableChat", reader)
                16 -> singleSessionChat = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("singleSessionChat", "singleSessionChat", reader)
                17 -> noHistory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("noHistory", "noHistory", reader)
                18 -> {
                    // As with teamName, clearing the bit regardless of value means an explicit
                    // null is kept as null rather than defaulted; the same holds for the next two
                    // flags.
                    showBrandingIdentifier = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    showTypingIndicatorCustomerWeb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    showTypingIndicatorWeb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                // sharedPubNubKeySet is required, unlike the nullable orgPubNubKeysets list that
                // follows.
                21 -> sharedPubNubKeySet = pubNubKeySetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sharedPubNubKeySet", "sharedPubNubKeySet", reader)
                22 -> orgPubNubKeysets = nullableListOfPubNubKeySetAdapter.fromJson(reader)
                23 -> assistantRules = nullableListOfKusAssistantRuleAdapter.fromJson(reader)
                24 -> rawJson = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the mask and a marker after the regular parameters
        val localConstructor: Constructor<KusChatSetting> = this.constructorRef
            ?: KusChatSetting::class.java.getDeclaredConstructor(
                String::class.java,
                KusWidgetType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                KusChatAvailability::class.java,
                String::class.java,
                String::class.java,
                KusVolumeControlSetting::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                KusChatSetting.PubNubKeySet::class.java,
                List::class.java,
                List::class.java,
                kotlin.Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The reflective lookup above must list KusChatSetting's constructor parameter types
        // exactly, with primitive boolean for the non-null flags and boxed Boolean for the
        // nullable ones, followed by the Int mask and the marker class. These arguments follow
        // that same order. Required values are unwrapped here, so a field never seen throws
        // missingProperty after the whole object has been read, and the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            id,
            widgetType ?: throw Util.missingProperty("widgetType", "widgetType", reader),
            teamName,
            teamIconUrl,
            greeting,
            activeForm,
            activeAssistant,
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            kbId,
            brandId,
            availability,
            offhoursImageUrl,
            offhoursMessage,
            volumeControl,
            waitMessage,
            closableChat ?: throw Util.missingProperty("closableChat", "closableChat", reader),
            singleSessionChat ?: throw Util.missingProperty("singleSessionChat", "singleSessionChat", reader),
            noHistory ?: throw Util.missingProperty("noHistory", "noHistory", reader),
            showBrandingIdentifier,
            showTypingIndicatorCustomerWeb,
            showTypingIndicatorWeb,
            sharedPubNubKeySet ?: throw Util.missingProperty("sharedPubNubKeySet", "sharedPubNubKeySet", reader),
            orgPubNubKeysets,
            assistantRules,
            rawJson,
            mask0,
            null,
        )
    }

    /**
     * A null setting throws instead of writing JSON null, so callers that need null must use
     * nullSafe(). Every property is written under its wire name in options order, so the output
     * reads back through fromJson with the same mapping. Whether null values show up depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, setting: KusChatSetting?) {
        if (setting == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, setting.id)
        writer.name("widgetType")
        kusWidgetTypeAdapter.toJson(writer, setting.widgetType)
        writer.name("teamName")
        nullableStringAdapter.toJson(writer, setting.teamName)
        writer.name("teamIconUrl")
        nullableStringAdapter.toJson(writer, setting.teamIconUrl)
        writer.name("greeting")
        nullableStringAdapter.toJson(writer, setting.greeting)
        writer.name("activeForm")
        // The activeFormId property goes out under activeForm, option index 5.
        nullableStringAdapter.toJson(writer, setting.activeFormId)
        writer.name("activeAssistant")
        nullableStringAdapter.toJson(writer, setting.activeAssistant)
        writer.name("enabled")
        booleanAdapter.toJson(writer, setting.enabled)
        writer.name("kbId")
        nullableStringAdapter.toJson(writer, setting.kbId)
        writer.name("brandId")
        nullableStringAdapter.toJson(writer, setting.brandId)
        writer.name("offhoursDisplay")
        // availability is written as offhoursDisplay, matching option index 10 in fromJson.
        kusChatAvailabilityAdapter.toJson(writer, setting.availability)
        writer.name("offhoursImageUrl")
        // The property spelling offHoursImageUrl differs in case from the JSON key
        // offhoursImageUrl, and offHoursMessage below differs the same way.
        nullableStringAdapter.toJson(writer, setting.offHoursImageUrl)
        writer.name("offhoursMessage")
        nullableStringAdapter.toJson(writer, setting.offHoursMessage)
        writer.name("volumeControl")
        nullableKusVolumeControlSettingAdapter.toJson(writer, setting.volumeControl)
        writer.name("waitMessage")
        // The defaultWaitMessage property is written under waitMessage.
        nullableStringAdapter.toJson(writer, setting.defaultWaitMessage)
        writer.name("closableChat")
        booleanAdapter.toJson(writer, setting.closableChat)
        writer.name("singleSessionChat")
        booleanAdapter.toJson(writer, setting.singleSessionChat)
        writer.name("noHistory")
        booleanAdapter.toJson(writer, setting.noHistory)
        writer.name("showBrandingIdentifier")
        nullableBooleanAdapter.toJson(writer, setting.showBrandingIdentifier)
        writer.name("showTypingIndicatorCustomerWeb")
        nullableBooleanAdapter.toJson(writer, setting.showTypingIndicatorCustomerWeb)
        writer.name("showTypingIndicatorWeb")
        nullableBooleanAdapter.toJson(writer, setting.showTypingIndicatorWeb)
        writer.name("sharedPubNubKeySet")
        pubNubKeySetAdapter.toJson(writer, setting.sharedPubNubKeySet)
        writer.name("orgPubNubKeysets")
        nullableListOfPubNubKeySetAdapter.toJson(writer, setting.orgPubNubKeysets)
        writer.name("assistantRules")
        nullableListOfKusAssistantRuleAdapter.toJson(writer, setting.assistantRules)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, setting.rawJson)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when Moshi or a log prints it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(KusChatSetting)"
    }
}
