/*
 * Maps layout resource ids to their ViewDataBinding classes for Android data binding.
 * getDataBinder turns a resource id into a local code through layoutIdByResource, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching binding.
 * getLayoutId runs the reverse path, from tag to resource id, through LayoutIdLookup.
 * convertBrIdToString names binding variable ids from BrIdNames, and collectDependencies returns
 * one further mapper. All tables are static and filled once in static initializers, so the three
 * tables and the switch must be changed together when a layout is added or renamed.
 */
package com.zaltevex.fawrypay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityAddAnonymousCardBindingImpl;
import app.ui.binding.CredentialsBindingImpl;
import binding.ItemCardPaymentBinding;
import binding.ItemChooseCourierBinding;
import binding.ItemChooseDeliveryTypeBinding;
import binding.ItemChoosePaymentBinding;
import binding.ItemInstallmentBinding;
import binding.ItemMobileWalletPaymentBinding;
import binding.ItemValuPaymentBinding;
import app.ui.binding.LogoutBindingImpl;
import app.ui.binding.OrderSummaryBindingImpl;
import app.ui.binding.SearchAddressBindingImpl;
import app.ui.binding.SettingsBindingImpl;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 stays
     * free to mean a layout this mapper does not handle.
     */
    final static int LAYOUT_ACTIVITYADDANONYMOUSCARD = 1;
    final static int LAYOUT_ACTIVITYCHOOSELOCATION = 2;
    final static int LAYOUT_FRAGMENTCART = 3;
    final static int LAYOUT_FRAGMENTHOME = 4;
    final static int LAYOUT_FRAGMENTLOGIN = 5;
    final static int LAYOUT_FRAGMENTSETTINGS = 6;
    final static int LAYOUT_ITEMCARDPAYMENT = 7;
    final static int LAYOUT_ITEMCHOOSECOURIER = 8;
    final static int LAYOUT_ITEMCHOOSEDELIVERYTYPE = 9;
    final static int LAYOUT_ITEMCHOOSEPAYMENT = 10;
    final static int LAYOUT_ITEMINSTALEMNT = 11;
    final static int LAYOUT_ITEMMOBILEWALLETPAYMENT = 12;
    final static int LAYOUT_ITEMVALUPAYMENT = 13;

    /**
     * Keyed by layout resource id, valued by the local codes above; its 13 entries pair one to one
     * with the 13 codes and with the 13 tags in LayoutIdLookup.
     */
    public static final SparseIntArray layoutIdByResource = new SparseIntArray(13);
        static {
            layoutIdByResource.put(LayoutIds.activity_add_anonymous_card, LAYOUT_ACTIVITYADDANONYMOUSCARD);
            layoutIdByResource.put(LayoutIds.activity_choose_location, LAYOUT_ACTIVITYCHOOSELOCATION);
            layoutIdByResource.put(LayoutIds.fragment_cart, LAYOUT_FRAGMENTCART);
            layoutIdByResource.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
            layoutIdByResource.put(LayoutIds.fragment_login, LAYOUT_FRAGMENTLOGIN);
            layoutIdByResource.put(LayoutIds.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
            layoutIdByResource.put(LayoutIds.item_card_payment, LAYOUT_ITEMCARDPAYMENT);
            layoutIdByResource.put(LayoutIds.item_choose_courier, LAYOUT_ITEMCHOOSECOURIER);
            layoutIdByResource.put(LayoutIds.item_choose_delivery_type, LAYOUT_ITEMCHOOSEDELIVERYTYPE);
            layoutIdByResource.put(LayoutIds.item_choose_payment, LAYOUT_ITEMCHOOSEPAYMENT);
            layoutIdByResource.put(LayoutIds.item_instalemnt, LAYOUT_ITEMINSTALEMNT);
            layoutIdByResource.put(LayoutIds.item_mobile_wallet_payment, LAYOUT_ITEMMOBILEWALLETPAYMENT);
            layoutIdByResource.put(LayoutIds.item_valu_payment, LAYOUT_ITEMVALUPAYMENT);
        }

    /**
     * Returns the binding for one inflated root view, or null when layoutId is not in
     * layoutIdByResource. For example, layoutId = LayoutIds.fragment_cart gives code 3, and a tag
     * equal to "layout/fragment_cart_0" then yields an OrderSummaryBindingImpl, while any other
     * tag throws.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdByResource.get(layoutId);
        // Only known layouts reach the tag checks; an unknown id skips straight to the null return
        // without reading the view's tag.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag fails here with a RuntimeException
            // instead of reaching a case.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each value layoutIdByResource can yield, 1 to 13, has a case below, and each case
            // either returns a binding or throws, so the final null is reached only for unknown
            // layouts.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDANONYMOUSCARD: {
                    // The tag must match exactly, "_0" suffix included; a mismatch throws
                    // IllegalArgumentException naming the layout and the tag received, rather than
                    // returning null.
                    if ("layout/activity_add_anonymous_card_0".equals(tag)) {
                        return new ActivityAddAnonymousCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_anonymous_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSELOCATION: {
                    if ("layout/activity_choose_location_0".equals(tag)) {
                        return new SearchAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCART: {
                    if ("layout/fragment_cart_0".equals(tag)) {
                        return new OrderSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // The fragment_home tag produces a SettingsBindingImpl; which binding
                        // class a layout gets is fixed only by this switch, not by the class
                        // names.
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new CredentialsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new LogoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDPAYMENT: {
                    if ("layout/item_card_payment_0".equals(tag)) {
                        // Item layouts use binding classes from the binding package, where the
                        // screen layouts above use the Impl classes from app.ui.binding.
                        return new ItemCardPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHOOSECOURIER: {
                    if ("layout/item_choose_courier_0".equals(tag)) {
                        return new ItemChooseCourierBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_courier is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHOOSEDELIVERYTYPE: {
                    if ("layout/item_choose_delivery_type_0".equals(tag)) {
                        return new ItemChooseDeliveryTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_delivery_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHOOSEPAYMENT: {
                    if ("layout/item_choose_payment_0".equals(tag)) {
                        return new ItemChoosePaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINSTALEMNT: {
                    if ("layout/item_instalemnt_0".equals(tag)) {
                        return new ItemInstallmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_instalemnt is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMOBILEWALLETPAYMENT: {
                    if ("layout/item_mobile_wallet_payment_0".equals(tag)) {
                        return new ItemMobileWalletPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mobile_wallet_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVALUPAYMENT: {
                    if ("layout/item_valu_payment_0".equals(tag)) {
                        return new ItemValuPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_valu_payment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty views array. For a known layout it requires a tag on
     * views[0] and throws RuntimeException when that tag is missing; otherwise it returns null for
     * every layoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdByResource.get(layoutId);
        if (localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        String tmpVal = BrIdNames.brIdNames.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable ids and their names, filled once when the class is initialized.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(3);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "activity");
            brIdNames.put(2, "viewModel");
        }
    }

    /**
     * Keys are the exact root-view tags that getDataBinder compares against, and values are the
     * layout resource ids. A new layout needs an entry here, an entry in layoutIdByResource and a
     * case in the switch.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(13);

        static {
            layoutIdByTag.put("layout/activity_add_anonymous_card_0", LayoutIds.activity_add_anonymous_card);
            layoutIdByTag.put("layout/activity_choose_location_0", LayoutIds.activity_choose_location);
            layoutIdByTag.put("layout/fragment_cart_0", LayoutIds.fragment_cart);
            layoutIdByTag.put("layout/fragment_home_0", LayoutIds.fragment_home);
            layoutIdByTag.put("layout/fragment_login_0", LayoutIds.fragment_login);
            layoutIdByTag.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
            layoutIdByTag.put("layout/item_card_payment_0", LayoutIds.item_card_payment);
            layoutIdByTag.put("layout/item_choose_courier_0", LayoutIds.item_choose_courier);
            layoutIdByTag.put("layout/item_choose_delivery_type_0", LayoutIds.item_choose_delivery_type);
            layoutIdByTag.put("layout/item_choose_payment_0", LayoutIds.item_choose_payment);
            layoutIdByTag.put("layout/item_instalemnt_0", LayoutIds.item_instalemnt);
            layoutIdByTag.put("layout/item_mobile_wallet_payment_0", LayoutIds.item_mobile_wallet_payment);
            layoutIdByTag.put("layout/item_valu_payment_0", LayoutIds.item_valu_payment);
        }
    }
}
