/*
 * Stand-in for the support-chat backend (the API the com.dranebex module calls) and for the
 * realtime service its PubNub client talks to (stubs/android/com/pubnub/api). Plain JDK HTTP
 * server, state in memory, seeded from chat-data.json (chat settings, knowledge base, satisfaction
 * survey). It keeps customers and their tracking tokens, conversations, messages, attachments
 * (their uploaded bytes too), read/delivered marks and survey answers, and publishes every message
 * and session event on the conversation's realtime channel, where long-polling subscribers of that
 * channel receive it. Agents answer through agentReply. Start: new ChatServer(dataFile).start(port)
 * (0 = a free port), or main(dataFile, port).
 */
package chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * handle sends each request by its path: /uploads/ to the attachment upload address, /pubnub/v1/
 * to the realtime operations, /p/ to the public settings and knowledge base, and everything else
 * to the client API. The client API first maps the tracking-token header to a customer, and it
 * answers 401 to a request without a known token, unless the request asks for a token. Route code
 * returns null for a 404, an Integer for a bare status, or a JSON object that is sent with a 200,
 * and any exception becomes a 500. Each stored event takes a strictly increasing timetoken and
 * wakes the subscribers waiting in subscribe.
 */
public final class ChatServer {
    /**
     * Each subscribe answers within this time even when nothing arrives, so clients poll again
     * about every 1.5 seconds, while PubNub's own service holds an empty subscribe open for
     * minutes before it answers.
     */
    private static final long POLL_MS = 1500;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private HttpServer server;

    // all state is guarded by this
    private final Map<String, String> customerOfToken = new HashMap<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();      // id -> chat_session attributes (+ customer)
    private final Map<String, List<JsonObject>> messages = new HashMap<>();       // session id -> chat_message docs
    private final Map<String, JsonObject> satisfactions = new HashMap<>();        // response id -> satisfaction_response attributes
    private final List<JsonObject> events = new ArrayList<>();                    // realtime: {channel, message, timetoken, uuid, signal}
    private final Map<String, Map<String, List<JsonObject>>> actions = new HashMap<>(); // channel -> timetoken -> actions
    private final Map<String, JsonObject> presence = new HashMap<>();
    private final Map<String, List<String>> pushChannels = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> templates = new HashMap<>();           // message id -> its template model
    private final Map<String, JsonObject> attachments = new HashMap<>();         // id -> attachment attributes (+ customer)
    private final Map<String, byte[]> uploads = new HashMap<>();                 // attachment id -> uploaded bytes
    private long lastTimetoken;

