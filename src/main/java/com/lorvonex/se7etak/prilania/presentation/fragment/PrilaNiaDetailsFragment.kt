package com.lorvonex.se7etak.prilania.presentation.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentPrilaNiaDetailsBinding
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel
import app.common.LocalizationManager
import analytics.LogEventManager as DelegatingHandler
import app.emr.presentation.ButtonStyler
import kotlinx.coroutines.launch
import app.labs.tests.ClickHandler
import selection.SelectModel
import health.ui.ActionClickListener
import app.splash.util.PrilaNiaDetailsBackCallback
import app.splash.util.PrilaNiaDetailsClickListener
import app.splash.util.PrilaNiaDetailsHiltFragment

/**
 * Fragment responsible for displaying details related to a radiology request.
 * It allows users to select a city and area for their request.
 *
 * This fragment inherits from [PrilaNiaDetailsHiltFragment] and
 * interacts with the [PrilaNiaViewModel] to fetch and display data.
 *
 * The view binding type used by this fragment is [FragmentPrilaNiaDetailsBinding].
 */
class PrilaNiaDetailsFragment : PrilaNiaDetailsHiltFragment<FragmentPrilaNiaDetailsBinding, PrilaNiaViewModel>() {


    lateinit var logEventManager : DelegatingHandler

    private var backCallback: PrilaNiaDetailsBackCallback? = null
    /**
     * lateinit: assigned only when citiesState reports success with non-null data.
     */
    lateinit var cities : List<CityModel>

    /**
     * Inflates the view binding of this fragment.
     */
    override fun getViewBinding(): FragmentPrilaNiaDetailsBinding =
        FragmentPrilaNiaDetailsBinding.inflate(layoutInflater)

