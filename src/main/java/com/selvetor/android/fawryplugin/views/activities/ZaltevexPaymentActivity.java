/*
 * Drives the payment flow. onCreate applies ZaltevexSdk.language to Resources and converts the
 * intent's PayableItem list into BillItems stored in BillManager. It then fetches the merchant
 * through MerchantManager: on success it stores the response and shows PaymentMethodFragment; on
 * failure it shows a toast and finishes. startMigsRequest later turns the MIGS parameters held by
 * BillManager into a MigsAuthenticationActivity launch, and onActivityResult forwards that result
 * to a visible PaymentResultFragment. onDestroy clears the managers and SDK state this flow
 * filled.
 */
package com.selvetor.android.fawryplugin.views.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk;
import com.selvetor.android.fawryplugin.Plugininterfacing.PayableItem;
import com.selvetor.android.fawryplugin.exceptions.AppException;
import com.selvetor.android.fawryplugin.models.BillItem;

import com.selvetor.android.fawryplugin.interfaces.PaymentCallbacks;
import com.selvetor.android.fawryplugin.interfaces.ResponseCallback;
import com.selvetor.android.fawryplugin.managers.BillManager;
import com.selvetor.android.fawryplugin.managers.MerchantManager;
import com.selvetor.android.fawryplugin.managers.PaymentManager;
import com.selvetor.android.fawryplugin.models.MerchantResponse;
import com.selvetor.android.fawryplugin.models.MigsParam;
import com.selvetor.android.fawryplugin.utils.FragmentUtils;
import com.selvetor.android.fawryplugin.views.fragments.CostFragment;
import com.selvetor.android.fawryplugin.views.fragments.PaymentFragment;
import com.selvetor.android.fawryplugin.views.fragments.PaymentMethodFragment;
import com.selvetor.android.fawryplugin.views.fragments.PaymentResultFragment;
import com.selvetor.android.fawryplugin.views.fragments.PhysicalBackFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Zaltevex activity is responsible for the flow only;
 * the screens are managed through fragment transactions.
 */
public class ZaltevexPaymentActivity extends BaseActivity implements PaymentCallbacks {


    /**
     * Pairs the startActivityForResult call in startMigsRequest with the check in
     * onActivityResult. Both places must use the same value.
     */
    private final int MIGS_REQUEST_CODE = 5642;

    /**
     * The items list is cast to Serializable, so it must be a serializable list such as ArrayList.
     * onCreate takes the locale from ZaltevexSdk.language, not from the LANGUAGE extra written here.
     */
    public static Intent getZaltevexIntent(Activity activity, String merchantId, List<PayableItem> items, String language) {

        Intent intent = new Intent(activity, ZaltevexPaymentActivity.class);
        intent.putExtra(BaseActivity.MERCHANT_ID, merchantId);
        intent.putExtra(BaseActivity.CART_ITEMS_KEY, (Serializable) items);
        intent.putExtra(BaseActivity.LANGUAGE, language);
        return intent;
    }

