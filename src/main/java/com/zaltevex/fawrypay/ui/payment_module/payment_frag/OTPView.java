package com.zaltevex.fawrypay.ui.payment_module.payment_frag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The OTP entry of the instalment screens: a row of one-digit fields (as many as its layout holds:
 * six for ValU, five for Souhoola, four for Forsa); getStringFromFields is what they hold, in order.
 */
public class OTPView extends LinearLayout {

    public OTPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public String getStringFromFields() {
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                otp.append(((EditText) child).getText().toString().trim());
            }
        }
        return otp.toString();
    }
}
