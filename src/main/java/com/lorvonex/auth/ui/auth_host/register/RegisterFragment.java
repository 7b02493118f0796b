/*
 * Builds and wires the sign-up screen. createBinding() inflates the register layout and collects
 * every required view into a FragmentRegisterBinding, failing with the name of the first missing
 * id. setupListeners() then reads the stored binding to show the back button and set a localized
 * title. It also disables the sign-up button and attaches back, terms-checkbox, login-card and
 * sign-up listeners, each given this fragment. initViewModel() takes the AuthHostViewModel scoped
 * to the host activity, so this screen works on the same instance as any other fragment that
 * fetches it from that activity.
 */
package com.lorvonex.auth.ui.auth_host.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.auth.ui.auth_host.AuthHostViewModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.modules.auth.databinding.FragmentRegisterBinding;
import app.modules.auth.ui.authhost.register.RegisterBackClickListener;
import app.modules.auth.ui.authhost.register.RegisterLoginClickListener;
import app.modules.auth.ui.authhost.register.RegisterSignUpClickListener;
import app.modules.auth.ui.authhost.register.RegisterTermsCheckedListener;
import app.modules.core.databinding.LayoutAppBarBinding;
import app.common.LocalizationManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends the Hilt base without type arguments, so binding and view model come back as ViewBinding
 * and BaseViewModel and are cast where used.
 */
public final class RegisterFragment extends Hilt_RegisterFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back unattached; the
        // layout's root must be a ScrollView, as the cast in the return requires.
        View view = getLayoutInflater().inflate(R.layout.fragment_register, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.btn_sign_up;
        MaterialButton btnSignUp = (MaterialButton) view.findViewById(R.id.btn_sign_up);
        if (btnSignUp != null) {
            id = R.id.cb_agree;
            MaterialCheckBox cbAgree = (MaterialCheckBox) view.findViewById(R.id.cb_agree);
            if (cbAgree != null) {
                id = R.id.cv_login;
                MaterialCardView cvLogin = (MaterialCardView) view.findViewById(R.id.cv_login);
                if (cvLogin != null) {
                    id = R.id.et_mobile_number;
                    TextInputEditText etMobileNumber = (TextInputEditText) view.findViewById(R.id.et_mobile_number);
                    if (etMobileNumber != null) {
                        id = R.id.et_name;
                        TextInputEditText etName = (TextInputEditText) view.findViewById(R.id.et_name);
                        if (etName != null) {
                            id = R.id.et_password;
                            TextInputEditText etPassword = (TextInputEditText) view.findViewById(R.id.et_password);
                            if (etPassword != null) {
                                id = R.id.il_mobile_number;
                                TextInputLayout ilMobileNumber = (TextInputLayout) view.findViewById(R.id.il_mobile_number);
                                if (ilMobileNumber != null) {
                                    id = R.id.il_name;
                                    TextInputLayout ilName = (TextInputLayout) view.findViewById(R.id.il_name);
                                    if (ilName != null) {
                                        id = R.id.il_password;
                                        TextInputLayout ilPassword = (TextInputLayout) view.findViewById(R.id.il_password);
                                        if (ilPassword != null) {
                                            id = R.id.layout_app_bar;
                                            View appBarView = view.findViewById(R.id.layout_app_bar);
                                            if (appBarView != null) {
                                                // The app bar is an included layout: only its root
                                                // view is looked up here, and its inner views are
                                                // reached through LayoutAppBarBinding.bind.
                                                LayoutAppBarBinding layoutAppBar = LayoutAppBarBinding.bind(appBarView);
                                                id = R.id.ll_terms_condition;
                                                LinearLayout llTermsCondition = (LinearLayout) view.findViewById(R.id.ll_terms_condition);
                                                if (llTermsCondition != null) {
                                                    id = R.id.tv_mobile_number;
                                                    TextView tvMobileNumber = (TextView) view.findViewById(R.id.tv_mobile_number);
                                                    if (tvMobileNumber != null) {
                                                        id = R.id.tv_name;
                                                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                                        if (tvName != null) {
                                                            id = R.id.tv_password;
                                                            TextView tvPassword = (TextView) view.findViewById(R.id.tv_password);
                                                            if (tvPassword != null) {
                                                                id = R.id.tv_terms_condition;
                                                                TextView tvTermsCondition = (TextView) view.findViewById(R.id.tv_terms_condition);
                                                                if (tvTermsCondition != null) {
                                                                    // Reached only when all fifteen lookups succeed;
                                                                    // changing the layout's root type makes the
                                                                    // ScrollView cast throw ClassCastException.
                                                                    return new FragmentRegisterBinding((ScrollView) view, btnSignUp, cbAgree, cvLogin,
                                                                            etMobileNumber, etName, etPassword, ilMobileNumber, ilName,
                                                                            ilPassword, layoutAppBar, llTermsCondition, tvMobileNumber, tvName, tvPassword,
                                                                            tvTermsCondition);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if cb_agree is absent, id was set to
        // R.id.cb_agree just before that lookup, so the message names cb_agree rather than
        // btn_sign_up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public void setupListeners() {
        // The binding must already be set when this runs; each step re-reads the field, and
        // checkNotNull throws NullPointerException if it is null.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageButton ibBack = ((FragmentRegisterBinding) binding).layoutAppBar.ibBack;
        // 0 is View.VISIBLE, so the shared app bar's back button is shown on this screen.
        ibBack.setVisibility(0);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = ((FragmentRegisterBinding) binding).layoutAppBar.tvAppBarTitle;
        LocalizationManager localizationManager = LocalizationManager.instance;
        // The title text comes from the LocalizationManager singleton by resource id, not from the
        // fragment's own resources.
        textView.setText(localizationManager.getString(R.string.create_an_account));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentRegisterBinding) binding).layoutAppBar.ibBack.setOnClickListener(new RegisterBackClickListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Button button = ((FragmentRegisterBinding) binding).btnSignUp;
        // The button is disabled every time listeners are set up, and nothing in this method
        // enables it again, even though its click listener is attached below.
        button.setEnabled(false);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentRegisterBinding) binding).cbAgree.setOnCheckedChangeListener(new RegisterTermsCheckedListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentRegisterBinding) binding).cvLogin.setOnClickListener(new RegisterLoginClickListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentRegisterBinding) binding).btnSignUp.setOnClickListener(new RegisterSignUpClickListener(this));
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public void initViewModel() {
        // requireActivity() throws IllegalStateException if the fragment is not attached. The same
        // activity and class yield the same AuthHostViewModel instance, so other fragments in this
        // activity share its state.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AuthHostViewModel.class);
        // setViewModel accepts a BaseViewModel, so the instance is stored through that type and
        // cast back to AuthHostViewModel where it is read.
        setViewModel((BaseViewModel) viewModel);
    }
}
