/*
 * Click handler that undoes one chosen attachment on the form, holding both the fragment and its
 * FormInputBinding. For a prescription slot, it clears the file name, swaps the cancel icon back
 * to the attach icon, removes that slot's file from the payload's rxImages and revalidates. For
 * the receipt, it clears and hides the chosen image and its cancel icon, shows the upload view and
 * nulls receiptImage before revalidating.
 */
package app.approvals.ui;

import android.view.View;

import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

import app.ui.binding2.FormInputBinding;

public final class RxClearClickListener implements View.OnClickListener {
    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;
    // 0 clears the first prescription, 1 the second, anything else the receipt photo.
    public final int mode;
    /**
     * Views are reached through this binding, captured at construction, rather than through the
     * fragment's binding field. That is why there is no null check on click.
     */
    public final FormInputBinding binding;

    public RxClearClickListener(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2, FormInputBinding formInputBinding, int mode) {
        this.mode = mode;
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
        this.binding = formInputBinding;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 takes the receipt path, so a mode of 2 clears the receipt
        // rather than a prescription.
        switch (this.mode) {
            case 0:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;

                    // The cancel icon hides and the attach icon returns.
                    formInputBinding.uploadFirstRxLayout.nameText.setText(null);

                    formInputBinding.uploadFirstRxLayout.cancelImage.setVisibility(View.GONE);

                    formInputBinding.uploadFirstRxLayout.attachImage.setVisibility(View.VISIBLE);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.rxImages.remove(((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).firstRxFile);

                    // Validation follows the removal, so the form is checked with that
                    // prescription gone. The removal matches the view model's firstRxFile by value
                    // and changes nothing if that file is not in rxImages. firstRxFile itself is
                    // left as it was.
                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
            case 1:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;

                    // The cancel icon hides and the attach icon returns.
                    formInputBinding.uploadSecondRxLayout.nameText.setText(null);

                    formInputBinding.uploadSecondRxLayout.cancelImage.setVisibility(View.GONE);

                    formInputBinding.uploadSecondRxLayout.attachImage.setVisibility(View.VISIBLE);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.rxImages.remove(((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).secondRxFile);

                    // These are the same steps as mode 0, but for the second slot's views and the
                    // view model's secondRxFile.
                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
            default:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    FormInputBinding formInputBinding = this.binding;

                    // The receipt path mirrors ReceiptClearClickListener mode 0, but works on
                    // uploadReceiptLayout and receiptImage.
                    formInputBinding.uploadReceiptLayout.firstChosenImage.setImageURI(null);

                    formInputBinding.uploadReceiptLayout.firstChosenImage.setVisibility(View.GONE);

                    formInputBinding.uploadReceiptLayout.firstCancelIcon.setVisibility(View.GONE);

                    formInputBinding.uploadReceiptLayout.uploadPhotoView.setVisibility(View.VISIBLE);

                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.receiptImage = null;

                    // Revalidation sees receiptImage as null.
                    approvalsOrReimbursementRequestFragmentV2.validateForm();
                    return;
                }
        }
    }
}
