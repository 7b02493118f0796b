/*
 * A screen for lab or COVID tests, set up as a stepped flow over a ViewPager2 whose pages are
 * chosen by the "routeId" intent extra. inflateBinding builds the view binding by hand and fails
 * if any required child view is missing. setupViews reads viewModel, so initViewModel must have
 * run before it. Pages change only when viewModel.countState emits a new index, because swiping is
 * turned off. The step views, the toolbar close item and the search view forward user input to
 * listeners or to the view model.
 */
package com.lorvonex.se7etak.service.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.ViewPagerLayoutBinding
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import app.labs.tests.ClickHandler
import app.common.FocusSearchListener
import app.common.LocalizationManager
import app.common.createStepViews
import kotlin.jvm.internal.Ref
import app.ui.include.SearchBarBinding
import app.ui.include.StepIndicatorBinding
import app.ui.include.TopAppBarBinding
import app.adapters.ClickDispatcher
import app.tests.ui.TestBaseActivity
import app.tests.ui.TestPageChangeListener
import app.tests.ui.TestsPagerAdapter
import app.tests.ui.TestsTabClickListener
import app.splash.util.DispatchingClickListener

class TestActivity : TestBaseActivity<ViewPagerLayoutBinding, TestsViewModel>() {
    /**
     * Stays null until setupViews fills it from createStepViews.
     */
    @JvmField var steps: List<Any>? = null
    /**
     * The starting value is replaced in setupViews by the route read from the intent.
     */
    @JvmField var currentRoute: Int = 1

    // Inflates the layout and binds its required child views
    override fun inflateBinding(): ViewPagerLayoutBinding {
        // The layout is inflated without a parent. The root is cast to ConstraintLayout later, and
        // any other root type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_test, null, false)
        // id always holds the ID of the view being looked up. If, for example, appbar_layout is
        // found but fl_search is not, the exception names fl_search.
        var id = R.id.appbar_layout
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar_layout)
        if (appbarView != null) {
            val appbarLayout = TopAppBarBinding.bind(appbarView)
            id = R.id.fl_search
            val flSearch = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_search)
            if (flSearch != null) {
                id = R.id.layout_search
                val searchLayoutView = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
                if (searchLayoutView != null) {
                    val layoutSearch = SearchBarBinding.bind(searchLayoutView)
                    id = R.id.layout_stepper
                    val stepperView = ViewBindings.findChildViewById<View>(view, R.id.layout_stepper)
                    if (stepperView != null) {
                        val layoutStepper = StepIndicatorBinding.bind(stepperView)
                        id = R.id.viewpager
                        val viewpager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager)
                        if (viewpager != null) {
                            // This line is reached only when all five child views were found.
                            return ViewPagerLayoutBinding(
                                view as ConstraintLayout, appbarLayout, flSearch, layoutSearch, layoutStepper, viewpager
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form of the missing ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun setupViews() {
        // The route defaults to 2 when the extra is absent.
        val tabChosen = intent.getIntExtra("routeId", 2)
        viewModel.selectedTab = tabChosen

        currentRoute = tabChosen

        // There is no else branch, so any route other than 1 or 2 leaves the toolbar title
        // unchanged.
        when (tabChosen) {
            1 -> {
                binding.headerBinding.toolbar.title =
                    LocalizationManager.instance.getString(R.string.COVIDTests)
            }
            2 -> {
                binding.headerBinding.toolbar.title =
                    LocalizationManager.instance.getString(R.string.lab_tests)
            }
        }

        binding.headerBinding.toolbar.navigationIcon = null
        binding.headerBinding.toolbar.menu.findItem(R.id.item_close).isVisible = true
        // The listener returns true only for item_close, so any other item is reported as
        // unhandled.
        binding.headerBinding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_close) { finish(); true } else false
        }

        binding.bottomBarBinding.thirdDivider.root.visibility = View.VISIBLE
        binding.bottomBarBinding.stepOne.root.visibility = View.VISIBLE

        // This must run after the visibility changes above, because it works on the same bottom
        // bar binding.
        steps = createStepViews(binding.bottomBarBinding)

        binding.viewPager.adapter = TestsPagerAdapter(tabChosen, this@TestActivity)
        // With swiping disabled, the only way to move between pages is the countState observer
        // below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(TestPageChangeListener(this@TestActivity))
        // The observer is tied to this activity's lifecycle. Each emitted value is treated as a
        // page index, and the move between pages is animated.
        viewModel.countState.observe(this, Observer {
            binding.viewPager.setCurrentItem(it, true)
        })

        // stepTwo and stepOne share one listener class and differ only in the index they pass: 0
        // for stepTwo, 1 for stepOne.
        binding.bottomBarBinding.stepTwo.root.setOnClickListener(TestsTabClickListener(this, 0))
        binding.bottomBarBinding.stepFour.root.setOnClickListener(DispatchingClickListener(this))
        binding.bottomBarBinding.stepThree.root.setOnClickListener(ClickHandler(this))
        binding.bottomBarBinding.stepOne.root.setOnClickListener(TestsTabClickListener(this, 1))

        binding.toolbarBinding.searchView.apply {
            // A null query is ignored, but any non-null text, including an empty string, is passed
            // to getSearchList.
            val textSearch: (String?) -> Unit = { query ->
                query?.let {
                    viewModel.getSearchList(it)
                }
            }
            // Shared flag between the focus and query listeners
            val collapsed = Ref.BooleanRef()
            queryHint = LocalizationManager.instance.getString(R.string.search_for_tests)
            setOnQueryTextFocusChangeListener(FocusSearchListener(collapsed))
            setOnQueryTextListener(
                SearchQueryListener(
                    textSearch, this, true, collapsed
                )
            )

        }
        binding.toolbarBinding.searchView.apply {
            // The close button also hides the soft keyboard
            findViewById<AppCompatImageView>(R.id.search_close_btn)
                .setOnClickListener(
                    ClickDispatcher(
                        this
                    ) {
                        // currentFocus can be null, in which case a null window token is passed.
                        // Any exception is printed and swallowed so the click cannot crash the
                        // screen.
                        try {
                            val inputManager: InputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.hideSoftInputFromWindow(
                                currentFocus?.windowToken,
                                0
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
        }
    }

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // kept across configuration changes.
        viewModel = ViewModelProvider(this).get(TestsViewModel::class.java)
    }
}
