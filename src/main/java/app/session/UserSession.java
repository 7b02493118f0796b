/*
 * Keeps the signed-in user's state in SecurePreferences: the user model as Gson JSON, an update
 * time, flags, device and notification tokens, and a timestamp that throttles refresh requests.
 * getUserModel reloads the model from storage on each call and caches it in a field; setters write
 * JSON back, and clearSession removes the stored model and empties the cache. isRefreshDue and
 * saveRequestTime work as a pair: one decides from the stored time whether 18 seconds have passed,
 * the other records the current time.
 */
package app.session;

import android.content.SharedPreferences;

import app.prefs2.SecurePreferences;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.core.shared_pref.model.UserPayload;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
    public final SecurePreferences preferences;
    /**
     * In-memory copy of the last model read or written. getUserModel returns it when no JSON is
     * stored, so clearSession must null it as well as remove the key.
     */
    private UserModel userModel;
    public UserPayload userPayload;
    /**
     * Last stored request time as a "yyyy-MM-dd HH:mm:ss" string; isRefreshDue rewrites it on
     * every call.
     */
    public String lastRequestTimeText;

    public UserSession() {
        SecurePreferences securePreferences = new SecurePreferences();
        this.preferences = securePreferences;
        this.lastRequestTimeText = "";
    }

    /**
     * Returns true (and stores the current time) when at least 18 seconds passed since the last stored request.
     */
    public final boolean isRefreshDue() {
        try {
            SharedPreferences prefs = this.preferences.prefs;
            // A missing time, or missing underlying prefs, gives -1 ms. That formats to a moment
            // near the epoch, so the gap to now is large and a refresh counts as due.
            long timeAgo = prefs != null ? prefs.getLong("last_request_time", -1L) : -1L;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeAgo);
            String timeAgoText = formatter.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(timeAgoText, "formatter.format(calendar.time)");
            this.lastRequestTimeText = timeAgoText;

            String dateNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            boolean isUpdateTimeFirstTime = Intrinsics.areEqual(this.lastRequestTimeText, "-1");

            if (isUpdateTimeFirstTime) {
                saveRequestTime();
            } else {
                // Both times go through the same second-precision format, so milliseconds are
                // dropped. For example, stored 10:00:00.900 and now 10:00:18.100 count as 18
                // seconds and are due.
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date firstDate = parser.parse(dateNow);
                Date secondDate = parser.parse(this.lastRequestTimeText);
                if (firstDate != null) {
                    firstDate.getTime();
                }
                int seconds;
                if (firstDate != null && secondDate != null) {
                    // The millisecond difference is divided by 1000 to get whole seconds. Stored
                    // 10:00:00 and now 10:00:20 gives 20, which is at least 18, so the time is
                    // saved and true is returned. A gap of 17 returns false and leaves the stored
                    // time unchanged, so the next call still measures from 10:00:00.
                    seconds = (int) ((firstDate.getTime() - secondDate.getTime()) / 1000);
                } else {
                    // If either parse yields null, the gap counts as zero, so the request is not
                    // due.
                    seconds = 0;
                }
                if (seconds >= 18) {
                    saveRequestTime();
                }
                return seconds >= 18;
            }
            return true;
        } catch (Throwable e) {
            // A ParseException from parse leaves here unchecked through sneakyThrow, so callers
            // see it without any throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the Date that setUpdateTime stored as Gson JSON, and returns null when the key was
     * never written.
     */
    public final Date getUpdateTime() {
        String value = this.preferences.getString("update_time", null);
        if (value == null) {
            return null;
        }
        Gson json = new Gson();
        Object parsed = json.fromJson(value, (Type) Date.class);
        return (Date) com.google.gson.internal.Primitives.wrap(Date.class).cast(parsed);
    }

    /**
     * Stores the model as Gson JSON under "user_model" and also updates the in-memory copy, so
     * later reads match what was written.
     */
    public final void setUserModel(UserModel model) {
        Gson json = new Gson();
        String value = json.toJson(model, UserModel.class);
        this.preferences.putString("user_model", value);
        this.userModel = model;

        if (model != null) {
            model.getAccessToken();
        }
        if (model != null) {
            model.getRefreshToken();
        }
    }

    /**
     * When no model is cached, getUserModel loads it from storage and fills the cache. The one
     * recursive call then takes the first branch, updates the type and rewrites the JSON. With
     * nothing stored, neither branch writes anything.
     */
    public final void setInsuranceType(int type) {
        if (this.userModel != null) {
            UserModel current = this.userModel;
            if (current != null) {
                current.setInsuranceType(type);
            }
            SecurePreferences securePreferences = this.preferences;
            Gson json = new Gson();
            String value = json.toJson(this.userModel);
            Intrinsics.checkNotNullExpressionValue(value, "Gson().toJson(userModel)");

            securePreferences.putString("user_model", value);
        } else if (getUserModel() != null) {
            setInsuranceType(type);
        }
    }

    public final void setUpsellingEligibility(boolean isElgible) {
        this.preferences.putBoolean("upselling_eligibility", isElgible);
    }

    public final void setUpdateTime(Date value) {
        Gson json = new Gson();
        String data = json.toJson(value, Date.class);
        SecurePreferences securePreferences = this.preferences;

        securePreferences.putString("update_time", data);
    }

    /**
     * Each call re-parses the stored JSON and replaces the cached model. Only when the key is
     * absent is the previous cached value returned.
     */
    public final UserModel getUserModel() {
        String json = this.preferences.getString("user_model", null);
        if (json != null) {
            Gson converter = new Gson();
            Object parsed = converter.fromJson(json, (Type) UserModel.class);
            UserModel userModel = (UserModel) com.google.gson.internal.Primitives.wrap(UserModel.class).cast(parsed);
            this.userModel = userModel;
        }
        return this.userModel;
    }

    /**
     * Writes the epoch-millis time straight to the wrapper's underlying SharedPreferences instead
     * of through its put methods. apply commits asynchronously, and nothing is saved when prefs is
     * null.
     */
    public final void saveRequestTime() {
        long lastTime = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "it.edit()");
            editor.putLong("last_request_time", lastTime);
            editor.apply();
        }
    }

    public final boolean hasUserModel() {
        return this.getUserModel() != null;
    }

    public final String getAccessToken() {
        UserModel current = this.getUserModel();
        return current == null ? null : current.getAccessToken();
    }

    /**
     * True only when a model exists, its verifyPhone flag is true (null counts as false) and an
     * access token is present. Each helper call re-reads the stored JSON.
     */
    public final boolean isPhoneVerified() {
        if (this.hasUserModel()) {
            UserModel model = this.getUserModel();
            Boolean verifyPhone = model != null ? model.isVerifyPhone() : null;
            boolean flag = verifyPhone != null && verifyPhone;
            return flag && this.getAccessToken() != null;
        }
        return false;
    }

    /**
     * Removes the stored model and the Firebase token, resets the pending-request flag and drops
     * the cached model. Without the last step, getUserModel would keep returning the old user.
     */
    public final void clearSession() {
        this.preferences.remove("user_model");
        this.preferences.remove("user_firebase_token");
        this.setPendingRequest(false);
        this.userModel = null;
    }

    public final void setPendingRequest(boolean isPending) {
        SecurePreferences securePrefs = this.preferences;
        String key = "is_pending_request";
        securePrefs.putBoolean(key, isPending);
    }

    /**
     * A missing token comes back as an empty string instead of null, so callers never get null.
     */
    public final String getNotificationToken() {
        String value = SecurePreferences.getStringOrDefault(this.preferences, "notification_token", null, 2);
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * As with the notification token, a missing device id is returned as an empty string.
     */
    public final String getDeviceId() {
        String value = this.preferences.getString("device_id", null);
        if (value == null) {
            value = "";
        }
        return value;
    }

    // Rethrows any throwable (such as a checked ParseException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
