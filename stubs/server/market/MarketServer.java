/*
 * Stand-in for the marketplace backend the app talks to (its Retrofit hosts, Market, LegacyMarket and
 * the Volley Rest client). Plain JDK HTTP server with Gson,
 * state in memory, seeded from market-data.json (the operation's settings, languages and onboarding,
 * a few stores with their categories and products, banners, promo codes, feedback forms). It keeps
 * users and their sign-in tokens, OTP codes, addresses, favourites, notify-me products, cards,
 * wallet, business details and orders, and computes baskets, delivery charges, promise times,
 * promo discounts, daily order counts and closed days from them, so what one call writes the next
 * one reads. Every path is served under the root the app's local-URL setting gives: the prefixes
 * v1/app/ and api/market/app/ both lead to the same calls, and paths the code never spells out
 * take their Retrofit method's name (saveAddress, deleteAddress, cancelOrder, workerLocation).
 * Start: new MarketServer(dataFile).start(port) (0 = a free port), or main(dataFile, port).
 */
package market;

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
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Answers the app's HTTP calls from in-memory state: each request has its leading slashes, first
 * matching prefix and one trailing slash removed, then its query and any non-GET JSON body are
 * parsed, and route runs under the instance lock, which is also the lock the OTP, config, orders
 * and messages accessors take. Route checks exact paths first, then the first path segment,
 * answering languages, banners and documents without sign-in and any other segment only for a
 * known Bearer token, else 401. A reply carrying bytes goes out as octet-stream and any other as
 * JSON, and a RuntimeException becomes a 400 error body. The constructor loads the data, while
 * start must run before url or stop.
 */
public final class MarketServer {
    private static final String[] PREFIXES = {"v1/app/", "api/market/app/"};
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private HttpServer server;
    private String root;

    // all state is guarded by this
    private final Map<String, JsonObject> users = new LinkedHashMap<>();     // uid -> user
    private final Map<String, String> userOfToken = new HashMap<>();
    private final Map<String, String> otpOfPhone = new HashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();     // product id -> product
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();    // store id -> store
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, byte[]> documents = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();             // feedback and suggestions
    private int nextUserId = 1;
    private int nextOrderNumber = 1000;

