package settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvonex.se7etak.R

/**
 * The last step of deleting the account: the delete button runs onDeleteAccountClicked (the
 * settings screen calls the backend and signs out when it answers); cancel only closes the sheet.
 */
class DeleteAccountBottomSheet(onDeleteAccountClicked: (() -> Unit)?) : BottomSheetDialogFragment() {
    constructor() : this(null)

    @JvmField
    val componentProvider: (() -> Unit)? = onDeleteAccountClicked

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_delete_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (componentProvider == null) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_delete_account).setOnClickListener { componentProvider.invoke() }
    }
}
