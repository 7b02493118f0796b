// Local stand-in for the app's REST backend (tests and start runs only): sign-in endpoints.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import stubs.backend.Store.Account;
import stubs.backend.Store.Session;

/**
 * Accounts, passwords, one-time codes and tokens: login, social login, account status, register,
 * send/verify code, verify phone, forgot/reset password, link e-mail, refresh token, logout.
 * Body and query keys are those the app sends (read case-insensitively); replies carry the app's
 * UserModel, SendOtpModel, AccountStatusModel and RefreshTokenModel field names.
 */
final class AccountEndpoints {
    // AccountStatus codes of the app
    static final int PASSWORD_EMPTY = 1;
    static final int EMAIL_LINK_WITH_PHONE = 2;
    static final int COMPLETED = 3;

    private AccountEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;

        // {"EmailOrPhone","Password","Os","Osversion","DeviceTokenId","appVersion"} -> UserModel
        b.route("POST", "api/Patients/Login", r -> {
            String login = r.required("EmailOrPhone");
            String password = r.required("Password");
            Account a = store.findByLogin(login);
            if (a != null && !a.hasPassword()) {
                throw ApiError.badRequest("This account has no password yet; use forgot password to set one");
            }
            if (a == null || !a.checkPassword(password)) {
                throw ApiError.badRequest("Wrong phone number, e-mail or password");
            }
            device(a, r);
            return Backend.ok("Logged in", a.userModel(store.issue(a)));
        });

        // {"FullName","Password","Phone","appVersion"?,"DeviceTokenId","referralCode"?,"Os","Osversion"}
        // -> UserModel; a code goes by SMS to the new number
        b.route("POST", "api/Patients/Register", r -> {
            String fullName = r.required("FullName");
            String password = r.required("Password");
            String phone = phone(r.required("Phone"));
            if (store.findByLogin(phone) != null) {
                throw ApiError.badRequest("An account with this phone number already exists");
            }
            Account a = store.create(fullName, phone, null);
            a.setPassword(password);
            a.referralCode = r.str("referralCode");
            device(a, r);
            store.sendOtp(phone, false);
            return Backend.ok("Account created", a.userModel(store.issue(a)));
        });

        // {"Provider","IdToken","Os","Osversion","DeviceTokenId","appVersion"} -> UserModel
        b.route("POST", "api/Patients/LoginWithSocialMedia", r -> {
            String provider = r.required("Provider").toLowerCase(Locale.ROOT);
            String idToken = r.required("IdToken");
            JsonObject claims = claims(idToken);
            String subject = claim(claims, "sub");
            String email = claim(claims, "email");
            if (subject == null) subject = idToken;
            String socialId = provider + ":" + subject;
            Account a = store.findBySocial(socialId);
            if (a == null && email != null) a = store.findByLogin(email);
            if (a == null) {
                String name = claim(claims, "name");
                a = store.create(name != null ? name : email, null, email);
                a.emailValid = email != null;
            }
            a.socialIds.add(socialId);
            device(a, r);
            return Backend.ok("Logged in", a.userModel(store.issue(a)));
        });

        // {"userName", "email"?} -> AccountStatusModel {"accountStatus"}
        b.route("POST", "api/Patients/V2/CheckAccountStatus", r -> {
            String userName = r.required("userName");
            String email = r.str("email");
            Account a = store.findByLogin(userName);
            int status = COMPLETED;
            if (email != null) {
                Account owner = store.findByLogin(email);
                if (a != null && a != owner) {
                    status = EMAIL_LINK_WITH_PHONE;
                } else if (a == null && owner != null && !owner.phoneVerified) {
                    // The e-mail account adds this free number: its code goes out now.
                    owner.pendingPhone = phone(userName);
                    if (!store.hasLiveOtp(owner.pendingPhone)) store.sendOtp(owner.pendingPhone, false);
                }
            } else if (a != null && !a.hasPassword()) {
                status = PASSWORD_EMPTY;
            }
            JsonObject data = new JsonObject();
            data.addProperty("accountStatus", status);
            return Backend.ok("Success", data);
        });

        // {"Phone"} -> SendOtpModel {"phone","isExist"}; 429 when asked again too soon
        b.route("POST", "api/Otp/SendOTP", r -> {
            String phone = phone(r.required("Phone"));
            if (r.bearer() != null) {
                Account a = store.auth(r).account;
                if (!phone.equals(a.phone)) a.pendingPhone = phone;
            }
            store.sendOtp(phone, true);
            JsonObject data = new JsonObject();
            data.addProperty("phone", phone);
            data.addProperty("isExist", store.findByLogin(phone) != null);
            return Backend.ok("Code sent", data);
        });

