/*
 * Decodes a tracking-identity JSON document into a KusIdentifiedCustomer. The input is read once
 * as a value tree and decoded as a KusObjectBaseModel envelope. Only when the envelope's type is
 * IDENTITY are its attributes decoded, and the id, raw tree and related customer id attached;
 * otherwise an error is logged.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Identity adapter.
 */
internal class KusIdentityJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusIdentifiedCustomerAdapter: JsonAdapter<KusIdentifiedCustomer>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusIdentifiedCustomer? {
        var identifiedCustomer: KusIdentifiedCustomer? = null
        // Keeping the value tree allows two decodes from one read and stores the exact input on
        // the result.
        val rawJson = jsonReader.readJsonValue()
        val objectModel = kusObjectBaseModelAdapter.fromJsonValue(rawJson)
        val model = objectModel?.data
        // Verify match between returned document type and expected document type. If not, log error.
        if (model?.type == KusModelType.IDENTITY) {
            identifiedCustomer = kusIdentifiedCustomerAdapter.fromJsonValue(model.attributes)
            identifiedCustomer?.id = model.id
            identifiedCustomer?.rawJson = rawJson
            // This stays null when the relationships, the customer link or its data is absent.
            identifiedCustomer?.customerId = model.relationships?.customer?.data?.id
        } else {
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: tracking_identity. " +
                "Returned Document type is: ${model?.type}")
        }
        // The result is null when the type did not match or the attributes decoded to null.
        return identifiedCustomer
    }
}
