/*
 * Binds the screen with an app bar, a city prompt and city choice list, an area prompt and area
 * choice list, and the btn_choose_lab button. bind looks up all six views in nested checks and
 * builds the nested bindings only after the last one is found, so no nested binding is made when a
 * lookup fails. inflate creates the layout detached and binds it.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.CardChoiceBinding;
import app.ui.binding2.TextPairBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_prila_nia_details.xml (PrilaNiaDetailsFragment). */
public final class FragmentPrilaNiaDetailsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarBinding layoutAppBar;
    @NonNull
    public final TextPairBinding textChooseYourCity;
    @NonNull
    public final CardChoiceBinding layoutCityList;
    @NonNull
    public final TextPairBinding textChooseYourArea;
    @NonNull
    public final CardChoiceBinding layoutAreaList;
    @NonNull
    public final MaterialButton btnChooseLab;

    /**
     * Public, so callers can also assemble it from bindings they made themselves, without the
     * lookups in bind.
     */
    public FragmentPrilaNiaDetailsBinding(@NonNull View rootView, @NonNull AppBarBinding layoutAppBar,
            @NonNull TextPairBinding textChooseYourCity, @NonNull CardChoiceBinding layoutCityList,
            @NonNull TextPairBinding textChooseYourArea, @NonNull CardChoiceBinding layoutAreaList,
            @NonNull MaterialButton btnChooseLab) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.textChooseYourCity = textChooseYourCity;
        this.layoutCityList = layoutCityList;
        this.textChooseYourArea = textChooseYourArea;
        this.layoutAreaList = layoutAreaList;
        this.btnChooseLab = btnChooseLab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrilaNiaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and its layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_prila_nia_details, null, false));
    }

    /** Binds an inflated fragment_prila_nia_details; a missing view fails with its resource name. */
    @NonNull
    public static FragmentPrilaNiaDetailsBinding bind(@NonNull View rootView) {
        // Each level of nesting sets id before its lookup; a null result drops out of all the ifs
        // with id still naming that view.
        int id = R.id.layout_app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.text_choose_your_city;
            AppCompatTextView chooseCity = ViewBindings.findChildViewById(rootView, id);
            if (chooseCity != null) {
                id = R.id.layout_city_list;
                View cityList = ViewBindings.findChildViewById(rootView, id);
                if (cityList != null) {
                    id = R.id.text_choose_your_area;
                    AppCompatTextView chooseArea = ViewBindings.findChildViewById(rootView, id);
                    if (chooseArea != null) {
                        id = R.id.layout_area_list;
                        View areaList = ViewBindings.findChildViewById(rootView, id);
                        if (areaList != null) {
                            id = R.id.btn_choose_lab;
                            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                            if (button != null) {
                                // All nested bindings are made here, after the six lookups
                                // succeed; each TextPairBinding receives the one looked-up text
                                // view as both of its arguments.
                                return new FragmentPrilaNiaDetailsBinding(rootView, AppBarBinding.bind(appBar),
                                        new TextPairBinding(chooseCity, chooseCity), CardChoiceBinding.bind(cityList),
                                        new TextPairBinding(chooseArea, chooseArea), CardChoiceBinding.bind(areaList), button);
                            }
                        }
                    }
                }
            }
        }
        // Example: with layout_city_list absent, id is R.id.layout_city_list, the area views and
        // the button are never looked up, and the message names package:id/layout_city_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
