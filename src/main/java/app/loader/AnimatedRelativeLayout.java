/*
 * A RelativeLayout that records whether a view animation is running and, while it is, invalidates
 * itself from onDraw so every frame is redrawn. It also swaps its background between a stored
 * colour when enabled and a transparent colour when disabled.
 */
package app.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class AnimatedRelativeLayout extends RelativeLayout {

    private boolean animation;
    /**
     * Alpha 00 makes the disabled background fully transparent.
     */
    private final int disabledBackgroundColor = Color.parseColor("#00FFFFFF");
    /**
     * Colour restored on setEnabled(true). It is 0 until the setter is called.
     */
    private int beforeBackground;

    public final int getBeforeBackground$fawrypay_anonymousFlowRelease() {
        return beforeBackground;
    }

    public final void setBeforeBackground$fawrypay_anonymousFlowRelease(int beforeBackground) {
        this.beforeBackground = beforeBackground;
    }

    public AnimatedRelativeLayout(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // Clearing the flag stops the invalidate loop in onDraw after the current frame.
        animation = false;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        animation = true;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Keep redrawing while an animation runs
        if (animation == true) {
            // invalidate schedules another onDraw, which calls invalidate again, so the loop runs
            // until onAnimationEnd resets the flag.
            this.invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling before setBeforeBackground is called applies colour 0.
        this.setBackgroundColor(enabled ? beforeBackground : disabledBackgroundColor);
        invalidate();
    }
}
