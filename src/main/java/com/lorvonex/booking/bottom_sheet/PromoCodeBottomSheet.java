/*
 * Bottom sheet where the user types a promo code; the cancel icon dismisses it and the use-code
 * button passes the trimmed text to the callback given at construction. PromoCodeClickListener
 * handles both clicks by index, 0 and 1, reading onUseCouponClicked and the binding from this
 * sheet.
 */
package com.lorvonex.booking.bottom_sheet;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.feature.booking.databinding.BottomSheetPromoCodeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Promo code bottom sheet
 */
public final class PromoCodeBottomSheet extends BaseBottomSheet {

    /**
     * Never null, checked in the constructor; receives the trimmed code text.
     */
    public final Function1<String, Unit> onUseCouponClicked;

    @Override
    public void resizeToScreen() {
    }

    @NonNull
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_promo_code, null, false);

        // i holds the id being looked up so the exception names the first missing view, for
        // example R.id.il_promo_code when only the input layout is absent.
        int i = R.id.btn_use_code;
        MaterialButton btnUseCode = view.findViewById(R.id.btn_use_code);
        if (btnUseCode != null) {
            i = R.id.et_promo_code;
            TextInputEditText etPromoCode = view.findViewById(R.id.et_promo_code);
            if (etPromoCode != null) {
                i = R.id.ib_cancel;
                ImageButton ibCancel = view.findViewById(R.id.ib_cancel);
                if (ibCancel != null) {
                    i = R.id.il_promo_code;
                    TextInputLayout ilPromoCode = view.findViewById(R.id.il_promo_code);
                    if (ilPromoCode != null) {
                        BottomSheetPromoCodeBinding fragmentEmpByServicesListBinding
                                = new BottomSheetPromoCodeBinding((ConstraintLayout) view, btnUseCode, etPromoCode, ibCancel, ilPromoCode);
                        Intrinsics.checkNotNullExpressionValue(fragmentEmpByServicesListBinding, "BottomSheetPromoCodeBind\u2026g.inflate(layoutInflater)");
                        return fragmentEmpByServicesListBinding;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Promo code bottom sheet constructor
     * @param onUseCouponClicked callback to use coupon on booking screen
     */
    public PromoCodeBottomSheet(@NonNull Function1<? super String, Unit> onUseCouponClicked) {
        // Throws at construction if the callback is null, so clicks can invoke it without a check.
        Intrinsics.checkNotNullParameter(onUseCouponClicked, "onUseCouponClicked");
        // Narrowing ? super String to String holds: a function that accepts any supertype of
        // String also accepts a String.
        this.onUseCouponClicked = (Function1<String, Unit>) onUseCouponClicked;
    }

    /**
     * Index 0 makes the cancel icon dismiss and index 1 makes the use-code button send the code;
     * the binding must already exist, since both listeners attach to its views.
     */
    @Override
    public void setupListeners() {
        ((BottomSheetPromoCodeBinding) getBinding()).ibCancel.setOnClickListener(new PromoCodeClickListener(0, this));
        ((BottomSheetPromoCodeBinding) getBinding()).btnUseCode.setOnClickListener(new PromoCodeClickListener(1, this));
    }

}