    public ChatServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        ChatServer s = new ChatServer(args.length > 0 ? args[0] : "stubs/server/chat/chat-data.json");
        System.out.println("chat server on port " + s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8090));
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Everything the customers sent, for checks: the survey answers given. */
    public synchronized List<JsonObject> satisfactionResponses() {
        return new ArrayList<>(satisfactions.values());
    }

    /** The article feedback given: each rating with the reasons and comment sent after it. */
    public synchronized List<JsonObject> articleFeedback() {
        return new ArrayList<>(feedback);
    }

    /** Every chat message stored for a conversation, oldest first. */
    public synchronized List<JsonObject> messagesOf(String sessionId) {
        return new ArrayList<>(messages.getOrDefault(sessionId, List.of()));
    }

    public synchronized List<String> sessionIds() {
        return new ArrayList<>(sessions.keySet());
    }

    /** The customers made so far. */
    public synchronized List<String> customers() {
        return new ArrayList<>(new HashSet<>(customerOfToken.values()));
    }

    /** The channels whose pushes go to the device. */
    public synchronized List<String> pushChannelsOf(String device) {
        return new ArrayList<>(pushChannels.getOrDefault(device, List.of()));
    }

    /** The bytes uploaded for an attachment, or null. */
    public synchronized byte[] uploadOf(String attachmentId) {
        return uploads.get(attachmentId);
    }

    /**
     * An agent's answer in a conversation, as the agents' desk sends it: the text and, when given, a
     * message template (quick replies, list picker: templateType, body, actions) shown with it.
     */
    public synchronized JsonObject agentReply(String sessionId, String text, JsonObject template) {
        return addMessage(sessionId, text, "out", "agent-1", template, new JsonArray());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.startsWith("/uploads/")) {
                upload(ex, method, path.substring(9));
                return;
            }
            JsonElement body = method.equals("GET") ? JsonNull.INSTANCE : readBody(ex);
            Object result = path.startsWith("/pubnub/v1/") ? realtime(path.substring(11), q, body)
                    : path.startsWith("/p/") ? publicApi(method, path, q, body)
                    : clientApi(ex, method, path, q, body);
            if (result == null) {
                send(ex, 404, "{\"errors\":[{\"status\":404}]}");
            } else if (result instanceof Integer) {
                send(ex, (Integer) result, "");
            } else {
                send(ex, 200, result.toString());
            }
        } catch (Exception e) {
            send(ex, 500, "{\"errors\":[{\"title\":" + gson.toJson(String.valueOf(e)) + "}]}");
        }
    }

    // ---- public API: settings, schedule, knowledge base

    private Object publicApi(String method, String path, Map<String, String> q, JsonElement body) {
        String[] p = path.split("/");
        if (path.equals("/p/v2/chat/settings") || path.matches("/p/v2/chat/brands/[^/]+/settings")) {
            JsonObject rel = new JsonObject();
            rel.add("kb", relation("knowledge_base", data.getAsJsonObject("knowledgeBase").get("id").getAsString()));
            return doc(model("chat_settings", "settings", data.getAsJsonObject("settings").deepCopy(), rel), null);
        }
        if (path.startsWith("/p/v1/schedules/")) {
            JsonObject a = new JsonObject();
            a.addProperty("name", "Always open");
            JsonObject hours = new JsonObject();
            for (int day = 0; day < 7; day++) hours.add(String.valueOf(day), JsonParser.parseString("[[0,1440]]"));
            a.add("hours", hours);
            a.addProperty("timezone", "UTC");
            a.addProperty("default", true);
            return doc(model("schedule", p[4], a, null), new JsonArray());
        }
        if (path.startsWith("/p/v1/kb/knowledge-bases/")) {
            JsonObject kb = data.getAsJsonObject("knowledgeBase");
            JsonObject a = new JsonObject();
            a.add("articleSurvey", kb.get("articleSurvey"));
            return doc(model("knowledge_base", kb.get("id").getAsString(), a, null), null);
        }
        if (path.equals("/p/v3/kb/articles/search")) {
            String term = q.getOrDefault("term", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                String text = (article.get("title").getAsString() + " " + article.get("body").getAsString()).toLowerCase(Locale.ROOT);
                if (!term.isEmpty() && text.contains(term) && article.get("published").getAsBoolean()) found.add(articleModel(article, q));
            }
            JsonObject d = new JsonObject();
            d.add("data", found);
            return d;
        }
        if (path.startsWith("/p/v3/kb/categories/")) {
            JsonObject category = find(data.getAsJsonArray("categories"), p[5]);
            if (category == null) return null;
            JsonArray included = new JsonArray();
            for (JsonElement id : category.getAsJsonArray("categories")) included.add(categoryModel(find(data.getAsJsonArray("categories"), id.getAsString())));
            for (JsonElement id : category.getAsJsonArray("articles")) included.add(articleModel(find(data.getAsJsonArray("articles"), id.getAsString()), q));
            return doc(categoryModel(category), included);
        }
        if (path.startsWith("/p/v3/kb/articles/")) {
            JsonObject article = find(data.getAsJsonArray("articles"), p[5]);
            return article == null ? null : doc(articleModel(article, q), null);
        }
        if (path.matches("/p/v1/kb/articles/[^/]+/feedback(/[^/]+)?")) {
            synchronized (this) {
                JsonObject a = body.getAsJsonObject();
                String id = p.length > 7 ? p[7] : newId();
                JsonObject stored = p.length > 7 ? feedback.stream().filter(f -> f.get("id").getAsString().equals(id)).findFirst().orElse(null) : null;
                if (stored == null) {
                    stored = new JsonObject();
                    stored.addProperty("id", id);
                    stored.addProperty("article", p[5]);
                    feedback.add(stored);
                }
                for (Map.Entry<String, JsonElement> e : a.entrySet()) stored.add(e.getKey(), e.getValue());
                JsonObject attributes = stored.deepCopy();
                attributes.remove("id");
                if (!attributes.has("rating")) attributes.addProperty("rating", "negative");
                return doc(model("article_feedback", id, attributes, null), null);
            }
        }
        return null;
    }

    private JsonObject categoryModel(JsonObject c) {
        JsonObject a = new JsonObject();
        a.addProperty("title", c.get("title").getAsString());
        a.addProperty("description", c.get("description").getAsString());
        a.add("positions", c.get("articles"));
        a.add("categoryPositions", c.get("categories"));
        a.addProperty("createdAt", iso(0));
        a.addProperty("updatedAt", iso(0));
        a.addProperty("published", true);
        a.addProperty("disabled", false);
        a.addProperty("deleted", false);
        return model("category", c.get("id").getAsString(), a, null);
    }

    private JsonObject articleModel(JsonObject article, Map<String, String> q) {
        JsonObject a = new JsonObject();
        String id = article.get("id").getAsString();
        a.addProperty("article", id);
        a.addProperty("title", article.get("title").getAsString());
        a.addProperty("htmlBody", article.get("body").getAsString());
        a.add("published", article.get("published"));
        a.addProperty("lang", q.getOrDefault("lang", "en"));
        a.addProperty("updatedAt", iso(0));
        a.addProperty("version", 1);
        a.addProperty("knowledgeBaseId", data.getAsJsonObject("knowledgeBase").get("id").getAsString());
        a.addProperty("kbUrl", "https://help.example.com");
        a.addProperty("slug", id);
        a.addProperty("hash", Integer.toHexString(id.hashCode()));
        return model("article", id, a, null);
    }

    // ---- client API: the customer's token, conversations, messages, survey

    private synchronized Object clientApi(HttpExchange ex, String method, String path, Map<String, String> q, JsonElement body) {
        String token = ex.getRequestHeaders().getFirst("x-dranebex-tracking-token");
        String customer = token == null ? null : customerOfToken.get(token);
        if (path.equals("/c/v1/tracking/tokens/current")) {
            if (customer == null) {
                token = newId();
                customer = newId();
                customerOfToken.put(token, customer);
            }
            JsonObject a = new JsonObject();
            a.addProperty("token", token);
            a.addProperty("trackingId", customer);
            a.addProperty("verified", false);
            JsonObject rel = new JsonObject();
            rel.add("customer", relation("customer", customer));
            return doc(model("tracking_token", token, a, rel), null);
        }
        if (customer == null) return 401;
        String[] p = path.split("/");
        if (path.equals("/c/v1/pubnub/auth")) return body;
        if (path.equals("/c/v2/chat/sessions") && method.equals("GET")) {
            boolean activeOnly = "true".equals(q.get("active"));
            int page = Integer.parseInt(q.getOrDefault("page", "1")), size = Integer.parseInt(q.getOrDefault("pageSize", "100"));
            final String c = customer;
            List<JsonObject> mine = sessions.entrySet().stream()
                    .filter(e -> e.getValue().get("customer").getAsString().equals(c))
                    .filter(e -> !activeOnly || e.getValue().get("lockedAt").isJsonNull())
                    .map(e -> sessionModel(e.getKey())).collect(Collectors.toList());
            JsonArray list = new JsonArray();
            mine.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
            JsonObject d = new JsonObject();
            d.add("data", list);
            return d;
        }
        if (path.equals("/c/v2.1/chat/sessions") && method.equals("POST")) {
            String id = newId();
            JsonObject a = new JsonObject();
            a.addProperty("customer", customer);
            a.addProperty("title", body.getAsJsonObject().get("title").getAsString());
            a.addProperty("createdAt", iso(System.currentTimeMillis()));
            a.addProperty("lastMessageAt", iso(System.currentTimeMillis()));
            a.add("lockedAt", JsonNull.INSTANCE);
            a.add("satisfaction", JsonNull.INSTANCE);
            sessions.put(id, a);
            messages.put(id, new ArrayList<>());
            return doc(sessionModel(id), null);
        }
        if (p.length == 6 && path.startsWith("/c/v2/chat/sessions/")) {
            JsonObject session = ownSession(p[5], customer);
            if (session == null) return null;
            if (method.equals("PUT")) endSession(p[5], body.getAsJsonObject());
            return doc(sessionModel(p[5]), null);
        }
        if (path.matches("/c/v2\\.1/chat/sessions/[^/]+/messages")) {
            if (ownSession(p[5], customer) == null) return null;
            List<JsonObject> list = new ArrayList<>(messages.get(p[5]));
            if (q.containsKey("before")) {
                // Compared as instants: a cursor may be written with or without milliseconds.
                Instant before = OffsetDateTime.parse(q.get("before")).toInstant();
                list.removeIf(m -> !Instant.parse(m.getAsJsonObject("attributes").get("createdAt").getAsString()).isBefore(before));
            }
            int count = Integer.parseInt(q.getOrDefault("count", "100")), page = Integer.parseInt(q.getOrDefault("page", "1"));
            int to = Math.max(0, list.size() - (page - 1) * count), from = Math.max(0, to - count);
            JsonArray out = new JsonArray(), included = new JsonArray();
            list.subList(from, to).forEach(out::add);
            list.subList(from, to).forEach(m -> { if (templates.containsKey(m.get("id").getAsString())) included.add(templates.get(m.get("id").getAsString())); });
            JsonObject d = new JsonObject();
            d.add("data", out);
            d.add("included", included);
            return d;
        }
        if (path.equals("/c/v2/chat/messages")) {
            JsonObject b = body.getAsJsonObject();
            String sessionId = b.get("session").getAsString();
            JsonObject session = ownSession(sessionId, customer);
            if (session == null) return null;
            if (!session.get("lockedAt").isJsonNull()) return 423;
            JsonArray ids = new JsonArray();
            if (b.has("attachments") && b.get("attachments").isJsonArray()) {
                for (JsonElement id : b.getAsJsonArray("attachments")) {
                    JsonObject attachment = attachments.get(id.getAsString());
                    if (attachment == null || !attachment.get("customer").getAsString().equals(customer)) return 400;
                    ids.add(relation("attachment", id.getAsString()).get("data"));
                }
            }
            JsonObject message = addMessage(sessionId, b.has("body") && !b.get("body").isJsonNull() ? b.get("body").getAsString() : null, "in", customer, null, ids);
            return doc(message, null);
        }
        if (path.equals("/c/v2/chat/attachments") && method.equals("POST")) {
            JsonObject b = body.getAsJsonObject();
            String id = newId();
            JsonObject a = new JsonObject();
            a.addProperty("name", b.get("name").getAsString());
            a.addProperty("contentType", b.get("contentType").getAsString());
            a.addProperty("contentLength", b.get("contentLength").getAsLong());
            a.addProperty("createdAt", iso(System.currentTimeMillis()));
            a.addProperty("updatedAt", iso(System.currentTimeMillis()));
            a.addProperty("customer", customer);
            attachments.put(id, a);
            // Where and how the file goes: a form post to this server's upload address.
            JsonObject fields = new JsonObject();
            fields.addProperty("Content-Type", a.get("contentType").getAsString());
            JsonObject upload = new JsonObject();
            upload.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/" + id);
            upload.add("fields", fields);
            JsonObject meta = new JsonObject();
            meta.addProperty("provider", "stand-in");
            meta.add("upload", upload);
            JsonObject d = doc(attachmentModel(ex, id), null);
            d.add("meta", meta);
            return d;
        }
        if (path.matches("/c/v2/chat/messages/[^/]+/attachments/[^/]+")) {
            JsonObject message = messages.values().stream().flatMap(List::stream).filter(m -> m.get("id").getAsString().equals(p[5])).findFirst().orElse(null);
            if (message == null || ownSession(message.getAsJsonObject("relationships").getAsJsonObject("session").getAsJsonObject("data").get("id").getAsString(), customer) == null
                    || !message.getAsJsonObject("relationships").has("attachments")) return null;
            for (JsonElement a : message.getAsJsonObject("relationships").getAsJsonObject("attachments").getAsJsonArray("data")) {
                if (a.getAsJsonObject().get("id").getAsString().equals(p[7])) return doc(attachmentModel(ex, p[7]), null);
            }
            return null;
        }
        if (path.matches("/c/v1/chat/sessions/[^/]+/messages/[^/]+") && method.equals("PATCH")) {
            for (String id : p[7].split(",")) {
                for (JsonObject m : messages.getOrDefault(p[5], List.of())) {
                    if (m.get("id").getAsString().equals(id)) {
                        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                            m.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            return 204;
        }
        if (path.matches("/c/v1/chat/sessions/[^/]+/satisfaction")) {
            if (ownSession(p[5], customer) == null) return null;
            return satisfactionDoc(offerSatisfaction(p[5]));
        }
        if (path.startsWith("/c/v3/chat/satisfaction-responses/")) {
            JsonObject response = satisfactions.get(p[5]);
            if (response == null || ownSession(response.get("session").getAsString(), customer) == null) return null;
            JsonObject b = body.getAsJsonObject();
            if (b.has("rating") && !b.get("rating").isJsonNull()) response.add("rating", b.get("rating"));
            if (b.has("answers") && !b.get("answers").isJsonNull()) response.add("answers", b.get("answers"));
            response.addProperty("status", response.has("answers") && response.getAsJsonArray("answers").size() > 0 ? "commented" : "rated");
            response.addProperty("submittedAt", iso(System.currentTimeMillis()));
            sessions.get(response.get("session").getAsString()).getAsJsonObject("satisfaction").addProperty("status", response.get("status").getAsString());
            return satisfactionDoc(p[5]);
        }
        if (path.startsWith("/c/v1/users/")) {
            JsonObject a = new JsonObject();
            a.addProperty("displayName", data.getAsJsonObject("settings").get("teamName").getAsString());
            return doc(model("user", p[4], a, null), null);
        }
        if (path.equals("/c/v1/chat/customers/current")) {
            JsonObject a = new JsonObject();
            a.addProperty("createdAt", iso(0));
            return doc(model("customer", customer, a, null), null);
        }
        if (path.equals("/c/v1/customers/current") || path.startsWith("/c/v2/conversations/")) {
            return doc(model("customer", customer, body.getAsJsonObject(), null), null);
        }
        return null;
    }

    private JsonObject ownSession(String id, String customer) {
        JsonObject s = sessions.get(id);
        return s != null && s.get("customer").getAsString().equals(customer) ? s : null;
    }

    private JsonObject attachmentModel(HttpExchange ex, String id) {
        JsonObject a = attachments.get(id).deepCopy();
        a.remove("customer");
        JsonObject m = model("attachment", id, a, null);
        JsonObject links = new JsonObject();
        links.addProperty("related", "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/" + id);
        m.add("links", links);
        return m;
    }

    /** The upload address of an attachment: a multipart form post stores its "file" part; a GET reads it back. */
    private void upload(HttpExchange ex, String method, String id) throws IOException {
        JsonObject attachment;
        synchronized (this) {
            attachment = attachments.get(id);
        }
        if (attachment == null) {
            send(ex, 404, "");
        } else if (method.equals("GET")) {
            byte[] bytes;
            synchronized (this) {
                bytes = uploads.get(id);
            }
            if (bytes == null) {
                send(ex, 404, "");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", attachment.get("contentType").getAsString());
            ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            byte[] file = filePart(ex);
            if (file == null) {
                send(ex, 400, "");
                return;
            }
            synchronized (this) {
                uploads.put(id, file);
            }
            send(ex, 204, "");
        }
    }

    /** The bytes of the form part named "file" of a multipart/form-data body, or null. */
    private static byte[] filePart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // Latin-1 keeps one char per byte, so the parts can be cut as text and turned back into the same bytes.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private JsonObject addMessage(String sessionId, String text, String direction, String sender, JsonObject template, JsonArray attachmentIds) {
        long now = System.currentTimeMillis();
        JsonObject session = sessions.get(sessionId);
        boolean first = messages.get(sessionId).isEmpty();
        JsonObject a = new JsonObject();
        a.addProperty("body", text);
        a.addProperty("direction", direction);
        // The customer's messages open or follow up the conversation; an agent's are answers to them.
        a.addProperty("directionType", direction.equals("out") ? "response-out" : (first ? "initial-" : "followup-") + direction);
        a.addProperty("createdAt", iso(now));
        JsonObject rel = new JsonObject();
        rel.add("session", relation("chat_session", sessionId));
        rel.add("sentBy", relation(direction.equals("in") ? "customer" : "user", sender));
        if (attachmentIds.size() > 0) {
            JsonObject list = new JsonObject();
            list.add("data", attachmentIds);
            rel.add("attachments", list);
        }
        String id = newId();
        JsonArray included = new JsonArray();
        if (template != null) {
            rel.add("template", relation("template", id + "-template"));
            templates.put(id, model("template", id + "-template", template.deepCopy(), null));
            included.add(templates.get(id));
        }
        JsonObject message = model("chat_message", id, a, rel);
        messages.get(sessionId).add(message);
        session.addProperty("lastMessageAt", iso(now));
        if (text != null) session.addProperty("preview", text);
        JsonObject event = doc(message, included);
        event.addProperty("name", direction.equals("in") ? "dranebex.app.chat.message.receive" : "dranebex.app.chat.message.send");
        publish(sessionId + "-conversation", event, "system");
        return message;
    }

    /** Locks the conversation, tells the customer's devices, and offers the satisfaction survey. */
    private void endSession(String id, JsonObject body) {
        JsonObject session = sessions.get(id);
        if (!session.get("lockedAt").isJsonNull()) return;
        session.addProperty("lockedAt", iso(System.currentTimeMillis()));
        session.addProperty("lockReason", body.has("lockReason") ? body.get("lockReason").getAsString() : "customer_ended");
        publish(session.get("customer").getAsString() + "-meta-customer", event("dranebex.app.chat.session.end", sessionModel(id)), "system");
        JsonObject form = data.getAsJsonObject("satisfactionForm");
        if (form != null && form.get("enabled").getAsBoolean()) {
            String responseId = offerSatisfaction(id);
            JsonObject doc = satisfactionDoc(responseId);
            doc.addProperty("name", "dranebex.app.chat.csat.send");
            publish(id + "-conversation", doc, "system");
        }
    }

    private String offerSatisfaction(String sessionId) {
        JsonObject session = sessions.get(sessionId);
        if (!session.get("satisfaction").isJsonNull()) return session.getAsJsonObject("satisfaction").get("id").getAsString();
        String id = newId();
        JsonObject response = new JsonObject();
        response.addProperty("session", sessionId);
        response.addProperty("status", "offered");
        response.addProperty("scheduledFor", iso(System.currentTimeMillis()));
        satisfactions.put(id, response);
        JsonObject csat = new JsonObject();
        csat.addProperty("id", id);
        csat.addProperty("status", "offered");
        session.add("satisfaction", csat);
        return id;
    }

    private JsonObject satisfactionDoc(String responseId) {
        JsonObject response = satisfactions.get(responseId).deepCopy();
        String sessionId = response.remove("session").getAsString();
        JsonObject rel = new JsonObject();
        rel.add("conversation", relation("conversation", sessionId));
        JsonObject form = data.getAsJsonObject("satisfactionForm").deepCopy();
        String formId = form.remove("id").getAsString();
        JsonArray included = new JsonArray();
        included.add(model("satisfaction", formId, form, null));
        return doc(model("satisfaction_response", responseId, response, rel), included);
    }

    private JsonObject sessionModel(String id) {
        JsonObject s = sessions.get(id);
        JsonObject a = new JsonObject();
        for (String k : new String[] {"preview", "createdAt", "lastMessageAt", "lockedAt", "lockReason", "satisfaction"}) {
            if (s.has(k)) a.add(k, s.get(k));
        }
        a.addProperty("trackingId", s.get("customer").getAsString());
        JsonObject channels = new JsonObject();
        channels.addProperty("channelGroup", s.get("customer").getAsString() + "-group");
        JsonArray list = new JsonArray();
        for (String type : new String[] {"conversation", "shared-conversation"}) {
            JsonObject c = new JsonObject();
            c.addProperty("name", id + "-" + type);
            c.addProperty("type", type);
            c.addProperty("status", "active");
            list.add(c);
        }
        channels.add("channels", list);
        JsonObject pubnub = new JsonObject();
        pubnub.add("data", channels);
        a.add("pubnub", pubnub);
        a.addProperty("isInAssistantMode", false);
        a.addProperty("deleted", false);
        JsonObject rel = new JsonObject();
        rel.add("customer", relation("customer", s.get("customer").getAsString()));
        return model("chat_session", id, a, rel);
    }

    private JsonObject event(String name, JsonObject model) {
        JsonObject e = doc(model, null);
        e.addProperty("name", name);
        return e;
    }

    // ---- realtime: publish/signal to a channel, long-poll subscribe, history, actions

    private synchronized long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000);
        return lastTimetoken;
    }

    private long publish(String channel, JsonElement message, String uuid) {
        return store(channel, message, uuid, false);
    }

    private synchronized long store(String channel, JsonElement message, String uuid, boolean signal) {
        JsonObject e = new JsonObject();
        e.addProperty("channel", channel);
        e.add("message", message);
        long tt = nextTimetoken();
        e.addProperty("timetoken", tt);
        e.addProperty("uuid", uuid);
        e.addProperty("signal", signal);
        events.add(e);
        notifyAll();
        return tt;
    }

    private Object realtime(String op, Map<String, String> q, JsonElement body) throws InterruptedException {
        JsonObject result = new JsonObject();
        switch (op) {
            case "publish":
            case "signal": {
                JsonObject b = body.getAsJsonObject();
                result.addProperty("timetoken", store(b.get("channel").getAsString(), b.get("message"), b.get("uuid").getAsString(), op.equals("signal")));
                return result;
            }
            case "subscribe":
                return subscribe(List.of(q.get("channels").split(",")), Long.parseLong(q.getOrDefault("tt", "0")));
            case "history": {
                JsonArray out = new JsonArray();
                long start = Long.parseLong(q.getOrDefault("start", String.valueOf(Long.MAX_VALUE)));
                List<JsonObject> stored = stored(q.get("channel"), start);
                int count = Integer.parseInt(q.getOrDefault("count", "100"));
                stored.subList(Math.max(0, stored.size() - count), stored.size()).forEach(out::add);
                result.add("messages", out);
                return result;
            }
            case "fetch": {
                JsonObject channels = new JsonObject();
                for (String channel : q.get("channels").split(",")) {
                    JsonArray out = new JsonArray();
                    for (JsonObject e : stored(channel, Long.MAX_VALUE)) {
                        JsonObject item = e.deepCopy();
                        if ("true".equals(q.get("actions"))) item.add("actions", actionsOf(channel, e.get("timetoken").getAsLong()));
                        out.add(item);
                    }
                    channels.add(channel, out);
                }
                result.add("channels", channels);
                return result;
            }
            case "action": {
                synchronized (this) {
                    JsonObject b = body.getAsJsonObject();
                    JsonObject action = b.getAsJsonObject("action");
                    action.addProperty("uuid", b.get("uuid").getAsString());
                    action.addProperty("actionTimetoken", String.valueOf(nextTimetoken()));
                    actions.computeIfAbsent(b.get("channel").getAsString(), k -> new HashMap<>())
                            .computeIfAbsent(action.get("messageTimetoken").getAsString(), k -> new ArrayList<>()).add(action);
                }
                return result;
            }
            case "state": {
                synchronized (this) {
                    JsonObject b = body.getAsJsonObject();
                    presence.put(b.get("uuid").getAsString(), b.getAsJsonObject("state"));
                    result.add("state", b.get("state"));
                }
                return result;
            }
            case "push": {
                synchronized (this) {
                    JsonObject b = body.getAsJsonObject();
                    String device = b.get("device").getAsString();
                    if (b.has("removeAll")) pushChannels.remove(device);
                    else b.getAsJsonArray("add").forEach(c -> pushChannels.computeIfAbsent(device, k -> new ArrayList<>()).add(c.getAsString()));
                }
                return result;
            }
            default:
                return null;
        }
    }

    /** Waits up to POLL_MS for events after the cursor on the channels; cursor 0 only asks for the current position. */
    private synchronized JsonObject subscribe(List<String> channels, long cursor) throws InterruptedException {
        JsonObject result = new JsonObject();
        JsonArray out = new JsonArray();
        if (cursor != 0) {
            long until = System.currentTimeMillis() + POLL_MS;
            while (true) {
                for (JsonObject e : events) {
                    if (e.get("timetoken").getAsLong() > cursor && channels.contains(e.get("channel").getAsString())) out.add(e);
                }
                long left = until - System.currentTimeMillis();
                if (out.size() > 0 || left <= 0) break;
                wait(left);
            }
        }
        result.addProperty("timetoken", Math.max(cursor, lastTimetoken));
        result.add("events", out);
        return result;
    }

    private synchronized List<JsonObject> stored(String channel, long before) {
        return events.stream().filter(e -> !e.get("signal").getAsBoolean() && e.get("channel").getAsString().equals(channel)
                && e.get("timetoken").getAsLong() < before).collect(Collectors.toList());
    }

    private synchronized JsonObject actionsOf(String channel, long timetoken) {
        JsonObject byType = new JsonObject();
        for (JsonObject a : actions.getOrDefault(channel, Map.of()).getOrDefault(String.valueOf(timetoken), List.of())) {
            JsonObject byValue = byType.has(a.get("type").getAsString()) ? byType.getAsJsonObject(a.get("type").getAsString()) : new JsonObject();
            JsonArray list = byValue.has(a.get("value").getAsString()) ? byValue.getAsJsonArray(a.get("value").getAsString()) : new JsonArray();
            JsonObject entry = new JsonObject();
            entry.addProperty("uuid", a.get("uuid").getAsString());
            entry.addProperty("actionTimetoken", a.get("actionTimetoken").getAsString());
            list.add(entry);
            byValue.add(a.get("value").getAsString(), list);
            byType.add(a.get("type").getAsString(), byValue);
        }
        return byType;
    }

    // ---- JSON:API helpers

    private static JsonObject model(String type, String id, JsonObject attributes, JsonObject relationships) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("id", id);
        m.add("attributes", attributes);
        if (relationships != null) m.add("relationships", relationships);
        return m;
    }

    private static JsonObject doc(JsonObject model, JsonArray included) {
        JsonObject d = new JsonObject();
        d.add("data", model);
        if (included != null) d.add("included", included);
        return d;
    }

    private static JsonObject relation(String type, String id) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("id", id);
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (text.isEmpty() || type == null || !type.startsWith("application/json")) return new JsonObject();
        return JsonParser.parseString(text);
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, code == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (bytes.length > 0) out.write(bytes);
        }
    }
}
