/*
 * Bottom sheet for rating a call with stars and a written note. It binds its layout by hand, sets
 * its height to 80% of the screen, and on submit passes the note and whole-star rating to the
 * onSubmit callback before dismissing. Without callbacks, it dismisses itself at once in
 * initViews.
 */
package rate.call;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.RatingFormBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class RateCallBottomSheet extends BaseBindingBottomSheetFragment {
    /**
     * Receives the feedback text and the star rating, in that order. Null when the no-arg
     * constructor was used.
     */
    public final Function2<String, Integer, Unit> onSubmit;
    /**
     * Null when the no-arg constructor was used. initViews then dismisses the sheet.
     */
    public final Function0<Unit> onDismiss;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent, so the root view becomes the binding root. It must be a
        // ScrollView for the cast below.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_rate_call, null, false);
        // id always holds the view currently being looked up, so if a lookup fails, the exception
        // names the first missing view.
        int id = R.id.btn_submit_feedback;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit_feedback);
        if (saveButton != null) {
            id = R.id.et_feedback;
            TextInputEditText ratingComment = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_feedback);
            if (ratingComment != null) {
                id = R.id.ib_cancel;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_cancel);
                if (closeButton != null) {
                    id = R.id.rb_call;
                    RatingBar starRatingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rb_call);
                    if (starRatingBar != null) {
                        id = R.id.tv_confirmation_message;
                        TextView confirmationMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirmation_message);
                        if (confirmationMessage != null) {
                            id = R.id.tv_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (title != null) {
                                // Reached only when all six child views are found.
                                return new RatingFormBinding((ScrollView) view, saveButton, ratingComment, closeButton, starRatingBar, confirmationMessage, title);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Thrown when any required child is missing, naming it by resource name, for example the
        // feedback field if the submit button exists but the feedback field does not.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RateCallBottomSheet() {
        // A sheet built this way has null callbacks, so initViews dismisses it as soon as its
        // views are set up.
        this(null, null);
    }

    public RateCallBottomSheet(final Function2<? super String, ? super Integer, Unit> onSubmit, final Function0<Unit> onDismiss) {
        // Unchecked cast from the wildcard parameter types to the stored field type.
        this.onSubmit = (Function2<String, Integer, Unit>) onSubmit;
        this.onDismiss = onDismiss;
    }

    @Override
    public int computeSheetHeight(@NonNull DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Sheet height is 80% of the display height, truncated: 2000 px gives 1600, and 2341 px
        // gives 1872.
        return (int) (displayMetrics.heightPixels * 0.8);
    }

    @Override
    public void initViews() {
        // Both callbacks must be present. If either is null, the sheet closes and no click
        // listeners are installed.
        if (this.onSubmit == null || this.onDismiss == null) {
            dismiss();
            return;
        }
        ((RatingFormBinding) this.getBinding()).saveButton.setOnClickListener(v -> {
            // The binding is read at click time, not captured earlier.
            float rating = ((RatingFormBinding) getBinding()).ratingBar.getRating();
            String message = ((RatingFormBinding) getBinding()).noteInput.getText().toString();
            // The float rating is cast to int, so 3.5 stars is sent as 3. The note is sent first
            // and the sheet is dismissed after the callback returns.
            RateCallBottomSheet.this.onSubmit.invoke(message, (int) rating);
            RateCallBottomSheet.this.dismiss();
        });
        ((RatingFormBinding) this.getBinding()).closeButton.setOnClickListener(v -> dismiss());
    }
}
