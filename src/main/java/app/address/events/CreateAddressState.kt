/*
 * Holds the mutable state of the address screen: chosen service, Places session token and bounds,
 * geocoder, search results with their adapter, navigation flags, and the picked location and
 * address. Body properties alias constructor fields through property references, so each alias
 * reads and writes the same storage. Only constructor fields take part in equals, hashCode and
 * copy.
 */
package app.address.events

import android.location.Geocoder

import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds

import list.ListItemAdapter

data class CreateAddressState(
    var activeService: ServiceObject? = null,
    var token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance(),
    var geocoder: Geocoder? = null,
    var bounds: RectangularBounds? = null,
    var googleResults: List<SearchResultItem>? = null,
    val searchResultItems: ArrayList<IListItem> = arrayListOf(),
    var searchResultAdapter: ListItemAdapter? = null,
    var returnToMainView: Boolean = false,
    var isPickup: Boolean = false,
    var isHLS: Boolean = false,
    var isEditOrder: Boolean = false,
    var setAsCurrent: Boolean = false,
    var shouldBeInsideTurf: Boolean = false,
    var showingResults: Boolean = false,
    var addressLabel: String? = null,
    var slug: String? = null,
    var latLng: LatLng? = null,
    var addressObject: AddressObject? = null,
    var address: Address? = null
) {
    // The screen, its view model and their closures name some fields otherwise.
    var sessionToken by ::token
    var locationRestriction by ::bounds
    var searchResults by ::googleResults
    /**
     * searchResults and predictions both delegate to googleResults, so assigning one replaces what
     * the other returns.
     */
    var predictions by ::googleResults
    /**
     * Get-only views returning the same ArrayList as searchResultItems, so adding through
     * listItems or suggestions changes searchResultItems.
     */
    val listItems get() = searchResultItems
    val suggestions get() = searchResultItems
    var adapter by ::searchResultAdapter
    /**
     * isEditOrder already compiles to a JVM setter named setEditOrder, which this alias would also
     * produce, so the setter is renamed to avoid the clashing signature.
     */
    @set:JvmName("assignEditOrder") var editOrder by ::isEditOrder
    var isEditing by ::isEditOrder
    var isSearchMode by ::showingResults
    var navigateHome by ::returnToMainView
    var selectedArea by ::addressLabel
    var editedAddress by ::addressObject
    var service by ::activeService
    var serviceObject by ::activeService
    var placeLatLng by ::latLng
    var currentLatLng by ::latLng
    /**
     * Body fields sit outside equals, hashCode and copy, so a copy starts these at null and false;
     * setAsCurrentOnSave has storage separate from setAsCurrent.
     */
    var searchQuery: String? = null
    var setAsCurrentOnSave: Boolean = false

    /**
     * Prints only constructor fields; the aliases share their storage, and searchQuery and
     * setAsCurrentOnSave are left out.
     */
    override fun toString(): String {
        return buildString {
            append("CreateAddressDataState(")
            append("activeService=").append(activeService)
            append(", token=").append(token)
            append(", geocoder=").append(geocoder)
            append(", mBounds=").append(bounds)
            append(", googleResults=").append(googleResults)
            append(", searchResultItems=").append(searchResultItems)
            append(", searchResultAdapter=").append(searchResultAdapter)
            append(", returnToMainView=").append(returnToMainView)
            append(", isPickup=").append(isPickup)
            append(", isHLS=").append(isHLS)
            append(", isEditOrder=").append(isEditOrder)
            append(", setAsCurrent=").append(setAsCurrent)
            append(", shouldBeInsideTurf=").append(shouldBeInsideTurf)
            append(", showingResults=").append(showingResults)
            append(", addressLabel=").append(addressLabel)
            append(", slug=").append(slug)
            append(", latLng=").append(latLng)
            append(", addressObject=").append(addressObject)
            append(", address=").append(address)
            append(")")
        }
    }
}
