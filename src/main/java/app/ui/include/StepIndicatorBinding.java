/*
 * Binds a four-step progress indicator whose LinearLayout root contains four step layouts and
 * three dividers, each an included layout with its own binding. bind locates each included view by
 * ID, then wraps it with StepBinding.bind or DividerBinding.bind. A missing inner view can
 * therefore also fail inside those nested calls. The result exposes the root, all four steps and
 * the third divider.
 */
package app.ui.include;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class StepIndicatorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DividerBinding thirdDivider;

    @NonNull
    public final StepBinding stepFour;

    @NonNull
    public final StepBinding stepOne;

    @NonNull
    public final StepBinding stepThree;

    @NonNull
    public final StepBinding stepTwo;

    /**
     * The three dividers share one type and the four steps another, so two swapped arguments at
     * the call in bind still compile but wire the wrong layout to a field.
     */
    public StepIndicatorBinding(@NonNull LinearLayout root,
            @NonNull DividerBinding firstDivider, @NonNull DividerBinding thirdDivider,
            @NonNull DividerBinding secondDivider, @NonNull StepBinding stepFour,
            @NonNull StepBinding stepOne, @NonNull StepBinding stepThree,
            @NonNull StepBinding stepTwo) {
        this.root = root;
        this.thirdDivider = thirdDivider;
        this.stepFour = stepFour;
        this.stepOne = stepOne;
        this.stepThree = stepThree;
        this.stepTwo = stepTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds an already inflated view.
     *
     * @param view The raw inflated view to bind directly.
     * @return The new instance of this {@link StepIndicatorBinding}.
     * @throws NullPointerException If the view is missing required inner views.
     */
    @NonNull
    public static StepIndicatorBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order divider one, three, two, then step four, one, three, two, and
        // the exception names the first missing one in that order. For example, with divider three
        // and step one both absent, it reports layout_step_divider_three.
        missingId: {
            id = R.id.layout_step_divider_one;
            View firstDivider = ViewBindings.findChildViewById(view, id);
            if (firstDivider == null) {
                break missingId;
            }
            // Each child is bound right after it is found, so a fault inside divider one surfaces
            // before divider three is even looked up.
            DividerBinding binding_divider1 = DividerBinding.bind(firstDivider);

            id = R.id.layout_step_divider_three;
            View thirdDivider = ViewBindings.findChildViewById(view, id);
            if (thirdDivider == null) {
                break missingId;
            }
            DividerBinding binding_divider3 = DividerBinding.bind(thirdDivider);

            id = R.id.layout_step_divider_two;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (secondDivider == null) {
                break missingId;
            }
            DividerBinding binding_divider2 = DividerBinding.bind(secondDivider);

            id = R.id.layout_step_four;
            View stepFour = ViewBindings.findChildViewById(view, id);
            if (stepFour == null) {
                break missingId;
            }
            StepBinding binding_step4 = StepBinding.bind(stepFour);

            id = R.id.layout_step_one;
            View stepOne = ViewBindings.findChildViewById(view, id);
            if (stepOne == null) {
                break missingId;
            }
            StepBinding binding_step1 = StepBinding.bind(stepOne);

            id = R.id.layout_step_three;
            View stepThree = ViewBindings.findChildViewById(view, id);
            if (stepThree == null) {
                break missingId;
            }
            StepBinding binding_step3 = StepBinding.bind(stepThree);

            id = R.id.layout_step_two;
            View stepTwo = ViewBindings.findChildViewById(view, id);
            if (stepTwo == null) {
                break missingId;
            }
            StepBinding binding_step2 = StepBinding.bind(stepTwo);

            // Arguments follow the constructor's parameter order, not step order. The view cast
            // throws ClassCastException when the root is not a LinearLayout.
            return new StepIndicatorBinding((LinearLayout) view, binding_divider1, binding_divider3, binding_divider2, binding_step4, binding_step1, binding_step3, binding_step2);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
