/*
 * Hosts the card tokenization screen. onCreate switches the Resources locale to
 * ZaltevexSdk.language, runs the base layout setup and adds a CardTokenizationFragment. The back
 * key is deferred to the current fragment when it implements PhysicalBackFragment. Destroying the
 * activity resets the SDK.
 */
package com.selvetor.android.fawryplugin.views.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk;

import com.selvetor.android.fawryplugin.utils.FragmentUtils;
import com.selvetor.android.fawryplugin.views.fragments.PhysicalBackFragment;
import com.selvetor.android.fawryplugin.views.fragments.CardTokenizationFragment;

import java.util.Locale;

public class CardTokenizationActivity extends BaseActivity {

    /**
     * The activity is used only as the context of the explicit intent, and no extras are added.
     */
    public static Intent getZaltevexIntent(Activity activity){
        Intent intent = new Intent(activity , CardTokenizationActivity.class);
        return  intent;
    }
    @Override
    public void onBackPressed() {
        // A PhysicalBackFragment that is attached and visible can swallow the back press by
        // returning false from enablePhysicalBackButton. Any other fragment, or none, gets the
        // default back behaviour, which finishes this activity once its back stack is empty.
        Fragment fragment = FragmentUtils.getCurrentFragment(this);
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

        // The locale from ZaltevexSdk.language is applied to the shared Resources before
        // super.onCreate, so the layout inflated there already uses that language.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Locale(String) treats the value as a language code, so a value of "ar" yields Arabic
        // resources.
        conf.setLocale(new Locale(ZaltevexSdk.language.getValue()));
        res.updateConfiguration(conf, dm);
        super.onCreate(savedInstanceState);

        FragmentUtils.addFragmentToActivity(this,new CardTokenizationFragment(),true,false);
    }

    /**
     * Closing this screen also clears SDK-wide state through ZaltevexSdk.resetZaltevexSDK.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZaltevexSdk.resetZaltevexSDK();
    }
}
