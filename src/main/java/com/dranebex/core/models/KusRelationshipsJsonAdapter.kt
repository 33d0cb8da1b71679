/*
 * Converts KusRelationships to and from a JSON object keyed by property name. fromJson reads the
 * keys one at a time and uses each key's position in a fixed name table to pick the local variable
 * to fill. It builds the result only after the closing brace is read. toJson writes all sixteen
 * properties back in declaration order, and two delegate adapters, one for single-object links and
 * one for attachments, handle the nested values. The name table, the when branches and the
 * constructor arguments must stay aligned.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KusRelationshipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusRelationships>() {

    /**
     * selectName returns a key's index in this table, so the order here sets the branch numbers in
     * fromJson. For example, "attachments" is index 3, which must stay the branch using the list
     * adapter, and inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "org",
        "customer",
        "sentBy",
        "attachments",
        "session",
        "template",
        "dialog",
        "node",
        "source",
        "target",
        "kb",
        "conversation",
        "mergedTo",
        "brand",
        "createdBy",
        "lastMessageUnrespondedTo"
    )

    /**
     * One shared instance serves all fifteen single-object properties; the "org" string is only
     * the field name handed to moshi.adapter, not a limit on where this adapter is used.
     */
    private val nullableKusObjectRelationshipAdapter: JsonAdapter<KusObjectRelationship?> =
        moshi.adapter(
            KusObjectRelationship::class.java,
            emptySet(),
            "org"
        )

    /**
     * Used only for attachments, the one property typed as a list relationship.
     */
    private val nullableKusListRelationshipAdapter: JsonAdapter<KusListRelationship?> =
        moshi.adapter(
            KusListRelationship::class.java,
            emptySet(),
            "attachments"
        )

    /**
     * Each local starts as null, so a key missing from the input leaves its property null, and a
     * repeated key keeps its last value because each read overwrites.
     */
    override fun fromJson(reader: JsonReader): KusRelationships {
        var org: KusObjectRelationship? = null
        var customer: KusObjectRelationship? = null
        var sentBy: KusObjectRelationship? = null
        var attachments: KusListRelationship? = null
        var session: KusObjectRelationship? = null
        var template: KusObjectRelationship? = null
        var dialog: KusObjectRelationship? = null
        var node: KusObjectRelationship? = null
        var source: KusObjectRelationship? = null
        var target: KusObjectRelationship? = null
        var kb: KusObjectRelationship? = null
        var conversation: KusObjectRelationship? = null
        var mergedTo: KusObjectRelationship? = null
        var brand: KusObjectRelationship? = null
        var createdBy: KusObjectRelationship? = null
        var lastMessageUnrespondedTo: KusObjectRelationship? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped for an unknown key, or the next
                    // pass would read the value as a key; for {"extra":{"a":1},"kb":{...}} the
                    // whole extra object is skipped and kb is then filled.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> org = nullableKusObjectRelationshipAdapter.fromJson(reader)
                1 -> customer = nullableKusObjectRelationshipAdapter.fromJson(reader)
                2 -> sentBy = nullableKusObjectRelationshipAdapter.fromJson(reader)
                3 -> attachments = nullableKusListRelationshipAdapter.fromJson(reader)
                4 -> session = nullableKusObjectRelationshipAdapter.fromJson(reader)
                5 -> template = nullableKusObjectRelationshipAdapter.fromJson(reader)
                6 -> dialog = nullableKusObjectRelationshipAdapter.fromJson(reader)
                7 -> node = nullableKusObjectRelationshipAdapter.fromJson(reader)
                8 -> source = nullableKusObjectRelationshipAdapter.fromJson(reader)
                9 -> target = nullableKusObjectRelationshipAdapter.fromJson(reader)
                10 -> kb = nullableKusObjectRelationshipAdapter.fromJson(reader)
                11 -> conversation = nullableKusObjectRelationshipAdapter.fromJson(reader)
                12 -> mergedTo = nullableKusObjectRelationshipAdapter.fromJson(reader)
                13 -> brand = nullableKusObjectRelationshipAdapter.fromJson(reader)
                14 -> createdBy = nullableKusObjectRelationshipAdapter.fromJson(reader)
                15 -> lastMessageUnrespondedTo = nullableKusObjectRelationshipAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace leaves the reader just past this object, where the caller
        // continues.
        reader.endObject()
        return KusRelationships(
            org = org,
            customer = customer,
            sentBy = sentBy,
            attachments = attachments,
            session = session,
            template = template,
            dialog = dialog,
            node = node,
            source = source,
            target = target,
            kb = kb,
            conversation = conversation,
            mergedTo = mergedTo,
            brand = brand,
            createdBy = createdBy,
            lastMessageUnrespondedTo = lastMessageUnrespondedTo
        )
    }

    /**
     * A null argument throws rather than writing null, so callers needing null output must wrap
     * the adapter with nullSafe. Each property's name is written even when its value is null, and
     * the delegate and writer decide how that null appears.
     */
    override fun toJson(writer: JsonWriter, relationships: KusRelationships?) {
        if (relationships == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("org")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.org)
        writer.name("customer")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.customer)
        writer.name("sentBy")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.sentBy)
        writer.name("attachments")
        nullableKusListRelationshipAdapter.toJson(writer, relationships.attachments)
        writer.name("session")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.session)
        writer.name("template")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.template)
        writer.name("dialog")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.dialog)
        writer.name("node")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.node)
        writer.name("source")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.source)
        writer.name("target")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.target)
        writer.name("kb")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.kb)
        writer.name("conversation")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.conversation)
        writer.name("mergedTo")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.mergedTo)
        writer.name("brand")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.brand)
        writer.name("createdBy")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.createdBy)
        writer.name("lastMessageUnrespondedTo")
        nullableKusObjectRelationshipAdapter.toJson(writer, relationships.lastMessageUnrespondedTo)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed, such as in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(KusRelationships)"
    }
}