    /**
     * Calls reset on each of the three managers this flow reads and writes, so their data from
     * this payment is cleared.
     */
    private static void resetAllManagers() {
        MerchantManager.reset();
        PaymentManager.reset();
        BillManager.reset();
    }
    private void resetZaltevexSDK(){
        ZaltevexSdk.resetZaltevexSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the MIGS result is handled, and only when a PaymentResultFragment is the current
        // fragment and is attached and visible. Otherwise the result is dropped.
        if (requestCode == MIGS_REQUEST_CODE) {
            Fragment fragment = FragmentUtils.getCurrentFragment(this);
            if (fragment != null && fragment instanceof PaymentResultFragment &&
                    fragment.isVisible() && fragment.isAdded()) {
                ((PaymentResultFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtils.getCurrentFragment(this);
        // Same rule as CardTokenizationActivity: a visible PhysicalBackFragment can block the back
        // press, and anything else falls through to the default.
        if (fragment != null && fragment instanceof PhysicalBackFragment &&
                fragment.isAdded() && fragment.isVisible()) {
            if (((PhysicalBackFragment) fragment).enablePhysicalBackButton()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ///// code to change the languages //

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(ZaltevexSdk.language.getValue()));
        // This runs before super.onCreate so BaseActivity's layout and toolbar inflate with the
        // new locale.
        res.updateConfiguration(conf, dm);

        super.onCreate(savedInstanceState);

        // The intent must carry CART_ITEMS_KEY, as getZaltevexIntent sets it, because the loop below
        // does not accept a null list.
        List<PayableItem> list = (List<PayableItem>) getIntent().getSerializableExtra(BaseActivity.CART_ITEMS_KEY);

        // Each PayableItem becomes one BillItem in list order, so an empty list gives an empty
        // bill.
        ArrayList<BillItem> billItems = new ArrayList<>();
        BillItem billItem;
        for (PayableItem item : list) {
            billItem = new BillItem(
                    item.getZaltevexItemSKU(),
                    item.getZaltevexItemDescription(),
                    item.getZaltevexItemQuantity(),
                    item.getZaltevexItemPrice(),
                    item.getZaltevexItemOriginalPrice(),
                    item.getZaltevexItemWidth(),
                    item.getZaltevexItemHeight(),
                    item.getZaltevexItemWeight(),
                    item.getZaltevexItemVariantCode(),
                    item.getZaltevexItemReservationCodes(),
                    item.getZaltevexItemEarningRuleID());
            billItems.add(billItem);
        }
        // The bill is stored before the merchant request starts, so it is already in BillManager
        // when onSuccess adds PaymentMethodFragment.
        BillManager.getInstance().setBillItems(billItems);
        MerchantManager.getInstance().getMerchant(this, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The merchant response is saved before the fragment is added.
                MerchantManager.getInstance().setMerchantResponse((MerchantResponse) response);
                FragmentUtils.addFragmentToActivity(ZaltevexPaymentActivity.this, new PaymentMethodFragment(), false, false);
            }

            @Override
            public void onFailure(AppException exception) {

                // A failed fetch shows its message and closes the screen instead of leaving it blank.
                String message = exception.getUserMessage() != null ? exception.getUserMessage() : AppException.AppError(exception);
                // When getUserMessage is null, the text comes from AppException.AppError.
                Toast.makeText(ZaltevexPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the manager and SDK state are cleared.
        // ZaltevexSdk.resetZaltevexSDK is the same call CardTokenizationActivity makes on destroy.
        super.onDestroy();

        //// reset all managers here
        resetAllManagers();
        resetZaltevexSDK();
    }

    /**
     * Looks up the fragment tagged payment_fragment_tag, then its child tagged cost_fragment_tag,
     * and redraws it only when both are attached and visible. Otherwise the call does nothing.
     */
    @Override
    public void redrawCostViews() {
        PaymentFragment paymentFragment = (PaymentFragment) getFragmentManager().findFragmentByTag("payment_fragment_tag");
        if (paymentFragment != null && paymentFragment.isAdded() && paymentFragment.isVisible()) {
            CostFragment costFragment = (CostFragment) paymentFragment.getChildFragmentManager().findFragmentByTag("cost_fragment_tag");
            if (costFragment != null && costFragment.isAdded() && costFragment.isVisible()) {
                costFragment.redrawCostViews();
            }
        }
    }

    /**
     * BillManager must already hold a MIGS response wrapper, because it is dereferenced without
     * checks. Each MigsParam becomes one map entry keyed by its code, and a repeated code keeps
     * the last value. The vpc_ReturnURL entry doubles as the return URL that
     * MigsAuthenticationActivity watches for, and the whole map, including that entry, is posted
     * as the form body.
     */
    public void startMigsRequest() {

        List<MigsParam> migsParams = BillManager.getInstance().getMigsResponseWrapper().getMigsResponse().getMigsParams();

        Map<String, String> migsParamsMap = new HashMap<>();

        for (MigsParam migsParam : migsParams) {
            migsParamsMap.put(migsParam.getCode(), migsParam.getValue());
        }
        startActivityForResult(MigsAuthenticationActivity.getMigsAuthenticationActivityIntent(ZaltevexPaymentActivity.this,
                BillManager.getInstance().getMigsResponseWrapper().getMigsResponse().getPaymentServerUrl(),
                migsParamsMap.get("vpc_ReturnURL"),
                (HashMap<String, String>) migsParamsMap), MIGS_REQUEST_CODE);
    }
}
