/*
 * Hosts the booking journey, with one page per step in a ViewPager2 under an app bar and a step
 * indicator. setupViews copies the doctor and the starting step from the intent into
 * BookingJourneyViewModel. After that, the pager follows only the view model's step LiveData,
 * because swiping is turned off. Taps on later indicator steps call goBackToStep, and the
 * companion start helper builds the same intent that BookingHostActivity builds by hand.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.booking.journey.ActionDispatcher
import app.booking.journey.BookingJourneyBaseActivity
import app.booking.journey.BookingStepsAdapter
import app.booking.journey.StepPageChangeCallback
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.DoctorModel
import app.common.LocalizationManager
import common.createStepViews
import databinding.BookingJourneyActivityBinding
import app.ui.include.StepIndicatorBinding
import app.ui.include.TopAppBarBinding

class BookingJourneyActivity : BookingJourneyBaseActivity<BookingJourneyActivityBinding, BookingJourneyViewModel>() {

    /**
     * Set in setupViews from the indicator's step views, so reading it before then throws.
     */
    lateinit var stepperItems: List<Any>

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_booking_journey, null, false)
        // Id of the first required child view that is missing
        var missingId = R.id.layout_app_bar
        // Each lookup runs only if the one before it succeeded. For example, if the app bar is
        // found but the stepper is not, missingId stays at layout_stepper and the error names that
        // id.
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
        if (appBarView != null) {
            val header = TopAppBarBinding.bind(appBarView)
            val stepperView = ViewBindings.findChildViewById<View>(view, R.id.layout_stepper)
            if (stepperView != null) {
                val layoutStepper = StepIndicatorBinding.bind(stepperView)
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager)
                if (pager != null) {
                    return BookingJourneyActivityBinding(view as LinearLayout, header, layoutStepper, pager)
                }
                missingId = R.id.viewpager
            } else {
                missingId = R.id.layout_stepper
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // A missing doctor extra leaves the view model's doctor untouched, and a missing step
        // extra sets the step to -1.
        val doctor = intent.getParcelableExtra<DoctorModel>("doctor_model_key")
        doctor?.let {
            (viewModel as BookingJourneyViewModel).doctor = it
        }
        (viewModel as BookingJourneyViewModel).currentStep = intent.getIntExtra("booking_redirect_key", -1)
        (binding as BookingJourneyActivityBinding).also {
            // The close item is shown and the navigation icon is removed, so there is no back
            // arrow; menu taps go to ActionDispatcher.
            with(it.header.topAppBar) {
                title = LocalizationManager.instance.getString(R.string.book_an_appointment)
                menu.findItem(R.id.item_close).isVisible = true
                navigationIcon = null
                setOnMenuItemClickListener(ActionDispatcher(this@BookingJourneyActivity))
            }

            stepperItems = it.layoutStepper.createStepViews()

            with(it.pager) {
                adapter =
                    BookingStepsAdapter(
                        this@BookingJourneyActivity
                    )
                // With swiping disabled, the page changes only through the smooth setCurrentItem
                // call in the step observer below.
                isUserInputEnabled = false
                registerOnPageChangeCallback(StepPageChangeCallback(this@BookingJourneyActivity))
            }

            (viewModel as BookingJourneyViewModel).step.observe(this) { position ->
                (binding as BookingJourneyActivityBinding).pager.setCurrentItem(position, true)
            }

            // Only steps two to four react to taps, each going back to its page (never forward).
            // Step one has no listener.
            it.layoutStepper.stepFour.root.setOnClickListener { viewModel.goBackToStep(3) }
            it.layoutStepper.stepThree.root.setOnClickListener { viewModel.goBackToStep(2) }
            it.layoutStepper.stepTwo.root.setOnClickListener { viewModel.goBackToStep(1) }
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BookingJourneyViewModel::class.java)
    }

    companion object {
        /**
         * Uses the same two extra keys that setupViews reads; currentStep becomes the view model's
         * starting step.
         */
        fun start(context: Context, doctorModel: DoctorModel, currentStep: Int) {
            val intent = Intent(context, BookingJourneyActivity::class.java).apply {
                putExtra("doctor_model_key", doctorModel)
                putExtra("booking_redirect_key", currentStep)
            }
            context.startActivity(intent)
        }
    }
}
