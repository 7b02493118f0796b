package app.approvals.ui;

import android.view.View;

import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

import app.ui.binding2.FormInputBinding;

public final class RxClearClickListener implements View.OnClickListener {
    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;
    // 0 clears the first prescription, 1 the second, anything else the receipt photo.
    public final int mode;
    public final FormInputBinding binding;

    public RxClearClickListener(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2, FormInputBinding formInputBinding, int value) {
        this.mode = value;
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
        this.binding = formInputBinding;
    }

    @Override
    public final void onClick(View view) {
        // Each branch resets its own views and form entry, then dispatches. No branch checks that
        // a file was ever attached.
        switch (this.mode) {
            case 0:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;
                    int defaultValue = ApprovalsOrReimbursementRequestFragmentV2.DEFAULT_VALUE;

                    // 8 is View.GONE and 0 is View.VISIBLE: the cancel icon hides and the attach
                    // icon returns.
                    formInputBinding.uploadFirstRxLayout.nameText.setText(null);

                    View view1 = formInputBinding.uploadFirstRxLayout.cancelImage;
                    view1.setVisibility(8);

                    View view2 = formInputBinding.uploadFirstRxLayout.attachImage;
                    view2.setVisibility(0);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.rxImages.remove(((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).firstRxFile);

                    // Dispatches after the list changes, so the dispatch follows the new state.
                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
            case 1:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;
                    int defaultValue = ApprovalsOrReimbursementRequestFragmentV2.DEFAULT_VALUE;

                    // 8 is View.GONE and 0 is View.VISIBLE: the cancel icon hides and the attach
                    // icon returns.
                    formInputBinding.uploadSecondRxLayout.nameText.setText(null);

                    View view3 = formInputBinding.uploadSecondRxLayout.cancelImage;
                    view3.setVisibility(8);

                    View view4 = formInputBinding.uploadSecondRxLayout.attachImage;
                    view4.setVisibility(0);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.rxImages.remove(((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).secondRxFile);

                    // Dispatches after the list changes, so the dispatch follows the new state.
                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
            default:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;
                    int defaultValue = ApprovalsOrReimbursementRequestFragmentV2.DEFAULT_VALUE;

                    // The image is cleared, the photo and cancel icon are hidden, and the upload
                    // prompt is shown.
                    formInputBinding.uploadReceiptLayout.firstChosenImage.setImageURI(null);

                    View view5 = formInputBinding.uploadReceiptLayout.firstChosenImage;
                    view5.setVisibility(8);

                    View view6 = formInputBinding.uploadReceiptLayout.firstCancelIcon;
                    view6.setVisibility(8);

                    View view7 = formInputBinding.uploadReceiptLayout.uploadPhotoView;
                    view7.setVisibility(0);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.receiptImage = null;

                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
        }
    }
}
