package ui.payment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltevex.fawrypay.ui.activities.sacn_qr_activity.QrActivity;

import java.util.ArrayList;
import java.util.Objects;

import payment.model.PaymentMethod;

public final class PaymentMethodSelectListener implements AdapterView.OnItemSelectedListener {
    public final QrActivity activity;
    public final ArrayList<PaymentMethod> paymentMethodsArray;

    public PaymentMethodSelectListener(QrActivity activity, ArrayList<PaymentMethod> paymentMethodsArray) {
        this.activity = activity;
        this.paymentMethodsArray = paymentMethodsArray;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never starts a payment. Index 0 of the list is never used.
        if (position != 0) {
            PaymentMethod paymentMethod = paymentMethodsArray.get(position);
            activity.paymentMethod = paymentMethod;
            // The code serves as the package name of both the broadcast receiver and the app to
            // launch.
            String code = paymentMethod.getCode();

            activity.resultIntent = new Intent();
            activity.resultIntent.putExtra("QR", "00020101021226380016A0000007321000010114002010960500045204541153038185405100.555020256032.55802EG5903H&M6005Cairo61051183562810104100102140123456789123403041002040410030505100040605100050705100060808Purchase64270002ar0106\u0627\u062a\u0634&\u0627\u06450207\u0627\u0644\u0642\u0627\u0647\u0631\u06296304463E");
            activity.resultIntent.putExtra("PackageToReturn", activity.getApplicationContext().getPackageName());
            // Lets the broadcast reach the target package even while it is stopped.
            activity.resultIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            activity.resultIntent.setAction("com.selvetor.android.mwallet2.NotificationReceiverAction");
            // Throws NullPointerException if the chosen method has no code.
            activity.resultIntent.setComponent(new ComponentName(Objects.requireNonNull(code), "com.selvetor.android.mwallet2.pushnotifications.NotificationReceiver"));

            if (activity.paymentMethod != null && activity.resultIntent != null) {
                activity.getApplicationContext().sendBroadcast(activity.resultIntent);
                String packageName = Objects.requireNonNull(activity.paymentMethod.getCode());
                // Returns null when the package is missing or has no launcher activity. In that
                // case only the broadcast is sent.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
