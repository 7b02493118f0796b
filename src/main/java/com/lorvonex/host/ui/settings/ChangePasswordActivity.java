/*
 * Screen that lets a user change their password. createBinding inflates the layout and fails fast
 * on any missing view. setupViews wires the back button and the title. A tap on the change button
 * checks that both fields are non-empty, shows loading, starts a coroutine in the
 * SettingsViewModel scope, and observes the LiveData that coroutine fills. A response that carries
 * user data saves it to user preferences, shows a success toast and finishes; a response without
 * data shows an incorrect-password message. initViewModel must install a SettingsViewModel, since
 * the click handler casts getViewModel to that type.
 */
package com.lorvonex.host.ui.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.main.host.ui.settings.BasePasswordActivity;
import app.main.host.ui.settings.CoroutineErrorHandler;
import app.main.host.databinding.ChangePasswordBinding;
import app.main.common.databinding.LayoutAppBarBinding;
import app.main.network.model.response.ApiResponse;
import app.main.prefs.model.UserData;
import app.common.LocalizationManager;
import app.main.utils.TextInputUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity extends BasePasswordActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewBinding createBinding() {
        // Before each lookup, id is set to the view about to be found, so when the nested checks
        // fall through, id names the first missing view; for example, a layout without
        // il_new_password throws with that name even though the earlier views were found.
        View view = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_change_password, null, false);
        // Id of the view reported when a required child is missing
        int id = com.lorvonex.se7etak.R.id.btn_change_password;
        MaterialButton btnChangePassword = (MaterialButton) view.findViewById(com.lorvonex.se7etak.R.id.btn_change_password);
        if (btnChangePassword != null) {
            id = com.lorvonex.se7etak.R.id.et_current_password;
            TextInputEditText etCurrentPassword = (TextInputEditText) view.findViewById(com.lorvonex.se7etak.R.id.et_current_password);
            if (etCurrentPassword != null) {
                id = com.lorvonex.se7etak.R.id.et_new_password;
                TextInputEditText etNewPassword = (TextInputEditText) view.findViewById(com.lorvonex.se7etak.R.id.et_new_password);
                if (etNewPassword != null) {
                    id = com.lorvonex.se7etak.R.id.header;
                    View headerView = view.findViewById(com.lorvonex.se7etak.R.id.header);
                    if (headerView != null) {
                        // The header include is bound as its own LayoutAppBarBinding, which gives
                        // access to ibBack and tvAppBarTitle.
                        LayoutAppBarBinding header = LayoutAppBarBinding.bind(headerView);
                        id = com.lorvonex.se7etak.R.id.il_current_password;
                        TextInputLayout ilCurrentPassword = (TextInputLayout) view.findViewById(com.lorvonex.se7etak.R.id.il_current_password);
                        if (ilCurrentPassword != null) {
                            id = com.lorvonex.se7etak.R.id.il_new_password;
                            TextInputLayout ilNewPassword = (TextInputLayout) view.findViewById(com.lorvonex.se7etak.R.id.il_new_password);
                            if (ilNewPassword != null) {
                                id = com.lorvonex.se7etak.R.id.tv_current_password_title;
                                TextView tvCurrentPasswordTitle = (TextView) view.findViewById(com.lorvonex.se7etak.R.id.tv_current_password_title);
                                if (tvCurrentPasswordTitle != null) {
                                    id = com.lorvonex.se7etak.R.id.tv_new_password_title;
                                    TextView tvNewPasswordTitle = (TextView) view.findViewById(com.lorvonex.se7etak.R.id.tv_new_password_title);
                                    if (tvNewPasswordTitle != null) {
                                        // Reached only when all eight children exist; the root is
                                        // cast to LinearLayout, so the layout's root must be one.
                                        ChangePasswordBinding inflate = new ChangePasswordBinding((LinearLayout) view, btnChangePassword,
                                                etCurrentPassword, etNewPassword, header, ilCurrentPassword, ilNewPassword,
                                                tvCurrentPasswordTitle, tvNewPasswordTitle);
                                        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityChangePasswordBi\u2026g.inflate(layoutInflater)");
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        ImageButton imageButton = ((ChangePasswordBinding) getBinding()).header.ibBack;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.header.ibBack");
        // 0 is View.VISIBLE; the back button closes the screen without saving.
        imageButton.setVisibility(0);
        ((ChangePasswordBinding) getBinding()).header.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePasswordActivity.this.finish();
            }
        });
        TextView textView = ((ChangePasswordBinding) getBinding()).header.tvAppBarTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.header.tvAppBarTitle");
        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        textView.setText(localizationManager.getString(com.lorvonex.se7etak.R.string.change_password));
        ((ChangePasswordBinding) getBinding()).btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePasswordActivity activity = ChangePasswordActivity.this;
                TextInputEditText textInputEditText = ((ChangePasswordBinding) activity.getBinding()).etCurrentPassword;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.etCurrentPassword");
                // z records whether validation passed; the current password is checked first, so
                // with both fields empty only the current-password message appears and no request
                // starts.
                boolean z = true;
                if (TextInputUtils.isEmpty(textInputEditText)) {
                    LocalizationManager localizationManager = LocalizationManager.instance;
                    if (localizationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    activity.showMessage(localizationManager.getString(com.lorvonex.se7etak.R.string.incorrect_password));
                    z = false;
                } else {
                    TextInputEditText textInputEditText2 = ((ChangePasswordBinding) activity.getBinding()).etNewPassword;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.etNewPassword");
                    // Checked only when the current password is present; it tests emptiness, not
                    // length.
                    if (TextInputUtils.isEmpty(textInputEditText2)) {
                        LocalizationManager localizationManager2 = LocalizationManager.instance;
                        if (localizationManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        activity.showMessage(localizationManager2.getString(com.lorvonex.se7etak.R.string.password_must_be_at_least));
                        z = false;
                    }
                }
                if (!z) {
                    return;
                }
                // Loading is shown before the request and hidden only in the observer, so it stays
                // up until a value reaches mutableLiveData.
                activity.showLoading();
                // The cast relies on initViewModel having set a SettingsViewModel.
                SettingsViewModel settingsViewModel = (SettingsViewModel) activity.getViewModel();
                TextInputEditText textInputEditText3 = ((ChangePasswordBinding) activity.getBinding()).etCurrentPassword;
                Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.etCurrentPassword");
                String text = TextInputUtils.getText(textInputEditText3);
                TextInputEditText textInputEditText4 = ((ChangePasswordBinding) activity.getBinding()).etNewPassword;
                Intrinsics.checkNotNullExpressionValue(textInputEditText4, "binding.etNewPassword");
                String text2 = TextInputUtils.getText(textInputEditText4);
                // These checks throw before any request if the view model or either text is null.
                Objects.requireNonNull(settingsViewModel);
                Intrinsics.checkNotNullParameter(text, "currentPassword");
                Intrinsics.checkNotNullParameter(text2, "newPassword");
                // Each tap creates a new LiveData and a new observer, so repeated taps start
                // separate requests that each may finish the activity.
                MutableLiveData mutableLiveData = new MutableLiveData();
                // Runs the password change in the view model scope and posts the result to mutableLiveData
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), new CoroutineErrorHandler(CoroutineExceptionHandler.Key, settingsViewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsViewModel$changePassword$1(settingsViewModel, text, text2, mutableLiveData, null));
                // With the activity as lifecycle owner, the result is delivered only while the
                // activity is at least started, and the observer is removed when it is destroyed.
                mutableLiveData.observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        // The value is cast to ApiResponse, and whether its data is present
                        // decides the outcome.
                        ApiResponse apiResponse = (ApiResponse) obj;
                        ChangePasswordActivity.this.hideLoading();
                        // Null data means no save; a message is shown and the screen stays open.
                        UserData data = (UserData) apiResponse.getData();
                        if (data != null) {
                            // Saves the returned user data through the preferences from the base
                            // class before the toast and finish.
                            ChangePasswordActivity.this.getUserPreferences().save(data);
                            LocalizationManager localizationManager = LocalizationManager.instance;
                            if (localizationManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            String message = localizationManager.getString(com.lorvonex.se7etak.R.string.your_password_changed_successfully);
                            // Duration 1 equals Toast.LENGTH_LONG, and false shows the success
                            // toast without its icon.
                            es.dmoral.toasty.Toasty.success(ChangePasswordActivity.this, message, 1, false).show();
                            // Runs only for a successful result.
                            ChangePasswordActivity.this.finish();
                        } else {
                            LocalizationManager localizationManager = LocalizationManager.instance;
                            if (localizationManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            // Shown for any response without data, whatever the cause; the fields
                            // are not cleared, so the user can edit and tap again.
                            ChangePasswordActivity.this.showMessage(localizationManager.getString(com.lorvonex.se7etak.R.string.incorrect_password));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initViewModel() {
        // Provides the SettingsViewModel that the click handler's cast and the password-change
        // coroutine depend on.
        ViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[\u2026ngsViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }
}
