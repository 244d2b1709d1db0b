// Part of the stand-in for the app's back end: one request, its envelope {accessToken, authToken, sign, nonceStr, format, version, body} and its session.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

final class Request {

    final Store store;
    final byte[] raw;
    final String contentType;
    /** The session cookie that came with the request, or null. */
    final String session;
    /** A session begun by this request, to be set as cookie. */
    String newSession;
    private JsonObject envelope;

    Request(Store store, byte[] raw, String contentType, String session) {
        this.store = store;
        this.raw = raw;
        this.contentType = contentType;
        this.session = session;
    }

    JsonObject envelope() {
        if (envelope == null) {
            try {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                envelope = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Refused("请求格式错误");
            }
        }
        return envelope;
    }

    private JsonObject bodyObject() {
        JsonElement body = envelope().get("body");
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    /** A field of the body, or null. */
    String body(String key) {
        return Store.str(bodyObject(), key);
    }

    /** A field of the body's condition, or null. */
    String condition(String key) {
        JsonObject body = bodyObject();
        JsonElement condition = body == null ? null : body.get("condition");
        return condition != null && condition.isJsonObject() ? Store.str(condition.getAsJsonObject(), key) : null;
    }

    /** A field of the body, else of its condition. */
    String value(String key) {
        String value = body(key);
        return Store.empty(value) ? condition(key) : value;
    }

    /** A new object with those of the named body fields that came. */
    JsonObject fields(String... keys) {
        JsonObject fields = new JsonObject();
        for (String key : keys) {
            String value = body(key);
            if (value != null) {
                fields.addProperty(key, value);
            }
        }
        return fields;
    }

    /** A body that is a plain string (e.g. a one-tap token or a data: URI). */
    String text() {
        JsonElement body = envelope().get("body");
        return body != null && body.isJsonPrimitive() ? body.getAsString() : null;
    }

    JsonObject userOrNull() {
        String userId = session == null ? null : store.sessions.get(session);
        return userId == null ? null : store.user(userId);
    }

    /** The logged-in user; refused with the log-in message when there is none. */
    JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Refused("CUS401", "您还未登录，请先登录");
        }
        return user;
    }

    /** Begins a session for the user; its cookie goes back with the reply. Returns the token. */
    String logIn(JsonObject user) {
        newSession = Store.token();
        store.sessions.put(newSession, Store.str(user, "id"));
        return newSession;
    }

    void logOut() {
        if (session != null) {
            store.sessions.remove(session);
        }
    }
}
