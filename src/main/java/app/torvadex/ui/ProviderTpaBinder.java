/*
 * Sets a PhoneDialClickListener on the call button, passing it the fragment, phone number and
 * action code to use when tapped.
 */
package app.torvadex.ui;

import android.widget.TextView;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;

public final class ProviderTpaBinder {

    public static void bindClickListener(ProviderTpaDetailsFragment fragment, final String phoneNumber, final int callAction, TextView callButton) {
        callButton.setOnClickListener(new PhoneDialClickListener(fragment, phoneNumber, callAction));
    }
}
