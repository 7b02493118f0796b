/*
 * Exposes the request card's views: two prescription rows, each with a container, a name text and
 * an action icon, plus a receipt area, an attachment image, notes, subject and an extra section
 * label. The constructor stores all fifteen views it takes, starting with the card root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the request card inside res/layout/fragment_request_detail.xml (id
 * approval_or_reimbursement_request_layout), bound by RequestDetailFragment.
 */
public final class ApprovalOrReimbursementRequestLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    /**
     * additionalSection is a TextView, not a container, so hiding it hides only that text.
     */
    @NonNull
    public final TextView additionalSection;
    /**
     * attachReceiptContainer, attachReceiptLabel and receiptAttachmentIv together form the receipt
     * area.
     */
    @NonNull
    public final ConstraintLayout attachReceiptContainer;
    @NonNull
    public final TextView attachReceiptLabel;
    @NonNull
    public final ImageView ivAttachment;
    /**
     * ivRx2Action, rx2Container and tvRx2Name mirror ivRxAction, rxContainer and tvRxName for a
     * second prescription row. The types match, so swapping the two sets would compile.
     */
    @NonNull
    public final ImageView ivRx2Action;
    @NonNull
    public final ImageView ivRxAction;
    @NonNull
    public final ImageView receiptAttachmentIv;
    @NonNull
    public final ConstraintLayout rx2Container;
    @NonNull
    public final ConstraintLayout rxContainer;
    /**
     * tvAttachRx is a TextView distinct from both Rx name texts.
     */
    @NonNull
    public final TextView tvAttachRx;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextView tvRx2Name;
    @NonNull
    public final TextView tvRxName;
    @NonNull
    public final TextView tvSubject;

    /**
     * The many TextView and ImageView parameters are positional and share types, so the argument
     * order must match this list exactly.
     */
    public ApprovalOrReimbursementRequestLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView additionalSection, @NonNull ConstraintLayout attachReceiptContainer,
            @NonNull TextView attachReceiptLabel, @NonNull ImageView ivAttachment, @NonNull ImageView ivRx2Action,
            @NonNull ImageView ivRxAction, @NonNull ImageView receiptAttachmentIv, @NonNull ConstraintLayout rx2Container,
            @NonNull ConstraintLayout rxContainer, @NonNull TextView tvAttachRx, @NonNull TextView tvNotes,
            @NonNull TextView tvRx2Name, @NonNull TextView tvRxName, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.additionalSection = additionalSection;
        this.attachReceiptContainer = attachReceiptContainer;
        this.attachReceiptLabel = attachReceiptLabel;
        this.ivAttachment = ivAttachment;
        this.ivRx2Action = ivRx2Action;
        this.ivRxAction = ivRxAction;
        this.receiptAttachmentIv = receiptAttachmentIv;
        this.rx2Container = rx2Container;
        this.rxContainer = rxContainer;
        this.tvAttachRx = tvAttachRx;
        this.tvNotes = tvNotes;
        this.tvRx2Name = tvRx2Name;
        this.tvRxName = tvRxName;
        this.tvSubject = tvSubject;
    }

    /**
     * Returns the card itself, typed as MaterialCardView.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
