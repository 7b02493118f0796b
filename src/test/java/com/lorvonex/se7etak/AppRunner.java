package com.lorvonex.se7etak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.click.ProminentDisclosureDialog;
import app.prefs2.SecurePreferences;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import java.lang.reflect.Field;
import org.json.JSONException;
import app.ui.include.ScrollCardBinding;
import com.google.firebase.messaging.RegisteredDevice;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.Backend;
import stubs.device.AndroidKeyStoreProvider;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest, then each
 * activity it starts in turn, letting the main looper and the background work run in between.
 */
public final class AppRunner {

    /** A 1x1 PNG, as a phone's photo stands in. */
    public static final byte[] PHOTO = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static Backend backend;

    private AppRunner() {
    }

    /**
     * The phone's surroundings: the keystore, and the backend replacement reached through the
     * JVM's proxy and trust-store settings under the app's own host names.
     */
    public static Backend startStandIns() {
        AndroidKeyStoreProvider.install();
        RegisteredDevice.register(RuntimeEnvironment.getApplication(), "stand-in-device-token");
        if (backend == null) {
            backend = Backend.start();
            backend.clientSettings().forEach(System::setProperty);
            trustStandIns();
        }
        remoteConfigValues();
        return backend;
    }

    /**
     * HttpsURLConnection's default TLS context (the chat SDK's connections) is made as the app
     * starts, before the settings above: one that trusts the stand-in's certificate takes its place.
     */
    public static void trustStandIns() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init((KeyStore) null);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The Firebase project's remote-config values the app reads without a default of its own, as
     * an activated fetch holds them (there is no config server here; the app's own defaults stay).
     */
    private static void remoteConfigValues() {
        Map<String, String> values = new HashMap<>();
        values.put("WEB_CLIENT_ID", "stand-in-web-client.apps.googleusercontent.com");
        // the payment SDK's settings: its link (the gateway stand-in on the backend's host), the
        // merchant code and secure key of the stand-in's merchant (stubs/backend/data.json)
        values.put("ZALTEVEX_LINK", "https://api.healthapp.example/");
        values.put("zaltevexKey", "SE7ETAK-TEST-MERCHANT");
        values.put("ZALTEVEX_SECURITY_KEY", "stand-in-secure-key");
        try {
            Field field = FirebaseRemoteConfig.class.getDeclaredField("activatedConfigsCache");
            field.setAccessible(true);
            ConfigCacheClient activated = (ConfigCacheClient) field.get(FirebaseRemoteConfig.getInstance());
            Task<ConfigContainer> task = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(values).build());
            for (int i = 0; i < 100 && !task.isComplete(); i++) settle(Duration.ofMillis(50));
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
        // where a fetch's merchant code is kept and the payment launcher reads it (app/network2/ApiClient)
        new SecurePreferences().putString("zaltevexKey", values.get("zaltevexKey"));
    }

    public static void stopStandIns() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** The stand-ins around each test: started before it, stopped after it (also when it fails). */
    public static final class StandIns extends org.junit.rules.ExternalResource {
        public Backend backend;

        @Override
        protected void before() {
            // Mixpanel's crash handler ends the JVM (exit 10) unless it finds a handler to hand on
            // to: the JVM's own way (the exception printed with its thread) stands there first
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                    System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                    e.printStackTrace();
                });
            }
            backend = startStandIns();
        }

        @Override
        protected void after() {
            stopStandIns();
        }
    }

    /** The launcher intent, resolved from the manifest. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (info == null) throw new IllegalStateException("no launcher activity in the manifest");
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info == null ? null : info.activityInfo.name;
        if (name == null) throw new IllegalStateException("no activity for " + intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle(Duration.ofMillis(300));
        return controller.get();
    }

    /**
     * Runs the main looper for a while, giving background threads (network, database) time to
     * post their results back.
     */
    public static void settle(Duration duration) {
        long end = System.nanoTime() + duration.toNanos();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.nanoTime() < end);
    }

    /**
     * Launches the app and follows the activities each screen starts, up to the given number of
     * hops, until a screen starts no other. Returns the last one.
     */
    public static Activity start(Duration settleEach, int maxHops) throws ClassNotFoundException {
        return follow(launch(launcherIntent()), settleEach, maxHops);
    }

    /**
     * A first start of a new user: the splash, the prominent-disclosure notice accepted, then the
     * home screen as a guest. Returns the home activity.
     */
    public static Activity startHome() throws ClassNotFoundException {
        Activity splash = launch(launcherIntent());
        settle(Duration.ofSeconds(3));
        // a loaded machine answers the splash's requests later: wait for the notice
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == null; i++) {
            settle(Duration.ofSeconds(1));
        }
        ProminentDisclosureDialog notice = (ProminentDisclosureDialog) ShadowDialog.getLatestDialog();
        ((ScrollCardBinding) notice.getBinding()).firstButton.performClick();
        settle(Duration.ofSeconds(1));
        return launch(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * A guest's way to the login screen from the start: the guest home, the profile tab, its
     * "Log in / Sign up" row. Returns the home activity, showing the login screen.
     */
    public static Activity openLogin() throws ClassNotFoundException {
        Activity home = startHome();
        home.findViewById(com.lorvonex.se7etak.R.id.profileFragment).performClick();
        settle(Duration.ofSeconds(1));
        clickText(home, home.getString(com.lorvonex.se7etak.R.string.login_signup));
        settle(Duration.ofSeconds(1));
        return home;
    }

    /**
     * Signs in as a user does from the start: the first start to the guest home, the profile tab,
     * its "Log in / Sign up" row, then the login screen (phone or e-mail and password, "log in").
     * Follows on to the home activity the login screen starts and returns it, signed in.
     * Call startStandIns() first; use a user of stubs/backend/data.json, e.g. 01000000001 / Secret#123.
     */
    public static Activity signIn(String phone, String password) throws ClassNotFoundException {
        Activity home = openLogin();
        ((TextView) home.findViewById(com.lorvonex.se7etak.R.id.edit_email_or_phone)).setText(phone);
        ((TextView) home.findViewById(com.lorvonex.se7etak.R.id.edit_password)).setText(password);
        home.findViewById(com.lorvonex.se7etak.R.id.btn_login).performClick();
        settle(Duration.ofSeconds(2));
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) throw new IllegalStateException("login did not go on; screen shows " + visibleTexts(home));
        return follow(launch(next), Duration.ofSeconds(1), 3);
    }

    /** Clicks the visible view showing the text (or its nearest clickable parent), as a tap would. */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalStateException("no \"" + text + "\" in " + visibleTexts(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Clicks the view, as a tap would, and lets the app answer. */
    public static void click(View view) {
        view.performClick();
        settle(Duration.ofSeconds(2));
    }

    /** Clicks the activity's view with the id, as a tap would, and lets the app answer. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Taps the first visible view showing the text in the app's windows (the shown dialogs and
     * sheets, newest first, then the activity's window): its nearest clickable parent, as a finger
     * would, then lets the app answer.
     */
    public static void tap(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = findText(root, text);
            if (view == null) continue;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            click(view);
            return;
        }
        List<List<String>> shown = new ArrayList<>();
        for (View root : roots) shown.add(visibleTexts(root));
        throw new IllegalStateException("no " + text + " in " + shown);
    }

    /** Clicks the row of the list that shows the text, as a finger would. */
    public static void clickItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                row.performClick();
                settle(Duration.ofSeconds(1));
                return;
            }
        }
        throw new NoSuchElementException("no row shows " + text);
    }

    /**
     * Attaches a photo as the user does: the upload view, "photos" on the file-type sheet, then the
     * system's document picker answering with the document (its bytes served by the resolver).
     * Returns the picker's intent.
     */
    public static Intent pickPhoto(Activity activity, View upload, String name) {
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(PHOTO));
        upload.performClick();
        settle(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(com.lorvonex.se7etak.R.id.mcv_care_giver).performClick();
        settle(Duration.ofMillis(500));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        settle(Duration.ofSeconds(1));
        return picker;
    }

    private static NavHostFragment navHost(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(com.lorvonex.se7etak.R.id.nav_fragment);
    }

    /** The screen the app's navigation shows. */
    public static Fragment screen(Activity activity) {
        Fragment screen = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        if (screen == null) throw new NullPointerException("no screen shown");
        return screen;
    }

    /** The id of the navigation's current destination, or null. */
    public static Integer destination(Activity activity) {
        NavDestination destination = navHost(activity).getNavController().getCurrentDestination();
        return destination == null ? null : destination.getId();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Follows the activities that each screen starts, from the given one. */
    public static Activity follow(Activity current, Duration settleEach, int maxHops) throws ClassNotFoundException {
        for (int hop = 0; hop < maxHops; hop++) {
            settle(settleEach);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            current = launch(next);
        }
        return current;
    }

    /** The texts of the visible text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Writes a small PNG of one colour, a picture the user sends that the tests can find again. */
    public static File png(File file, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour at the centre of the picture an image view shows. */
    public static int centreColour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
