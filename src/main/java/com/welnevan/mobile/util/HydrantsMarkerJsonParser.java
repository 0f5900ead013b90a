package com.welnevan.mobile.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Reads one GeoJSON feature of the map data (hydrants and other points) into one list of points.
 * Each point is a map with "lat" and "lng" as decimal strings plus every property of the feature
 * (such as "icon", "title" and "notes") as text.
 */
public class HydrantsMarkerJsonParser {

    public static List<List<HashMap<String, String>>> parse(JSONObject feature) {
        List<List<HashMap<String, String>>> result = new ArrayList<>();
        try {
            JSONObject geometry = feature.getJSONObject("geometry");
            JSONObject properties = feature.optJSONObject("properties");
            List<HashMap<String, String>> path = new ArrayList<>();
            addCoordinates(geometry.get("coordinates"), properties, path);
            result.add(path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * GeoJSON positions are [longitude, latitude]; a Point holds one position and the other
     * geometries arrays of them, nested to any depth.
     */
    private static void addCoordinates(Object coordinates, JSONObject properties,
                                       List<HashMap<String, String>> path) throws JSONException {
        if (!(coordinates instanceof JSONArray)) {
            return;
        }
        JSONArray array = (JSONArray) coordinates;
        if (array.length() >= 2 && !(array.get(0) instanceof JSONArray)) {
            HashMap<String, String> point = new HashMap<>();
            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!properties.isNull(key)) {
                        point.put(key, properties.get(key).toString());
                    }
                }
            }
            point.put("lat", Double.toString(array.getDouble(1)));
            point.put("lng", Double.toString(array.getDouble(0)));
            path.add(point);
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            addCoordinates(array.get(i), properties, path);
        }
    }
}
