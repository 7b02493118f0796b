/*
 * Holds a ConstraintLayout root, an app-bar include binding and the request card's binding, all as
 * given to the public constructor; getRoot returns the root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_request_detail.xml (RequestDetailFragment binds it). */
public final class FragmentRequestDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /** The request card: its subject, documents, notes and receipt. */
    @NonNull
    public final ApprovalOrReimbursementRequestLayoutBinding approvalOrReimbursementRequestLayout;
    /**
     * The included top app bar, bound by the caller.
     */
    @NonNull
    public final TopAppBarBinding appBar;

    /**
     * Stores references only; no lookup or check happens here.
     */
    public FragmentRequestDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ApprovalOrReimbursementRequestLayoutBinding approvalOrReimbursementRequestLayout,
            @NonNull TopAppBarBinding appBar) {
        this.rootView = rootView;
        this.approvalOrReimbursementRequestLayout = approvalOrReimbursementRequestLayout;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
