/*
 * Turns stored fence points into map coordinates and builds the polygon options a map draws for a
 * fence from them. getPolyGon goes through convertIntoLatLngList, so both handle a null point list
 * the same way.
 */
package com.welnevan.mobile.util;

import android.content.Context;
import android.graphics.Color;

import com.welnevan.mobile.bean.LatLongBean;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Geofence helpers: the fence points as LatLng, and the polygon drawn for a fence on the map.
 */
public class MapUtilities {

    private static final int GEOFENCE_STROKE_COLOR = Color.argb(255, 255, 0, 0);
    /**
     * An alpha of 50 out of 255 makes the fill a faint, see-through red, so the map stays readable
     * under the fence, while the stroke is fully opaque.
     */
    private static final int GEOFENCE_FILL_COLOR = Color.argb(50, 255, 0, 0);
    private static final float GEOFENCE_STROKE_WIDTH = 4f;

    public static List<LatLng> convertIntoLatLngList(List<LatLongBean> latLongBeans) {
        List<LatLng> latLngs = new ArrayList<>();
        // A null list gives an empty result, so getPolyGon then returns options with no points
        // instead of failing.
        if (latLongBeans != null) {
            for (LatLongBean bean : latLongBeans) {
                latLngs.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            }
        }
        return latLngs;
    }

    public static PolygonOptions getPolyGon(Context context, ArrayList<LatLongBean> latLongBeans) {
        return new PolygonOptions()
                .addAll(convertIntoLatLngList(latLongBeans))
                .strokeColor(GEOFENCE_STROKE_COLOR)
                .fillColor(GEOFENCE_FILL_COLOR)
                .strokeWidth(GEOFENCE_STROKE_WIDTH);
    }
}
