/*
 * Drives a vitals analysis screen in which chips pick a vital type and a preset period, a line
 * chart plots the readings, and a list shows them as text. setupViews builds both chip lists from
 * their enums, creates each adapter once and collects the view model's state. A chip tap changes
 * vm.vitalType or vm.timeRange and asks the view model to refresh. The resulting state reaches
 * showVitalsChart for one series or showBloodPressureChart for a diastolic and a systolic series;
 * both apply the same axis rules, with x as the reading's index, at most 15 labels, zoom past 15
 * and a lone reading centred. updateDateHeader switches between the period chips and the custom
 * date row according to vm.useCache, which DatePickerSelectionCallback turns off.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.ReadingAnalysisModel
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsChipsTypesModel
import com.lorvonex.se7etak.emr.vital.domain.model.type.PeriodType
import com.lorvonex.se7etak.emr.vital.domain.model.type.VitalsAnalysisType
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textview.MaterialTextView
import app.vitals.chart.VitalsChipsAdapter
import app.vitals.chart.PeriodChipsAdapter
import app.vitals.chart.VitalReadingAdapter
import app.vitals.chart.FragmentActionClickListener
import app.vitals.chart.InjectableVitalsFragment
import app.vitals.chart.LineChartMarkerView
import app.vitals.chart.ChartRefreshRunnable
import app.vitals.chart.OneDecimalValueFormatter
import app.vitals.chart.LabelAxisFormatter
import app.vitals.chart.OneDecimalAxisFormatter
import app.vitals.chart.WholeNumberFormatter
import app.vitals.chart.WholeNumberChartFormatter
import app.vitals.chart.LabelListAxisFormatter
import app.vitals.chart.WholeNumberAxisFormatter
import java.util.Locale
import app.common.LocalizationManager
import app.common.DateFormatter
import app.clicks.PreferenceHelper
import health.ui.ActionClickListener
import app.navigation.clicks.DispatchClickListener
import app.ui.include.TopAppBarBinding
import app.ui.binding2.ChartLayoutBinding
import app.ui.binding2.DateRangeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes itself to several chart and click helpers; DatePickerSelectionCallback, for one, calls
 * its public vm, updateDateHeader and logEvent, so those members must stay reachable from outside.
 */
@Suppress("MagicNumber")
class VitalsAnalysisFragment : InjectableVitalsFragment<ChartLayoutBinding, VitalsAnalysisViewModel>() {

    /**
     * Created only once, inside setupViews behind isInitialized checks, so later calls keep the
     * same adapter and the chip list it was first given.
     */
    lateinit var vitalsChipsAdapter: VitalsChipsAdapter
    lateinit var periodChipsAdapter: PeriodChipsAdapter
    lateinit var readingVitalsAdapter: VitalReadingAdapter

    lateinit var datePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Entries drawn by the last chart update, where x is the reading's position after readings
     * without the needed values are dropped; in blood pressure mode this holds the diastolic
     * series.
     */
    var chartEntries = mutableListOf<Entry>()
    /**
     * Systolic series of the last blood pressure chart, index-aligned with chartEntries;
     * showVitalsChart leaves it as it was.
     */
    var secondChartEntries = mutableListOf<Entry>()
    /**
     * One dd/MM/yyyy label per entry index, with an empty string wherever the date could not be
     * formatted.
     */
    var xAxisLabels = mutableListOf<String>()

    /** The screen's binding and view model, as the chart code names them. */
    val vb get() = binding
    val vm get() = viewModel

    /**
     * Locks the chart to its full range; chosen when there are 15 or fewer points, so that every
     * point gets its own label.
     */
    fun disableChartZoom() {
        vb.lineChart.apply {
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
        }
    }

    /**
     * Chosen when there are more than 15 points, because the x-axis draws only 15 labels and
     * zooming lets the user spread the remaining points out.
     */
    fun enableChartZoom() {
        vb.lineChart.apply {
            setPinchZoom(true)
            setDoubleTapToZoomEnabled(true)
            isScaleXEnabled = true
            isScaleYEnabled = true
        }
    }

