/*
 * Turns a satisfaction-form document into a KusCsatForm. The value is peeked into a tree before
 * the envelope is parsed from the real reader. When the envelope has no data, the tree is mapped
 * directly as a plain form. Otherwise only a SATISFACTION-typed document is mapped and given its
 * id and raw tree, and any other type is logged and gives null.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusCsatForm
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson

class KusChatSatisfactionFormJsonAdapter {

    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusSatisfactionAdapter: JsonAdapter<KusCsatForm>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusCsatForm? {

        val peekedJsonReader = jsonReader.peekJson()
        val jsonObject = peekedJsonReader.readJsonValue()
        val oObjectBaseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)
        val data = oObjectBaseModel?.data
            ?: return kusSatisfactionAdapter.fromJsonValue(jsonObject)

        var oKusCsatForm: KusCsatForm? = null
        if (data.type == KusModelType.SATISFACTION) {
            oKusCsatForm = kusSatisfactionAdapter.fromJsonValue(data.attributes)
            oKusCsatForm?.id = data.id
            oKusCsatForm?.rawJson = jsonObject
        } else {
            KusLog.kusLogError(
                "Error in conversion of Model object. Expected Document type is: satisfaction. Returned Document type is: ${data.type}"
            )
        }
        return oKusCsatForm
    }

}
