/*
 * Shows the tests in a RecyclerView, lets the user select some, and keeps the action button and a
 * selected-count label in step with that selection. The adapter's selection callback styles the
 * button through updateActionButton and rebuilds the view model's testIds, so testIds mirrors the
 * latest selection. The view model is taken from the activity, so loginFlag, labsState and testIds
 * outlive this fragment's view. List content comes from two observed LiveData streams, and each of
 * them replaces the adapter's items wholesale.
 */
package com.lorvonex.se7etak.service.ui.tests

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.LocalizationManager
import app.ui.binding2.FabListBinding2
import app.tests.BaseHiltFragment
import app.tests.TestsAdapter
import app.splash.util.DispatchingClickListener

class TestsFragment : BaseHiltFragment<FabListBinding2, TestsViewModel>() {
    companion object {
        const val DEFAULT_COUNT = 0
        /**
         * Enabled state follows the flag: true gives an enabled button on the primary tint with a
         * white icon, and false gives a disabled button on the neutral tint with a
         * primary-coloured icon.
         */
        fun updateActionButton(fr: TestsFragment, isBackgroundWhite: Boolean) {
            fr.binding.addRoom.isEnabled = isBackgroundWhite
            var fontColor = R.color.primary_color
            if (isBackgroundWhite) {
                fontColor = R.color.white
                fr.binding.addRoom.backgroundTintList =
                    ContextCompat.getColorStateList(fr.requireContext(), R.color.primary_color)
            } else {
                fr.binding.addRoom.backgroundTintList =
                    ContextCompat.getColorStateList(fr.requireContext(), R.color.netural_400)
            }
            val colors = ContextCompat.getColorStateList(fr.requireContext(), fontColor)
            fr.binding.addRoom.supportImageTintList = colors
        }
    }

    lateinit var testsAdapter: TestsAdapter

    override fun inflateBinding(): ViewBinding {
        // The view is inflated without a parent and used directly as the binding root, so the cast
        // further down needs the layout root to be a ConstraintLayout.
        val view = getLayoutInflater().inflate(R.layout.fragment_tests, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.floating_action_button
        // Each lookup runs only if the previous one succeeded, so on the first failure control
        // falls through with missingId still naming that view.
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floating_action_button)
        if (fab != null) {
            missingId = R.id.fram
            val fram = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.fram)
            if (fram != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.txt_count
                    val txtCount = ViewBindings.findChildViewById<TextView>(view, R.id.txt_count)
                    if (txtCount != null) {
                        missingId = R.id.txt_test
                        val txtTest = ViewBindings.findChildViewById<TextView>(view, R.id.txt_test)
                        if (txtTest != null) {
                            return FabListBinding2(view as ConstraintLayout, fab, fram, recyclerView, txtCount, txtTest)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if recycler_view is
        // absent, missingId is still R.id.recycler_view and its full resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity that obtains TestsViewModel
        // this way shares one instance.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun onResume() {
        val vm = viewModel as TestsViewModel
        // Clearing loginFlag makes this run once per login, so later resumes do not call
        // setCount(1) again. Nothing happens while labsState is null or empty.
        if (vm.loginFlag != null && !vm.labsState.value.isNullOrEmpty()) {
            vm.loginFlag = null
            vm.setCount(1)
        }
        super.onResume()
    }

    override fun onFragmentCreated() {
        // The callback receives the whole current selection each time, so testIds is cleared and
        // refilled rather than patched.
        testsAdapter = TestsAdapter { selectedTest ->
            updateActionButton(this@TestsFragment, selectedTest.isNotEmpty())
            (viewModel as TestsViewModel).testIds.clear()

            val vm = (viewModel) as TestsViewModel
            for (test in selectedTest) {
                vm.testIds.add(test.id)
            }


            // Shows the selection size; for example, three selected tests give the localized label
            // followed by ": 3 ".
            binding.textNoRooms.text =
                "${LocalizationManager.instance.getString(R.string.num_of_selected_tests)}: ${selectedTest.size} "

        }
        (binding.listRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false;
        binding.listRV.itemAnimator = null
        binding.listRV.adapter = testsAdapter
        (viewModel as TestsViewModel).getTest()
        (viewModel as TestsViewModel).labsState.observe(this) {
            // labsState and searchResults both overwrite the same items, so whichever emitted last
            // decides what the list shows.
            testsAdapter.items = it
            testsAdapter.notifyDataSetChanged()
        }
        (viewModel as TestsViewModel).searchResults.observe(this) {
            testsAdapter.items = it
            testsAdapter.notifyDataSetChanged()
        }
        binding.addRoom.setOnClickListener(DispatchingClickListener(this))
    }
}
