package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend, the REST server behind app.network.api.ApolloApi, which can't be
 * had here. It serves every endpoint ApolloApi names on the JDK's HTTP server, with the JSON shapes
 * the app's models read, and keeps its state in memory: OTPs (printed on the console, as the SMS would
 * bring them), tokens, salespeople signed up under a dealer, uploads, invoices, cashback, redeems and
 * notifications. Dealers, tyre patterns and sizes and the settings come from seed.json beside this file.
 * An operator reviews invoices on the console: "approve INVOICE" or "reject INVOICE REASON".
 * Run: java -cp target/classes:GSON_JAR backend.BackendServer [PORT]; the app then takes
 * -Dapollo.baseUrl=http://127.0.0.1:PORT/.
 */
public final class BackendServer {
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** An answer other than 200: its HTTP code and the message the app shows. */
    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class User {
        final JsonObject profile;
        boolean notificationsEnabled = true;
        String fcmToken = "";

        User(JsonObject profile) {
            this.profile = profile;
        }

        String id() {
            return profile.get("_id").getAsString();
        }

        String number() {
            return profile.getAsJsonObject("contact").getAsJsonObject("phone").get("number").getAsString();
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject seed;
    private long lastId;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<JsonObject> invoices = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8))) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP sent by SMS to this number and not used yet, or null. */
    public synchronized String lastOtp(String number) {
        return otps.get(number);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl() + "; review invoices with: approve INVOICE | reject INVOICE REASON");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                if (words[0].equals("approve") && words.length > 1) {
                    backend.approve(words[1]);
                } else if (words[0].equals("reject") && words.length > 2) {
                    backend.reject(words[1], words[2]);
                } else if (!line.isBlank()) {
                    System.out.println("approve INVOICE | reject INVOICE REASON (INVOICE: its number or _id)");
                }
            } catch (Failure e) {
                System.out.println(e.getMessage());
            }
        }
    }

    // ---- the operator's review of an invoice ----

    /** Approves an invoice (by _id or number) and adds its cashback, as the settings' cashBack rule gives it. */
    public synchronized void approve(String invoice) {
        JsonObject found = pending(invoice);
        JsonObject rule = seed.getAsJsonObject("settings").getAsJsonObject("cashBack");
        BigDecimal rate = new BigDecimal(rule.get("value").getAsString());
        BigDecimal cashback = rule.get("type").getAsString().equalsIgnoreCase("percentage")
                ? new BigDecimal(found.getAsJsonObject("amount").get("value").getAsString()).multiply(rate).movePointLeft(2)
                : rate.multiply(BigDecimal.valueOf(found.get("quantity").getAsInt()));
        found.add("cashback", money(cashback.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()));
        review(found, "APPROVED", "", "Invoice approved",
                "Invoice " + found.get("iNumber").getAsString() + ": cashback of Rs " + found.getAsJsonObject("cashback").get("value").getAsString() + " added");
        found.addProperty("approvedAt", found.get("updatedAt").getAsString());
    }

    public synchronized void reject(String invoice, String reason) {
        JsonObject found = pending(invoice);
        review(found, "REJECTED", reason, "Invoice rejected", "Invoice " + found.get("iNumber").getAsString() + ": " + reason);
    }

    private JsonObject pending(String invoice) {
        JsonObject found = invoice(invoice);
        if (!found.getAsJsonObject("status").get("value").getAsString().equals("PENDING")) {
            throw new Failure(400, "Invoice " + found.get("iNumber").getAsString() + " was already reviewed");
        }
        return found;
    }

    private void review(JsonObject invoice, String status, String reason, String title, String body) {
        JsonObject value = new JsonObject();
        value.addProperty("reason", reason);
        value.addProperty("value", status);
        invoice.add("status", value);
        invoice.addProperty("updatedAt", now());
        notify(users.get(invoice.get("_user").getAsString()), title, body, invoice);
        System.out.println(body);
    }

    private JsonObject invoice(String invoice) {
        for (JsonObject each : invoices) {
            if (each.get("_id").getAsString().equals(invoice) || each.get("iNumber").getAsString().equals(invoice)) {
                return each;
            }
        }
        throw new Failure(404, "No invoice " + invoice);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            answer = route(exchange, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        } catch (Failure e) {
            code = e.code;
            answer = reply(false, e.getMessage(), null);
        } catch (RuntimeException e) {
            code = 400;
            answer = reply(false, "Bad request: " + e.getMessage(), null);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            type = uploadTypes.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        } else {
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange, String call) throws IOException {
        if (call.startsWith("GET /files/") && uploads.containsKey(call.substring("GET /files/".length()))) {
            return uploads.get(call.substring("GET /files/".length()));
        }
        switch (call) {
            case "POST /api/auth/login/send-otp":
                return sendLoginOtp(body(exchange));
            case "POST /api/auth/login/resend-sales-otp":
                return resendSalesOtp(body(exchange));
            case "POST /api/auth/login/resend-dealer-otp":
                return resendDealerOtp(body(exchange));
            case "POST /api/auth/login/verify-sales-otp":
                return verifySalesOtp(body(exchange));
            case "POST /api/auth/login/verify-dealer-otp":
                return verifyDealerOtp(body(exchange));
            case "POST /api/auth/signup":
                return signup(body(exchange));
            case "POST /api/auth/logout":
                tokens.remove(token(exchange));
                return reply(true, "Logged out", new JsonArray());
            case "POST /upload":
                return upload(exchange);
            case "GET /api/user/dealer":
                return reply(true, "Dealers", seed.get("dealers"));
            case "GET /settings/setting/website":
                return settings(false);
            case "GET /settings/setting":
                return settings(user(exchange).notificationsEnabled);
            case "PUT /api/user/settings/pusNotification":
                user(exchange).notificationsEnabled = body(exchange).get("isNotificationEnabled").getAsBoolean();
                return reply(true, "Notification setting saved", new JsonArray());
            case "GET /api/user/profile":
                return reply(true, "Profile", user(exchange).profile);
            case "PUT /api/user/profile":
                return updateProfile(user(exchange), body(exchange));
            case "POST /api/user/profile/send-otp":
                return sendProfileOtp(user(exchange), body(exchange));
            case "PUT /api/user/profile/update-number":
                return updateNumber(user(exchange), body(exchange));
            case "GET /aggregation/tyre-pattern":
                return tyrePatterns();
            case "GET /aggregation/tyre-size":
                return tyreSizes(query(exchange).get("_tyrePattern"));
            case "POST /aggregation/invoice/app":
                return createInvoice(user(exchange), body(exchange));
            case "PUT /aggregation/invoice/app":
                return resubmitInvoice(user(exchange), body(exchange));
            case "GET /aggregation/invoice/app":
                return listInvoices(user(exchange), query(exchange));
            case "POST /aggregation/invoice/service/cashback/unredeemed":
                return unredeemed(user(exchange), body(exchange));
            case "POST /payment/redeem":
                return redeem(user(exchange), body(exchange));
            case "GET /payment/redeem":
                return history(user(exchange), query(exchange), true);
            case "GET /aggregation/invoice/cashback-added":
                return history(user(exchange), query(exchange), false);
            case "GET /notification/pushNotification":
                return listNotifications(user(exchange), query(exchange));
            case "GET /notification/pushNotification/unread-count":
                return unreadCount(user(exchange));
            default:
                throw new Failure(404, "No such endpoint: " + call);
        }
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("authorization");
        if (header == null || !header.startsWith("Bearer ") || !tokens.containsKey(header.substring(7))) {
            throw new Failure(401, "Your session has expired. Please log in again.");
        }
        return header.substring(7);
    }

    private User user(HttpExchange exchange) {
        return users.get(tokens.get(token(exchange)));
    }

    private static JsonObject reply(boolean status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        if (data != null) {
            reply.add("data", data);
        }
        reply.addProperty("message", message);
        reply.addProperty("status", status);
        return reply;
    }

    private static String now() {
        return TIME.format(Instant.now());
    }

    /** The app sends the invoice date as it shows it, "15-Jan-2024"; it is kept in the server's format. */
    private static String invoiceDate(String date) {
        try {
            return TIME.format(LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))
                    .atStartOfDay(ZoneOffset.UTC));
        } catch (DateTimeParseException e) {
            return date;
        }
    }

    private String newId() {
        return String.format("%024x", ++lastId);
    }

    private static JsonObject money(String value) {
        JsonObject money = new JsonObject();
        money.addProperty("units", "INR");
        money.addProperty("value", value);
        return money;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank() || value.getAsString().equals("null")) {
            throw new Failure(400, key + " is required");
        }
        return value.getAsString();
    }

    private static String number(JsonObject phone) {
        return text(phone, "number").replaceAll("\\D", "");
    }

    /** The phone as kept: the dial code without its "+", as the seed holds it and the app shows it after a "+". */
    private static JsonObject stored(JsonObject phone) {
        JsonObject kept = phone.deepCopy();
        kept.addProperty("dialCode", text(phone, "dialCode").replaceFirst("^\\+", ""));
        return kept;
    }

    // ---- OTPs, sign-up and log-in ----

    private void sendOtp(String number) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(number, otp);
        System.out.println("SMS to " + number + ": " + otp + " is your Apollo SIP OTP");
    }

    private void checkOtp(String number, JsonObject request) {
        if (!text(request, "otp").equals(otps.get(number))) {
            throw new Failure(400, "The OTP is wrong. Please check it and try again.");
        }
        otps.remove(number);
    }

    private User userByNumber(String number) {
        for (User user : users.values()) {
            if (user.number().equals(number)) {
                return user;
            }
        }
        return null;
    }

    private User registered(JsonObject phone) {
        User user = userByNumber(number(phone));
        if (user == null) {
            throw new Failure(404, "No account has this number. Please sign up.");
        }
        return user;
    }

    private JsonObject sendLoginOtp(JsonObject request) {
        User user = registered(request.getAsJsonObject("phone"));
        sendOtp(user.number());
        return reply(true, "OTP sent to " + user.number(), new JsonArray());
    }

    private JsonObject resendSalesOtp(JsonObject request) {
        String number = number(request.getAsJsonObject("phone"));
        if (!otps.containsKey(number) && userByNumber(number) == null) {
            throw new Failure(404, "No OTP was asked for this number.");
        }
        sendOtp(number);
        return reply(true, "OTP sent again to " + number, new JsonArray());
    }

    private static String dealerNumber(JsonObject dealer) {
        return dealer.getAsJsonObject("contact").getAsJsonObject("phone").get("number").getAsString();
    }

    /** The salesperson's dealer, when the dealer phone given is that dealer's and the sign-up still waits for it. */
    private JsonObject pendingDealer(JsonObject request, User user) {
        JsonObject dealer = user.profile.getAsJsonObject("dealerInfo");
        if (!number(request.getAsJsonObject("dealerPhone")).equals(dealerNumber(dealer))) {
            throw new Failure(400, "This is not the phone number of your dealer.");
        }
        if (!user.profile.get("isVerified").getAsBoolean() || user.profile.get("isApproved").getAsBoolean()) {
            throw new Failure(400, "This sign-up does not wait for the dealer's OTP.");
        }
        return dealer;
    }

    private JsonObject resendDealerOtp(JsonObject request) {
        JsonObject dealer = pendingDealer(request, registered(request.getAsJsonObject("phone")));
        sendOtp(dealerNumber(dealer));
        return reply(true, "OTP sent again to your dealer", new JsonArray());
    }

    private JsonObject logIn(User user, JsonObject request, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id());
        user.fcmToken = request.has("fcmToken") ? request.get("fcmToken").getAsString() : "";
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return reply(true, message, data);
    }

    private JsonObject verifySalesOtp(JsonObject request) {
        User user = registered(request.getAsJsonObject("phone"));
        checkOtp(user.number(), request);
        if (user.profile.get("isApproved").getAsBoolean()) {
            return logIn(user, request, "Logged in");
        }
        // A new salesperson's number is confirmed; the dealer confirms the sign-up next.
        user.profile.addProperty("isVerified", true);
        JsonObject dealer = user.profile.getAsJsonObject("dealerInfo");
        sendOtp(dealerNumber(dealer));
        JsonObject data = new JsonObject();
        data.addProperty("token", "");
        return reply(true, "Number confirmed. Your dealer " + dealer.getAsJsonObject("name").get("userName").getAsString() + " has been sent an OTP.", data);
    }

    private JsonObject verifyDealerOtp(JsonObject request) {
        User user = registered(request.getAsJsonObject("phone"));
        JsonObject dealer = pendingDealer(request, user);
        checkOtp(dealerNumber(dealer), request);
        user.profile.addProperty("isApproved", true);
        user.profile.addProperty("updatedAt", now());
        return logIn(user, request, "Welcome! Your dealer has confirmed your account.");
    }

    private JsonObject signup(JsonObject request) {
        JsonObject dealer = null;
        for (JsonElement each : seed.getAsJsonArray("dealers")) {
            if (each.getAsJsonObject().get("_id").getAsString().equals(text(request, "_dealer"))) {
                dealer = each.getAsJsonObject();
            }
        }
        if (dealer == null) {
            throw new Failure(404, "Choose your dealer from the list.");
        }
        JsonObject contact = request.getAsJsonObject("contact");
        String number = number(contact.getAsJsonObject("phone"));
        if (userByNumber(number) != null) {
            throw new Failure(409, "This number is already registered. Please log in.");
        }
        if (!number(request.getAsJsonObject("dealerContact").getAsJsonObject("phone")).equals(dealerNumber(dealer))) {
            throw new Failure(400, "This is not the phone number of " + dealer.getAsJsonObject("name").get("userName").getAsString() + ".");
        }
        text(request.getAsJsonObject("name"), "userName");
        JsonObject profile = new JsonObject();
        profile.addProperty("__v", 0);
        profile.addProperty("_id", newId());
        profile.add("address", request.getAsJsonObject("address"));
        contact.add("phone", stored(contact.getAsJsonObject("phone")));
        profile.add("contact", contact);
        profile.addProperty("createdAt", now());
        profile.add("dealerInfo", dealer);
        profile.addProperty("isApproved", false);
        profile.addProperty("isBlocked", false);
        profile.addProperty("isDeleted", false);
        profile.addProperty("isVerified", false);
        profile.add("name", request.getAsJsonObject("name"));
        profile.addProperty("picture", "");
        profile.addProperty("role", "salesperson");
        profile.addProperty("updatedAt", now());
        User user = new User(profile);
        users.put(user.id(), user);
        sendOtp(number);
        return reply(true, "OTP sent to " + number, new JsonArray());
    }

    // ---- profile ----

    private JsonObject updateProfile(User user, JsonObject request) {
        text(request.getAsJsonObject("name"), "userName");
        user.profile.add("name", request.getAsJsonObject("name"));
        user.profile.add("address", request.getAsJsonObject("address"));
        user.profile.getAsJsonObject("contact").add("email", request.getAsJsonObject("contact").get("email"));
        String picture = request.has("picture") ? request.get("picture").getAsString() : "";
        if (!picture.isEmpty() && !picture.equals("null")) {
            user.profile.addProperty("picture", picture);
        }
        user.profile.addProperty("updatedAt", now());
        return reply(true, "Profile updated", new JsonArray());
    }

    private JsonObject sendProfileOtp(User user, JsonObject request) {
        String number = number(request.getAsJsonObject("phone"));
        if (number.equals(user.number())) {
            throw new Failure(400, "This is already your number.");
        }
        if (userByNumber(number) != null) {
            throw new Failure(409, "This number is already registered.");
        }
        sendOtp(number);
        return reply(true, "OTP sent to " + number, new JsonArray());
    }

    private JsonObject updateNumber(User user, JsonObject request) {
        JsonObject contact = request.getAsJsonObject("contact");
        if (!number(contact.getAsJsonObject("oldPhone")).equals(user.number())) {
            throw new Failure(400, "The old number is not the number of this account.");
        }
        String number = number(contact.getAsJsonObject("phone"));
        if (userByNumber(number) != null) {
            throw new Failure(409, "This number is already registered.");
        }
        checkOtp(number, request);
        user.profile.getAsJsonObject("contact").add("phone", stored(contact.getAsJsonObject("phone")));
        user.profile.addProperty("updatedAt", now());
        return reply(true, "Your number is now " + number, new JsonArray());
    }

    private JsonObject upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(400, "Send the file as multipart/form-data.");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int head = indexOf(body, headEnd, start);
            int next = indexOf(body, boundary, head);
            if (head < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                String id = newId();
                uploads.put(id, Arrays.copyOfRange(body, head + 4, next - 2));
                int typeAt = headers.toLowerCase().indexOf("content-type:");
                uploadTypes.put(id, typeAt < 0 ? "application/octet-stream" : headers.substring(typeAt + 13).trim().split("\r\n")[0]);
                JsonElement url = gson.toJsonTree("http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + id);
                return reply(true, "File uploaded", url);
            }
            start = next;
        }
        throw new Failure(400, "The request has no part named file.");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    // ---- settings, tyres ----

    private JsonObject settings(boolean notificationsEnabled) {
        JsonObject settings = seed.getAsJsonObject("settings").deepCopy();
        settings.addProperty("isNotificationEnabled", notificationsEnabled);
        JsonArray data = new JsonArray();
        data.add(settings);
        return reply(true, "Settings", data);
    }

    private static JsonObject idAndName(JsonObject from) {
        JsonObject result = new JsonObject();
        result.add("_id", from.get("_id"));
        result.add("name", from.get("name"));
        return result;
    }

    private JsonObject tyrePatterns() {
        JsonArray data = new JsonArray();
        for (JsonElement pattern : seed.getAsJsonArray("tyrePatterns")) {
            data.add(idAndName(pattern.getAsJsonObject()));
        }
        return reply(true, "Tyre patterns", data);
    }

    private JsonObject pattern(String id) {
        for (JsonElement pattern : seed.getAsJsonArray("tyrePatterns")) {
            if (pattern.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return pattern.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown tyre pattern.");
    }

    private JsonObject tyreSizes(String patternId) {
        return reply(true, "Tyre sizes", pattern(patternId).getAsJsonArray("sizes"));
    }

    private JsonObject size(JsonObject pattern, String id) {
        for (JsonElement size : pattern.getAsJsonArray("sizes")) {
            if (size.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return size.getAsJsonObject();
            }
        }
        throw new Failure(400, "Choose a tyre size of " + pattern.get("name").getAsString() + ".");
    }

    // ---- invoices ----

    /** Copies the request's fields into the stored invoice, after checking them. */
    private void fill(JsonObject invoice, JsonObject request) {
        String amount = text(request.getAsJsonObject("amount"), "value");
        int quantity;
        try {
            if (new BigDecimal(amount).signum() <= 0) {
                throw new Failure(400, "The amount must be more than 0.");
            }
            quantity = Integer.parseInt(text(request, "quantity").trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "The amount and the quantity must be numbers.");
        }
        if (quantity <= 0) {
            throw new Failure(400, "The quantity must be at least 1.");
        }
        JsonObject pattern = pattern(text(request, "tyrePattern"));
        size(pattern, text(request, "tyreSize"));
        JsonArray images = request.getAsJsonArray("images");
        if (images == null || images.isEmpty() || images.get(0).isJsonNull() || images.get(0).getAsString().isBlank()) {
            throw new Failure(400, "Add a photo of the invoice.");
        }
        invoice.add("amount", money(amount));
        invoice.addProperty("iDate", invoiceDate(text(request, "iDate")));
        invoice.addProperty("iNumber", text(request, "iNumber"));
        invoice.add("images", images);
        invoice.addProperty("quantity", quantity);
        invoice.addProperty("tyrePattern", pattern.get("_id").getAsString());
        invoice.addProperty("tyreSize", text(request, "tyreSize"));
        JsonObject status = new JsonObject();
        status.addProperty("reason", "");
        status.addProperty("value", "PENDING");
        invoice.add("status", status);
        invoice.addProperty("updatedAt", now());
    }

    private JsonObject createInvoice(User user, JsonObject request) {
        for (JsonObject each : invoices) {
            if (each.get("_user").getAsString().equals(user.id()) && each.get("iNumber").getAsString().equals(text(request, "iNumber"))) {
                throw new Failure(409, "Invoice " + each.get("iNumber").getAsString() + " was already submitted.");
            }
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("__v", 0);
        invoice.add("_dealer", user.profile.getAsJsonObject("dealerInfo").get("_id"));
        invoice.addProperty("_id", newId());
        invoice.addProperty("_user", user.id());
        invoice.add("cashback", money("0"));
        invoice.addProperty("cashbackRedeemed", false);
        invoice.addProperty("createdAt", now());
        invoice.addProperty("isDeleted", false);
        fill(invoice, request);
        invoices.add(invoice);
        System.out.println("Invoice " + invoice.get("iNumber").getAsString() + " waits for review (approve/reject)");
        return reply(true, "Invoice submitted", invoice);
    }

    private JsonObject resubmitInvoice(User user, JsonObject request) {
        JsonObject invoice = invoice(text(request, "invoiceId"));
        if (!invoice.get("_user").getAsString().equals(user.id())) {
            throw new Failure(404, "No invoice " + text(request, "invoiceId"));
        }
        if (!invoice.getAsJsonObject("status").get("value").getAsString().equals("REJECTED")) {
            throw new Failure(400, "Only a rejected invoice can be resubmitted.");
        }
        fill(invoice, request);
        invoice.addProperty("__v", invoice.get("__v").getAsInt() + 1);
        System.out.println("Invoice " + invoice.get("iNumber").getAsString() + " resubmitted; it waits for review (approve/reject)");
        return reply(true, "Invoice resubmitted", invoice);
    }

    /** An invoice as the lists show it: pattern and size with their names. */
    private JsonObject detailed(JsonObject invoice, boolean quantityAsText) {
        JsonObject view = invoice.deepCopy();
        JsonObject pattern = pattern(invoice.get("tyrePattern").getAsString());
        view.add("tyrePattern", idAndName(pattern));
        view.add("tyreSize", idAndName(size(pattern, invoice.get("tyreSize").getAsString())));
        if (quantityAsText) {
            view.addProperty("quantity", invoice.get("quantity").getAsString());
        }
        return view;
    }

    private static int intParameter(Map<String, String> query, String name, int otherwise) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static <T> List<T> newestFirst(List<T> items) {
        List<T> reversed = new ArrayList<>(items);
        Collections.reverse(reversed);
        return reversed;
    }

    private JsonObject listInvoices(User user, Map<String, String> query) {
        int page = intParameter(query, "page", 1);
        int limit = intParameter(query, "limit", 10);
        JsonArray data = new JsonArray();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject invoice : newestFirst(invoices)) {
            if (invoice.get("_user").getAsString().equals(user.id())) {
                own.add(invoice);
            }
        }
        for (JsonObject invoice : own.subList(Math.min((page - 1) * limit, own.size()), Math.min(page * limit, own.size()))) {
            data.add(detailed(invoice, true));
        }
        return reply(true, "Invoices", data);
    }

    // ---- cashback and its redeem ----

    private List<JsonObject> unredeemedInvoices(User user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject invoice : invoices) {
            if (invoice.get("_user").getAsString().equals(user.id()) && !invoice.get("cashbackRedeemed").getAsBoolean()
                    && invoice.getAsJsonObject("status").get("value").getAsString().equals("APPROVED")) {
                result.add(invoice);
            }
        }
        return result;
    }

    private BigDecimal balance(User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject invoice : unredeemedInvoices(user)) {
            sum = sum.add(new BigDecimal(invoice.getAsJsonObject("cashback").get("value").getAsString()));
        }
        return sum;
    }

    private JsonObject unredeemed(User user, JsonObject request) {
        JsonArray data = new JsonArray();
        for (JsonElement id : request.getAsJsonArray("ids")) {
            if (id.getAsString().equals(user.id())) {
                JsonObject sum = new JsonObject();
                sum.addProperty("_id", user.id());
                sum.addProperty("cashbackSum", balance(user).stripTrailingZeros().toPlainString());
                data.add(sum);
            }
        }
        return reply(true, "Unredeemed cashback", data);
    }

    private JsonObject redeem(User user, JsonObject request) {
        BigDecimal balance = balance(user);
        if (balance.signum() == 0) {
            throw new Failure(400, "There is no cashback to redeem.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(request, "amount"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "The amount must be a number.");
        }
        if (amount.compareTo(balance) != 0) {
            throw new Failure(400, "The amount must be the cashback you have: Rs " + balance.stripTrailingZeros().toPlainString());
        }
        String phone = text(request, "beneficiaryPhoneNo");
        JsonObject last = null;
        for (JsonObject invoice : unredeemedInvoices(user)) {
            String order = newId();
            JsonObject result = new JsonObject();
            result.add("amount", invoice.getAsJsonObject("cashback").get("value"));
            result.add("beneficiaryName", user.profile.getAsJsonObject("name").get("userName"));
            result.addProperty("commissionAmount", "0");
            result.addProperty("mid", "STANDIN");
            result.addProperty("orderId", order);
            result.addProperty("paytmOrderId", "W" + order.substring(12));
            result.addProperty("rrn", order.substring(12));
            result.addProperty("tax", "0");
            JsonObject paytm = new JsonObject();
            paytm.add("result", result);
            paytm.addProperty("status", "SUCCESS");
            paytm.addProperty("statusCode", "DE_001");
            paytm.addProperty("statusMessage", "Sent to the wallet of " + phone);
            invoice.add("paytm", paytm);
            invoice.addProperty("cashbackRedeemed", true);
            invoice.addProperty("updatedAt", now());
            invoice.addProperty("redeemedAt", invoice.get("updatedAt").getAsString());
            last = invoice;
        }
        String message = "Rs " + amount.stripTrailingZeros().toPlainString() + " sent to the wallet linked to " + phone;
        notify(user, "Cashback redeemed", message, last);
        return reply(true, message, new JsonArray());
    }

    /** Redeemed invoices (redeems) or approved ones (cashback added), newest first, in pages. */
    private JsonObject history(User user, Map<String, String> query, boolean redeemed) {
        String key = redeemed ? "redeemedAt" : "approvedAt";
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject invoice : invoices) {
            if (invoice.get("_user").getAsString().equals(user.id()) && invoice.has(key)) {
                items.add(invoice);
            }
        }
        items.sort((a, b) -> b.get(key).getAsString().compareTo(a.get(key).getAsString()));
        int page = intParameter(query, "page", 1);
        int limit = intParameter(query, "limit", 10);
        JsonArray data = new JsonArray();
        for (JsonObject invoice : items.subList(Math.min((page - 1) * limit, items.size()), Math.min(page * limit, items.size()))) {
            JsonObject view = detailed(invoice, false);
            JsonObject owner = new JsonObject();
            owner.addProperty("_id", user.id());
            owner.add("name", user.profile.get("name"));
            view.add("_user", owner);
            if (!view.has("paytm")) {
                JsonObject result = new JsonObject();
                for (String field : new String[] {"amount", "beneficiaryName", "commissionAmount", "mid", "orderId", "paytmOrderId", "rrn", "tax"}) {
                    result.addProperty(field, "");
                }
                JsonObject paytm = new JsonObject();
                paytm.add("result", result);
                paytm.addProperty("status", "");
                paytm.addProperty("statusCode", "");
                paytm.addProperty("statusMessage", "");
                view.add("paytm", paytm);
            }
            data.add(view);
        }
        JsonObject reply = reply(true, redeemed ? "Redeem history" : "Cashback added", data);
        reply.addProperty("currentPage", page);
        reply.addProperty("totalDocuments", items.size());
        reply.addProperty("totalPages", (items.size() + limit - 1) / limit);
        return reply;
    }

    // ---- notifications ----

    private void notify(User user, String title, String body, JsonObject invoice) {
        JsonObject notification = new JsonObject();
        notification.addProperty("__v", 0);
        notification.addProperty("_id", newId());
        notification.addProperty("_user", user.id());
        notification.addProperty("body", body);
        notification.addProperty("createdAt", now());
        notification.addProperty("isRead", false);
        notification.add("payload", invoice.deepCopy());
        JsonArray tokens = new JsonArray();
        tokens.add(user.fcmToken);
        notification.add("recipientFcmTokens", tokens);
        notification.addProperty("title", title);
        notification.addProperty("updatedAt", notification.get("createdAt").getAsString());
        notifications.add(notification);
    }

    /** A page of the user's notifications, newest first; those sent are read from then on. */
    private JsonObject listNotifications(User user, Map<String, String> query) {
        int skip = intParameter(query, "skip", 0);
        int limit = intParameter(query, "limit", 10);
        JsonArray data = new JsonArray();
        for (JsonObject notification : newestFirst(notifications)) {
            if (notification.get("_user").getAsString().equals(user.id()) && skip-- <= 0 && data.size() < limit) {
                data.add(notification.deepCopy());
                notification.addProperty("isRead", true);
            }
        }
        return reply(true, "Notifications", data);
    }

    private JsonObject unreadCount(User user) {
        int count = 0;
        for (JsonObject notification : notifications) {
            if (notification.get("_user").getAsString().equals(user.id()) && !notification.get("isRead").getAsBoolean()) {
                count++;
            }
        }
        return reply(true, "Unread notifications", gson.toJsonTree(String.valueOf(count)));
    }
}