    /**
     * vm.useCache true stands for a preset period: the period chip list shows and the date row
     * hides. With it false, the date row shows vm.startDate and vm.endDate converted from
     * yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy, so a start stored at 00:00:00 and an end stored at
     * 23:59:59 both display as bare days.
     */
    @RequiresApi(26)
    fun updateDateHeader() {
        vb.apply {
            if (vm.useCache) {
                chartControls.root.visibility = View.GONE
                firstList.visibility = View.VISIBLE
            } else {
                chartControls.root.visibility = View.VISIBLE
                firstList.visibility = View.GONE

                chartControls.startDateText.text =
                    DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy",
                        vm.startDate,
                        "dd-MM-yyyy"
                    )
                chartControls.endDateText.text = DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy",
                    vm.endDate,
                    "dd-MM-yyyy"
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * An empty list hides the summary card and writes the no-data text into the start-date
         * field; a non-empty list shows the card again and leaves the date text as it is.
         */
        fun updateEmptyState(fragment: VitalsAnalysisFragment, list: List<*>) {
            with(fragment) {
                if (list.isEmpty()) {
                    vb.summaryCard.visibility = View.GONE
                    setDatePickerText(LocalizationManager.instance.getString(R.string.no_data_found))
                } else {
                    vb.summaryCard.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the binding by hand, looking up twelve required children in turn, each nested inside
     * the success of the previous one.
     */
    override fun inflateViewBinding(): ChartLayoutBinding {
        val view = layoutInflater.inflate(R.layout.fragment_vitals_analysis, null, false)
        // id is reassigned before every lookup, so after a miss it still holds the id of the view
        // that was not found.
        var id = R.id.card_reading
        val cardReading = ViewBindings.findChildViewById<MaterialCardView>(view, id)
        if (cardReading != null) {
            id = R.id.card_vitals_analysis
            val cardVitalsAnalysis = ViewBindings.findChildViewById<MaterialCardView>(view, id)
            if (cardVitalsAnalysis != null) {
                id = R.id.chart
                val chart = ViewBindings.findChildViewById<LineChart>(view, id)
                if (chart != null) {
                    id = R.id.header
                    val header = ViewBindings.findChildViewById<View>(view, id)
                    if (header != null) {
                        // The header and the date layout are includes, so they are wrapped in
                        // their own binding classes rather than passed as plain views.
                        val headerBinding = TopAppBarBinding.bind(header)
                        id = R.id.image_calender
                        val imageCalender = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                        if (imageCalender != null) {
                            id = R.id.image_zoom_out
                            val imageZoomOut = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                            if (imageZoomOut != null) {
                                id = R.id.layout_dates
                                val layoutDates = ViewBindings.findChildViewById<View>(view, id)
                                if (layoutDates != null) {
                                    val datesBinding = DateRangeBinding.bind(layoutDates)
                                    id = R.id.rv_period
                                    val rvPeriod = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (rvPeriod != null) {
                                        id = R.id.rv_vitals_readings
                                        val rvVitalsReadings = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (rvVitalsReadings != null) {
                                            id = R.id.rv_vitals_type
                                            val rvVitalsType = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                            if (rvVitalsType != null) {
                                                id = R.id.text_reading
                                                val textReading =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                if (textReading != null) {
                                                    id = R.id.text_vitals_analysis
                                                    val textVitalsAnalysis =
                                                        ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                    if (textVitalsAnalysis != null) {
                                                        // Reached only when all twelve lookups found their
                                                        // views; the layout root must also be a
                                                        // LinearLayout, or this cast throws.
                                                        return ChartLayoutBinding(
                                                            view as LinearLayout,
                                                            cardReading,
                                                            cardVitalsAnalysis,
                                                            chart,
                                                            headerBinding,
                                                            imageCalender,
                                                            imageZoomOut,
                                                            datesBinding,
                                                            rvPeriod,
                                                            rvVitalsReadings,
                                                            rvVitalsType,
                                                            textReading,
                                                            textVitalsAnalysis
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the remaining id
        // into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each call sets up the title, the chips, the readings list, the state collector and the click
     * listeners; the adapters are reused on repeat calls, while the collector and the listeners
     * are set up again every time.
     */
    @RequiresApi(26)
    override fun setupViews() {
        logEvent("profile_ehr_analysisVitalsScreen", bundleOf())

        vb.headerBinding.toolbar.apply {
            title =
                LocalizationManager.instance.getString(R.string.my_vitals)
            setNavigationOnClickListener(FragmentActionClickListener(this@VitalsAnalysisFragment, 1))
        }

        // One chip per VitalsAnalysisType, and only the chip whose code equals vm.vitalType starts
        // out selected.
        val list = mutableListOf<VitalsChipsTypesModel>()
        VitalsAnalysisType.values().forEach { vitalsType ->
            val item = if (vitalsType.code == vm.vitalType)
                VitalsChipsTypesModel(vitalsType.code, vm.getVitalTypeName(vitalsType.code), true)
            else
                VitalsChipsTypesModel(vitalsType.code, vm.getVitalTypeName(vitalsType.code))

            list.add(item)
        }

        // Any device language other than ar or en is narrowed to en, so fr becomes en, before
        // being passed to PreferenceHelper along with the stored-language key; lang stays null
        // only when there is no application context, and a null lang gets the name-first title.
        val applicationContext = requireContext().applicationContext
        val lang = if (applicationContext != null) {
            var language = Locale.getDefault().language
            if (language != "ar" && language != "en") {
                language = "en"
            }
            PreferenceHelper.getPreferenceString(
                language,
                "defaultLang",
                applicationContext,
                "Locale.Helper.Selected.Language",
                language
            )
        } else {
            null
        }

        // Arabic puts the "analysis" label before the vital name
        vb.titleText.text = if (lang.equals("ar"))
            "${LocalizationManager.instance.getString(R.string.analysis)} ${
                vm.getVitalTypeName(vm.vitalType)
            }"
        else
            "${
                vm.getVitalTypeName(vm.vitalType)
            } ${LocalizationManager.instance.getString(R.string.analysis)}"

        // The callback first clears every chip in list, then selects the tapped chip, retitles the
        // screen and reloads the analysis for the new type.
        if (!::vitalsChipsAdapter.isInitialized) {
            vitalsChipsAdapter =
                VitalsChipsAdapter(requireContext()) { vitalItem ->
                    list.forEach {
                        it.selected = false
                    }
                    // A chip without a typeId leaves every chip cleared and triggers no reload.
                    vitalItem.typeId?.let {
                        vm.vitalType = it
                        vitalItem.selected = true

                        // Repeats the language lookup on every tap, so the title order follows the
                        // language stored at the moment of the tap.
                        val selectedContext = requireContext().applicationContext
                        val selectedLang = if (selectedContext != null) {
                            var language = Locale.getDefault().language
                            if (language != "ar" && language != "en") {
                                language = "en"
                            }
                            PreferenceHelper.getPreferenceString(
                                language,
                                "defaultLang",
                                selectedContext,
                                "Locale.Helper.Selected.Language",
                                language
                            )
                        } else {
                            null
                        }
                        vb.titleText.text = if (selectedLang.equals("ar"))
                            "${LocalizationManager.instance.getString(R.string.analysis)} ${vitalItem.typeName}"
                        else
                            "${vitalItem.typeName} ${LocalizationManager.instance.getString(R.string.analysis)}"

                        vm.refreshVitalsAnalysis()
                    }
                    // Runs whether or not a type was set, so that a cleared selection is redrawn
                    // too.
                    vitalsChipsAdapter.notifyDataSetChanged()
                }

            // The adapter holds this same list, so the selected flags the callback changes are
            // what it draws.
            vitalsChipsAdapter.items = list
            vb.thirdList.adapter = vitalsChipsAdapter
        }

        // Period chips come from PeriodType, are titled through getSummaryTitle, and only the chip
        // whose code equals vm.timeRange starts selected.
        val periodList = mutableListOf<VitalsChipsTypesModel>()
        PeriodType.values().forEach { periodType ->
            val item = if (periodType.code == vm.timeRange)
                VitalsChipsTypesModel(periodType.code, vm.getSummaryTitle(periodType.code), true)
            else
                VitalsChipsTypesModel(periodType.code, vm.getSummaryTitle(periodType.code))

            periodList.add(item)
        }

        // Mirrors the vitals chip callback: clear every chip, select the tapped one if it has a
        // typeId, then refresh the analysis.
        if (!::periodChipsAdapter.isInitialized) {
            periodChipsAdapter =
                PeriodChipsAdapter(requireContext()) { periodItem ->
                    periodList.forEach {
                        it.selected = false
                    }
                    periodItem.typeId?.let {
                        // The event is logged before timeRange changes, so it carries the dates
                        // and vital type in effect when the tap happened.
                        logEvent(
                            "vital_Analysis_Filter", bundleOf(
                                "startDate" to vm.startDate,
                                "endDate" to vm.endDate,
                                "vitalType" to vm.getVitalTypeName(vm.vitalType)
                            )
                        )
                        vm.timeRange = it
                        periodItem.selected = true
                        vm.refreshVitalsAnalysis()
                    }
                    periodChipsAdapter.notifyDataSetChanged()
                }

            periodChipsAdapter.items = periodList
            vb.firstList.adapter = periodChipsAdapter
        }

        // Starts out with the mapping of an empty list and the current vital type; the chart
        // builders later replace its readings and its vitalType.
        if (!::readingVitalsAdapter.isInitialized) {
            readingVitalsAdapter = VitalReadingAdapter(
                requireContext(),
                vm.mapToReadingAnalysis(emptyList()),
                vm.vitalType
            )
            readingVitalsAdapter.updateReadings(vm.mapToReadingAnalysis(emptyList()))
            vb.secondList.adapter = readingVitalsAdapter
        }
        readingVitalsAdapter.notifyDataSetChanged()

        // Collects while the fragment is at least CREATED and restarts the collection whenever it
        // reaches that state again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Loading in either request shows the loader first; after that, a success of the
                // general request is checked before one of the blood pressure request, and a
                // success without data draws nothing and leaves the loader as it is.
                vm.state.collect { state ->
                    if (state.vitalsAnalysisViewState.isLoading || state.vitalsAnalysisBloodPressureViewState.isLoading) {
                        showLoading()
                    } else if (state.vitalsAnalysisViewState.isSuccess) {
                        val response = state.vitalsAnalysisViewState.data
                        if (response != null) {
                            showVitalsChart(response)
                            // The loader stays up for 1500 ms after drawing, and since collect
                            // handles one state at a time, a newer state is only taken up once
                            // this delay ends.
                            delay(1500)
                            hideLoading()
                        }
                    } else if (state.vitalsAnalysisBloodPressureViewState.isSuccess) {
                        val response = state.vitalsAnalysisBloodPressureViewState.data
                        if (response != null) {
                            showBloodPressureChart(response)
                            delay(1500)
                            hideLoading()
                        }
                    }
                }
            }
        }

        vb.secondCard.setOnClickListener(FragmentActionClickListener(this, 0))
        vb.firstCard.setOnClickListener(ActionClickListener(this))
        vb.chartControls.closeButton.setOnClickListener(DispatchClickListener(this))
        // Run last, so that the header matches vm.useCache when the screen first shows.
        updateDateHeader()
    }

    /**
     * Keeps only readings that have both a date and a value and plots them in list order. For
     * example, three readings where the middle one lacks a value give two entries, at x 0 and x 1.
     */
    private fun showVitalsChart(response: VitalsAnalysisResponse) {
        val points = ArrayList<kotlin.Pair<String, Float>>()
        val readings = response.vitalsAnalysis
        if (!readings.isNullOrEmpty()) {
            for (model in readings) {
                val date = model.date
                if (date != null) {
                    val value = model.value
                    if (value != null) {
                        points.add(date to value)
                    }
                }
            }
        }

        val entries = ArrayList<Entry>()
        val labels = ArrayList<String>()
        // x is the index in points, not a time value, so readings are spaced evenly whatever the
        // gaps between their dates.
        for (i in points.indices) {
            entries.add(Entry(i.toFloat(), points[i].second))
            val label = DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd'/'MM'/'yyyy",
                String.format(points[i].first)
            )
            // A date that fails to format adds an empty label, so labels stay aligned with entries.
            labels.add(label ?: "")
        }
        // Replaced before drawing, so the chart fields always describe the data set about to be
        // shown.
        chartEntries = entries
        xAxisLabels = labels
        // Clears the previous data so that nothing from the last vital type stays drawn.
        vb.lineChart.clear()

        val set = LineDataSet(entries, LocalizationManager.instance.getString(R.string.my_vitals))
        set.setDrawFilled(true)
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(ContextCompat.getColor(requireContext(), R.color.chart_background), -1)
        )
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        // A single reading gets its own x-axis entry
        if (labels.size == 1) {
            set.setDrawCircles(true)
            vb.lineChart.xAxis.setCenterAxisLabels(true)
            // A lone entry sits at x 0, and centring the labels on that x puts its date label
            // under the point.
            vb.lineChart.xAxis.mCenteredEntries = FloatArray(1) { entries[0].x }
        } else {
            set.setDrawCircles(false)
            vb.lineChart.xAxis.setCenterAxisLabels(false)
        }
        set.setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
        set.setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
        set.fillDrawable = drawable
        set.valueFormatter = OneDecimalValueFormatter()

        val lineData = LineData(set)
        vb.lineChart.data = lineData
        vb.lineChart.xAxis.axisMinimum = 0f
        // Example: five entries span x 0 to 4; one entry or none gives 0 to 1, and the
        // single-entry case is narrowed again further down.
        vb.lineChart.xAxis.axisMaximum = if (entries.size > 1) (entries.size - 1).toFloat() else 1f
        vb.lineChart.xAxis.valueFormatter = LabelAxisFormatter(labels)
        vb.lineChart.axisLeft.valueFormatter = OneDecimalAxisFormatter()
        vb.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
        vb.lineChart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
        vb.lineChart.xAxis.labelRotationAngle = -78f
        // The true flag forces exactly this many labels: five entries show five, while twenty
        // entries show only 15.
        vb.lineChart.xAxis.setLabelCount(minOf(entries.size, 15), true)
        vb.lineChart.xAxis.granularity = 1f
        vb.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        vb.lineChart.xAxis.isEnabled = true
        vb.lineChart.axisRight.isEnabled = false
        vb.lineChart.axisLeft.setDrawGridLines(false)
        vb.lineChart.description.isEnabled = false
        vb.lineChart.legend.isEnabled = false
        vb.lineChart.xAxis.setDrawGridLines(false)
        // The zoom choice is based on labels.size, which always equals entries.size because every
        // entry adds one label.
        if (labels.size > 15) {
            enableChartZoom()
        } else {
            disableChartZoom()
        }
        // Overrides the range set above so that the single point sits in the middle of the axis.
        if (entries.size == 1) {
            vb.lineChart.xAxis.axisMinimum = -0.5f
            vb.lineChart.xAxis.axisMaximum = 0.5f
        }
        // The single-series marker gets no entry lists, unlike the blood pressure one further
        // down.
        vb.lineChart.marker =
            LineChartMarkerView(null, null, requireContext(), R.layout.chart_marker_view)
        vb.lineChart.notifyDataSetChanged()
        // The runnable is queued on the chart's view and runs later on the UI thread, after this
        // method has returned.
        vb.lineChart.post(ChartRefreshRunnable(this, lineData, 1))

        // The readings list gets every response item, including ones dropped from the chart; a
        // null list leaves both the summary card and the list untouched.
        response.vitalsAnalysis?.let { list ->
            updateEmptyState(this, list)
            readingVitalsAdapter.vitalType = vm.vitalType
            readingVitalsAdapter.readings = vm.mapToReadingAnalysis(list)
            readingVitalsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Plots diastolic and systolic pressure as two lines over the same x positions, one x per
     * reading.
     */
    private fun showBloodPressureChart(response: VitalsAnalysisWithBloodPressureResponse) {
        val systolicPoints = ArrayList<kotlin.Pair<String, Float>>()
        val diastolicPoints = ArrayList<kotlin.Pair<String, Float>>()
        val readings = response.vitalsAnalysis
        if (!readings.isNullOrEmpty()) {
            for (model in readings) {
                val date = model.date
                if (date != null) {
                    val pressure = model.bloodPressure
                    if (pressure != null) {
                        val diastolic = pressure.diastolic
                        // Both lists take a reading only when it has a date and both pressures,
                        // which keeps them equal in length and index-aligned; the loop below reads
                        // systolicPoints[i] by the diastolic index and relies on that.
                        if (diastolic != null && pressure.systolic != null) {
                            diastolicPoints.add(date to diastolic)
                        }
                    }
                }
                // Same conditions as the diastolic check above, so this branch adds a point
                // exactly when that one did.
                val systolicDate = model.date
                if (systolicDate != null) {
                    val pressure = model.bloodPressure
                    if (pressure != null) {
                        val systolic = pressure.systolic
                        if (systolic != null && pressure.diastolic != null) {
                            systolicPoints.add(systolicDate to systolic)
                        }
                    }
                }
            }
        }

        val diastolicEntries = ArrayList<Entry>()
        val systolicEntries = ArrayList<Entry>()
        val labels = ArrayList<String>()
        // Labels come from the diastolic dates, which are the same as the systolic dates at every
        // index.
        for (i in diastolicPoints.indices) {
            val x = i.toFloat()
            diastolicEntries.add(Entry(x, diastolicPoints[i].second))
            systolicEntries.add(Entry(x, systolicPoints[i].second))
            val label = DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd'/'MM'/'yyyy",
                String.format(diastolicPoints[i].first)
            )
            // A date that fails to format adds an empty label, so labels stay aligned with entries.
            labels.add(label ?: "")
        }
        // chartEntries takes the diastolic line and secondChartEntries the systolic one, with the
        // same x values throughout.
        chartEntries = diastolicEntries
        secondChartEntries = systolicEntries
        xAxisLabels = labels

        // set is diastolic and secondSet is systolic; both share the label and the line colour,
        // but differ in value formatter.
        val set = LineDataSet(diastolicEntries, LocalizationManager.instance.getString(R.string.my_vitals))
        val secondSet = LineDataSet(systolicEntries, LocalizationManager.instance.getString(R.string.my_vitals))
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        if (labels.size == 1) {
            set.setDrawCircles(true)
            vb.lineChart.xAxis.setCenterAxisLabels(true)
            vb.lineChart.xAxis.mCenteredEntries = FloatArray(1) { diastolicEntries[0].x }
        } else {
            set.setDrawCircles(false)
            vb.lineChart.xAxis.setCenterAxisLabels(false)
        }
        set.setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
        set.setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
        set.valueFormatter = WholeNumberFormatter()

        secondSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        vb.lineChart.xAxis.setLabelCount(minOf(diastolicEntries.size, 15), true)
        secondSet.setDrawValues(false)
        // With a lone reading both sets set the same centred entry, x 0, so the second assignment
        // changes nothing.
        if (labels.size == 1) {
            secondSet.setDrawCircles(true)
            vb.lineChart.xAxis.setCenterAxisLabels(true)
            vb.lineChart.xAxis.mCenteredEntries = FloatArray(1) { systolicEntries[0].x }
        } else {
            secondSet.setDrawCircles(false)
            vb.lineChart.xAxis.setCenterAxisLabels(false)
        }
        secondSet.setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
        secondSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
        secondSet.valueFormatter = WholeNumberChartFormatter()

        val lineData = LineData(set, secondSet)
        vb.lineChart.data = lineData
        vb.lineChart.xAxis.axisMinimum = 0f
        // Same range rule as the single-series chart: n entries span x 0 to n−1, and one entry or
        // none gives 0 to 1.
        vb.lineChart.xAxis.axisMaximum =
            if (diastolicEntries.size > 1) (diastolicEntries.size - 1).toFloat() else 1f
        vb.lineChart.xAxis.valueFormatter = LabelListAxisFormatter(labels)
        vb.lineChart.axisLeft.valueFormatter = WholeNumberAxisFormatter()
        vb.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
        vb.lineChart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
        vb.lineChart.xAxis.labelRotationAngle = -78f
        vb.lineChart.xAxis.setLabelCount(minOf(diastolicEntries.size, 15), true)
        vb.lineChart.xAxis.granularity = 1f
        vb.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        vb.lineChart.xAxis.isEnabled = true
        vb.lineChart.axisRight.isEnabled = false
        vb.lineChart.axisLeft.setDrawGridLines(false)
        vb.lineChart.description.isEnabled = false
        vb.lineChart.legend.isEnabled = false
        vb.lineChart.xAxis.setDrawGridLines(false)
        if (labels.size > 15) {
            enableChartZoom()
        } else {
            disableChartZoom()
        }
        // Centres a lone reading by narrowing the axis range to -0.5 through 0.5.
        if (diastolicEntries.size == 1) {
            vb.lineChart.xAxis.axisMinimum = -0.5f
            vb.lineChart.xAxis.axisMaximum = 0.5f
        }
        // The marker gets both entry lists, in the same diastolic and systolic order as the
        // chart's two sets.
        vb.lineChart.marker = LineChartMarkerView(
            diastolicEntries,
            systolicEntries,
            requireContext(),
            R.layout.chart_marker_view
        )
        vb.lineChart.notifyDataSetChanged()
        // Queued to run on the UI thread after this method returns, as in showVitalsChart but with
        // 0 as its last argument.
        vb.lineChart.post(ChartRefreshRunnable(this, lineData, 0))

        // Built from every response item, including those dropped from the chart for a missing
        // date or pressure, so the list can have more rows than the chart has points.
        response.vitalsAnalysis?.let { list ->
            updateEmptyState(this, list)
            readingVitalsAdapter.vitalType = vm.vitalType
            val readingModels = ArrayList<ReadingAnalysisModel>()
            for (model in list) {
                // Arabic lists the two pressure values in reverse order
                val item = if (LocalizationManager.instance.getLanguage() == "ar") {
                    // toInt drops the fraction, so systolic 120.7 and diastolic 80.2 read 80/120
                    // in this branch and 120/80 in the other; the date is shown as received, not
                    // in the chart's dd/MM/yyyy form.
                    ReadingAnalysisModel(
                        "${model.bloodPressure?.diastolic?.toInt()}/${model.bloodPressure?.systolic?.toInt()}",
                        model.date.toString()
                    )
                } else {
                    ReadingAnalysisModel(
                        "${model.bloodPressure?.systolic?.toInt()}/${model.bloodPressure?.diastolic?.toInt()}",
                        model.date.toString()
                    )
                }
                readingModels.add(item)
            }
            readingVitalsAdapter.readings = readingModels
            readingVitalsAdapter.notifyDataSetChanged()
        }
    }

    @RequiresApi(26)
    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned after configuration changes.
        viewModel = ViewModelProvider(this)[VitalsAnalysisViewModel::class.java]
    }

    /** With no readings in the range, the date row says so. */
    fun setDatePickerText(text: String) {
        // Only the start-date field takes the text; the end-date field keeps whatever it last
        // showed.
        vb.chartControls.startDateText.text = text
    }
}
