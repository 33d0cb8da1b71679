/*
 * A Glide target for the worker's vehicle icon. It tints the loaded bitmap and sets the result as
 * the map marker's icon. The tint comes from the driver bean, given the order's worker vehicle
 * color, both read from the fragment's current state.
 */
package order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.services.StorageUtils;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerMarkerTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    /**
     * The map marker to update; when it is null, the tinted bitmap is built but not used.
     */
    public final com.google.android.gms.maps.model.Marker callback;
    public final OrderDetailsFragment fragment;

    public WorkerMarkerTarget(OrderDetailsFragment orderDetailsFragment, com.google.android.gms.maps.model.Marker mapMarker) {
        this.fragment = orderDetailsFragment;
        this.callback = mapMarker;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap o, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) o;
        OrderDetailsDataState orderDetailsDataStateViewModelState = OrderDetailsFragment.getViewModelState(this.fragment);
        // Throws if the fragment's state is unset; a missing driver bean, order or vehicle color
        // also throws below.
        if (orderDetailsDataStateViewModelState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            orderDetailsDataStateViewModelState = null;
        }
        WorkerLocationBean workerLocationBean = orderDetailsDataStateViewModelState.getDriverBean();
        Intrinsics.checkNotNull(workerLocationBean);
        // The state is read a second time through the same fragment accessor to reach the order.
        OrderDetailsDataState orderDetailsDataStateViewModelState2 = OrderDetailsFragment.getViewModelState(this.fragment);
        if (orderDetailsDataStateViewModelState2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            orderDetailsDataStateViewModelState2 = null;
        }
        PurchaseOrderObject purchaseOrderObject = orderDetailsDataStateViewModelState2.getOrder();
        Intrinsics.checkNotNull(purchaseOrderObject);
        String workerVehicleColor = purchaseOrderObject.getWorkerVehicleColor();
        Intrinsics.checkNotNull(workerVehicleColor);
        // getColor receives the order's vehicle color, and its result is the tint that
        // StorageUtils.tintBitmap applies to the loaded bitmap.
        Bitmap tintedBitmap = StorageUtils.tintBitmap(bitmap, workerLocationBean.getColor(workerVehicleColor));
        com.google.android.gms.maps.model.Marker mapMarker = this.callback;
        // The null check sits after the state checks, so a missing marker still throws if the
        // state data is missing.
        if (mapMarker != null) {
            mapMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(tintedBitmap));
        }
    }
}
