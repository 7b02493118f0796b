package com.zaltevex.fawrypay.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.checkout.NavGraphMapper;
import app.resources.LayoutIds;

import com.lorvonex.se7etak.R;
import com.zaltevex.fawrypay.ZaltevexSdk;

/**
 * The payment SDK's screen host, opened by the launch actions once a launch passed its checks: it
 * shows the navigation graph of the launch mode (the payment flow for an anonymous payment).
 */
public final class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_base);
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(
                    NavGraphMapper.Companion.getSuitableNavGraph(ZaltevexSdk.INSTANCE.getLaunchMode()));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout_container, host)
                    .setPrimaryNavigationFragment(host)
                    .commit();
        }
    }
}
