/*
 * Stand-in for Google Directions (https://maps.googleapis.com/maps/api/directions/json, reached
 * through the run's hosts file): a driving route computed between the two points it is given, as
 * a path along the origin's meridian and then along the destination's parallel, with distances,
 * durations (at 40 km/h) and encoded polylines, in the JSON shape Google answers with.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers a directions request with one route whose single leg runs from the origin along its
 * meridian to the destination's latitude, then along that parallel, timed at a fixed 40 km/h;
 * Google Directions instead follows real roads and estimates time from road and traffic data.
 */
final class DirectionsRoutes {

    /** Metres a vehicle covers in a second at 40 km/h. */
    private static final double SPEED = 40000 / 3600.0;

    private DirectionsRoutes() {
    }

    static void register(StandInServer server) {
        server.route("maps/api/directions/json", call -> {
            // Only origin and destination are read, and only as "lat,lng" numbers; a place name or
            // address makes point return null and the answer INVALID_REQUEST, where Google would
            // geocode it. Mode, alternatives and key are ignored, and every step is marked
            // DRIVING.
            double[] origin = point(call.query.get("origin"));
            double[] destination = point(call.query.get("destination"));
            JsonObject answer = new JsonObject();
            // Left empty here, while Google lists one geocoded entry per waypoint.
            answer.add("geocoded_waypoints", new JsonArray());
            answer.add("routes", new JsonArray());
            if (origin == null || destination == null) {
                answer.addProperty("status", "INVALID_REQUEST");
                answer.addProperty("error_message", "Invalid request. Missing or malformed the '"
                        + (origin == null ? "origin" : "destination") + "' parameter.");
                return StandInServer.Raw.json(200, answer);
            }
            answer.addProperty("status", "OK");
            answer.getAsJsonArray("routes").add(route(origin, destination));
            return StandInServer.Raw.json(200, answer);
        });
    }

    /** A "lat,lng" text as {lat, lng}, or null. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One step of a route: where it starts and ends and what the driver is told. */
    static final class Step {
        final double[] start;
        final double[] end;
        final String instruction;

        Step(double[] start, double[] end, String instruction) {
            this.start = start;
            this.end = end;
            this.instruction = instruction;
        }

        double meters() {
            return distance(start, end);
        }

        long seconds() {
            return Math.round(meters() / SPEED);
        }
    }

    /** The steps from origin to destination: north or south first, then east or west. */
    static List<Step> steps(double[] origin, double[] destination) {
        List<Step> steps = new ArrayList<>();
        double[] corner = {destination[0], origin[1]};
        String first = destination[0] >= origin[0] ? "north" : "south";
        String second = destination[1] >= origin[1] ? "east" : "west";
        if (distance(origin, corner) >= 1) {
            steps.add(new Step(origin, corner, "Head <b>" + first + "</b>"));
        }
        if (distance(corner, destination) >= 1) {
            boolean right = first.equals("north") == second.equals("east");
            steps.add(new Step(corner, destination, steps.isEmpty() ? "Head <b>" + second + "</b>"
                    : "Turn <b>" + (right ? "right" : "left") + "</b> to head <b>" + second + "</b>"));
        }
        if (steps.isEmpty()) {
            steps.add(new Step(origin, destination, "You are at your destination"));
        }
        return steps;
    }

    private static JsonObject route(double[] origin, double[] destination) {
        List<Step> steps = steps(origin, destination);
        JsonArray stepArray = new JsonArray();
        List<double[]> path = new ArrayList<>();
        path.add(origin);
        double meters = 0;
        long seconds = 0;
        for (Step step : steps) {
            JsonObject s = new JsonObject();
            s.add("distance", amount(distanceText(step.meters()), Math.round(step.meters())));
            s.add("duration", amount(durationText(step.seconds()), step.seconds()));
            s.add("start_location", location(step.start));
            s.add("end_location", location(step.end));
            s.addProperty("html_instructions", step.instruction);
            s.add("polyline", polyline(List.of(step.start, step.end)));
            s.addProperty("travel_mode", "DRIVING");
            stepArray.add(s);
            path.add(step.end);
            meters += step.meters();
            seconds += step.seconds();
        }
        JsonObject leg = new JsonObject();
        leg.add("distance", amount(distanceText(meters), Math.round(meters)));
        leg.add("duration", amount(durationText(seconds), seconds));
        // The coordinates to five decimals, where Google gives a street address.
        leg.addProperty("start_address", text(origin));
        leg.addProperty("end_address", text(destination));
        leg.add("start_location", location(origin));
        leg.add("end_location", location(destination));
        leg.add("steps", stepArray);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(new double[]{Math.max(origin[0], destination[0]), Math.max(origin[1], destination[1])}));
        bounds.add("southwest", location(new double[]{Math.min(origin[0], destination[0]), Math.min(origin[1], destination[1])}));
        JsonObject route = new JsonObject();
        route.addProperty("summary", "Stand-in route");
        route.add("bounds", bounds);
        route.add("legs", legs);
        route.add("overview_polyline", polyline(path));
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", new JsonArray());
        return route;
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "850 m" below a kilometre, "1.2 km" above, as Google writes metric distances. */
    static String distanceText(double meters) {
        return meters < 1000 ? Math.round(meters) + " m" : String.format(Locale.ROOT, "%.1f km", meters / 1000);
    }

    /** "1 min", "12 mins", "1 hour 5 mins". */
    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String m = minutes + (minutes == 1 ? " min" : " mins");
        if (hours == 0) {
            return m;
        }
        return hours + (hours == 1 ? " hour" : " hours") + (minutes == 0 ? "" : " " + m);
    }

    private static String text(double[] p) {
        return String.format(Locale.ROOT, "%.5f,%.5f", p[0], p[1]);
    }

    private static JsonObject amount(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** Google's encoded polyline of the points (coordinates at 1e-5 degrees). */
    private static JsonObject polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", out.toString());
        return o;
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