        // Bearer; {"OTP", "PhoneOrEmail"?} -> UserModel. Without PhoneOrEmail the caller's own
        // (or newly added) number is verified; a number of another account signs in to that one.
        b.route("PUT", "api/Patients/VerifyPhone", r -> {
            Session s = store.auth(r);
            Account a = s.account;
            String otp = r.required("OTP");
            String target = r.str("PhoneOrEmail");
            if (target == null) target = a.pendingPhone != null ? a.pendingPhone : a.phone;
            if (target == null) throw ApiError.badRequest("There is no phone number to verify");
            store.checkOtp(target, otp);
            Account owner = store.findByLogin(target);
            if (owner != null && owner != a) {
                owner.phoneVerified = true;
                return Backend.ok("Phone verified", owner.userModel(store.issue(owner)));
            }
            if (owner == null) a.phone = phone(target);
            a.phoneVerified = true;
            a.pendingPhone = null;
            return Backend.ok("Phone verified", a.userModel(s));
        });

        // ?EmailOrPhone= -> UserModel (no tokens); a code goes to that phone or e-mail
        b.route("GET", "api/Patients/ForgotPassword", r -> {
            String login = r.required("EmailOrPhone");
            Account a = store.findByLogin(login);
            if (a == null) throw ApiError.badRequest("No account has this phone number or e-mail");
            store.sendOtp(login, true);
            return Backend.ok("Code sent", a.userModel(null));
        });

        // {"OTP","PhoneOrEmail"} -> UserModel with tokens (the app keeps them for the password reset)
        b.route("POST", "api/Patients/VerifyOTP", r -> {
            String otp = r.required("OTP");
            String login = r.required("PhoneOrEmail");
            Account a = store.findByLogin(login);
            if (a == null) throw ApiError.badRequest("No account has this phone number or e-mail");
            store.checkOtp(login, otp);
            if (Store.key(login).equals(a.phone)) a.phoneVerified = true;
            return Backend.ok("Code verified", a.userModel(store.issue(a)));
        });

        // Bearer; {"NewPassword"} -> UserModel
        b.route("PUT", "api/Patients/ResetPassword", r -> {
            Session s = store.auth(r);
            s.account.setPassword(r.required("NewPassword"));
            return Backend.ok("Password changed", s.account.userModel(s));
        });

        // Bearer; {"email"} -> UserModel. An account that only signed in with that e-mail
        // (no verified phone) is merged into the caller's.
        b.route("PUT", "api/Patients/LinkPatientEmail", r -> {
            Session s = store.auth(r);
            Account a = s.account;
            String email = r.required("email").toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Enter a valid e-mail address");
            Account other = store.findByLogin(email);
            if (other != null && other != a) {
                if (other.phone != null && other.phoneVerified) {
                    throw ApiError.badRequest("This e-mail belongs to another account");
                }
                a.socialIds.addAll(other.socialIds);
                a.emailValid = other.emailValid;
                store.remove(other);
            } else if (other == null) {
                a.emailValid = false;
            }
            a.email = email;
            return Backend.ok("E-mail linked", a.userModel(s));
        });

        // {"refreshToken"} -> RefreshTokenModel with a new token pair (the old pair stops working)
        b.route("PUT", "api/Patients/RefreshToken", r -> {
            Session s = store.refresh(r.required("refreshToken"));
            if (s == null) throw ApiError.badRequest("Invalid or expired refresh token");
            JsonObject user = s.account.userModel(s);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", s.access);
            data.addProperty("refreshToken", s.refresh);
            data.addProperty("accessTokenExpirationDate", s.accessExpiry());
            for (String k : new String[] {"isValidEmail", "insuranceType", "nationalId", "nationality",
                    "insuranceInfo", "hasNewNotification"}) {
                data.add(k, user.has(k) ? user.get(k) : null);
            }
            return Backend.ok("Success", data);
        });

        // Bearer; no body -> SuccessResponse. Ends this session and forgets the device's push token.
        b.route("POST,PUT,GET,DELETE", "api/Patients/Logout", r -> {
            Session s = store.auth(r);
            store.revoke(s);
            s.account.deviceTokenId = null;
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Logged out", data);
        });
    }

    /** Keeps the device fields that the sign-in calls send. */
    static void device(Account a, Request r) {
        if (r.str("DeviceTokenId") != null) a.deviceTokenId = r.str("DeviceTokenId");
        if (r.str("Os") != null) a.os = r.str("Os");
        if (r.str("Osversion") != null) a.osVersion = r.str("Osversion");
        if (r.str("appVersion") != null) a.appVersion = r.str("appVersion");
    }

    static String phone(String text) {
        String p = text.replace(" ", "");
        if (!p.matches("\\+?[0-9]{8,15}")) throw ApiError.badRequest("Enter a valid phone number");
        return p;
    }

    /** The claims of a JWT id token (Google); empty for an opaque token (Facebook access token). */
    private static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonElement json = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                if (json.isJsonObject()) return json.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not a JWT: an opaque token
            }
        }
        return new JsonObject();
    }

    private static String claim(JsonObject claims, String key) {
        JsonElement v = claims.get(key);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }
}
