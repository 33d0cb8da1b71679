/*
 * Applies a loaded services bean to a service and the shared model, then reports the bean. The
 * first store's sections go onto the service, and products, collection groups and categories are
 * loaded into api.model before a product search starts for the service id.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import app.services.ServicesLoader

class ApiLoadServiceClosure(
    private val service: ServiceObject,
    private val api: Api,
    private val onResult: ((ServicesBean) -> Unit)?
) : (ServicesBean?, Throwable?) -> Unit {

    override fun invoke(bean: ServicesBean?, ignored: Throwable?) {
        bean ?: return
        // With no store, the bean is reported unchanged and the model is left alone; a null bean
        // reports nothing at all.
        val store = bean.stores.firstOrNull() ?: return onResult?.invoke(bean) ?: Unit
        service.marketStoreSections = store.marketStoreSections
        api.model.initializeProducts(bean.items, false)
        api.model.getCollectionGroups()?.putAll(bean.collectionGroups)
        api.model.initializeCategories()
        ServicesLoader.ProductSearchTrigger().searchProducts(service.id)
        onResult?.invoke(bean)
    }

}
