/*
 * After an edit, passes the mobile wallet row's phone number to the adapter via setMobileNumber,
 * but only when ZaltevexUtils.isValidPhoneNumber accepts the current text.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import app.resources.ViewIds;

public final class MobileNumberWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.MobileWalletViewHolder holder;

    public MobileNumberWatcher(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder) {
        this.holder = mobileWalletViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexUtils zaltevexUtils = ZaltevexUtils.INSTANCE;
        EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.edMobileNumber);
        // Invalid text is not stored, so the adapter keeps the last valid number. For example,
        // deleting one digit from an accepted number leaves the full number stored.
        if (zaltevexUtils.isValidPhoneNumber(editText.getText().toString())) {
            PaymentMethodsAdapter adapter = this.holder.adapter;
            EditText editText2 = (EditText) this.holder.itemView.findViewById(ViewIds.edMobileNumber);
            adapter.setMobileNumber(editText2.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
