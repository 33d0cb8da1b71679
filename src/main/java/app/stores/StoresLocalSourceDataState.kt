package app.stores

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject

/**
 * Local state of the stores screen: active service, collection data and search state.
 */
data class StoresLocalSourceDataState(
    var activeService: ServiceObject? = null,
    var collectionData: CollectionData? = null,
    var searchClicked: Boolean = false,
    var searchResult: Collection<ServiceObject> = emptyList(),
)
