/*
 * Holds product detail screen settings as labelled Config entries, led by a section entry with a
 * description.
 */
package com.dravirel.module.domain.model.response

/**
 * Two entries pass value = true; three reuse one identical label text.
 */
data class ProductDetailScreen(
    var section: Config = Config("Product Screen","Product Details Screen"),
    var showSameCategoriesAndBrand: Config = Config("Show Same Categories and Brand", value = true),
    var showRecommendedProducts: Config = Config("Show Recommended Products", value = true),
    var addToOrderOnProductView: Config = Config("Something"),
    var popOnAddToOrder: Config = Config("Something"),
    var showSameSubCategoriesInsteadCategories: Config = Config("Something"),
)
