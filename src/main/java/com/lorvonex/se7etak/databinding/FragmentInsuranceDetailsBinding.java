/*
 * Binds the insurance details screen: a title bar plus a card of five labeled fields (company
 * name, medical plan, status, start date, end date), each made of a label, an input layout and its
 * edit text. bind resolves every view through the required helper and fails on the first absent
 * one; inflate creates the layout and binds it in one step. The title bar's back button and title
 * are grouped in the nested AppBar, and those two views are searched only inside the bar.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_insurance_details.xml (InsuranceDetailsFragment). */
public final class FragmentInsuranceDetailsBinding implements ViewBinding {
    /** The screen's title bar: back button and title. */
    public static final class AppBar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final ImageButton ibBack;
        @NonNull
        public final TextView tvTitle;

        /**
         * Package-private, so AppBar instances are built only from within this package, here by
         * bind.
         */
        AppBar(@NonNull LinearLayout root, @NonNull ImageButton ibBack, @NonNull TextView tvTitle) {
            this.root = root;
            this.ibBack = ibBack;
            this.tvTitle = tvTitle;
        }
    }

    @NonNull
    private final View rootView;
    @NonNull
    public final AppBar appBar;
    @NonNull
    public final MaterialCardView cardInsuranceDetails;
    @NonNull
    public final TextView textCompanyName;
    @NonNull
    public final TextInputLayout ilCompanyName;
    @NonNull
    public final TextInputEditText editCompanyName;
    @NonNull
    public final TextView textMedicalPlan;
    @NonNull
    public final TextInputLayout ilMedicalPlan;
    @NonNull
    public final TextInputEditText editMedicalPlan;
    @NonNull
    public final TextView textInsuranceStatus;
    @NonNull
    public final TextInputLayout ilInsuranceStatus;
    @NonNull
    public final TextInputEditText editInsuranceStatus;
    @NonNull
    public final TextView textInsuranceStartDate;
    @NonNull
    public final TextInputLayout ilInsuranceStartDate;
    @NonNull
    public final TextInputEditText editInsuranceStartDate;
    @NonNull
    public final TextView textInsuranceEndDate;
    @NonNull
    public final TextInputLayout ilInsuranceEndDate;
    @NonNull
    public final TextInputEditText editInsuranceEndDate;

    /**
     * Private, so an instance exists only once bind has found every view.
     */
    private FragmentInsuranceDetailsBinding(@NonNull View rootView, @NonNull AppBar appBar, @NonNull MaterialCardView cardInsuranceDetails, @NonNull TextView textCompanyName, @NonNull TextInputLayout ilCompanyName, @NonNull TextInputEditText editCompanyName, @NonNull TextView textMedicalPlan, @NonNull TextInputLayout ilMedicalPlan, @NonNull TextInputEditText editMedicalPlan, @NonNull TextView textInsuranceStatus, @NonNull TextInputLayout ilInsuranceStatus, @NonNull TextInputEditText editInsuranceStatus, @NonNull TextView textInsuranceStartDate, @NonNull TextInputLayout ilInsuranceStartDate, @NonNull TextInputEditText editInsuranceStartDate, @NonNull TextView textInsuranceEndDate, @NonNull TextInputLayout ilInsuranceEndDate, @NonNull TextInputEditText editInsuranceEndDate) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cardInsuranceDetails = cardInsuranceDetails;
        this.textCompanyName = textCompanyName;
        this.ilCompanyName = ilCompanyName;
        this.editCompanyName = editCompanyName;
        this.textMedicalPlan = textMedicalPlan;
        this.ilMedicalPlan = ilMedicalPlan;
        this.editMedicalPlan = editMedicalPlan;
        this.textInsuranceStatus = textInsuranceStatus;
        this.ilInsuranceStatus = ilInsuranceStatus;
        this.editInsuranceStatus = editInsuranceStatus;
        this.textInsuranceStartDate = textInsuranceStartDate;
        this.ilInsuranceStartDate = ilInsuranceStartDate;
        this.editInsuranceStartDate = editInsuranceStartDate;
        this.textInsuranceEndDate = textInsuranceEndDate;
        this.ilInsuranceEndDate = ilInsuranceEndDate;
        this.editInsuranceEndDate = editInsuranceEndDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view is not attached and its layout_ attributes are not applied;
        // the caller attaches the root where it needs it.
        return bind(inflater.inflate(R.layout.fragment_insurance_details, null, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static FragmentInsuranceDetailsBinding bind(@NonNull View rootView) {
        // The bar is resolved first because its back button and title are searched inside it, not
        // across the whole tree; if the bar is absent, the error names app_bar before any other
        // view is checked.
        LinearLayout appBar = required(rootView, R.id.app_bar);
        // Java evaluates these arguments left to right, so when several views are absent the
        // exception names the first in this list: with both il_medical_plan and
        // edit_insurance_end_date absent, only il_medical_plan is reported.
        return new FragmentInsuranceDetailsBinding(rootView,
                new AppBar(appBar, required(appBar, R.id.ib_back), required(appBar, R.id.tv_title)),
                required(rootView, R.id.card_insurance_details),
                required(rootView, R.id.text_company_name),
                required(rootView, R.id.il_company_name),
                required(rootView, R.id.edit_company_name),
                required(rootView, R.id.text_medical_plan),
                required(rootView, R.id.il_medical_plan),
                required(rootView, R.id.edit_medical_plan),
                required(rootView, R.id.text_insurance_status),
                required(rootView, R.id.il_insurance_status),
                required(rootView, R.id.edit_insurance_status),
                required(rootView, R.id.text_insurance_start_date),
                required(rootView, R.id.il_insurance_start_date),
                required(rootView, R.id.edit_insurance_start_date),
                required(rootView, R.id.text_insurance_end_date),
                required(rootView, R.id.il_insurance_end_date),
                required(rootView, R.id.edit_insurance_end_date));
    }

    /**
     * T is inferred from where the result is used, here each constructor parameter; a view whose
     * class does not match fails with ClassCastException at the call in bind, not inside this
     * helper.
     */
    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        // A null result means no view with this id exists below parent; the message carries the
        // full resource name, as package:id/entry, so the absent view can be located.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
