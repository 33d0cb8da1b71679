package listeners

import com.dravirel.module.presentation.order.details.OrderDetailsFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** A tap on the order's small map opens it full screen. */
class MapClickListener(private val fragment: OrderDetailsFragment) : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) {
        if (!fragment.viewModelState.isExpanded) fragment.showMapFullScreen()
    }
}
