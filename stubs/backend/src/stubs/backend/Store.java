// Local stand-in for the app's REST backend (tests and start runs only): its in-memory data.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Reference tables from data.json, plus the accounts, tokens and one-time codes the server
 * issues, and the files uploaded to it. Not thread-safe: the server runs every handler while
 * holding this object's lock.
 */
final class Store {
    /** Access-token lifetime; a test may shorten it with -Dbackend.tokenSeconds or call expireTokens(). */
    final long accessMillis = Long.getLong("backend.tokenSeconds", 900) * 1000;
    final long refreshMillis = 30L * 24 * 3600 * 1000;
    /** How soon a new code may be asked for the same number (429 before that). */
    final long otpResendMillis = Long.getLong("backend.otpResendSeconds", 30) * 1000;
    final long otpMillis = 10 * 60 * 1000;

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    /** The uploaded files by the path of the address each was given. */
    private final Map<String, Request.FilePart> uploads = new HashMap<>();
    private int nextId = 1001;

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : table("patients")) {
            JsonObject seed = e.getAsJsonObject().deepCopy();
            Account a = create(text(seed.remove("fullName")), text(seed.remove("phone")), text(seed.remove("email")));
            String password = text(seed.remove("password"));
            if (password != null) a.setPassword(password);
            JsonElement verified = seed.remove("isVerifyPhone");
            a.phoneVerified = verified != null && verified.getAsBoolean();
            JsonElement validEmail = seed.remove("isValidEmail");
            a.emailValid = validEmail != null && validEmail.getAsBoolean();
            a.profile = seed;
        }
    }

    /** A reference table of data.json (empty when absent). */
    JsonArray table(String name) {
        JsonElement t = data.get(name);
        return t != null && t.isJsonArray() ? t.getAsJsonArray() : new JsonArray();
    }

    JsonElement item(String name) {
        JsonElement t = data.get(name);
        return t != null ? t : JsonNull.INSTANCE;
    }

    // ---- accounts ----

    final class Account {
        final int id;
        final String generatedUserId = UUID.randomUUID().toString();
        String fullName;
        String phone;
        boolean phoneVerified;
        /** A number the user asked to add, waiting for its code. */
        String pendingPhone;
        String email;
        boolean emailValid;
        String salt;
        String passwordHash;
        final Set<String> socialIds = new HashSet<>();
        String deviceTokenId;
        String os;
        String osVersion;
        String appVersion;
        String referralCode;
        /** Profile fields as the app names them (gender, birthdate, cityId, insuranceType, ...). */
        JsonObject profile = new JsonObject();

        Account(int id) {
            this.id = id;
        }

        boolean hasPassword() {
            return passwordHash != null;
        }

        void setPassword(String password) {
            salt = token(12);
            passwordHash = hash(salt + password);
        }

        boolean checkPassword(String password) {
            return passwordHash != null && passwordHash.equals(hash(salt + password));
        }

        /** The account as the app's UserModel; tokens only when a session is given. */
        JsonObject userModel(Session s) {
            JsonObject m = profile.deepCopy();
            m.addProperty("patientId", id);
            m.addProperty("generatedUserId", generatedUserId);
            m.addProperty("fullName", fullName);
            m.addProperty("phone", phone);
            m.addProperty("email", email);
            m.addProperty("deviceTokenId", deviceTokenId);
            m.addProperty("os", os);
            m.addProperty("age", age());
            m.addProperty("isVerifyPhone", phoneVerified);
            m.addProperty("isValidEmail", emailValid);
            m.addProperty("isAccountSetuped", email != null && has("birthdate") && has("gender")
                    && has("countryId") && has("cityId") && has("areaId"));
            for (String flag : new String[] {"isHaveEmr", "showEmrPopup", "hasNewNotification", "hasPendingPayment"}) {
                if (!m.has(flag)) m.addProperty(flag, false);
            }
            if (!m.has("insuranceType")) m.addProperty("insuranceType", 0);
            if (!m.has("walletCredit")) m.addProperty("walletCredit", 0.0);
            m.addProperty("accessToken", s == null ? null : s.access);
            m.addProperty("refreshToken", s == null ? null : s.refresh);
            return m;
        }

        private boolean has(String key) {
            JsonElement v = profile.get(key);
            return v != null && !v.isJsonNull();
        }

        private Integer age() {
            if (!has("birthdate")) return null;
            String date = profile.get("birthdate").getAsString();
            try {
                return Period.between(LocalDate.parse(date.substring(0, Math.min(10, date.length()))), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    Account create(String fullName, String phone, String email) {
        Account a = new Account(nextId++);
        a.fullName = fullName;
        a.phone = phone == null ? null : phone.trim();
        a.email = email == null ? null : email.toLowerCase(Locale.ROOT);
        accounts.put(a.id, a);
        return a;
    }

    /** The account whose phone or e-mail is this text, or null. */
    Account findByLogin(String phoneOrEmail) {
        if (phoneOrEmail == null) return null;
        String key = key(phoneOrEmail);
        for (Account a : accounts.values()) {
            if (key.equals(a.phone) || key.equals(a.email)) return a;
        }
        return null;
    }

    Account findBySocial(String socialId) {
        for (Account a : accounts.values()) {
            if (a.socialIds.contains(socialId)) return a;
        }
        return null;
    }

    /** Deletes the account and ends its sessions. */
    void remove(Account a) {
        accounts.remove(a.id);
        for (Session s : new ArrayList<>(byAccess.values())) {
            if (s.account == a) revoke(s);
        }
    }

    // ---- tokens ----

    static final class Session {
        final Account account;
        final String access;
        final String refresh;
        long accessExpires;
        final long refreshExpires;

        Session(Account account, String access, String refresh, long accessExpires, long refreshExpires) {
            this.account = account;
            this.access = access;
            this.refresh = refresh;
            this.accessExpires = accessExpires;
            this.refreshExpires = refreshExpires;
        }

        String accessExpiry() {
            return Instant.ofEpochMilli(accessExpires).toString();
        }
    }

    Session issue(Account a) {
        long now = System.currentTimeMillis();
        Session s = new Session(a, token(32), token(32), now + accessMillis, now + refreshMillis);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    /** The session of the request's Bearer token; 401 when it is missing, unknown or expired. */
    Session auth(Request r) {
        String token = r.bearer();
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || System.currentTimeMillis() > s.accessExpires) throw ApiError.unauthorized();
        return s;
    }

    /** Swaps a refresh token for a new pair; null when the token is unknown or expired. */
    Session refresh(String refreshToken) {
        Session old = byRefresh.get(refreshToken);
        if (old == null) return null;
        revoke(old);
        if (System.currentTimeMillis() > old.refreshExpires) return null;
        return issue(old.account);
    }

    void revoke(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    void expireTokens() {
        for (Session s : byAccess.values()) s.accessExpires = 0;
    }

    // ---- one-time codes ----

    private static final class Otp {
        final String code;
        final long issued;
        final long expires;

        Otp(String code, long issued, long expires) {
            this.code = code;
            this.issued = issued;
            this.expires = expires;
        }
    }

    /** Sends a new 6-digit code to a phone or e-mail; 429 when one was sent too recently and cooldown is on. */
    void sendOtp(String phoneOrEmail, boolean cooldown) {
        String key = key(phoneOrEmail);
        long now = System.currentTimeMillis();
        Otp old = otps.get(key);
        if (cooldown && old != null && now - old.issued < otpResendMillis) {
            throw new ApiError(429, "Please wait before asking for a new code");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key, new Otp(code, now, now + otpMillis));
        sentCodes.put(key, code);
    }

    boolean hasLiveOtp(String phoneOrEmail) {
        Otp o = otps.get(key(phoneOrEmail));
        return o != null && System.currentTimeMillis() <= o.expires;
    }

    /** Uses up the code sent to this phone or e-mail; 400 when it is wrong, expired or none was sent. */
    void checkOtp(String phoneOrEmail, String code) {
        String key = key(phoneOrEmail);
        Otp o = otps.get(key);
        if (o == null) throw ApiError.badRequest("No code was sent to " + phoneOrEmail);
        if (System.currentTimeMillis() > o.expires) {
            otps.remove(key);
            throw ApiError.badRequest("The code has expired");
        }
        if (!o.code.equals(code.trim())) throw ApiError.badRequest("The code is not correct");
        otps.remove(key);
    }

    String lastOtp(String phoneOrEmail) {
        return sentCodes.get(key(phoneOrEmail));
    }

    // ---- uploaded files ----

    /** Keeps the uploaded file's bytes and type, served back at this address (the backend's host); returns it. */
    String keep(String address, Request.FilePart file) {
        uploads.put(address.substring(address.indexOf('/', "https://".length())), file);
        return address;
    }

    /** The file uploaded to the address with this path, or null when none was given it. */
    Request.FilePart upload(String path) {
        return uploads.get(path);
    }

    // ---- helpers ----

    static String key(String phoneOrEmail) {
        return phoneOrEmail.trim().toLowerCase(Locale.ROOT);
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
