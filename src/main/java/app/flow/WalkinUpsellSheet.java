/*
 * Shows a bottom sheet that promotes a subscription to walk-in users, sized to three quarters of
 * the screen height. inflateBinding inflates the layout and binds its child views, throwing if any
 * required one is missing; initViews then fills three benefit lines and wires the buttons. The
 * close button uses ViewClickHandler, whose action 0 dismisses this sheet, and the primary button
 * gets a DispatchingClickListener built from this sheet. The sheet only works when it was created
 * with an onSubscribe callback; without one it dismisses itself as soon as its views are set up.
 */
package app.flow;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.splash.util.DispatchingClickListener;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.BottomSheetWalkinUpsellingBinding;
import app.ui.binding2.SubscriptionBenefitBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class WalkinUpsellSheet extends BaseBindingBottomSheetFragment {
    public static final int Companion = 0;

    /**
     * Callback held for the subscribe path; null means the sheet cannot act and closes itself in
     * initViews.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSubscribe;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with a null parent and attachToRoot false, so the root view is returned
        // detached for the base class to place.
        View root = getLayoutInflater().inflate(R.layout.bottom_sheet_walkin_upselling, null, false);
        // missingId always holds the id being looked up next, so when a lookup fails and control
        // falls out of the nested ifs it names the first view that was absent; e.g. a layout
        // lacking image_cancel fails with that id.
        int missingId = R.id.btn_subscribe_now;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_subscribe_now);
        if (button != null) {
            missingId = R.id.image_cancel;
            AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.image_cancel);
            if (imageButton != null) {
                missingId = R.id.image_subscription;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_subscription);
                if (imageView != null) {
                    missingId = R.id.layout_first_benefit;
                    View firstBenefitView = ViewBindings.findChildViewById(root, R.id.layout_first_benefit);
                    if (firstBenefitView != null) {
                        SubscriptionBenefitBinding firstBenefit = SubscriptionBenefitBinding.bind(firstBenefitView);
                        missingId = R.id.layout_second_benefit;
                        View secondBenefitView = ViewBindings.findChildViewById(root, R.id.layout_second_benefit);
                        if (secondBenefitView != null) {
                            SubscriptionBenefitBinding secondBenefit = SubscriptionBenefitBinding.bind(secondBenefitView);
                            missingId = R.id.layout_third_benefit;
                            View thirdBenefitView = ViewBindings.findChildViewById(root, R.id.layout_third_benefit);
                            if (thirdBenefitView != null) {
                                SubscriptionBenefitBinding thirdBenefit = SubscriptionBenefitBinding.bind(thirdBenefitView);
                                missingId = R.id.oncare_logo;
                                AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.oncare_logo);
                                if (logoView != null) {
                                    missingId = R.id.text_get_lca_benefit;
                                    MaterialTextView benefitTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text_get_lca_benefit);
                                    if (benefitTitle != null) {
                                        missingId = R.id.text_subscribe_to_lca;
                                        MaterialTextView subscribeTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text_subscribe_to_lca);
                                        if (subscribeTitle != null) {
                                            return new BottomSheetWalkinUpsellingBinding((ConstraintLayout) root, button, imageButton, imageView, firstBenefit, secondBenefit, thirdBenefit, logoView, benefitTitle, subscribeTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name so the exception text says which view is missing
        // from the layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The no-argument constructor, which the fragment framework uses when it recreates the sheet,
     * leaves onSubscribe null, so such an instance dismisses itself in initViews.
     */
    public WalkinUpsellSheet() {
        this(null);
    }

    /**
     * Stores the callback that initViews requires to be non-null for the sheet to stay open.
     */
    public WalkinUpsellSheet(kotlin.jvm.functions.Function0<kotlin.Unit> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Height is three quarters of the screen height, truncated toward zero; e.g. 2000 pixels
        // gives 1500 and 1001 gives 750.
        return (int) (displayMetrics.heightPixels * 0.75d);
    }

    @Override
    public void initViews() {
        // Without a callback the sheet closes immediately and returns before any text or listeners
        // are set; otherwise the three benefit texts are filled from string resources and both
        // buttons get their listeners.
        if (this.onSubscribe == null) {
            dismiss();
            return;
        }
        ((BottomSheetWalkinUpsellingBinding) getBinding()).firstItem.benefitText.setText(getString(R.string.consultations));
        ((BottomSheetWalkinUpsellingBinding) getBinding()).secondItem.benefitText.setText(getString(R.string.radiology_and_Lab_tests));
        ((BottomSheetWalkinUpsellingBinding) getBinding()).thirdItem.benefitText.setText(getString(R.string.medications_through_our_providers_on_the_app));
        ((BottomSheetWalkinUpsellingBinding) getBinding()).closeButton.setOnClickListener(new ViewClickHandler(this));
        ((BottomSheetWalkinUpsellingBinding) getBinding()).primaryButton.setOnClickListener(new DispatchingClickListener(this));
    }
}
