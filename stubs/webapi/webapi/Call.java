/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one request and its answer, with the helpers every endpoint uses.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class Call {

    /** Thrown by user() when the bearer token is missing or unknown; the server answers 401. */
    static final class Unauthorized extends RuntimeException {
    }

    private final HttpExchange exchange;
    private final Store store;
    private final String body;
    private final Map<String, String> query = new HashMap<>();
    private Map<String, JsonElement> fields;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        // The app writes bodies with DataOutputStream.writeBytes: one byte per character.
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** A query parameter (id, param, ...), or null. */
    String query(String name) {
        return query.get(name);
    }

    /** The last segment of the path: the return id the PDF URLs end with. */
    String pathEnd() {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A query parameter that must be a whole number. */
    int queryNumber(String name) {
        return Integer.parseInt(query(name));
    }

    /** The whole body as JSON (JsonNull when empty). */
    JsonElement json() {
        return JsonParser.parseString(body);
    }

    /** A member of the JSON object body, found whatever the case of its key, or null. */
    private JsonElement field(String key) {
        if (fields == null) {
            fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            JsonElement json = json();
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> member : json.getAsJsonObject().entrySet())
                    fields.put(member.getKey(), member.getValue());
        }
        JsonElement value = fields.get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    String text(String key) {
        JsonElement value = field(key);
        return value == null ? null : value.getAsString();
    }

    int number(String key) {
        JsonElement value = field(key);
        return value == null ? 0 : value.getAsInt();
    }

    boolean flag(String key) {
        JsonElement value = field(key);
        return value != null && value.getAsBoolean();
    }

    /** A JSON array member of the body; an empty one if it is missing. */
    JsonArray list(String key) {
        JsonElement value = field(key);
        return value == null ? new JsonArray() : value.getAsJsonArray();
    }

    /** The user of the "Authorization: Bearer <token>" header; Unauthorized (401) if none. */
    User user() {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        User user = header != null && header.startsWith("Bearer ") ? store.userByToken(header.substring(7).trim()) : null;
        if (user == null)
            throw new Unauthorized();
        return user;
    }

    /** The user's return with that id; answers 400 and gives null for another's or an unknown one. */
    TaxReturn ownReturn(int returnId) throws IOException {
        TaxReturn taxReturn = store.returnOf(user(), returnId);
        if (taxReturn == null)
            fail("Unknown return.");
        return taxReturn;
    }

    /** A choice of the app's lists, {messageId, messageDescription}. */
    static JsonObject item(String id, String text) {
        return item(new JsonPrimitive(id), text);
    }

    static JsonObject item(int id, String text) {
        return item(new JsonPrimitive(id), text);
    }

    /** Texts as [{messageId: 1.., messageDescription}]. */
    static JsonArray items(String... texts) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < texts.length; i++)
            list.add(item(i + 1, texts[i]));
        return list;
    }

    private static JsonObject item(JsonPrimitive id, String text) {
        JsonObject json = new JsonObject();
        json.add("messageId", id);
        json.addProperty("messageDescription", text);
        return json;
    }

    /** {"operationStatus":1}, to which a success answer adds its data. */
    static JsonObject success() {
        JsonObject json = new JsonObject();
        json.addProperty("operationStatus", 1);
        return json;
    }

    /** {"messages":[...],"operationStatus":0}, the body of a 400. */
    static JsonObject failure(String... messages) {
        JsonObject json = new JsonObject();
        JsonArray list = new JsonArray();
        for (String message : messages)
            list.add(message);
        json.add("messages", list);
        json.addProperty("operationStatus", 0);
        return json;
    }

    void ok(JsonElement json) throws IOException {
        send(200, json);
    }

    void fail(String... messages) throws IOException {
        send(400, failure(messages));
    }

    void send(int status, JsonElement json) throws IOException {
        send(status, json.toString(), "application/json; charset=utf-8");
    }

    void sendText(int status, String text) throws IOException {
        send(status, text, "text/plain; charset=utf-8");
    }

    /** 200 with a PDF document's bytes. */
    void sendPdf(byte[] bytes) throws IOException {
        send(200, bytes, "application/pdf");
    }

    /** 204 without a body. */
    void noContent() throws IOException {
        exchange.sendResponseHeaders(204, -1);
    }

    private void send(int status, String text, String type) throws IOException {
        send(status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private void send(int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
