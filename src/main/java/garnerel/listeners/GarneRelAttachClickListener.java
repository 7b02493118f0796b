/*
 * Handles two buttons of a GarneRelFragment, picked by the action given at construction. Action 0
 * navigates back. Any other value opens the multi-selection file picker, or shows an error once
 * the attachment limit is reached.
 */
package garnerel.listeners;

import app.common.LocalizationManager;

import android.view.View;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GarneRelAttachClickListener
implements View.OnClickListener {
    public final int action;
    public final GarneRelFragment fragment;

    public GarneRelAttachClickListener(GarneRelFragment garneRelFragment, int n) {
        this.action = n;
        this.fragment = garneRelFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        if (n != 0) {
            GarneRelFragment garneRelFragment = this.fragment;
            Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
            // The limit applies when attachedFiles holds exactly three items. With two attached,
            // for example, the picker opens using the fragment's filePickerConfig.
            if (garneRelFragment.attachedFiles.size() == 3) {
                LocalizationManager manager = LocalizationManager.instance;
                if (manager == null) {
                    // An uninitialized LocalizationManager throws here. The following throw null
                    // only satisfies the compiler and is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                garneRelFragment.showErrorMessage(manager.getString(R.string.you_attached_maximum_result));
            } else {
                garneRelFragment.openFilePicker(SelectionType.MULTI_SELECTION, garneRelFragment.filePickerConfig);
            }
        } else {
            GarneRelFragment garneRelFragment = this.fragment;
            Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
            garneRelFragment.navigateBack();
        }
    }
}
