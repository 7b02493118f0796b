/*
 * Shows the details of one approval or reimbursement request. createBinding inflates the screen
 * and builds the nested bindings by hand, and it throws if any required view id is missing.
 * onFragmentCreated then sets up the toolbar and asks the view model for the request named by the
 * navigation argument requestId. It fills the card when data arrives. The card is made visible,
 * and hideLoading is called, only when a response carries non-null data.
 */
package com.lorvonex.se7etak.service.ui.request_detail

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.google.android.material.card.MaterialCardView
import databinding.ApprovalOrReimbursementRequestLayoutBinding
import databinding.FragmentRequestDetailBinding
import app.ui.fragments.HiltBaseFragment
import app.ui.fragments.RequestDetailFragmentArgs
import app.ui.fragments.RequestDetailNavigationListener
import app.ui.include.TopAppBarBinding
import androidx.navigation.fragment.findNavController
import app.common.LocalizationManager

class RequestDetailFragment: HiltBaseFragment<FragmentRequestDetailBinding, RequestDetailViewModel>() {
    /**
     * Read lazily from the fragment's arguments. Its requestId picks which request is loaded.
     */
    private val navArgs: RequestDetailFragmentArgs by navArgs()
    override fun createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this)[RequestDetailViewModel::class.java]
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root.
        val view = layoutInflater.inflate(R.layout.fragment_request_detail, null, false)
        // Fails the same way generated view bindings do when a required view is absent
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // The included card is found first, and its fourteen children are then looked up inside it
        // rather than in the whole screen.
        val requestLayout = ViewBindings.findChildViewById<View>(view, R.id.approval_or_reimbursement_request_layout)
            ?: missingView(view, R.id.approval_or_reimbursement_request_layout)
        val additionalSection = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.additional_section)
            ?: missingView(requestLayout, R.id.additional_section)
        val attachReceiptContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(requestLayout, R.id.attach_receipt_container)
                ?: missingView(requestLayout, R.id.attach_receipt_container)
        val attachReceiptLabel = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.attach_receipt_label)
            ?: missingView(requestLayout, R.id.attach_receipt_label)
        val ivAttachment = ViewBindings.findChildViewById<ImageView>(requestLayout, R.id.iv_attachment)
            ?: missingView(requestLayout, R.id.iv_attachment)
        val ivRx2Action = ViewBindings.findChildViewById<ImageView>(requestLayout, R.id.iv_rx2_action)
            ?: missingView(requestLayout, R.id.iv_rx2_action)
        val ivRxAction = ViewBindings.findChildViewById<ImageView>(requestLayout, R.id.iv_rx_action)
            ?: missingView(requestLayout, R.id.iv_rx_action)
        val receiptAttachmentIv = ViewBindings.findChildViewById<ImageView>(requestLayout, R.id.receipt_attachment_iv)
            ?: missingView(requestLayout, R.id.receipt_attachment_iv)
        val rx2Container = ViewBindings.findChildViewById<ConstraintLayout>(requestLayout, R.id.rx2_container)
            ?: missingView(requestLayout, R.id.rx2_container)
        val rxContainer = ViewBindings.findChildViewById<ConstraintLayout>(requestLayout, R.id.rx_container)
            ?: missingView(requestLayout, R.id.rx_container)
        val tvAttachRx = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.tv_attach_rx)
            ?: missingView(requestLayout, R.id.tv_attach_rx)
        val tvNotes = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.tv_notes)
            ?: missingView(requestLayout, R.id.tv_notes)
        val tvRx2Name = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.tv_rx2_name)
            ?: missingView(requestLayout, R.id.tv_rx2_name)
        val tvRxName = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.tv_rx_name)
            ?: missingView(requestLayout, R.id.tv_rx_name)
        val tvSubject = ViewBindings.findChildViewById<TextView>(requestLayout, R.id.tv_subject)
            ?: missingView(requestLayout, R.id.tv_subject)
        // Arguments are passed by position and must follow the binding constructor's parameter
        // order. The cast throws ClassCastException if the included layout's root is not a
        // MaterialCardView.
        val requestLayoutBinding = ApprovalOrReimbursementRequestLayoutBinding(
            requestLayout as MaterialCardView,
            additionalSection,
            attachReceiptContainer,
            attachReceiptLabel,
            ivAttachment,
            ivRx2Action,
            ivRxAction,
            receiptAttachmentIv,
            rx2Container,
            rxContainer,
            tvAttachRx,
            tvNotes,
            tvRx2Name,
            tvRxName,
            tvSubject
        )
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            ?: missingView(view, R.id.layout_app_bar)
        // The cast requires the screen layout's root to be a ConstraintLayout.
        return FragmentRequestDetailBinding(view as ConstraintLayout, requestLayoutBinding, TopAppBarBinding.bind(appBar))
    }

    /**
     * Assumes createBinding has already run, since binding is a lateinit property.
     */
    override fun onFragmentCreated() {
        // The title comes through LocalizationManager, and the navigation icon pops one step back
        // in the navigation graph.
        binding.appBar.toolbar.apply {
            title = LocalizationManager.instance.getString(R.string.request_details)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        initViews()
        val viewModel = viewModel as RequestDetailViewModel
        // Each call starts a new load and returns a new LiveData, observed with the fragment as
        // lifecycle owner.
        viewModel.getRequestTpaDetails(navArgs.requestId).observe(this) { body ->
            val data = body.data
            data?.let { requestObject ->
                binding.apply {
                    approvalOrReimbursementRequestLayout.tvSubject.text = requestObject.title
                    // Glide.with(root) ties the image load to the lifecycle of the host that
                    // contains the view.
                    Glide.with(root).load(requestObject.se7etakCardPath)
                        .into(approvalOrReimbursementRequestLayout.ivAttachment)
                    // Each prescription's label is the text after the last "/", so
                    // "rx/a/b.jpg" gives "b.jpg".
                    if (!requestObject.rxPaths.isNullOrEmpty()) {
                        // isNullOrEmpty guarantees that index 0 exists before it is read.
                        approvalOrReimbursementRequestLayout.tvAttachRx.visibility = View.VISIBLE
                        approvalOrReimbursementRequestLayout.rxContainer.visibility = View.VISIBLE
                        approvalOrReimbursementRequestLayout.tvRxName.text =
                            requestObject.rxPaths[0].substring(requestObject.rxPaths[0].lastIndexOf("/") + 1)
                    }
                    // The notes are set only when the value differs from the literal text "null".
                    // Otherwise tvNotes keeps whatever text it already has.
                    if (requestObject.additionalNotes != "null") {
                        approvalOrReimbursementRequestLayout.tvNotes.text = requestObject.additionalNotes
                    }
                    // This lets notes longer than the view's height scroll inside the TextView.
                    approvalOrReimbursementRequestLayout.tvNotes.movementMethod = ScrollingMovementMethod()
                    // For a typeId other than 2, the second prescription is shown and the receipt
                    // area is hidden. For 2, only the receipt is added. Example: rxPaths
                    // ["rx/a.jpg", "rx/b.jpg"] with typeId 1 shows a.jpg and b.jpg. With typeId 2
                    // it shows a.jpg plus the receipt, and rx2Container keeps its layout
                    // visibility.
                    if (requestObject.typeId != 2) {
                        approvalOrReimbursementRequestLayout.additionalSection.text =
                            LocalizationManager.instance.getString(R.string.additional_medicines)
                        // The size check guarantees that index 1 exists. With a single path, the
                        // second row is left as it is.
                        if (requestObject.rxPaths != null && requestObject.rxPaths.size > 1) {
                            approvalOrReimbursementRequestLayout.tvRx2Name.text =
                                requestObject.rxPaths[1].substring(requestObject.rxPaths[1].lastIndexOf("/") + 1)
                            approvalOrReimbursementRequestLayout.rx2Container.visibility = View.VISIBLE
                        }
                        approvalOrReimbursementRequestLayout.attachReceiptLabel.visibility = View.GONE
                        approvalOrReimbursementRequestLayout.attachReceiptContainer.visibility = View.GONE
                    } else {
                        approvalOrReimbursementRequestLayout.attachReceiptLabel.visibility = View.VISIBLE
                        approvalOrReimbursementRequestLayout.attachReceiptContainer.visibility = View.VISIBLE
                        Glide.with(root).load(requestObject.receiptPath)
                            .into(approvalOrReimbursementRequestLayout.receiptAttachmentIv)
                    }
                    // The last argument tells the listener which image of the request was tapped
                    approvalOrReimbursementRequestLayout.rxContainer.setOnClickListener(
                        RequestDetailNavigationListener(this@RequestDetailFragment, requestObject, 0)
                    )
                    approvalOrReimbursementRequestLayout.rx2Container.setOnClickListener(
                        RequestDetailNavigationListener(this@RequestDetailFragment, requestObject, 1)
                    )
                    approvalOrReimbursementRequestLayout.receiptAttachmentIv.setOnClickListener(
                        RequestDetailNavigationListener(this@RequestDetailFragment, requestObject, 2)
                    )
                    approvalOrReimbursementRequestLayout.ivAttachment.setOnClickListener(
                        RequestDetailNavigationListener(this@RequestDetailFragment, requestObject, 3)
                    )
                    // The card is revealed only after every field above has been filled.
                    approvalOrReimbursementRequestLayout.root.visibility = View.VISIBLE
                    hideLoading()
                }
            }
        }
    }
}
