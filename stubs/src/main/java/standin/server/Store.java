// Part of the stand-in for the app's back end: the state in memory, made from seed.json, and JSON helpers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {

    static final Random RANDOM = new Random();

    /** The base URL of the back end, ending in "/"; the seed's "{api}" stands for it. */
    final String api;
    final JsonObject data;
    /** Session cookie value to user id. */
    final Map<String, String> sessions = new HashMap<>();
    /** Uploaded files by their path under file/. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(String api) {
        this.api = api;
        this.data = JsonParser.parseString(read("seed.json").replace("{api}", api)).getAsJsonObject();
    }

    private static String read(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + name, e);
        }
    }

    /** The named list of the state, made empty when the seed has none. */
    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The named map of the state, made empty when the seed has none. */
    JsonObject map(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    String newId() {
        int next = data.get("nextId").getAsInt();
        data.addProperty("nextId", next + 1);
        return String.valueOf(next);
    }

    /** A new entry of the named list, with a new id, owned by the user. */
    JsonObject created(String listName, JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", newId());
        entry.addProperty("userId", str(user, "id"));
        list(listName).add(entry);
        return entry;
    }

    /** The entry of that id owned by the user; refused as not found otherwise. */
    static JsonObject own(JsonArray array, String id, JsonObject user, String missing) {
        JsonObject entry = find(array, "id", id);
        if (entry == null || !str(user, "id").equals(str(entry, "userId"))) {
            throw Refused.notFound(missing);
        }
        return entry;
    }

    /** The entries of the named list owned by the user. */
    List<JsonObject> owned(String listName, JsonObject user) {
        return where(list(listName), "userId", str(user, "id"));
    }

    /** The entries of the named list that belong to the estate. */
    List<JsonObject> ofEstate(String listName, JsonObject estate) {
        return where(list(listName), "estateId", str(estate, "estateId"));
    }

    /** Removes the user's entry of that id from the named list; refused as not found otherwise. */
    void removeOwn(String listName, String id, JsonObject user, String missing) {
        list(listName).remove(own(list(listName), id, user, missing));
    }

    JsonObject user(String id) {
        return find(list("users"), "id", id);
    }

    /** The estate of that id; refused when none is chosen or it is unknown. */
    JsonObject estate(String estateId) {
        if (empty(estateId)) {
            throw new Refused("请先选择小区");
        }
        JsonObject estate = find(list("estates"), "estateId", estateId);
        if (estate == null) {
            throw Refused.notFound("未找到该小区");
        }
        return estate;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        List<JsonObject> found = where(array, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    static List<JsonObject> where(JsonArray array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            if (value != null && value.equals(str(element.getAsJsonObject(), key))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    /** A new object with the named fields of the source. */
    static JsonObject copy(JsonObject source, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) {
                copy.add(key, source.get(key).deepCopy());
            }
        }
        return copy;
    }

    static List<JsonObject> copies(List<JsonObject> sources, String... keys) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject source : sources) {
            copies.add(copy(source, keys));
        }
        return copies;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** A new random token of 32 hex digits (sessions, access tokens, one-tap identities). */
    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static boolean mobile(String value) {
        return value != null && value.matches("1[3-9]\\d{9}");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
