/*
 * Fills the QR screen's payment-method spinner from the view model's supported applications, with
 * a "Choose Payment Method" entry always placed first. Selection is handled by
 * PaymentMethodSelectListener, and the back and done buttons by separate ClickHandler classes,
 * each given this activity. resultIntent and paymentMethod are plain public fields for Java
 * access.
 */
package com.zaltevex.fawrypay.ui.activities.sacn_qr_activity

import android.content.Intent
import android.os.Bundle
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.ui.payment_module.payment_frag.PaymentViewModel
import payment.model.PaymentMethod
import ui.payment.PaymentMethodAdapter
import ui.payment.PaymentMethodSelectListener
import location.ClickHandler as BackClickListener
import listeners.ClickHandler as DoneClickListener

class QrActivity : AppCompatActivity() {

    val viewModel: PaymentViewModel by viewModels()
    @JvmField var resultIntent: Intent? = null
    @JvmField var paymentMethod: PaymentMethod? = null

    /**
     * Back press reports RESULT_OK with the intent that started this activity, not resultIntent,
     * so the caller receives its own extras back.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_qr)

        // The placeholder takes index 0, so the method at index i in supportedApplications sits at
        // spinner position i + 1. The same list goes to both the adapter and the listener, so
        // their positions line up.
        val tempPaymentMethods = ArrayList<PaymentMethod>()
        val method = PaymentMethod()
        method.name = "Choose Payment Method"
        tempPaymentMethods.add(method)
        val supportedApplications = viewModel.supportedApplications
        if (!supportedApplications.isNullOrEmpty()) {
            tempPaymentMethods.addAll(supportedApplications)
        }

        val adapter = PaymentMethodAdapter(this, tempPaymentMethods)
        val spinner = findViewById<Spinner>(ViewIds.spinnerPaymentMethods)
        spinner.onItemSelectedListener = PaymentMethodSelectListener(this, tempPaymentMethods)
        spinner.adapter = adapter

        findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(ViewIds.tvDone).setOnClickListener(DoneClickListener(this))


    }
}
