/*
 * Base screen for the plugin's activities. onCreate inflates activity_base, installs the layout's
 * toolbar as the support action bar with its title hidden, and then looks up the frame container
 * and the root view. Subclasses call super.onCreate before adding their fragments. The string
 * constants are the intent extra names that ZaltevexPaymentActivity writes.
 */
package com.selvetor.android.fawryplugin.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selvetor.android.fawryplugin.R;
import com.selvetor.android.fawryplugin.utils.LogUtils;

public class BaseActivity extends AppCompatActivity {

    public static final String UUID_KEY = "uuid";
    public static final String CUSTOMER_EMAIL ="customer_email";
    public static final String CUSTOMER_MOBILE_NUMBER = "customer_mobile_number";
    public static final String CART_ITEMS_KEY = "cart_items";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String LANGUAGE = "language";

    public static final int SHOW_ERROR_DIALOG = 1;
    public static final int SHOW_ERROR_TOAST = 2;
    public static final int SHOW_NO_ERROR = 0;

    public final static int FRAME_LAYOUT_CONTAINER = R.id.frame_layout_container;

    private FrameLayout mFrameLayout;
    private Toolbar mToolbar;
    private View mRootView;

    /**
     * setSupportActionBar throws IllegalStateException when the window already supplies an action
     * bar. The exception is logged and the screen continues without the toolbar as app bar.
     */
    private void initAppBar(){

        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        } catch (IllegalStateException e) {
            LogUtils.log(e);
        }
    }

    private void initViews(){
        mFrameLayout = (FrameLayout) findViewById(R.id.frame_layout_container);
        mRootView = findViewById(R.id.base_activity_root_view);
    }

    /**
     * Returns null until onCreate has run initViews.
     */
    public View getActivityView(){
        return mRootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // initAppBar and initViews both use findViewById, so they only work after setContentView.
        initAppBar();
        initViews();
    }
}
