/*
 * Turns a single tracking-token document into a KusTrackingToken by parsing the whole value into
 * the document envelope, then mapping the envelope's attributes and copying on its id, the raw
 * value and the customer relationship id; any other document type is logged and gives null.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson

class KusTrackingTokenJsonAdapter {

    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusTrackingTokenAdapter: JsonAdapter<KusTrackingToken>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusTrackingToken? {
        // The value is read into a tree once, so the same tree serves both the envelope parse and
        // rawJson.
        val jsonObject = jsonReader.readJsonValue()
        val kusObjectBaseModel = kusObjectBaseModelAdapter.fromJsonValue(jsonObject)
        var oTrackingToken: KusTrackingToken? = null
        val data = kusObjectBaseModel?.data
        if (data?.type == KusModelType.TRACKING_TOKEN) {
            oTrackingToken = kusTrackingTokenAdapter.fromJsonValue(data.attributes)
            oTrackingToken?.id = data.id
            oTrackingToken?.rawJson = jsonObject

            oTrackingToken?.customerId =
                data.relationships?.customer?.data?.id
        } else {
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: tracking_token. Returned Document type is: ${data?.type}")
        }
        return oTrackingToken
    }
}
