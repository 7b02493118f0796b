package ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import payment.model.PaymentMethod;

public final class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        // Passes resource 0 because createView() inflates its own row layout.
        super(context, 0, paymentMethods);
    }

    /**
     * Inflates a fresh row on every call. When the method, icon or name is null, that view keeps
     * its layout default.
     */
    public final View createView(int position, ViewGroup parent) {
        PaymentMethod paymentMethod = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.item_payment_method_spinner, parent, false);
        if (paymentMethod != null && paymentMethod.getAppIcon() != null) {
            ImageView icon = (ImageView) view.findViewById(ViewIds.payment_method_icon);
            icon.setBackground(paymentMethod.getAppIcon());
        }
        if (paymentMethod != null && paymentMethod.getName() != null) {
            TextView title = (TextView) view.findViewById(ViewIds.payment_method_title);
            title.setText(paymentMethod.getName());
        }
        return view;
    }

    /**
     * The open list and the closed spinner show the same row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, parent);
    }
}
