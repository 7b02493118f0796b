/*
 * Keeps the payment-choice screen's views in final fields for direct access. The constructor takes
 * each view already resolved, including a nested AppBarBinding for the app bar, and getRoot
 * returns the ConstraintLayout that holds them.
 */
package app.ui.binding2;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_choose_payment_method.xml (the payment methods, the card
 * page's web view and the proceed button), built by ChoosePaymentMethodFragment.createBinding.
 */
public final class FragmentChoosePaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnProceedToPayment;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView howWouldYouPayTv;
    /**
     * This is a nested binding rather than a plain view, so the app bar's own children are reached
     * through its fields and are not looked up here.
     */
    @NonNull
    public final AppBarBinding layoutAppBar;
    @NonNull
    public final RecyclerView paymentMethodRv;
    @NonNull
    public final WebView paymentWv;

    /**
     * Assigns each argument to its field with no checks. description and howWouldYouPayTv are both
     * TextView, so swapping them compiles but binds the wrong text.
     */
    public FragmentChoosePaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnProceedToPayment, @NonNull TextView description,
            @NonNull TextView howWouldYouPayTv, @NonNull AppBarBinding layoutAppBar,
            @NonNull RecyclerView paymentMethodRv, @NonNull WebView paymentWv) {
        this.rootView = rootView;
        this.btnProceedToPayment = btnProceedToPayment;
        this.description = description;
        this.howWouldYouPayTv = howWouldYouPayTv;
        this.layoutAppBar = layoutAppBar;
        this.paymentMethodRv = paymentMethodRv;
        this.paymentWv = paymentWv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
