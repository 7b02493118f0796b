/*
 * Keeps the view model's name field in step with the doctor-name input of a
 * SubscribeToProgramFragment, and re-runs the view model's input validation after every edit. Only
 * afterTextChanged does any work; the other two TextWatcher callbacks are left empty because only
 * the final text matters.
 */
package app.navigation2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel;
import com.google.android.material.textfield.TextInputEditText;

import app.common.TextInputUtils;
import app.ui.binding2.FragmentSubscribeToProgramBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorNameWatcher implements TextWatcher {
    /**
     * The fragment supplies both the view binding that holds the input and the view model that
     * receives the value.
     */
    public final SubscribeToProgramFragment fragment;

    public DoctorNameWatcher(SubscribeToProgramFragment subscribeToProgramFragment) {
        this.fragment = subscribeToProgramFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        SubscribeToProgramViewModel subscribeToProgramViewModel;
        String doctorName;
        SubscribeToProgramFragment subscribeToProgramFragment = this.fragment;
        ViewBinding viewBinding = subscribeToProgramFragment.binding;
        // binding must be non-null when the watcher fires, which holds only while the fragment's
        // view exists; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(viewBinding);
        TextInputEditText editText = ((FragmentSubscribeToProgramBinding) viewBinding).layoutDoctorName.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.layoutDoctorName.editText");
        // Input that TextInputUtils.isBlank rejects is stored as null rather than as an empty
        // string, so the view model never receives a blank name.
        if (TextInputUtils.isBlank(editText)) {
            subscribeToProgramViewModel = (SubscribeToProgramViewModel) subscribeToProgramFragment.getViewModel();
            doctorName = null;
        } else {
            subscribeToProgramViewModel = (SubscribeToProgramViewModel) subscribeToProgramFragment.getViewModel();
            ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            TextInputEditText editText2 = ((FragmentSubscribeToProgramBinding) viewBinding2).layoutDoctorName.editText;
            Intrinsics.checkNotNullExpressionValue(editText2, "binding.layoutDoctorName.editText");
            // A non-blank value is passed on in the form returned by trimmedText, not as the raw
            // Editable contents.
            doctorName = TextInputUtils.trimmedText(editText2);
        }
        // The field is written before validateInputs runs, so validation always sees the value
        // from this edit and not the previous one.
        subscribeToProgramViewModel.name = doctorName;
        subscribeToProgramViewModel.validateInputs();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
