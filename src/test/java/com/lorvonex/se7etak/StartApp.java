package com.lorvonex.se7etak;

import android.app.Activity;
import android.app.Dialog;

import app.click.ProminentDisclosureDialog;
import app.ui.include.ScrollCardBinding;


import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app from its launcher under Robolectric against the
 * local stand-ins, follows the screens it opens, prints where it ends and what that screen shows,
 * and draws it to target/start-screen.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRunner.startStandIns();
        try {
            Activity screen = AppRunner.start(Duration.ofSeconds(3), 5);
            Dialog notice = ShadowDialog.getLatestDialog();
            if (notice instanceof ProminentDisclosureDialog && notice.isShowing()) {
                // A first start shows the prominent-disclosure notice: accept it, as the user would.
                System.out.println("Notice: " + AppRunner.visibleTexts(notice.getWindow().getDecorView()));
                ((ScrollCardBinding) ((ProminentDisclosureDialog) notice).getBinding()).firstButton.performClick();
                AppRunner.settle(Duration.ofSeconds(1));
                screen = AppRunner.follow(screen, Duration.ofSeconds(3), 5);
            }
            System.out.println("Started: " + screen.getClass().getName());
            System.out.println("Shows: " + AppRunner.visibleTexts(screen));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + AppRunner.visibleTexts(dialog.getWindow().getDecorView()));
            }
            System.out.println("Drawn to: " + AppRunner.screenshot(screen, new File("target/start-screen.png")));
        } finally {
            AppRunner.stopStandIns();
        }
    }
}
