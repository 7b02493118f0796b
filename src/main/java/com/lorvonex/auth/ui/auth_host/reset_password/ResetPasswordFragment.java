/*
 * Drives the reset-password screen. createBinding() inflates the layout and gathers its six
 * required views into a FragmentResetPasswordBinding, naming the first missing one.
 * setupListeners() hides the back button, sets a localized title and attaches a click handler. The
 * handler rejects a too-short password with a message; otherwise it shows loading, launches the
 * view model's reset-password work in the view model's coroutine scope and observes a fresh
 * LiveData for the result. When a result with data arrives, loading is hidden and the screen
 * navigates up; onDestroy() cancels the jobs returned by getJobs().
 */
package com.lorvonex.auth.ui.auth_host.reset_password;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.auth.ui.auth_host.AuthHostViewModel;
import com.lorvonex.auth.ui.auth_host.AuthHostViewModel$resetPassword$1;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.modules.auth.databinding.FragmentResetPasswordBinding;
import app.modules.auth.ui.authhost.ResetPasswordExceptionHandler;
import app.modules.core.databinding.LayoutAppBarBinding;
import app.modules.data.remote.result.Resource;
import app.modules.model.response.ApiResponse;
import app.common.LocalizationManager;
import app.modules.utils.TextInputUtils;

public final class ResetPasswordFragment extends Hilt_ResetPasswordFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public ViewBinding createBinding() {
        // The layout's root must be a ConstraintLayout to match the cast in the return below.
        View view = getLayoutInflater().inflate(R.layout.fragment_reset_password, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.btn_reset;
        MaterialButton btnReset = (MaterialButton) view.findViewById(R.id.btn_reset);
        if (btnReset != null) {
            id = R.id.cv_reset_password;
            MaterialCardView cvResetPassword = (MaterialCardView) view.findViewById(R.id.cv_reset_password);
            if (cvResetPassword != null) {
                id = R.id.et_password;
                TextInputEditText etPassword = (TextInputEditText) view.findViewById(R.id.et_password);
                if (etPassword != null) {
                    id = R.id.il_password;
                    TextInputLayout ilPassword = (TextInputLayout) view.findViewById(R.id.il_password);
                    if (ilPassword != null) {
                        id = R.id.layout_app_bar;
                        View appBarView = view.findViewById(R.id.layout_app_bar);
                        if (appBarView != null) {
                            LayoutAppBarBinding layoutAppBar = LayoutAppBarBinding.bind(appBarView);
                            id = R.id.tv_password_title;
                            TextView tvPasswordTitle = (TextView) view.findViewById(R.id.tv_password_title);
                            if (tvPasswordTitle != null) {
                                // Reached only when all six lookups succeed.
                                return new FragmentResetPasswordBinding((ConstraintLayout) view, btnReset, cvResetPassword, etPassword, ilPassword, layoutAppBar, tvPasswordTitle);
                            }
                        }
                    }
                }
            }
        }
        // id is the last id tried. If et_password is absent, id was just set to R.id.et_password,
        // and the exception reports that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public void setupListeners() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageButton ibBack = ((FragmentResetPasswordBinding) binding).layoutAppBar.ibBack;
        // 8 is View.GONE, so this screen shows no back button, unlike the register screen.
        ibBack.setVisibility(8);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = ((FragmentResetPasswordBinding) binding).layoutAppBar.tvAppBarTitle;
        LocalizationManager localizationManager = LocalizationManager.instance;
        textView.setText(localizationManager.getString(R.string.reset_password));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentResetPasswordBinding) binding).btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int defaultValue = ResetPasswordFragment.DEFAULT_VALUE;
                ViewBinding binding = ResetPasswordFragment.this.binding;
                Intrinsics.checkNotNull(binding);
                TextInputEditText etPassword = ((FragmentResetPasswordBinding) binding).etPassword;
                // On a too-short password the handler returns before showLoading(), so no loading
                // state is left open and no request starts.
                if (TextInputUtils.isPasswordTooShort(etPassword)) {
                    ResetPasswordFragment resetPasswordFragment = ResetPasswordFragment.this;
                    LocalizationManager localizationManager2 = LocalizationManager.instance;
                    resetPasswordFragment.showMessage(localizationManager2.getString(R.string.password_must_be_at_least));
                    return;
                }
                // Paired with hideLoading() in the observer below; if no value is ever delivered,
                // loading stays shown.
                ResetPasswordFragment.this.showLoading();
                AuthHostViewModel viewModel = (AuthHostViewModel) ResetPasswordFragment.this.getViewModel();
                ViewBinding binding2 = ResetPasswordFragment.this.binding;
                Intrinsics.checkNotNull(binding2);
                TextInputEditText etPassword2 = ((FragmentResetPasswordBinding) binding2).etPassword;
                String text = TextInputUtils.getText(etPassword2);
                // A new LiveData for each click: the coroutine block receives it to deliver the
                // result, and the observer below listens only to this one.
                MutableLiveData mutableLiveData = new MutableLiveData();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                AuthHostViewModel$resetPassword$1 resetPasswordBlock = new AuthHostViewModel$resetPassword$1(viewModel, text, mutableLiveData, null);
                // Launched in viewModelScope, so the work belongs to the activity-scoped view
                // model and is cancelled when that view model is cleared, not when this fragment
                // is destroyed. Uncaught failures go to ResetPasswordExceptionHandler along with
                // the view model.
                BuildersKt.launch(viewModelScope, new ResetPasswordExceptionHandler(CoroutineExceptionHandler.Key, viewModel), CoroutineStart.DEFAULT, resetPasswordBlock);
                // The fragment itself is the lifecycle owner, so values arrive while it is at
                // least started, and the observer is removed when it is destroyed. Each click adds
                // one more LiveData and observer.
                mutableLiveData.observe(ResetPasswordFragment.this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        // Loading is hidden for every delivered Resource, whatever it contains.
                        ResetPasswordFragment.this.hideLoading();
                        ResetPasswordFragment resetPasswordFragment2 = ResetPasswordFragment.this;
                        ApiResponse apiResponse = (ApiResponse) resource.getData();
                        // Navigates up only when the response data is non-null; a Resource with
                        // null data leaves the user on this screen with loading hidden.
                        if (apiResponse != null) {
                            FragmentKt.findNavController(resetPasswordFragment2).navigateUp();
                        }
                    }
                });
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and cancels whatever getJobs() tracks.
        getJobs().cancelAll();
    }

    @Override // com.lorvonex.core.base.BaseFragment
    public void initViewModel() {
        // The same activity-scoped AuthHostViewModel that the register screen fetches, so both
        // screens share one instance within an activity.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AuthHostViewModel.class);
        setViewModel((BaseViewModel) viewModel);
    }
}
