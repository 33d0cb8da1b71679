/*
 * Turns a single user document into a KusUser. The value is read into a tree and parsed as the
 * document envelope, and only a USER-typed envelope has its attributes mapped and its id and raw
 * tree attached; any other type is logged and gives null.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson

class KusUserJsonAdapter {

    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusUserAdapter: JsonAdapter<KusUser>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusUser? {
        val jsonObject = jsonReader.readJsonValue()
        val kusObjectBaseModel = kusObjectBaseModelAdapter.fromJsonValue(jsonObject)
        // Stays null when the type check fails or the attributes do not map.
        var userObj: KusUser? = null

        val data = kusObjectBaseModel?.data
        if (data?.type == KusModelType.USER) {
            userObj = kusUserAdapter.fromJsonValue(data.attributes)
            userObj?.id = data.id
            userObj?.rawJson = jsonObject
        } else {
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: user. Returned Document type is: ${data?.type}")
        }
        return userObj
    }
}
