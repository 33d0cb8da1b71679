package com.dravirel.module.pojos.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravirel.module.utils.Utilities;
import com.google.android.gms.maps.model.LatLng;
import com.ixvarel.R;

/** Where the courier of an order is, as the worker location endpoint sends it. */
public class WorkerLocationBean implements java.io.Serializable {
    public Double lat;
    public Double lon;

    /** The courier's position, or null while it is unknown. */
    public LatLng getLatLon() {
        return lat == null || lon == null ? null : new LatLng(lat, lon);
    }

    /** The courier's marker: the vehicle icon in the app's icon colour. */
    public Bitmap getVehicleIcon(Context context) {
        return Utilities.getBitmapFromVector(context, R.color.iconColor, R.drawable.motorcycle, Utilities.dpToPx(32));
    }

    /** The vehicle's colour (a colour string such as "#2196F3"); black when it can't be read. */
    public int getColor(String vehicleColor) {
        try {
            return Color.parseColor(vehicleColor);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
