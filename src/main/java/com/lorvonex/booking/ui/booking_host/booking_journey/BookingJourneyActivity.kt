/*
 * Runs the booking journey screen. start packs a doctor and a selected index into the intent, and
 * setupViews copies both into BookingJourneyViewModel. setupViews also builds the stepper bindings
 * and wires up a pager that cannot be swiped. Page changes, step clicks and the view model's
 * stepData go to helper classes that each receive this activity. Activity results are passed on to
 * every top-level fragment.
 */
package com.lorvonex.booking.ui.booking_host.booking_journey

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.core.base.BaseActivity
import app.common.LocalizationManager
import com.lorvonex.booking.databinding.ActivityBookingJourneyBinding
import com.lorvonex.common.databinding.LayoutStepBinding
import com.lorvonex.common.databinding.LayoutStepDividerBinding
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingJourneyActivity : BaseActivity() {
    /**
     * Step and divider bindings, in the stepper's child order. The list holds both binding types,
     * hence the star type.
     */
    private var stepViews: List<*>? = null

    companion object {
        /**
         * setupViews reads selectedIndex back under "booking_redirect_key".
         */
        fun start(context: Context, doctorModel: DoctorModel, selectedIndex: Int) {
            Intent(context, BookingJourneyActivity::class.java).also {
                it.putExtra("doctor_model_key", doctorModel)
                it.putExtra("booking_redirect_key", selectedIndex)
                context.startActivity(it)
            }
        }
    }

    override fun inflateBinding(): ViewBinding =
        ActivityBookingJourneyBinding.inflate(layoutInflater)

    override fun bindViewModel() {
        val viewModel = ViewModelProvider(this)[BookingJourneyViewModel::class.java]
        setViewModel(viewModel)
    }

    override fun setupViews() {
        // The doctor is assigned only when the extra exists. A missing index becomes -1.
        intent.getParcelableExtra<DoctorModel>("doctor_model_key")?.let {
            (getViewModel() as BookingJourneyViewModel).doctor = it
        }
        (getViewModel() as BookingJourneyViewModel).selectedIndex =
            intent.getIntExtra("booking_redirect_key", -1)
        val binding = getBinding() as ActivityBookingJourneyBinding
        binding.layoutAppBar.topAppBar.run {
            title = LocalizationManager.instance.getString(R.string.book_an_appointment)
            // Shows the close item and removes the navigation icon. Menu clicks go to
            // MenuItemClickListener.
            menu.findItem(R.id.item_close).isVisible = true
            navigationIcon = null
        }
        binding.layoutAppBar.topAppBar.setOnMenuItemClickListener(MenuItemClickListener(this))
        // A step layout is inflated into each LinearLayout child and a divider into each
        // FrameLayout child. Other child types are skipped. Example: the children [LinearLayout,
        // FrameLayout, LinearLayout] give [step, divider, step].
        stepViews = binding.layoutStepper.run {
            mutableListOf<Any>().also {
                for (i in 0 until root.childCount) {
                    when (val nextChild = root.getChildAt(i)) {
                        is LinearLayout -> it.add(
                            LayoutStepBinding.inflate(
                                LayoutInflater.from(nextChild.context),
                                nextChild,
                                true
                            )
                        )

                        is FrameLayout -> it.add(
                            LayoutStepDividerBinding.inflate(
                                LayoutInflater.from(nextChild.context),
                                nextChild,
                                true
                            )
                        )
                    }
                }
            }
        }
        binding.viewpager.apply {
            adapter = ViewPagerAdapter(this@BookingJourneyActivity)
            // With swiping off, pages change only from code.
            isUserInputEnabled = false
            registerOnPageChangeCallback(PageChangeCallback(this@BookingJourneyActivity))
        }
        (getViewModel() as BookingJourneyViewModel).stepData.observe(this, StepDataObserver(this))
        // The indexes passed are 0 for step two, 1 for step three and 2 for step one.
        binding.layoutStepper.layoutStepTwo.root.setOnClickListener(StepClickListener(0, this))
        binding.layoutStepper.layoutStepThree.root.setOnClickListener(StepClickListener(1, this))
        binding.layoutStepper.layoutStepOne.root.setOnClickListener(StepClickListener(2, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment receives the result under the Zaltevex request code
        for (fragment in supportFragmentManager.fragments)
            // The incoming requestCode is dropped, while resultCode and data pass through
            // unchanged. Fragments nested inside these fragments are not reached.
            fragment.onActivityResult(ZaltevexSdk.requestCode, resultCode, data)
    }
}
