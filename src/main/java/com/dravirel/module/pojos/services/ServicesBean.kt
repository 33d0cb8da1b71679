/*
 * Holds the catalogue, store, page-section, feedback, support-text, alert and user-specific data
 * as one value object. Kotlin generates its equality, hashing, printing and copying, and it has no
 * other behavior.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.pojos.MarketStoreGroup
import com.dravirel.module.pojos.MarketStoreTurf
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.ui.model.MarketTag

/**
 * Callers must pass every parameter that has no default. Those typed nullable without a default,
 * such as marketTags, favorites or positiveFeedbackList, may still be passed as null, so readers
 * must handle null there. pages defaults to an empty list but also accepts null, while
 * homeSections and searchSections default to empty lists and can never be null. Every property is
 * a var and feeds the generated equals and hashCode. Reassigning a property after the object is
 * stored in a hash-based set or map therefore changes its hash. copy() is shallow, so the copies
 * share the same lists and maps.
 */
data class ServicesBean(var items: List<MenuItemObject>,
                        var banners: List<BannerDto>,
                        var stores: List<ServiceObject>,
                        var nearByStores: List<NearByStores>,
                        var marketTags: List<MarketTag>?,
                        var popularSearches: List<String>?,
                        var predefinedNotes: List<String>?,
                        var homeSections: List<HomePageCategoryBean> = ArrayList(),
                        var searchSections: List<SearchPageCategoryBean> = ArrayList(),
                        var collectionGroups: HashMap<String, MarketStoreGroup>,
                        var productRecommendations: HashMap<String, List<String>>,
                        var pages:List<MarketHomePage>? = ArrayList(),
                        var turfs:Map<String,MarketStoreTurf>,
                        var defaultLocations:List<DefaultLocation>,
                        var defaultStore:Boolean = false,
                        var feedbackText:List<String>,
                        var supportPhoneNumber:String,
                        var welcomeMessage:String,
                        var storeTags:List<String>?,
                        var favorites:List<String>?,
                        var favoriteStores:List<String>?,
                        var notifyProducts:List<String>?,
                        var frequentlyOrdered:List<String>?,
                        var negativeFeedbackList:List<PredefinedFeedback>?,
                        var positiveFeedbackList:List<PredefinedFeedback>?,
                        var closeMerchants:Boolean = false,
                        var alerts:List<Alerts>,
                        var pickupStores:List<PickupStore>? = null,
                        var walletAmount:Double? = null,
                        var creditCards:ArrayList<CreditCardBean>? = null,
                        var verifiedUser: VerifiedUser? = null)
