/*
 * Holds the mutable state of one banner screen's paged content: the service, banner data, promo
 * result, menu items and paging position, with value equality across all nine fields.
 */
package banner

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.ServiceObject

class BannerDataState {

    var service: ServiceObject? = null
    var isAtEndOfPage: Boolean = false
    var bannerDto: BannerDto? = null
    var pageIndex: Int = 0
    var bannerData: String? =null
    var promoResultBean: PromoResultBean? =null
    /**
     * toString prints this field under the label PAGE_LIMIT, not pageLimit.
     */
    var pageLimit: Int = 15
    var bannerId: String? = null
    var listMenuItemObject: MutableList<MenuItemObject>? = null

    override fun toString(): String {
        return "BannerDataState(service=$service, isAtEndOfPage=$isAtEndOfPage, bannerDto=$bannerDto, pageIndex=$pageIndex, bannerData=$bannerData, promoResultBean=$promoResultBean, PAGE_LIMIT=$pageLimit, bannerId=$bannerId, listMenuItemObject=$listMenuItemObject)"
    }

    /**
     * Two states are equal only when every one of the nine fields matches; the menu list is
     * compared by its elements, so two distinct lists holding equal items count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerDataState) return false

        if (service != other.service) return false
        if (isAtEndOfPage != other.isAtEndOfPage) return false
        if (bannerDto != other.bannerDto) return false
        if (pageIndex != other.pageIndex) return false
        if (bannerData != other.bannerData) return false
        if (promoResultBean != other.promoResultBean) return false
        if (pageLimit != other.pageLimit) return false
        if (bannerId != other.bannerId) return false
        if (listMenuItemObject != other.listMenuItemObject) return false

        return true
    }

    /**
     * Combines the same nine fields as equals with the multiply-by-31 scheme, a null counting as 0
     * and the Boolean as 1 or 0; since every field is mutable, changing one after the object is
     * put into a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = service?.hashCode() ?: 0
        result = 31 * result + (if (isAtEndOfPage) 1 else 0)
        result = 31 * result + (bannerDto?.hashCode() ?: 0)
        result = 31 * result + pageIndex
        result = 31 * result + (bannerData?.hashCode() ?: 0)
        result = 31 * result + (promoResultBean?.hashCode() ?: 0)
        result = 31 * result + pageLimit
        result = 31 * result + (bannerId?.hashCode() ?: 0)
        result = 31 * result + (listMenuItemObject?.hashCode() ?: 0)
        return result
    }


}
