/*
 * Holds the booking journey screen's root, top app bar, step indicator and ViewPager2. The
 * constructor only stores them, and getRoot returns the LinearLayout root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.StepIndicatorBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/activity_booking_journey.xml (BookingJourneyActivity binds it). */
public final class BookingJourneyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TopAppBarBinding header;
    /**
     * createStepViews in StepViews lists this indicator's four steps in order. updateStepStyles
     * then activates each step whose index is at most the position it is given.
     */
    @NonNull
    public final StepIndicatorBinding layoutStepper;
    /**
     * The pager holds the journey's pages. Its adapter and page callbacks are set by the caller,
     * not here.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Header and stepper arrive as nested bindings, and only the pager arrives as a bare view.
     */
    public BookingJourneyActivityBinding(@NonNull LinearLayout rootView, @NonNull TopAppBarBinding header,
            @NonNull StepIndicatorBinding layoutStepper, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.header = header;
        this.layoutStepper = layoutStepper;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