    /**
     * The callback is bound to viewLifecycleOwner, so AndroidX removes it when the view is
     * destroyed. A new one is added on every resume and removed on pause.
     */
    override fun onResume() {
        super.onResume()
        // Register the callback to handle back press
        val callback = PrilaNiaDetailsBackCallback(this)
        backCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            callback
        )
    }

    override fun onPause() {
        backCallback?.remove()
        backCallback = null
        super.onPause()
    }

    override fun initViews() {

        setupToolbar()
        setOnClickListeners()
        onDataObserved()

    }

    /**
     * Sets up the toolbar by defining the title and the back button.
     */
    private fun setupToolbar() {

        /**Set toolbar name */
        binding.layoutAppBar.toolbar.title= getString(R.string.request_details)
        /**Set listener to handle back press */
        binding.layoutAppBar.toolbar.setNavigationOnClickListener(
            PrilaNiaDetailsClickListener(
                this@PrilaNiaDetailsFragment,
                1
            )
        )
    }


    /**
     * Sets the texts, loads the cities and sets up click listeners for user interactions with the fragment.
     * This includes:
     * - Click listener for the city selection button.
     * - Click listener for the area selection button.
     * - Click listener for the main action button.
     */
    private fun setOnClickListeners() {


        with(binding) {

            /** Set texts*/
            textChooseYourCity.secondText.text = getString(R.string.choose_your_city)
            textChooseYourArea.secondText.text = getString(R.string.choose_your_area)
            layoutCityList.titleText.text = getString(R.string.city)
            layoutAreaList.titleText.text = getString(R.string.area)

            // Cities are requested before the state collectors are launched in onDataObserved.
            getViewModel().getCities()

            /** The btn for choosing city*/
            layoutCityList.secondCard.setOnClickListener(
                PrilaNiaDetailsClickListener(
                    this@PrilaNiaDetailsFragment,
                    0
                )
            )

            /** The btn for choosing area*/
            layoutAreaList.secondCard.setOnClickListener(
                ClickHandler(this@PrilaNiaDetailsFragment)
            )

            /** Main Button*/
            btnChooseLab.setOnClickListener(
                ActionClickListener(this@PrilaNiaDetailsFragment)
            )

        }
    }



    /**
     * Observes the ViewModel for changes in the [PrilaNiaViewModel.citiesState] and [PrilaNiaViewModel.areasState]
     *
     * The observer action depends on whether the emitted state is loading, successful or failed.
     */
    private fun onDataObserved(){
        viewLifecycleOwner.lifecycleScope.launch{
            // The collector runs from view creation until the view is destroyed. It keeps
            // collecting while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED){

                getViewModel().citiesState.collect{ state  ->
                    when{
                        // The branches are checked in order, so a state that is both loading and
                        // failed only shows loading.
                        state.isLoading ->{
                            showLoading()

                        }
                        state.isSuccess ->{
                            hideLoading()
                            state.data?.let {
                                // cities is set only on a success that carries data. Reading it
                                // before that throws UninitializedPropertyAccessException.
                                this@PrilaNiaDetailsFragment.cities = it
                            }
                        }
                        state.error != null ->{
                            hideLoading()
                            state.error?.message?.let { exception ->
                                showError(exception)
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.CREATED){

                getViewModel().areasState.collect { state ->
                    when{
                        state.isLoading ->{
                            showLoading()

                        }
                        state.isSuccess ->{
                            hideLoading()
                            state.data?.let {
                                getViewModel().areaList = it
                            }
                        }
                        state.error != null ->{
                            hideLoading()
                            state.error?.message?.let { exception ->
                                showError(exception)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Joins the names of at most the first two given areas.
     */
    private fun showTwoAreas(areas: List<AreaModel>): String {
        return areas.take(2).joinToString { area ->
            area.displayName
        }
    }

    /**
     * Joins the names of the first two given areas and marks that more were selected.
     */
    private fun showMultiAreasEtc(areas: List<AreaModel>): String {
        // For areas A, B, C this gives "A, B,...". joinToString separates items with ", " by
        // default.
        return areas.take(2).joinToString { area ->
            area.displayName
        } + ",..."
    }


    /**
     * Initializes the ViewModel. This function is overridden from a superclass
     * and is responsible for setting up and initializing the ViewModel.
     */
    override fun initViewModel() {
        // The PrilaNiaViewModel is created or retrieved as needed.
        val viewModel = ViewModelProvider(requireActivity()).get(PrilaNiaViewModel::class.java)
        // The ViewModel is assigned to the fragment's viewModel property.
        this.viewModel = viewModel
    }

    inner class CitySheetSelection : Function1<SelectModel, Unit> {
        override fun invoke(it: SelectModel) {
            // This throws ClassCastException if the sheet passes anything other than a CityModel.
            val data = it as CityModel

            // The previous city's area choice is cleared before the new city id is stored and its
            // areas requested. This keeps areas from the old city out of the selection.
            getViewModel().clearSelection()
            getViewModel().selectedCityId = data.id

            binding.layoutCityList.choiceText.text = data.displayName
            binding.layoutAreaList.choiceText.text = ""

            // The result arrives through areasState and is stored in areaList by the second
            // collector in onDataObserved.
            getViewModel().getAreas(data.id)
            ButtonStyler.styleButton(binding.btnChooseLab, R.color.primary_variant,R.color.white,true)
        }

    }

    inner class AreaSheetSelection
    constructor(val areas : List<AreaModel>) : Function1<List<Any>, Unit> {
        override fun invoke(selectedAreas: List<Any>) {

            // Any element that is not an AreaModel is dropped here, so data can be shorter than
            // selectedAreas.
            val data: List<AreaModel> = selectedAreas.filterIsInstance<AreaModel>()

            // The ViewModel's areas are replaced with a mutable copy of the filtered selection.
            getViewModel().areas = data.toMutableList()


            val areaTextField = when{
                /**case we selected all items
                 * */
                areas.size == selectedAreas.size ->{
                    LocalizationManager.instance.getString(R.string.all_areas)
                    /**Case we selected two or less than it */
                }
                // With 5 areas and 2 selected, this shows "A, B". With 3 of 5, the next branch
                // shows "A, B,...". These two branches cover every size, so the fallback below is
                // never reached.
                data.size <= 2-> {
                    showTwoAreas(data)
                }
                /**Case we selected more than two
                 * mean: [name,name2,...] */
                data.size > 2-> {
                    showMultiAreasEtc(data)
                }
                else ->{
                    /**Fallback: join the names of all selected areas */
                    data.joinToString {area ->
                        area.displayName
                    }
                }
            }

            binding.layoutAreaList.choiceText.text = areaTextField

        }

    }


}