    public MarketServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("stores")) stores.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("items")) items.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
    }

    public static void main(String[] args) throws IOException {
        MarketServer s = new MarketServer(args.length > 0 ? args[0] : "stubs/server/market/market-data.json");
        System.out.println("market server on port " + s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8091));
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "market-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The root URL to give the app's local-URL setting. */
    public String url() {
        return root;
    }

    /** The code last sent by SMS to a phone number, as the user would read it. */
    public synchronized String otpCode(String phone) {
        return otpOfPhone.get(phone);
    }

    /** The app settings served with the market's data (as the market's people set them), for a test to change. */
    public synchronized JsonObject config() {
        return data.getAsJsonObject("config");
    }

    /** The orders placed so far, oldest first, for checks. */
    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    /** The feedback and product suggestions received so far, oldest first, for checks. */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length());
                    break;
                }
            }
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonElement body = ex.getRequestMethod().equals("GET") ? JsonNull.INSTANCE : readBody(ex);
            Reply reply;
            synchronized (this) {
                reply = route(ex, path, q, body);
            }
            if (reply.bytes != null) {
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, reply.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(reply.bytes);
                }
            } else {
                send(ex, reply.status, reply.body == null ? "" : gson.toJson(reply.body));
            }
        } catch (RuntimeException e) {
            send(ex, 400, gson.toJson(error("Invalid", "Bad request: " + e.getMessage())));
        }
    }

    private static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] bytes;

        Reply(int status, JsonElement body, byte[] bytes) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body, null);
    }

    private Reply fail(int status, String description) {
        return new Reply(status, error(status == 401 ? "Unauthorized" : "Invalid", description), null);
    }

    private Reply route(HttpExchange ex, String path, Map<String, String> q, JsonElement body) {
        String[] seg = path.split("/");
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "api/v2/user-mgmt/otp/create": return otpCreate(in);
            case "api/v2/user-mgmt/otp/verify": return otpVerify(in);
            case "public/authenticate": return authenticate(in);
            case "public/marketPlaceAppData": return ok(appData(in));
            case "public/onBoarding": return ok(onBoarding(in));
            case "services/store": return ok(services(user(ex), in));
            case "calculatePromiseTime": return ok(promiseTime(in));
            case "getDynamicDeliveryCharge": return ok(deliveryCharge(in));
            case "orders/check/dailyLimit": return ok(closedDays(q));
            case "checkDailyOrderCount": return ok(dailyCount(in));
            case "products/customizations/validate": return ok(validateItems(body, false));
            case "products/customizations/validate/ids": return ok(validateItems(body, true));
            case "inventory": return ok(inventory(in));
            case "orderFeedback": {
                JsonObject user = user(ex);
                return user == null ? fail(401, "Sign in first") : ok(pendingFeedback(user));
            }
            default:
        }
        if (seg[0].equals("languages")) return ok(languages());
        if (seg[0].equals("bannerDetails")) return banner(seg[1]);
        if (seg[0].equals("documents")) return new Reply(200, null, documents.get(seg[1]));
        JsonObject user = user(ex);
        if (user == null) return fail(401, "Sign in first");
        switch (seg[0]) {
            case "checkCredibility": return ok(credibility(user));
            case "users": return ok(profile(user));
            case "public": return userPublic(user, seg[1], in);
            case "updateUserDetails": return ok(updateDetails(user, in));
            case "updateGender": return ok(setField(user, "gender", str(in, "gender")));
            case "updateBirthdate": return ok(setField(user, "birthdate", str(in, "birthdate")));
            case "deleteUser": users.remove(str(user, "uid")); return ok(null);
            case "businessInfo": return business(user, ex.getRequestMethod().equals("POST") && in.size() > 0 ? in : null);
            case "billingInfo": user.addProperty("billingVat", str(in, "vatNumber")); user.addProperty("billingName", str(in, "companyName")); return ok(null);
            case "freshchat": user.addProperty("freshchatRestoreId", str(in, "restoreId")); return ok(valid());
            case "customerFeedback": case "suggestProduct": {
                JsonObject m = new JsonObject();
                m.addProperty("type", seg[0]);
                m.addProperty("uid", str(user, "uid"));
                m.addProperty("feedback", str(in, "feedback"));
                messages.add(m);
                return ok(valid());
            }
            case "addToFavorites": return ok(toggle(user, "favorites", in));
            case "addToNotifyProducts": return ok(toggle(user, "notifyProducts", in));
            case "saveAddress": return saveAddress(user, in);
            case "deleteAddress": return deleteAddress(user, in);
            case "addCreditCard": return addCard(user, in);
            case "deleteCreditCard": return deleteCard(user, seg[1]);
            case "validatePromoCode": return ok(validatePromo(user, in));
            case "checkPermanentPromo": return ok(permanentPromo(in));
            case "calculateBasket": return ok(basket(user, in));
            case "placeOrderNew": return placeOrder(user, in);
            case "getOrderHistory": return ok(history(user));
            case "getOrderDetails": return orderReply(user, seg[1]);
            case "orders": return ok(recent(user, Integer.parseInt(seg[2])));
            case "cancelOrder": return cancel(user, seg[1], in);
            case "workerLocation": return workerLocation(user, seg[1]);
            case "getOrderFeedback": return feedbackForm(user, seg[1]);
            case "rateOrder": return rate(user, in);
            case "clearRecentlyOrdered": user.add("recentlyOrdered", new JsonArray()); return ok(null);
            default: return fail(404, "No such call: " + path);
        }
    }

    // ---- sign-in and the user ----

    private Reply otpCreate(JsonObject in) {
        String phone = str(in, "phone");
        if (phone == null || !phone.matches("\\+?[0-9 ]{6,16}")) return ok(error("Refused", "That phone number is not valid")); // the app reads any message holding "valid" as sent
        otpOfPhone.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        JsonObject r = valid();
        r.addProperty("description", "A code was sent to " + phone);
        return ok(r);
    }

    private Reply otpVerify(JsonObject in) {
        String phone = str(in, "phone");
        String code = otpOfPhone.get(phone);
        if (code == null || !code.equals(str(in, "code"))) return fail(400, "The code is not correct");
        otpOfPhone.remove(phone);
        JsonObject user = findUser("phoneNumber", phone);
        if (user == null) {
            user = newUser(UUID.randomUUID().toString());
            user.addProperty("phoneNumber", phone);
        }
        user.addProperty("phoneVerified", true);
        JsonObject r = new JsonObject();
        r.addProperty("displayName", str(user, "fullName"));
        r.addProperty("email", str(user, "email"));
        r.addProperty("phone", phone);
        r.addProperty("providerId", "phone");
        r.addProperty("userUid", str(user, "authUid"));
        return ok(r);
    }

    private Reply authenticate(JsonObject in) {
        String authUid = str(in, "authUid");
        if (authUid == null || authUid.isEmpty()) return fail(400, "No signed-in account");
        JsonObject user = findUser("authUid", authUid);
        String phone = str(in, "e164");
        if (user == null && phone != null) user = findUser("phoneNumber", phone);
        if (user == null) user = newUser(authUid);
        user.addProperty("authUid", authUid);
        // Whether this authentication created the user (or signs in, for the first time, the one the OTP check made).
        user.addProperty("userAdded", !user.has("userAdded"));
        for (String[] f : new String[][]{{"e164", "phoneNumber"}, {"email", "email"}, {"fullName", "fullName"}, {"name", "fullName"}, {"pushToken", "pushToken"}, {"authProvider", "authProvider"}}) {
            String v = str(in, f[0]);
            if (v != null && !v.isEmpty()) user.addProperty(f[1], v);
        }
        // A phone sign-in has verified its number.
        if ("phone".equals(str(in, "authProvider"))) user.addProperty("phoneVerified", true);
        String token = UUID.randomUUID().toString().replace("-", "");
        userOfToken.put(token, str(user, "uid"));
        JsonObject r = profile(user);
        r.addProperty("idUser", user.get("idUser").getAsInt());
        r.addProperty("birthdate", str(user, "birthdate"));
        r.addProperty("companyName", str(user, "billingName"));
        r.addProperty("vatNumber", str(user, "billingVat"));
        r.addProperty("jwtToken", token);
        return ok(r);
    }

    private JsonObject newUser(String authUid) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", UUID.randomUUID().toString());
        u.addProperty("idUser", nextUserId++);
        u.addProperty("authUid", authUid);
        u.addProperty("wallet", 0.0);
        u.addProperty("phoneVerified", false);
        for (String list : new String[]{"addresses", "favorites", "favoriteStores", "notifyProducts", "creditCards", "recentlyOrdered", "redeemedPromos"}) {
            u.add(list, new JsonArray());
        }
        users.put(str(u, "uid"), u);
        return u;
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) if (value != null && value.equals(str(u, field))) return u;
        return null;
    }

    private JsonObject user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String uid = userOfToken.get(auth.substring(7));
        return uid == null ? null : users.get(uid);
    }

    private JsonObject profile(JsonObject user) {
        JsonObject r = valid();
        for (String[] f : new String[][]{{"uid", "uid"}, {"phoneNumber", "phoneNumber"}, {"fullName", "fullName"}, {"email", "email"}, {"gender", "gender"}, {"birthDate", "birthdate"}}) {
            r.addProperty(f[0], str(user, f[1]));
        }
        return r;
    }

    private JsonObject updateDetails(JsonObject user, JsonObject in) {
        for (String[] f : new String[][]{{"fullName", "fullName"}, {"name", "fullName"}, {"email", "email"}, {"phoneNumber", "phoneNumber"}, {"phone", "phoneNumber"}}) {
            String v = str(in, f[0]);
            if (v != null) user.addProperty(f[1], v);
        }
        if (in.has("doubleOptIn") && !in.get("doubleOptIn").isJsonNull()) user.addProperty("doubleOptIn", in.get("doubleOptIn").getAsBoolean());
        if (in.has("isPhoneVerified") && !in.get("isPhoneVerified").isJsonNull()) user.addProperty("phoneVerified", in.get("isPhoneVerified").getAsBoolean());
        return valid();
    }

    private JsonObject setField(JsonObject user, String field, String value) {
        if (value == null || value.isEmpty()) return error("Invalid", "No " + field + " given");
        user.addProperty(field, value);
        JsonObject r = valid();
        r.addProperty("validation", "valid");
        return r;
    }

    private Reply userPublic(JsonObject user, String call, JsonObject in) {
        switch (call) {
            case "users": return ok(profile(user));
            case "addStoreToFavorite": {
                String storeId = str(in, "storeId");
                if (!stores.containsKey(storeId)) return fail(400, "No such store");
                JsonArray favs = user.getAsJsonArray("favoriteStores");
                favs.remove(new com.google.gson.JsonPrimitive(storeId));
                if (in.has("isFavorite") && in.get("isFavorite").getAsBoolean()) favs.add(storeId);
                return ok(valid());
            }
            case "uploadDocument": {
                String content = str(in, "documentPath");
                if (content == null || content.isEmpty()) return fail(400, "The document is empty");
                String id = UUID.randomUUID() + ("audio".equals(str(in, "documentType")) ? ".m4a" : ".jpg");
                documents.put(id, Base64.getMimeDecoder().decode(content));
                JsonObject r = valid();
                r.addProperty("documentURL", root + "documents/" + id);
                return ok(r);
            }
            default: return fail(404, "No such call: public/" + call);
        }
    }

    private Reply business(JsonObject user, JsonObject info) {
        if (info != null) {
            if (blank(str(info, "businessName"))) return ok(error("Invalid", "The business name is missing"));
            user.add("business", info);
        }
        JsonObject r = valid();
        r.add("businessInfo", user.get("business"));
        return ok(r);
    }

    /** Adds the product to the user's list or takes it out; 1 when done, 0 for an unknown product. */
    private JsonElement toggle(JsonObject user, String list, JsonObject in) {
        String id = str(in, "productId");
        if (!items.containsKey(id)) return new com.google.gson.JsonPrimitive(0);
        JsonArray a = user.getAsJsonArray(list);
        a.remove(new com.google.gson.JsonPrimitive(id));
        if (in.get("addItem").getAsBoolean()) a.add(id);
        return new com.google.gson.JsonPrimitive(1);
    }

    // ---- addresses and cards ----

    private Reply saveAddress(JsonObject user, JsonObject in) {
        JsonObject address = in.has("address") ? in.getAsJsonObject("address").deepCopy() : null;
        if (address == null || !address.has("coordinates")) return ok(error("Invalid", "The address has no location"));
        JsonArray list = user.getAsJsonArray("addresses");
        String code = str(address, "code");
        if (blank(code)) {
            code = UUID.randomUUID().toString();
            address.addProperty("code", code);
        }
        for (int i = 0; i < list.size(); i++) {
            if (code.equals(str(list.get(i).getAsJsonObject(), "code"))) {
                list.remove(i);
                break;
            }
        }
        list.add(address);
        JsonObject r = valid();
        r.add("address", address);
        return ok(r);
    }

    private Reply deleteAddress(JsonObject user, JsonObject in) {
        JsonArray list = user.getAsJsonArray("addresses");
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), "code").equals(str(in, "code"))) {
                list.remove(i);
                return ok(valid());
            }
        }
        return ok(error("Invalid", "No such address"));
    }

    private Reply addCard(JsonObject user, JsonObject in) {
        String number = str(in, "cardNumber");
        String token = firstNonBlank(str(in, "token"), str(in, "cardToken"));
        if (blank(number) || blank(token)) return fail(400, "The card could not be read");
        String digits = number.replaceAll("\\D", "");
        if (digits.length() > 4 && !luhn(digits)) return fail(400, "The card number is not valid");
        JsonObject card = new JsonObject();
        card.addProperty("uid", UUID.randomUUID().toString());
        card.addProperty("cardNumber", digits.substring(Math.max(0, digits.length() - 4)));
        card.addProperty("paymentGateway", str(data.getAsJsonObject("settings"), "paymentGateway"));
        card.addProperty("cardToken", token);
        card.addProperty("expiryDateText", str(in, "expiryMonth") + "/" + str(in, "expiryYear"));
        user.getAsJsonArray("creditCards").add(card);
        JsonObject r = card.deepCopy();
        r.addProperty("message", "Valid");
        return ok(r);
    }

    private Reply deleteCard(JsonObject user, String uid) {
        JsonArray cards = user.getAsJsonArray("creditCards");
        for (int i = 0; i < cards.size(); i++) {
            if (uid.equals(str(cards.get(i).getAsJsonObject(), "uid"))) {
                cards.remove(i);
                return ok(valid());
            }
        }
        return ok(error("Invalid", "No such card"));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- app data ----

    private JsonObject operation(String uid) {
        for (JsonElement e : data.getAsJsonArray("operations")) {
            if (str(e.getAsJsonObject(), "operationUid").equals(uid)) return e.getAsJsonObject();
        }
        return data.getAsJsonArray("operations").get(0).getAsJsonObject();
    }

    private JsonObject appData(JsonObject in) {
        JsonObject op = operation(str(in, "operationUid"));
        JsonObject settings = new JsonObject();
        settings.addProperty("id", str(op, "operationUid") + "-app");
        settings.addProperty("appName", firstNonBlank(str(in, "appName"), str(op, "appName")));
        settings.add("languages", data.get("languages"));
        settings.addProperty("tenantUid", str(op, "tenantUid"));
        settings.addProperty("operationUid", str(op, "operationUid"));
        settings.add("marketPlaceAppAttributes", data.get("config"));
        JsonObject d = new JsonObject();
        d.add("marketAppSettings", settings);
        d.add("operations", data.get("operations"));
        JsonObject r = valid();
        r.add("data", d);
        r.addProperty("lastUpdated", System.currentTimeMillis());
        return r;
    }

    private JsonObject onBoarding(JsonObject in) {
        JsonObject op = operation(str(in, "operationUid"));
        JsonArray pages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("onBoarding")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("tenantUid", str(op, "tenantUid"));
            p.addProperty("operationUid", str(op, "operationUid"));
            pages.add(p);
        }
        JsonObject r = valid();
        r.add("data", pages);
        return r;
    }

    private JsonObject languages() {
        JsonObject r = valid();
        r.add("data", data.get("languages"));
        r.addProperty("lastUpdated", System.currentTimeMillis());
        return r;
    }

    private JsonObject credibility(JsonObject user) {
        JsonObject r = data.getAsJsonObject("settings").deepCopy();
        r.addProperty("message", "Valid");
        r.addProperty("operationUid", str(operation(null), "operationUid"));
        r.addProperty("isPhoneVerified", user.get("phoneVerified").getAsBoolean());
        r.addProperty("isUserValid", !blank(str(user, "fullName")) && !blank(str(user, "email")));
        r.addProperty("amountInWallet", user.get("wallet").getAsDouble());
        r.addProperty("billingName", str(user, "billingName"));
        r.addProperty("billingVat", str(user, "billingVat"));
        r.add("userAdded", user.get("userAdded"));
        JsonArray addresses = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("addresses")) addresses.add(addressObject(e.getAsJsonObject()));
        r.add("userStapCodeReserveBean", addresses);
        return r;
    }

    /** An address as the app keeps it (AddressObject) from the form it was saved in. */
    private static JsonObject addressObject(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"code", "label", "locality", "street", "building", "unit", "notes", "postalCode", "city", "addressType"}) {
            if (a.has(f)) o.add(f, a.get(f));
        }
        JsonObject coord = a.getAsJsonObject("coordinates");
        o.add("lat", coord.get("lat"));
        o.add("lon", coord.get("lon"));
        // Saved with its coordinates (saveAddress takes none without), so its pin is where they are.
        o.addProperty("pinned", true);
        if (a.has("country") && a.get("country").isJsonObject()) {
            o.add("country", a.getAsJsonObject("country").get("name"));
            o.add("countryCode", a.getAsJsonObject("country").get("code"));
        }
        return o;
    }

    private Reply banner(String id) {
        for (JsonElement e : data.getAsJsonArray("banners")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return ok(e);
        }
        return fail(404, "No such banner");
    }

    // ---- stores ----

    private JsonObject services(JsonObject user, JsonObject in) {
        String serviceId = str(in, "serviceId");
        double lat = num(in, "lat"), lon = num(in, "lon");
        JsonArray storeList = new JsonArray();
        JsonArray itemList = new JsonArray();
        for (JsonObject s : stores.values()) {
            if (!blank(serviceId) && !serviceId.equals(str(s, "id"))) continue;
            JsonObject store = s.deepCopy();
            if (lat != 0 || lon != 0) {
                double km = distanceKm(lat, lon, num(s, "lat"), num(s, "lon"));
                store.addProperty("distanceLabel", String.format(Locale.ROOT, "%.1f km", km));
                store.addProperty("etaText", promiseMinutes(s, km) + " min");
            }
            store.addProperty("favoriteStore", user != null && contains(user.getAsJsonArray("favoriteStores"), str(s, "id")));
            storeList.add(store);
            for (JsonObject item : items.values()) {
                if (!str(item, "serviceId").equals(str(s, "id"))) continue;
                JsonObject i = item.deepCopy();
                i.addProperty("outOfStock", i.get("stock").getAsInt() <= 0);
                if (user != null) {
                    i.addProperty("favorite", contains(user.getAsJsonArray("favorites"), str(i, "id")));
                    i.addProperty("notifyMe", contains(user.getAsJsonArray("notifyProducts"), str(i, "id")));
                }
                itemList.add(i);
            }
        }
        JsonObject settings = data.getAsJsonObject("settings");
        JsonObject r = new JsonObject();
        r.add("stores", storeList);
        r.add("items", itemList);
        r.add("banners", data.get("banners"));
        for (String empty : new String[]{"predefinedNotes", "defaultLocations", "alerts", "pickupStores"}) {
            r.add(empty, new JsonArray());
        }
        // Tag chips, search sections and sub-pages as the data file has them; nearby stores by distance.
        for (String served : new String[]{"marketTags", "searchSections", "pages"}) r.add(served, data.get(served));
        r.add("nearByStores", nearByStores(lat, lon));
        // The home page: one section listing the stores answered, each opening its store by slug.
        JsonArray storeItems = new JsonArray();
        for (JsonElement e : storeList) {
            JsonObject store = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("itemId", str(store, "id"));
            item.addProperty("itemLabel", str(store, "label"));
            item.addProperty("itemDescription", str(store, "serviceDescription"));
            item.addProperty("serviceSlug", str(store, "slug"));
            storeItems.add(item);
        }
        JsonObject storesSection = new JsonObject();
        storesSection.addProperty("id", "stores");
        storesSection.addProperty("label", "Stores");
        storesSection.addProperty("type", "STORES");
        storesSection.addProperty("layout", "HORIZONTAL");
        storesSection.add("items", storeItems);
        // The stores lead the page's sections.
        JsonArray homeSections = new JsonArray();
        if (storeItems.size() > 0) homeSections.add(storesSection);
        homeSections.addAll(data.getAsJsonArray("homeSections").deepCopy());
        r.add("homeSections", homeSections);
        for (String empty : new String[]{"collectionGroups", "productRecommendations", "turfs"}) r.add(empty, new JsonObject());
        r.add("popularSearches", data.get("popularSearches"));
        r.add("storeTags", data.get("storeTags"));
        r.add("feedbackText", settings.get("feedbackText"));
        r.add("supportPhoneNumber", settings.get("supportPhoneNumber"));
        r.add("welcomeMessage", settings.get("welcomeMessage"));
        r.addProperty("defaultStore", stores.size() == 1);
        r.add("closeMerchants", settings.get("closeMerchants"));
        r.add("negativeFeedbackList", data.getAsJsonObject("feedback").get("negative"));
        r.add("positiveFeedbackList", data.getAsJsonObject("feedback").get("positive"));
        if (user != null) {
            for (String f : new String[]{"favorites", "favoriteStores", "notifyProducts", "creditCards"}) r.add(f, user.get(f));
            r.add("frequentlyOrdered", user.get("recentlyOrdered"));
            r.add("walletAmount", user.get("wallet"));
        }
        return r;
    }

    /** Every store, the nearest to the position first, with its distance from it. */
    private JsonArray nearByStores(double lat, double lon) {
        List<JsonObject> byDistance = new ArrayList<>(stores.values());
        byDistance.sort(java.util.Comparator.comparingDouble(s -> distanceKm(lat, lon, num(s, "lat"), num(s, "lon"))));
        JsonArray out = new JsonArray();
        for (JsonObject s : byDistance) {
            JsonObject n = new JsonObject();
            for (String f : new String[]{"id", "label", "slug", "imageUrl"}) n.add(f, s.get(f));
            n.addProperty("distanceLabel", String.format(Locale.ROOT, "%.1f km", distanceKm(lat, lon, num(s, "lat"), num(s, "lon"))));
            out.add(n);
        }
        return out;
    }

    private JsonObject inventory(JsonObject in) {
        JsonArray out = new JsonArray();
        JsonArray ids = in.has("storeIds") ? in.getAsJsonArray("storeIds") : new JsonArray();
        for (JsonObject item : items.values()) {
            if (item.get("stock").getAsInt() <= 0 && contains(ids, str(item, "serviceId"))) out.add(str(item, "id"));
        }
        JsonObject r = valid();
        r.add("outOfStock", out);
        return r;
    }

    private int promiseMinutes(JsonObject store, double km) {
        return store.get("prepMinutes").getAsInt() + (int) Math.ceil(km * 3);
    }

    private JsonObject promiseTime(JsonObject in) {
        JsonObject store = stores.get(str(in, "storeId"));
        JsonObject coord = in.has("coord") ? in.getAsJsonObject("coord") : new JsonObject();
        double km = coord.has("lat") ? distanceKm(num(coord, "lat"), num(coord, "lon"), num(store, "lat"), num(store, "lon")) : 0;
        JsonObject r = valid();
        r.addProperty("promiseTime", promiseMinutes(store, km));
        return r;
    }

    private JsonObject deliveryCharge(JsonObject in) {
        JsonObject store = stores.get(storeOfProvider(str(in, "serviceUid")));
        double km = distanceKm(num(in, "pickupLat"), num(in, "pickupLon"), num(in, "deliveryLat"), num(in, "deliveryLon"));
        if (in.has("isRoundTrip") && in.get("isRoundTrip").getAsBoolean()) km *= 2;
        JsonObject r = valid();
        r.addProperty("deliveryPrice", round(num(store, "deliveryFee") + num(store, "perKmFee") * km));
        r.addProperty("distance", round(km));
        r.addProperty("distanceLabel", String.format(Locale.ROOT, "%.1f km", km));
        r.addProperty("durationLabel", (int) Math.ceil(km * 3) + " min"); // and no surge text: no surcharge at busy times
        return r;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- days, limits and stock ----

    /** A day as the app sends it: ISO (2024-12-17...), ASAP (today), or the time picker's "Dec 17, <slot>" (its next such day). */
    private static LocalDate day(String text) {
        if (text.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(text.substring(0, 10));
        LocalDate today = LocalDate.now();
        if (text.trim().equalsIgnoreCase("ASAP")) return today;
        LocalDate date = MonthDay.parse(text.split(",")[0].trim(), DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH)).atYear(today.getYear());
        return date.isBefore(today) ? date.plusYears(1) : date;
    }

    private int ordersOn(String storeId, LocalDate date) {
        int n = 0;
        for (JsonObject o : orders) {
            if (storeId.equals(str(o, "storeId")) && !"CANCELED".equals(str(o, "status")) && date.toString().equals(str(o, "deliveryDay"))) n++;
        }
        return n;
    }

    private boolean closed(JsonObject store, LocalDate date) {
        return contains(store.getAsJsonArray("closedWeekdays"), String.valueOf(date.getDayOfWeek().getValue()))
                || ordersOn(str(store, "id"), date) >= store.get("dailyOrderLimit").getAsInt();
    }

    /** The days from start to end on which the store takes no orders: its closed weekdays and full days. */
    private JsonArray closedDays(Map<String, String> q) {
        JsonObject store = stores.get(q.get("store"));
        JsonArray days = new JsonArray();
        for (LocalDate d = day(q.get("start")); !d.isAfter(day(q.get("end"))); d = d.plusDays(1)) {
            if (closed(store, d)) days.add(d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return days;
    }

    private JsonObject dailyCount(JsonObject in) {
        LocalDate date = day(str(in, "deliveryDate"));
        JsonObject store = stores.get(str(in, "storeId"));
        JsonObject r = valid();
        r.addProperty("ordersCount", ordersOn(str(store, "id"), date));
        r.addProperty("date", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        if (closed(store, date)) r.addProperty("description", "The store takes no more orders that day");
        return r;
    }

    /** The cart lines whose product is gone or out of stock: their ids, or the lines as they now are. */
    private JsonArray validateItems(JsonElement body, boolean idsOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = items.get(str(line, "id"));
            if (item != null && item.get("stock").getAsInt() >= Math.max(1, quantity(line))) continue;
            if (idsOnly) {
                out.add(str(line, "id"));
            } else {
                JsonObject u = new JsonObject();
                u.addProperty("id", str(line, "id"));
                u.addProperty("thirdPartyUid", item == null ? null : str(item, "thirdPartyUid"));
                u.add("customizationItems", new JsonArray());
                out.add(u);
            }
        }
        return out;
    }

    private static int quantity(JsonObject line) {
        for (String f : new String[]{"itemsOrdered", "quantity"}) {
            if (line.has(f) && !line.get(f).isJsonNull()) return line.get(f).getAsInt();
        }
        return 1;
    }

    // ---- promo codes ----

    private JsonObject promoByCode(String code) {
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject promoResult(JsonObject promo) {
        JsonObject r = valid();
        r.addProperty("uid", str(promo, "uid"));
        r.addProperty("promoCode", str(promo, "code"));
        r.addProperty("serviceUid", str(promo, "storeId"));
        r.addProperty("permanent", promo.has("permanent") && promo.get("permanent").getAsBoolean());
        r.addProperty("discountType", str(promo, "discountType"));
        r.addProperty("discountValue", num(promo, "discountValue"));
        r.addProperty("discountDescription", str(promo, "description"));
        r.addProperty("appliedOn", str(promo, "appliedOn"));
        return r;
    }

    /** Checks a code for a store; a wallet code credits the wallet once per user. */
    private JsonObject validatePromo(JsonObject user, JsonObject in) {
        String code = firstNonBlank(str(in, "promo"), str(in, "promoCode"));
        String storeId = storeOfProvider(firstNonBlank(str(in, "serviceUid"), str(in, "serviceProviderUid")));
        JsonObject promo = promoByCode(code);
        if (promo == null) return error("Invalid", "This promo code does not exist");
        if (!blank(str(promo, "storeId")) && !blank(storeId) && !str(promo, "storeId").equals(storeId)) {
            return error("Invalid", "This promo code is not valid for this store");
        }
        boolean hasDelivery = (in.has("hasDelivery") && in.get("hasDelivery").getAsBoolean())
                || (in.has("orderHasDelivery") && !in.get("orderHasDelivery").isJsonNull() && in.get("orderHasDelivery").getAsBoolean());
        if ("DELIVERY".equals(str(promo, "discountType")) && !hasDelivery) return error("Invalid", "This promo code is for deliveries");
        if ("WALLET".equals(str(promo, "appliedOn"))) {
            JsonArray redeemed = user.getAsJsonArray("redeemedPromos");
            if (contains(redeemed, str(promo, "uid"))) return error("Invalid", "This promo code was already used");
            redeemed.add(str(promo, "uid"));
            user.addProperty("wallet", round(user.get("wallet").getAsDouble() + num(promo, "discountValue")));
        }
        return promoResult(promo);
    }

    /** The id of the store that the app names by its provider uid (or by its own id). */
    private String storeOfProvider(String uid) {
        for (JsonObject s : stores.values()) if (str(s, "serviceProviderUid").equals(uid)) return str(s, "id");
        return uid;
    }

    private JsonObject permanentPromo(JsonObject in) {
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.has("permanent") && promo.get("permanent").getAsBoolean() && str(in, "storeId").equals(str(promo, "storeId"))) {
                return promoResult(promo);
            }
        }
        return error("invalid", "No promotion for this store");
    }

    // ---- basket and orders ----

    /** Prices a cart: VAT is part of the product prices; a promo, delivery, tip and wallet are added in, and a delivery under the store's minimum its surcharge. A store that prices by distance charges the trip. */
    private JsonObject price(JsonObject user, String storeId, JsonArray lines, boolean delivery, String promoCode, double tip, boolean useWallet, JsonObject trip) {
        JsonObject store = stores.get(storeId);
        double subtotal = 0, itemsVat = 0;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = items.get(str(line, "id"));
            int qty = quantity(line);
            double gross = unitPrice(item, options(item, line)) * qty;
            subtotal += gross;
            double vat = num(item, "vatPercent");
            itemsVat += gross * vat / (100 + vat);
            count += qty;
        }
        double km = bool(store, "dynamicPricing") ? tripKm(trip, lines) : 0;
        double deliveryPrice = !delivery ? 0 : km > 0 ? round(num(store, "deliveryFee") + num(store, "perKmFee") * km) : num(store, "deliveryFee");
        double discount = 0;
        String discountDescription = null;
        JsonObject promo = promoByCode(promoCode);
        if (promo != null && !"WALLET".equals(str(promo, "appliedOn"))) {
            String type = str(promo, "discountType");
            discount = "PERCENT".equals(type) ? subtotal * num(promo, "discountValue") / 100
                    : "DELIVERY".equals(type) ? deliveryPrice : Math.min(subtotal, num(promo, "discountValue"));
            discountDescription = str(promo, "description");
        }
        double surcharge = delivery && subtotal < num(store, "minimumCharge") ? num(store, "minimumChargeFee") : 0;
        double vatPercent = num(data.getAsJsonObject("settings"), "deliveryVatPercent");
        double deliveryVat = deliveryPrice * vatPercent / (100 + vatPercent);
        double total = subtotal - discount + deliveryPrice + surcharge + tip;
        double wallet = useWallet ? Math.min(total, user.get("wallet").getAsDouble()) : 0;
        JsonObject r = valid();
        r.addProperty("subtotalPrice", round(subtotal));
        r.addProperty("totalPrice", round(total));
        r.addProperty("amountDue", round(total - wallet));
        r.addProperty("discount", round(discount));
        r.addProperty("discountDescription", discountDescription);
        r.addProperty("surcharge", round(surcharge));
        r.addProperty("deliveryPrice", round(deliveryPrice));
        r.addProperty("deliveryDistance", round(km));
        r.addProperty("deliveryVatAmount", round(deliveryVat));
        r.addProperty("deliveryVatPercent", vatPercent);
        r.addProperty("itemsVatAmount", round(itemsVat));
        r.addProperty("totalVatAmount", round(itemsVat + deliveryVat));
        r.addProperty("deductionFromWalletInServiceCurrency", round(wallet));
        r.addProperty("itemCount", count);
        r.addProperty("isPricingValid", subtotal > 0);
        r.addProperty("pricingDescription", subtotal > 0 ? null : "The basket is empty");
        return r;
    }

    /** A line's option groups as the app sent them, each option priced from the product's own catalogue; one it does not offer is dropped. */
    private static JsonArray options(JsonObject item, JsonObject line) {
        JsonArray out = new JsonArray();
        if (!line.has("customizationItems") || !line.get("customizationItems").isJsonArray()) return out;
        for (JsonElement g : line.getAsJsonArray("customizationItems")) {
            JsonObject group = g.getAsJsonObject().deepCopy(), offered = byId(item.getAsJsonArray("customizationItems"), str(group, "id"));
            JsonArray kept = new JsonArray();
            for (JsonElement o : group.has("items") ? group.getAsJsonArray("items") : new JsonArray()) {
                JsonObject option = o.getAsJsonObject(), own = offered == null ? null : byId(offered.getAsJsonArray("items"), str(option, "id"));
                if (own == null) continue;
                option.addProperty("price", num(own, "price"));
                kept.add(option);
            }
            group.add("items", kept);
            out.add(group);
        }
        return out;
    }

    /** One of a line's product: its catalogue price plus that of each option chosen on the line, times the option's count where it has one. */
    private static double unitPrice(JsonObject item, JsonArray options) {
        double unit = num(item, "price");
        for (JsonElement g : options) {
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("items")) {
                if (bool(o.getAsJsonObject(), "selected")) unit += num(o.getAsJsonObject(), "price") * Math.max(1, (int) num(o.getAsJsonObject(), "quantity"));
            }
        }
        return unit;
    }

    private static JsonObject byId(JsonArray list, String id) {
        if (list != null) for (JsonElement e : list) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject basket(JsonObject user, JsonObject in) {
        String promoCode = in.has("promoCodeParam") && in.get("promoCodeParam").isJsonObject()
                ? str(in.getAsJsonObject("promoCodeParam"), "promoCode") : promoCodeOfUid(str(in, "promoCodeUid"));
        return price(user, str(in, "serviceProviderId"), in.getAsJsonArray("items"), bool(in, "orderHasDelivery"),
                promoCode, num(in, "tip"), bool(in, "isPayWithWallet"), in.has("dynamicDeliveryParam") && in.get("dynamicDeliveryParam").isJsonObject() ? in.getAsJsonObject("dynamicDeliveryParam") : null);
    }

    /** A trip from its pick-up to its drop-off, there and back for the round-trip product; 0 without both ends. */
    private double tripKm(JsonObject trip, JsonArray lines) {
        if (trip == null || num(trip, "pickupLat") == 0 || num(trip, "deliveryLat") == 0) return 0;
        double km = distanceKm(num(trip, "pickupLat"), num(trip, "pickupLon"), num(trip, "deliveryLat"), num(trip, "deliveryLon"));
        for (JsonElement e : lines) if ("ROUND".equals(str(items.get(str(e.getAsJsonObject(), "id")), "sku"))) return km * 2;
        return km;
    }

    private String promoCodeOfUid(String uid) {
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            if (str(e.getAsJsonObject(), "uid").equals(uid)) return str(e.getAsJsonObject(), "code");
        }
        return null;
    }

    private Reply placeOrder(JsonObject user, JsonObject in) {
        String storeId = firstNonBlank(str(in, "storeId"), str(in, "serviceUid"));
        JsonObject store = stores.get(storeId);
        if (store == null) return fail(400, "No such store");
        JsonArray lines = in.has("items") ? in.getAsJsonArray("items") : new JsonArray();
        if (lines.size() == 0) return fail(400, "The basket is empty");
        JsonArray missing = validateItems(lines, true);
        if (missing.size() > 0) {
            JsonObject r = error("Invalid", "Some products are no longer available");
            r.add("missingItems", missing);
            return ok(r);
        }
        LocalDate date = in.has("deliveryDate") && !blank(str(in, "deliveryDate")) ? day(str(in, "deliveryDate")) : LocalDate.now();
        if (closed(store, date)) return fail(400, "The store takes no more orders that day");
        boolean delivery = !in.has("hasDelivery") || bool(in, "hasDelivery");
        boolean useWallet = num(in, "deductionFromWallet") > 0;
        JsonObject priced = price(user, storeId, lines, delivery, firstNonBlank(str(in, "promoCode"), promoCodeOfUid(str(in, "promoCodeUid"))), num(in, "tips"), useWallet, in);
        JsonArray orderItems = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = items.get(str(line, "id"));
            int qty = quantity(line);
            item.addProperty("stock", item.get("stock").getAsInt() - qty);
            JsonObject oi = new JsonObject();
            oi.addProperty("id", str(item, "id"));
            oi.addProperty("marketProductItemId", str(item, "id"));
            oi.addProperty("label", str(item, "label"));
            oi.addProperty("imageUrl", str(item, "imageUrl"));
            oi.addProperty("quantity", qty);
            JsonArray options = options(item, line);
            double unit = unitPrice(item, options);
            oi.addProperty("price", round(unit));
            oi.addProperty("totalPrice", round(unit * qty));
            if (options.size() > 0) oi.add("customizationItems", options); // the details list the choices, a reorder takes them again
            oi.addProperty("currency", str(store, "currency"));
            orderItems.add(oi);
            JsonArray recent = user.getAsJsonArray("recentlyOrdered");
            if (!contains(recent, str(item, "id"))) recent.add(str(item, "id"));
        }
        double wallet = priced.get("deductionFromWalletInServiceCurrency").getAsDouble();
        user.addProperty("wallet", round(user.get("wallet").getAsDouble() - wallet));
        JsonObject o = new JsonObject();
        o.addProperty("uid", UUID.randomUUID().toString());
        o.addProperty("userUid", str(user, "uid"));
        o.addProperty("storeId", storeId);
        o.addProperty("providerUid", str(store, "slug")); // the app finds the order's store by it among the stores keyed by slug
        o.addProperty("providerName", str(store, "label"));
        o.addProperty("serviceSlug", str(store, "slug"));
        o.addProperty("currency", str(store, "currency"));
        o.addProperty("currencySymbol", str(store, "currencySymbol"));
        o.addProperty("countryIso", str(data.getAsJsonArray("operations").get(0).getAsJsonObject(), "countryIso"));
        o.addProperty("hideDecimals", false);
        o.addProperty("notes", str(in, "notes"));
        o.addProperty("promoCode", str(in, "promoCode"));
        o.addProperty("subTotal", priced.get("subtotalPrice").getAsDouble());
        o.addProperty("total", priced.get("totalPrice").getAsDouble());
        o.addProperty("amountDue", priced.get("amountDue").getAsDouble());
        o.addProperty("discountAmount", priced.get("discount").getAsDouble());
        o.addProperty("deductionFromWallet", wallet);
        o.addProperty("deliveryCharge", priced.get("deliveryPrice").getAsDouble());
        o.addProperty("itemsVat", priced.get("itemsVatAmount").getAsDouble());
        o.addProperty("deliveryVat", priced.get("deliveryVatAmount").getAsDouble());
        o.addProperty("tips", num(in, "tips"));
        // The details show a fee, surcharge, promo or wallet row when the order carries its label.
        if (priced.get("deliveryPrice").getAsDouble() > 0) o.addProperty("deliveryChargeLabel", str(store, "deliveryFeeLabel"));
        o.addProperty("minimumChargeFee", priced.get("surcharge").getAsDouble());
        if (priced.get("surcharge").getAsDouble() > 0) o.addProperty("minimumChargeLabel", "Surcharge");
        JsonObject promo = promoByCode(str(in, "promoCode"));
        if (priced.get("discount").getAsDouble() > 0 && promo != null) {
            o.addProperty("discountType", str(promo, "discountType"));
            o.addProperty("appliedOn", "DELIVERY".equals(str(promo, "appliedOn")) ? "DELIVERY" : "SUBTOTAL");
        }
        if (wallet > 0) o.addProperty("walletApplicationType", "TOTAL");
        if (in.has("delivery") && in.get("delivery").isJsonObject()) o.add("delivery", in.get("delivery"));
        o.addProperty("hasDelivery", delivery);
        o.addProperty("notInStorePickup", delivery);
        boolean errand = bool(store, "courier") && num(in, "pickupLat") != 0; // a courier picks up where the user says
        if (!delivery) o.add("delivery", storeAddress(store)); // collected at the store: the details show it and lead there
        o.addProperty("hasPickup", !delivery || errand);
        o.addProperty("pickupLat", errand ? num(in, "pickupLat") : num(store, "lat"));
        o.addProperty("pickupLon", errand ? num(in, "pickupLon") : num(store, "lon"));
        o.addProperty("deliveryLat", num(in, "deliveryLat"));
        o.addProperty("deliveryLon", num(in, "deliveryLon"));
        o.addProperty("deliveryDay", date.toString());
        o.addProperty("createdOn", System.currentTimeMillis());
        o.addProperty("createdOnString", DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.now()));
        o.addProperty("sequenceNumber", String.valueOf(nextOrderNumber++));
        // The status steps' words: submitted (with its time), confirmed, then delivered or picked up.
        o.addProperty("orderSubmittedTitle", "Order submitted");
        o.add("orderSubmittedSubtitle", o.get("createdOnString"));
        o.addProperty("confirmedTitle", "Confirmed by " + str(store, "label"));
        o.addProperty("deliverTitle", "Delivered");
        o.addProperty("pickupTitle", "Picked up");
        o.addProperty("eta", promiseMinutes(store, 0));
        o.addProperty("workerUid", "driver-" + storeId);
        o.addProperty("workerName", "Courier of " + str(store, "label"));
        o.addProperty("canCancelOrder", true);
        o.addProperty("showFeedback", false);
        o.add("items", orderItems);
        setStatus(o, "SUBMITTED");
        orders.add(o);
        JsonObject r = valid();
        r.add("data", o);
        return ok(r);
    }

    /** A store's own address, as the app keeps addresses. */
    private static JsonObject storeAddress(JsonObject store) {
        JsonObject a = new JsonObject();
        for (String[] f : new String[][]{{"label", "label"}, {"street", "storeAddress"}, {"lat", "lat"}, {"lon", "lon"}}) a.add(f[0], store.get(f[1]));
        return a;
    }

    private static void setStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("statusLabel", status.charAt(0) + status.substring(1).toLowerCase(Locale.ROOT));
        o.addProperty("statusCanceled", "CANCELED".equals(status));
    }

    private JsonObject order(JsonObject user, String uid) {
        for (JsonObject o : orders) {
            if (o.get("uid").getAsString().equals(uid) && str(user, "uid").equals(str(o, "userUid"))) return o;
        }
        return null;
    }

    private Reply orderReply(JsonObject user, String uid) {
        JsonObject o = order(user, uid);
        return o == null ? fail(404, "No such order") : ok(o);
    }

    private JsonArray history(JsonObject user) {
        JsonArray a = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (str(user, "uid").equals(str(orders.get(i), "userUid"))) a.add(orders.get(i));
        }
        return a;
    }

    private JsonArray recent(JsonObject user, int limit) {
        JsonArray a = new JsonArray();
        for (JsonElement e : history(user)) {
            if (a.size() >= limit) break;
            JsonObject o = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("orderUid", o.get("uid"));
            r.add("storeId", o.get("storeId"));
            r.add("storeName", o.get("providerName"));
            r.add("merchantName", o.get("providerName"));
            r.add("total", o.get("total"));
            r.add("currencyIso", o.get("currency"));
            r.addProperty("currencyHideDecimals", false);
            r.add("createdOnLabel", o.get("createdOnString"));
            r.addProperty("active", !"CANCELED".equals(str(o, "status")) && !"DELIVERED".equals(str(o, "status")));
            r.add("eta", o.get("eta"));
            // The minutes left of the promised time, which home's active order bar shows.
            r.addProperty("etaMin", Math.max(0, o.get("eta").getAsInt() - (System.currentTimeMillis() - o.get("createdOn").getAsLong()) / 60000));
            r.add("description", o.get("statusLabel"));
            r.add("sequence", o.get("sequenceNumber"));
            a.add(r);
        }
        return a;
    }

    private Reply cancel(JsonObject user, String uid, JsonObject in) {
        JsonObject o = order(user, uid);
        if (o == null) return fail(404, "No such order");
        if (!o.get("canCancelOrder").getAsBoolean()) return fail(400, "This order can no longer be canceled");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = items.get(str(e.getAsJsonObject(), "id"));
            item.addProperty("stock", item.get("stock").getAsInt() + e.getAsJsonObject().get("quantity").getAsInt());
        }
        user.addProperty("wallet", round(user.get("wallet").getAsDouble() + num(o, "deductionFromWallet")));
        setStatus(o, "CANCELED");
        o.addProperty("canCancelOrder", false);
        // The details read the reason after the title's ':' and show the subtitle as the date.
        o.addProperty("canceledTitle", str(o, "statusLabel") + ":" + str(in, "cancelationReason"));
        o.addProperty("canceledSubtitle", DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.now()));
        return ok(o);
    }

    /** The courier moves from the store to the customer over the order's promised minutes. */
    private Reply workerLocation(JsonObject user, String uid) {
        JsonObject o = order(user, uid);
        if (o == null) return fail(404, "No such order");
        double minutes = (System.currentTimeMillis() - o.get("createdOn").getAsLong()) / 60000.0;
        double f = Math.min(1, minutes / Math.max(1, o.get("eta").getAsInt()));
        JsonObject r = new JsonObject();
        r.addProperty("lat", num(o, "pickupLat") + (num(o, "deliveryLat") - num(o, "pickupLat")) * f);
        r.addProperty("lon", num(o, "pickupLon") + (num(o, "deliveryLon") - num(o, "pickupLon")) * f);
        return ok(r);
    }

    private JsonObject feedbackOf(JsonObject o) {
        JsonObject fb = data.getAsJsonObject("feedback");
        JsonObject r = new JsonObject();
        r.add("orderUid", o.get("uid"));
        r.add("storeId", o.get("storeId"));
        r.addProperty("ratingEnabled", !o.has("rating"));
        r.addProperty("ratingType", "STARS");
        r.add("positiveFeedback", fb.get("positive"));
        r.add("negativeFeedback", fb.get("negative"));
        r.add("questionnaire", fb.get("questionnaire"));
        r.addProperty("showQuestionnaire", fb.getAsJsonArray("questionnaire").size() > 0);
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject l = new JsonObject();
            l.add("id", e.getAsJsonObject().get("id"));
            l.add("label", e.getAsJsonObject().get("label"));
            l.add("imageUrl", e.getAsJsonObject().get("imageUrl"));
            lines.add(l);
        }
        r.add("items", lines);
        return r;
    }

    private Reply feedbackForm(JsonObject user, String uid) {
        JsonObject o = order(user, uid);
        return o == null ? fail(404, "No such order") : ok(feedbackOf(o));
    }

    /** The form for the user's latest order not rated yet, or nothing. */
    private JsonElement pendingFeedback(JsonObject user) {
        for (JsonElement e : history(user)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("rating") && !"CANCELED".equals(str(o, "status"))) return feedbackOf(o);
        }
        return JsonNull.INSTANCE;
    }

    private Reply rate(JsonObject user, JsonObject in) {
        JsonObject o = order(user, str(in, "orderUid"));
        if (o == null) return fail(404, "No such order");
        if (o.has("rating")) return ok(error("Invalid", "This order was already rated"));
        double stars = num(in, "storeRating");
        if (stars < 1 || stars > 5) return ok(error("Invalid", "Give the store one to five stars"));
        o.add("rating", in);
        o.addProperty("showFeedback", false);
        return ok(valid());
    }

    // ---- helpers ----

    private static JsonObject valid() {
        JsonObject r = new JsonObject();
        r.addProperty("message", "Valid");
        return r;
    }

    private static JsonObject error(String message, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        r.addProperty("title", message);
        r.addProperty("description", description);
        return r;
    }

    private static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? null : o.get(f).getAsString();
    }

    private static double num(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? 0 : o.get(f).getAsDouble();
    }

    private static boolean bool(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String firstNonBlank(String a, String b) {
        return blank(a) ? b : a;
    }

    private static boolean contains(JsonArray a, String value) {
        if (a == null) return false;
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
