/*
 * Relays every repeat of an animation to the splash activity's view model by setting
 * animationRepeated to true. Other animator callbacks keep the adapter's empty defaults.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvonex.se7etak.splash.SplashActivity;
import com.lorvonex.se7etak.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // A null animation fails here through Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(animation, "animation");
        ((SplashViewModel)this.activity.getViewModel()).animationRepeated.setValue(Boolean.TRUE);
    }

}
