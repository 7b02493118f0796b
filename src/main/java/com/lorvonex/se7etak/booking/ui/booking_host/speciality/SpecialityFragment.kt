/*
 * Shows doctor specialities as a featured strip of the first four plus a full list that a search
 * box filters, and opens the doctors screen for a tapped one. setupViews shows a shimmer
 * placeholder, observes the view model's speciality LiveData, fills both adapters and then reveals
 * the content. A non-blank query hides the featured strip and filters the full list, and a blank
 * query restores both. inflateBinding builds the view binding by hand and fails on the first
 * missing child view. closeScreen finishes the activity and may then route on an intent extra.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.speciality

import app.adapters.ClickDispatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.ViewClickListener
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel
import app.common.FocusSearchListener
import app.common.LocalizationManager
import databinding.FragmentSpecialityBinding
import app.ui.include.SearchBarBinding
import app.ui.include.TopAppBarBinding
import kotlin.jvm.internal.Ref
import navigation.NavigationHelper
import app.booking.speciality.BaseHiltFragment
import app.booking.speciality.SpecialityAdapter
import app.booking.speciality.SpecialityAdapter2
import app.booking.speciality.SpecialityBackPressCallback
import app.booking.speciality.SpecialityToDoctorsAction

class SpecialityFragment :
    BaseHiltFragment<FragmentSpecialityBinding, SpecialityViewModel>() {

    /**
     * Both adapters send a tap to openSpeciality with this fragment and the tapped model.
     */
    private val featuredSpecAdapter = SpecialityAdapter {
        openSpeciality(this, it)
    }
    private val specAdapter = SpecialityAdapter2 {
        openSpeciality(this, it)
    }

    /**
     * Read once on first access and then cached: null if no activity is attached at that moment, 0
     * when the intent lacks the extra.
     */
    private val routeDestination: Int? by lazy {
        activity?.intent?.getIntExtra("destination", 0)
    }

    override fun setupViews() {
        // openSpeciality later reads viewModel.cityName for its analytics event.
        viewModel.loadCityName()
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            SpecialityBackPressCallback(this)
        )
        binding.layoutAppBar.topAppBar.title =
            LocalizationManager.instance.getString(R.string.doctor_appointment)
        binding.layoutAppBar.topAppBar.setNavigationOnClickListener(ViewClickListener(this))

        //------------------------------------------

        showLoading()
        // hideLoading runs on every emission, even when data is null, so the placeholder never
        // stays up once a response arrives.
        viewModel.getSpecialities().observe(this) { response ->
            hideLoading()

            // With 10 specialities the featured adapter gets indices 0 to 3, and with 2 it gets
            // both; minOf keeps subList in range. A null list leaves both adapters unchanged.
            response.data?.doctorSpecialities?.let { specialities ->
                //set featured specialities
                featuredSpecAdapter.specialities = specialities.subList(0, minOf(4, specialities.size))
                featuredSpecAdapter.notifyDataSetChanged()

                specAdapter.specialities = specialities
                specAdapter.updateDisplayed()

                setRecyclerBackground(binding.rvFeaturedSpecialities, true)
            }
        }
        binding.rvFeaturedSpecialities.adapter = featuredSpecAdapter
        binding.rvSpecialities.adapter = specAdapter


        val searchView = binding.layoutSearch.searchView
        val searchHint = LocalizationManager.instance.getString(R.string.search_speciality)
        // A null text is ignored. Trimming with ch <= ' ' strips spaces and control characters, so
        // "  derm " filters by "derm".
        val query: (String?) -> Unit = { text ->

            text?.let {

                if (it.trim { ch -> ch <= ' ' }.isNotEmpty()) {
                    // The visibility check makes the featured strip and background swap happen
                    // only on the first non-blank query, not on every keystroke.
                    if (binding.rvFeaturedSpecialities.isVisible) {
                        binding.rvFeaturedSpecialities.visibility = View.GONE
                        setRecyclerBackground(binding.rvSpecialities, true)
                    }

                    specAdapter.displayedSpecialities.clear()

                    // Matching is case-insensitive over the full list. A speciality with a null
                    // name never matches, and the result replaces displayedSpecialities as a new
                    // mutable copy.
                    specAdapter.specialities.filter { specialityModel ->
                        specialityModel.name?.contains(it.trim { ch -> ch <= ' ' }, true) == true
                    }.let { specialities ->

                        specAdapter.displayedSpecialities = specialities.toMutableList()
                        specAdapter.notifyDataSetChanged()

                    }
                } else {

                    // A blank query shows the featured strip again, gives the full list the opaque
                    // background and returns display to updateDisplayed, the same call used after
                    // loading.
                    if (!binding.rvFeaturedSpecialities.isVisible) {
                        binding.rvFeaturedSpecialities.visibility = View.VISIBLE
                        setRecyclerBackground(binding.rvSpecialities, false)
                    }
                    specAdapter.updateDisplayed()


                }
            }
        }
        // flag shared by the focus and query listeners
        val focusFlag = Ref.BooleanRef()
        searchView.queryHint = searchHint
        // The same BooleanRef is passed to both listeners, so they share one focus flag.
        searchView.setOnQueryTextFocusChangeListener(FocusSearchListener(focusFlag))
        searchView.setOnQueryTextListener(SearchQueryListener(query, searchView, true, focusFlag))
        // hide the keyboard when the search close button is clicked
        binding.layoutSearch.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            .setOnClickListener(ClickDispatcher(searchView) { hideKeyboard() })
    }

    /**
     * Transparent uses the platform's transparent colour and opaque uses the app's background
     * colour. No theme is passed.
     */
    private fun setRecyclerBackground(list: RecyclerView, isTransparent: Boolean) {
        list.background = ResourcesCompat.getDrawable(
            resources, if (isTransparent) android.R.color.transparent else R.color.background, null
        )
    }

    /**
     * Inflated with a null parent, so the root gets no layout params from a container. missingId
     * is updated before each lookup, so the exception names the first absent view. For example, if
     * the layout has content_speciality and layout_app_bar but not layout_search, the message
     * names layout_search. The root is cast to ConstraintLayout.
     */
    override fun inflateBinding(): FragmentSpecialityBinding {
        val view = layoutInflater.inflate(R.layout.fragment_speciality, null, false)
        var missingId = R.id.content_speciality
        val contentSpeciality = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.content_speciality)
        if (contentSpeciality != null) {
            missingId = R.id.layout_app_bar
            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            if (appBarView != null) {
                val layoutAppBar = TopAppBarBinding.bind(appBarView)
                missingId = R.id.layout_search
                val searchLayoutView = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
                if (searchLayoutView != null) {
                    val layoutSearch = SearchBarBinding.bind(searchLayoutView)
                    missingId = R.id.ll_app_bar
                    val llAppBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_app_bar)
                    if (llAppBar != null) {
                        missingId = R.id.rv_featured_specialities
                        val rvFeaturedSpecialities =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_featured_specialities)
                        if (rvFeaturedSpecialities != null) {
                            missingId = R.id.rv_specialities
                            val rvSpecialities =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_specialities)
                            if (rvSpecialities != null) {
                                missingId = R.id.shimmer_speciality
                                val shimmerSpeciality =
                                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.shimmer_speciality)
                                if (shimmerSpeciality != null) {
                                    return FragmentSpecialityBinding(
                                        view as ConstraintLayout, contentSpeciality, layoutAppBar, layoutSearch,
                                        llAppBar, rvFeaturedSpecialities, rvSpecialities, shimmerSpeciality
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(SpecialityViewModel::class.java)
    }

    /**
     * Shimmer and content are always toggled as a pair, so only one is visible at a time.
     */
    override fun showLoading() {
        binding.shimmerSpeciality.visibility = View.VISIBLE
        binding.contentSpeciality.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.shimmerSpeciality.visibility = View.GONE
        binding.contentSpeciality.visibility = View.VISIBLE

    }
    /**
     * The activity is finished first. Only a destination of 3 triggers navigation; any other
     * value, including the default 0, does nothing more.
     */
    fun closeScreen() {
        activity?.finish()

        routeDestination?.let { destination ->
            when (destination) {
                3 -> NavigationHelper.navigate(requireContext(), "host", 3)
            }
        }
    }
    companion object {


        /**
         * Logs two analytics events, the first with the user's city and the speciality name and
         * the second with an empty bundle. It then navigates to the doctors destination with the
         * model.
         */
        fun openSpeciality(fragment: SpecialityFragment, model: SpecialityModel) {
            fragment.logEvent(
                "choose_specialty",
                bundleOf(
                    "UserCity" to fragment.viewModel.cityName,
                    "SpecialityName" to model.name
                )
            )
            fragment.logEvent(
                "fb_mobile_search", bundleOf(

                    )
            )
            fragment.findNavController().navigate(
                SpecialityToDoctorsAction(model, false)
            )
        }

        const val STATE_DEFAULT = 0

    }
}
