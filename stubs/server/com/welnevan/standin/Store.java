/*
 * Stand-in server state: named collections of JSON objects, seeded from stubs/data/<name>.json
 * (each file one JSON array) and kept in memory; changes last as long as the server runs.
 * A seed value written "now", "now+3h" or "now-2d" (units m, h, d) is read as that moment in epoch
 * seconds, so timed records (events, schedules, bulletins) stay current whenever the server starts.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Store {

    private final Map<String, List<JsonObject>> collections = new TreeMap<>();

    public Store(Path dataDir) throws IOException {
        if (!Files.isDirectory(dataDir)) {
            return;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString().replaceFirst("\\.json$", "");
                List<JsonObject> list = new ArrayList<>();
                JsonArray array = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray();
                long now = System.currentTimeMillis() / 1000;
                for (JsonElement e : array) {
                    list.add(resolveTimes(e, now).getAsJsonObject());
                }
                collections.put(name, list);
            }
        }
    }

    private static final java.util.regex.Pattern RELATIVE_TIME = java.util.regex.Pattern.compile("now(?:([+-]\\d+)([mhd]))?");

    /** The element with every relative time value ("now+3h") turned into epoch seconds. */
    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolveTimes(entry.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveTimes(array.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            java.util.regex.Matcher m = RELATIVE_TIME.matcher(e.getAsString());
            if (m.matches()) {
                long amount = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                long unit = m.group(2) == null ? 0 : "m".equals(m.group(2)) ? 60 : "h".equals(m.group(2)) ? 3600 : 86400;
                return new com.google.gson.JsonPrimitive(now + amount * unit);
            }
        }
        return e;
    }

    /** The live list of a collection (created empty when unknown). */
    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first object whose field equals the value (compared as text, without case), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject insert(String collection, JsonObject object) {
        list(collection).add(object);
        return object;
    }

    public synchronized boolean remove(String collection, JsonObject object) {
        return list(collection).remove(object);
    }

    /** One more than the largest integer value of the field in the collection (1 when empty). */
    public synchronized int nextId(String collection, String field) {
        int max = 0;
        for (JsonObject o : list(collection)) {
            if (o.has(field) && o.get(field).isJsonPrimitive()) {
                try {
                    max = Math.max(max, o.get(field).getAsInt());
                } catch (NumberFormatException ignored) {
                    // a non-numeric id does not take part
                }
            }
        }
        return max + 1;
    }

    /** Text of a field ("" when absent or null). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
