/*
 * Bottom sheet that offers to link a card, with a close button and a link button. Tapping link
 * navigates to the add-card-details destination with an args bundle whose is_from_payment_beanos
 * flag is true. onCreateView inflates the layout into linkBeanos, which onActivityCreated later
 * uses to set system UI flags, so onCreateView must have run first, as the fragment lifecycle
 * ensures. onActivityCreated also turns off fitsSystemWindows three ancestors above the sheet's
 * view.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.resources.LayoutIds
import app.resources.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LinkBeanosCardBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var linkBeanos: View
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lay the sheet out behind the system bars
        linkBeanos.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        ((view?.parent?.parent?.parent) as View).fitsSystemWindows = false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        linkBeanos = inflater.inflate(LayoutIds.bottom_sheet_link_beanos_card, container, false)
        return linkBeanos
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.iv_close).setOnClickListener { dismiss() }

        requireView().findViewById<TextView>(ViewIds.btn_link_beanos_card).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("is_from_payment_beanos", true)
            // The bundle is handed over as the destination's arguments; the sheet itself is not
            // dismissed here.
            findNavController().navigate(ViewIds.action_linkBeanosCardBottomSheet_to_addCardDetailsFragment3, bundle)
        }
    }

}
