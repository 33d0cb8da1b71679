/*
 * Shows a titled list of products passed in by id. onViewCreated reads a product id list and an
 * optional JSON-encoded CollectionData from the arguments, resolves the ids through the services
 * model, and binds the list with the collection's name as its title.
 */
package com.dravirel.module.presentation.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProductsCollectionFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.google.gson.Gson

class ProductCollectionFragment :
    HiltProductCollectionFragment(FragmentTypes.PRODUCT_COLLECTION) {


    init {
        showHeader = true
        headerIconRes = -1
    }


    /**
     * Set only when the arguments carry a product id list; reading it otherwise throws.
     */
    lateinit var products: ArrayList<MenuItemObject>
    private var collectionData: CollectionData? = null
    lateinit var binding: ProductsCollectionFragmentBinding


    override fun getFragmentLabel(): String {
        return "Product Collection"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.products_collection_fragment, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a product list nothing is bound, and the title stays as laid out.
        val productsIds = arguments?.getStringArrayList("products")
        val collectionDataString = arguments?.getString("collectionData")


        // Resolve the passed product ids to menu items, skipping unknown ids
        productsIds?.let { list ->
            products = arrayListOf()
            list.forEach { id ->
                servicesModel.findMenuItemById(id)?.let { products.add(it) }
            }
            // CollectionData arrives as a JSON string read with Gson; when it is missing, the
            // title is empty and null goes to the list.
            if (collectionDataString != null) {
                collectionData = Gson().fromJson(
                    collectionDataString,
                    CollectionData::class.java
                )
            }
            binding.title.text = collectionData?.name ?: ""
            // A boolean resource can hide the list's action button.
            if (resources.getBoolean(R.bool.hideSubcatButton)) {
                binding.productListView.apply {
                    hideActionButton = true
                }
            }
            binding.productListView.bindItems("", products, collectionData, false)
        }

    }

    companion object
}
