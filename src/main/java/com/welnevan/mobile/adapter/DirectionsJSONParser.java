/*
 * Turns a directions JSON response into lists of points, each point a map with "lat" and "lng" as
 * strings. parse walks routes, then legs, then steps, and passes each step's encoded polyline
 * string to decodePoly, which expands it into LatLng points. parse then flattens those points into
 * the maps. Any exception stops the walk and returns what has been collected so far, so malformed
 * input gives a partial or empty list instead of an error.
 */
package com.welnevan.mobile.adapter;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParser {
    public List<List<HashMap<String, String>>> parse(JSONObject jsonObject)
    {
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        JSONArray jsRoutes;
        JSONArray jsLegs;
        JSONArray jsSteps;
        JSONObject jsPolyLine;


        try {
            jsRoutes = jsonObject.getJSONArray("routes");
            /** Traversing all routes */
            for(int i=0;i<jsRoutes.length();i++){
                jsLegs = ( (JSONObject)jsRoutes.get(i)).getJSONArray("legs");
                // Raw-typed list that gathers, in order, the points of every step of every leg in
                // this route.
                List path = new ArrayList<HashMap<String, String>>();

                /** Traversing all legs */
                for(int j=0;j<jsLegs.length();j++){
                    jsSteps = ( (JSONObject)jsLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for(int k=0;k<jsSteps.length();k++){
                        String polyline = "";
                        // Expects each step to hold polyline.points as a string; a missing key or
                        // a value of another type throws and ends the whole parse.
                        polyline = (String)((JSONObject)((JSONObject)jsSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(l).latitude) );
                            hm.put("lng", Double.toString(list.get(l).longitude) );
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        return routes;
    }
	
	/**
	 * Method to decode polyline points
	 * */
	private List<LatLng> decodePoly(String encoded) {
		 
	    // lat and lng are running totals: each decoded pair is a change from the previous point,
	    // in units of 1e-5 degrees.
	    List<LatLng> poly = new ArrayList<LatLng>();
	    int index = 0;
	    int len = encoded.length();
	    int lat = 0;
	    int lng = 0;

	    while (index < len) {
	        int b;
	        int shift = 0;
	        int result = 0;
	        // Takes 5 bits from each character after subtracting 63, and a chunk of 0x20 or more
	        // means another character follows. Example: 'A' is 65, which gives 2; that has no
	        // continuation bit, so result is 2.
	        do {
	            b = encoded.charAt(index++) - '?';
	            result |= (b & 0x1f) << shift;
	            shift += 5;
	        } while (b >= 0x20);
	        // The low bit is the sign: a result of 2 gives +1, while '@' (64, so 1) gives ~0,
	        // which is -1.
	        int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
	        lat += dlat;

	        shift = 0;
	        result = 0;
	        do {
	            b = encoded.charAt(index++) - '?';
	            result |= (b & 0x1f) << shift;
	            shift += 5;
	        } while (b >= 0x20);
	        int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
	        lng += dlng;

	        // Example: a running total of 1 becomes 0.00001 degrees.
	        LatLng p = new LatLng(lat / 1E5, lng / 1E5);
	        poly.add(p);
	    }

	    return poly;
	}
}
