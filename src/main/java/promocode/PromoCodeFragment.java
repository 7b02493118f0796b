/*
 * A bottom sheet where the user types a code. inflateBinding inflates fragment_promo_code, finds
 * the label, the text field and the apply button, and fails at once if any of them is absent.
 * initViews, working through getBinding(), wires the button: it trims the text, checks it against
 * ValidationUtil's promo-code rule, and then either passes it to the callback or shows the rule's
 * message.
 */
package promocode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;

import binding.FragmentPromoCodeBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The sheet in which the user types a promo or referral code for the LCA subscription. A code
 * that passes the promo-code rule goes to onPromoCodeApplied; the caller shows the server's answer
 * in labelText.
 */
public final class PromoCodeFragment extends BaseBindingBottomSheetFragment<FragmentPromoCodeBinding> {
    public final Function1<String, Unit> onPromoCodeApplied;

    /**
     * The callback stays null here. Android recreates fragments through the no-argument
     * constructor, and initViews dismisses any sheet that has no callback.
     */
    public PromoCodeFragment() {
        this(null);
    }

    public PromoCodeFragment(Function1<? super String, Unit> onPromoCodeApplied) {
        // The cast only narrows the declared parameter type. A function that accepts any supertype
        // of String also accepts the String passed at invoke.
        this.onPromoCodeApplied = (Function1<String, Unit>) onPromoCodeApplied;
    }

    @Override
    public FragmentPromoCodeBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_promo_code, null, false);
        // missingId always holds the id being searched, so the exception names the first view not
        // found. For example, if label_text exists but edit_promo_code does not, the message names
        // edit_promo_code.
        int missingId = R.id.label_text;
        TextView labelText = ViewBindings.findChildViewById(view, R.id.label_text);
        if (labelText != null) {
            missingId = R.id.edit_promo_code;
            EditText editPromoCode = ViewBindings.findChildViewById(view, R.id.edit_promo_code);
            if (editPromoCode != null) {
                missingId = R.id.btn_apply_promo_code;
                MaterialButton apply = ViewBindings.findChildViewById(view, R.id.btn_apply_promo_code);
                if (apply != null) {
                    // This cast holds only while the layout's root is a LinearLayout.
                    return new FragmentPromoCodeBinding((LinearLayout) view, labelText, editPromoCode, apply);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        if (this.onPromoCodeApplied == null) {
            dismiss();
            return;
        }
        getBinding().btnApplyPromoCode.setOnClickListener(v -> {
            // The trimmed code is what gets validated and what gets passed on.
            String promoCode = StringsKt.trim(getBinding().editPromoCode.getText().toString()).toString();
            // The first value says whether the code passes. The second is the string resource id
            // used for the failure message.
            Pair<Boolean, Integer> pair = ValidationUtil.validate(promoCode, ValidationUtil.ValidationType.PROMO_CODE);
            if (pair.getFirst()) {
                onPromoCodeApplied.invoke(promoCode);
            } else {
                Toast.makeText(requireContext(), getString(pair.getSecond()), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
