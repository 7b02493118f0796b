/*
 * Shows consent form text in a scrolling view. onCreateView wraps the inflated root and its text
 * view in a ScrollTextBinding, and onViewCreated fills the text from the navigation argument, so
 * the binding must exist before that second call.
 */
package com.lorvonex.se7etak.psp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.navigation2.ConsentFormArgs
import app.navigation2.HiltFragmentBase
import app.ui.binding2.ScrollTextBinding
import com.lorvonex.se7etak.R
import com.google.android.material.textview.MaterialTextView

class ConsentFormFragment : HiltFragmentBase() {
    private val args: ConsentFormArgs by navArgs()
    private lateinit var binding : ScrollTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_consent_form, null, false)
        // The text view is looked up directly in the inflated root. If the layout lacks it, a
        // NullPointerException naming the resource ID stops the view from being created.
        val contentText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_consent_form)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_consent_form)
            )
        binding = ScrollTextBinding(view as ScrollView, contentText)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentText.text = args.consentForm
    }
}
