package com.lorvonex.se7etak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;
import stubs.device.AndroidKeyStoreProvider;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest, then each
 * activity it starts in turn, letting the main looper and the background work run in between.
 */
public final class AppRunner {

    private static Backend backend;

    private AppRunner() {
    }

    /**
     * The phone's surroundings: the keystore, and the backend replacement reached through the
     * JVM's proxy and trust-store settings under the app's own host names.
     */
    public static Backend startStandIns() {
        AndroidKeyStoreProvider.install();
        if (backend == null) {
            backend = Backend.start();
            backend.clientSettings().forEach(System::setProperty);
        }
        return backend;
    }

    public static void stopStandIns() {
        if (backend != null) {
            backend.stop();
            backend = null;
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
}
