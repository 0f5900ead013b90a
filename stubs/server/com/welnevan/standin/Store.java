/*
 * Stand-in server state: named collections of JSON objects, seeded from stubs/data/<name>.json
 * (each file one JSON array) and kept in memory; changes last as long as the server runs.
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
                for (JsonElement e : array) {
                    list.add(e.getAsJsonObject());
                }
                collections.put(name, list);
            }
        }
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
