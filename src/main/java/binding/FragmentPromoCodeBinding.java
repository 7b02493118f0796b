package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_promo_code.xml, the code sheet of the subscription renewal
 * (PromoCodeFragment): the message label, the code field and its apply button.
 */
public final class FragmentPromoCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText editPromoCode;

    @NonNull
    public final MaterialButton btnApplyPromoCode;

    public FragmentPromoCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
            @NonNull EditText editPromoCode, @NonNull MaterialButton btnApplyPromoCode) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.editPromoCode = editPromoCode;
        this.btnApplyPromoCode = btnApplyPromoCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
