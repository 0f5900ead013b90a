/*
 * Turns a Directions response into one list per leg, flattening the legs of every route into a
 * single result with no marker of which route they came from. Each leg list starts with two
 * summary maps and then has one map per step, with values taken from the nested text fields.
 */
package com.welnevan.mobile.util;

import android.text.Html;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the turn-by-turn steps of a Google Directions answer. Each leg becomes one list: entry 0
 * holds the leg's total "distance", entry 1 its total "duration", and every following entry one
 * step with its "distance", "duration" and plain-text "html_instructions".
 */
public class DistancejsonParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jsonObject) {
        // A leg with three steps gives a list of five maps: leg distance, leg duration, then the
        // three steps.
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            // A missing routes, legs or steps array throws and ends parsing; the legs finished
            // before that are still returned.
            JSONArray jsRoutes = jsonObject.getJSONArray("routes");
            for (int i = 0; i < jsRoutes.length(); i++) {
                JSONArray jsLegs = jsRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jsLegs.length(); j++) {
                    JSONObject jsLeg = jsLegs.getJSONObject(j);
                    List<HashMap<String, String>> path = new ArrayList<>();

                    HashMap<String, String> legDistance = new HashMap<>();
                    legDistance.put("distance", getText(jsLeg, "distance"));
                    path.add(legDistance);

                    HashMap<String, String> legDuration = new HashMap<>();
                    legDuration.put("duration", getText(jsLeg, "duration"));
                    path.add(legDuration);

                    JSONArray jsSteps = jsLeg.getJSONArray("steps");
                    for (int k = 0; k < jsSteps.length(); k++) {
                        JSONObject jsStep = jsSteps.getJSONObject(k);
                        HashMap<String, String> step = new HashMap<>();
                        step.put("distance", getText(jsStep, "distance"));
                        step.put("duration", getText(jsStep, "duration"));
                        // fromHtml drops tags and decodes entities, so the instruction comes out
                        // as plain text; absent instructions become an empty string.
                        step.put("html_instructions", Html.fromHtml(jsStep.optString("html_instructions", ""),
                                Html.FROM_HTML_MODE_LEGACY).toString());
                        path.add(step);
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    // Directions give distance and duration as {"text": "1.2 km", "value": 1234}
    private static String getText(JSONObject object, String key) {
        // A missing key or a non-object value gives an empty string instead of throwing.
        JSONObject value = object.optJSONObject(key);
        return value != null ? value.optString("text", "") : "";
    }
}
