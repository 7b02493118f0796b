/*
 * Builds the change-password screen. inflateBinding inflates activity_change_password, looks up
 * each required view in turn, wraps the included header in a HeaderBinding and returns a
 * ChangePasswordBinding, throwing if any view is missing. initViewModel attaches an
 * activity-scoped SettingsViewModel. setupViews then works on that binding: it shows the header
 * back button, sets the localized title, and gives the back and change-password buttons listeners
 * that receive this activity.
 */
package com.lorvonex.se7etak.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.databinding.HeaderBinding;
import app.common.LocalizationManager;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.ChangePasswordBinding;
import com.lorvonex.se7etak.screens.settings.BackClickListener;
import com.lorvonex.se7etak.screens.settings.ChangePasswordBaseActivity;
import com.lorvonex.se7etak.screens.settings.SaveClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity extends ChangePasswordBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public ViewBinding inflateBinding() {
        // The parent is null and attachToRoot is false, so the tree is not attached; the root is
        // later cast to LinearLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        // id is updated before each lookup so it always holds the view being checked. If
        // et_new_password is missing, id equals R.id.et_new_password when the nested checks fall
        // through, and the exception names that view.
        int id = R.id.btn_change_password;
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_change_password);
        if (materialButton != null) {
            id = R.id.et_current_password;
            TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.et_current_password);
            if (textInputEditText != null) {
                id = R.id.et_new_password;
                TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.et_new_password);
                if (textInputEditText2 != null) {
                    id = R.id.header;
                    // The header is an included layout, so it is found as a plain View and then
                    // bound with HeaderBinding.bind, giving access to its btnBack and tvTitle
                    // children.
                    View findViewById = inflate.findViewById(R.id.header);
                    if (findViewById != null) {
                        HeaderBinding header = HeaderBinding.bind(findViewById);
                        id = R.id.il_current_password;
                        TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.il_current_password);
                        if (textInputLayout != null) {
                            id = R.id.il_new_password;
                            TextInputLayout textInputLayout2 = (TextInputLayout) inflate.findViewById(R.id.il_new_password);
                            if (textInputLayout2 != null) {
                                id = R.id.tv_current_password_title;
                                TextView textView = (TextView) inflate.findViewById(R.id.tv_current_password_title);
                                if (textView != null) {
                                    id = R.id.tv_new_password_title;
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_new_password_title);
                                    if (textView2 != null) {
                                        // The root is cast to LinearLayout, so this cast throws
                                        // ClassCastException if the layout's root is any other
                                        // type.
                                        ChangePasswordBinding changePasswordBinding = new ChangePasswordBinding((LinearLayout) inflate, materialButton, textInputEditText, textInputEditText2, header, textInputLayout, textInputLayout2, textView, textView2);
                                        Intrinsics.checkNotNullExpressionValue(changePasswordBinding, "inflate(layoutInflater)");
                                        return changePasswordBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The nested checks return only when all eight views are found, so any single missing view
        // ends here, reported by the last id assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void initViewModel() {
        // Scoping the provider to this activity keeps the same SettingsViewModel across
        // configuration changes.
        setViewModel(new ViewModelProvider(this).get(SettingsViewModel.class));
    }

    /**
     * Visibility 0 is View.VISIBLE, so the shared header shows its back button here. The title
     * comes from LocalizationManager.instance, not from the activity's own resources.
     */
    @Override
    public void setupViews() {
        ((ChangePasswordBinding) getBinding()).header.btnBack.setVisibility(0);
        ((ChangePasswordBinding) getBinding()).header.btnBack.setOnClickListener(new BackClickListener(this));
        ((ChangePasswordBinding) getBinding()).header.tvTitle.setText(LocalizationManager.instance.getString(R.string.change_password));
        ((ChangePasswordBinding) getBinding()).btnChangePassword.setOnClickListener(new SaveClickListener(this));
    }
}
