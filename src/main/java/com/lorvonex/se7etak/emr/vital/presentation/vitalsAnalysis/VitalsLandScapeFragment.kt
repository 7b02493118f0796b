/*
 * Shows a vital-sign history as a full-screen landscape line chart built from JSON strings carried
 * in the navigation arguments. setupViews decodes the point lists and x labels with Gson and the
 * TypeToken classes. It then builds either two series for blood pressure or one gradient-filled
 * series for every other type, configuring axis ranges, formatters, label count, zoom and the tap
 * marker. setupViews reads binding.lineChart, so it relies on the binding built by getViewBinding.
 * onResume forces landscape and onStop switches back to portrait, so the orientation follows the
 * fragment's visibility.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.se7etak.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import app.common.LocalizationManager
import app.ui.binding2.LineChartBinding as FragmentVitalsLandscapeBinding
import app.network2.ApiClient
import app.vitals.chart.AxisLabelFormatter
import app.vitals.chart.ChartRefreshRunnable2
import app.vitals.chart.IndexAxisLabelFormatter
import app.vitals.chart.InjectableLandscapeVitalsFragment
import app.vitals.chart.LineChartMarkerView
import app.vitals.chart.OneDecimalFormatter
import app.vitals.chart.OneDecimalValueFormatter2
import app.vitals.chart.VitalsChartArgs
import app.vitals.chart.WholeNumberLabelFormatter
import app.vitals.chart.WholeNumberValueFormatter
import app.vitals.chart.WholeNumberValueFormatter2
import kotlin.math.min
import com.lorvonex.se7etak.emr.vital.domain.model.type.VitalsAnalysisType

class VitalsLandScapeFragment : InjectableLandscapeVitalsFragment<FragmentVitalsLandscapeBinding, AnyViewModel>() {
    /**
     * Read lazily from the fragment arguments on first use, which is in setupViews; supplies the
     * three JSON strings and vitalTypeId.
     */
    val args by navArgs<VitalsChartArgs>()

    /**
     * Turns off all four zoom gestures together (pinch, double-tap, and X and Y scaling) so the
     * chart stays at its fitted size; used when every label fits on screen.
     */
    fun disableZoom() {
        binding.apply {
            lineChart.setPinchZoom(false)
            lineChart.isDoubleTapToZoomEnabled = false
            lineChart.isScaleXEnabled = false
            lineChart.isScaleYEnabled = false
        }
    }

    /**
     * Mirror of disableZoom, turning all four gestures back on when there are more than 15 labels.
     */
    fun enableZoom() {
        binding.apply {
            lineChart.setPinchZoom(true)
            lineChart.isDoubleTapToZoomEnabled = true
            lineChart.isScaleXEnabled = true
            lineChart.isScaleYEnabled = true
        }
    }

    override fun getViewBinding(): FragmentVitalsLandscapeBinding {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and its
        // XML layout params are not applied.
        val view: View = layoutInflater.inflate(R.layout.fragment_vitals_landscape, null, false)
        // Looks the chart up by id; if it is absent this throws, naming the missing resource.
        val lineChart = ViewBindings.findChildViewById<LineChart>(view, R.id.chart)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.chart))
            )
        // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return FragmentVitalsLandscapeBinding(view as LinearLayout, lineChart)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and is not
        // shared with the activity.
        viewModel = ViewModelProvider(this)[AnyViewModel::class.java]
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun setupViews() {
        val xAxisPosition = XAxis.XAxisPosition.BOTTOM
        val mode = LineDataSet.Mode.CUBIC_BEZIER
        // A plain class literal would lose the element type, so the TypeToken subclass carries the
        // generic List<Entry> type to Gson.
        val entries = ApiClient.gson.fromJson<List<Entry>>(args.vitalsAnalysisJson, EntryListType().type)
        // Decoded for every type but used only in the blood-pressure branch.
        val secondEntries =
            ApiClient.gson
                .fromJson<List<Entry>>(args.vitalsAnalysisWithBloodPressureJson, SecondEntryListType().type)
        val xLabels = ApiClient.gson.fromJson<List<String>>(args.xAxisLabelJson, StringListType().type)
        // Vital type 3 is drawn as two series; every other type as a single filled series
        if (args.vitalTypeId==VitalsAnalysisType.BLOOD_PRESSURE.code) {
            // Both series share the label, colors and curve mode; they differ only in their
            // entries and value formatter.
            val dataSet = LineDataSet(entries, LocalizationManager.instance.getString(R.string.my_vitals)).apply {
                this.mode = mode
                setDrawValues(false)
                // With exactly one label, circles are drawn because a lone point has no line, and
                // the axis label is centered on entry 0's x. Entries must then be non-empty or the
                // index lookup throws.
                if (xLabels.size == 1) {
                    setDrawCircles(true)
                    binding.lineChart.xAxis.setCenterAxisLabels(true)
                    binding.lineChart.xAxis.mCenteredEntries =
                        FloatArray(1) { index ->
                            entries[index].x
                        }
                } else {
                    setDrawCircles(false)
                    binding.lineChart.xAxis.setCenterAxisLabels(false)
                }
                setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
                valueFormatter = WholeNumberValueFormatter()
            }
            val secondDataSet = LineDataSet(secondEntries, LocalizationManager.instance.getString(R.string.my_vitals)).apply {
                this.mode = mode
                setDrawValues(false)
                // This runs after the first data set's apply, so in the one-label case
                // mCenteredEntries ends up holding secondEntries[0].x, replacing the value set for
                // the first series.
                if (xLabels.size == 1) {
                    setDrawCircles(true)
                    binding.lineChart.xAxis.setCenterAxisLabels(true)
                    binding.lineChart.xAxis.mCenteredEntries =
                        FloatArray(1) { index ->
                            secondEntries[index].x
                        }
                } else {
                    setDrawCircles(false)
                    binding.lineChart.xAxis.setCenterAxisLabels(false)
                }
                setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
                valueFormatter = WholeNumberValueFormatter2()
            }

            // dataSet becomes index 0 and secondDataSet index 1 in the chart data.
            val lineData = com.github.mikephil.charting.data.LineData(dataSet, secondDataSet)

            binding.lineChart.data = lineData
            binding.lineChart.xAxis.setAxisMinimum(0f)
            // The x axis is index-based: with 10 entries it spans 0 to 9. With 0 or 1 entry the
            // maximum falls back to 1, and the one-entry case is narrowed further below.
            binding.lineChart.xAxis.setAxisMaximum(if (entries.size > 1) (entries.size - 1).toFloat() else 1f)
            binding.lineChart.xAxis.valueFormatter = IndexAxisLabelFormatter(xLabels)
            binding.lineChart.axisLeft.valueFormatter = WholeNumberLabelFormatter()
            binding.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
            binding.lineChart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
            // Labels are tilted steeply so that up to 15 of them fit along the bottom edge.
            binding.lineChart.xAxis.labelRotationAngle = -78f
            // The forced label count is capped at 15, so 6 entries give 6 labels and 40 give 15.
            // Granularity 1 keeps labels from landing between indexes.
            binding.lineChart.xAxis.setLabelCount(min(entries.size, 15), true)
            binding.lineChart.xAxis.setGranularity(1f)
            binding.lineChart.xAxis.position = xAxisPosition
            binding.lineChart.xAxis.isEnabled = true
            binding.lineChart.axisRight.isEnabled = false
            binding.lineChart.axisLeft.setDrawGridLines(false)
            binding.lineChart.description.isEnabled = false
            binding.lineChart.legend.isEnabled = false
            binding.lineChart.xAxis.setDrawGridLines(false)
            // Zoom is allowed only when there are more labels than the 15 the axis shows at once.
            // This test uses xLabels, while the label count above uses entries.size.
            if (xLabels.size > 15) {
                enableZoom()
            } else {
                disableZoom()
            }
            // Overrides the range set above so a single point at x 0 sits in the middle of a -0.5
            // to 0.5 window rather than at the left edge of 0 to 1.
            if (entries.size == 1) {
                binding.lineChart.xAxis.setAxisMinimum(-0.5f)
                binding.lineChart.xAxis.setAxisMaximum(0.5f)
            }
            // The marker receives both raw lists here; the single-series branch passes null for
            // both.
            val markerView = LineChartMarkerView(entries, secondEntries, requireContext(), R.layout.chart_marker_view)
            binding.lineChart.marker = markerView
            // Tells the chart that its data and axis settings changed before the deferred runnable
            // runs.
            binding.lineChart.notifyDataSetChanged()

            // post queues the runnable on the view's message queue, so it runs after setupViews
            // returns. The last argument is 1 here and 0 in the single-series branch.
            binding.lineChart.post(ChartRefreshRunnable2(this, lineData, 1))

        } else {

            val dataSet = LineDataSet(entries, LocalizationManager.instance.getString(R.string.my_vitals)).apply {
                // The area under the line is filled with a vertical gradient, chart_background at
                // the top fading to white at the bottom, assigned through fillDrawable below.
                setDrawFilled(true)

                val gradientColors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.chart_background),
                    Color.WHITE
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

                this.mode = mode
                setDrawValues(false)
                if (xLabels.size == 1) {
                    setDrawCircles(true)
                    binding.lineChart.xAxis.setCenterAxisLabels(true)
                    binding.lineChart.xAxis.mCenteredEntries =
                        FloatArray(1) { index ->
                            entries[index].x
                        }
                } else {
                    setDrawCircles(false)
                    binding.lineChart.xAxis.setCenterAxisLabels(false)
                }
                setColor(ContextCompat.getColor(requireContext(), R.color.chart_background))
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.title2))
                fillDrawable = drawable
                // Values use one decimal here, versus whole numbers in the two-series chart.
                valueFormatter = OneDecimalFormatter()
            }

            val lineData = com.github.mikephil.charting.data.LineData(dataSet)

            binding.lineChart.data = lineData
            binding.lineChart.xAxis.setAxisMinimum(0f)
            binding.lineChart.xAxis.setAxisMaximum(if (entries.size > 1) (entries.size - 1).toFloat() else 1f)
            // This x-axis formatter differs from the IndexAxisLabelFormatter of the two-series
            // branch, though it also receives xLabels.
            binding.lineChart.xAxis.valueFormatter = AxisLabelFormatter(xLabels)
            binding.lineChart.axisLeft.valueFormatter = OneDecimalValueFormatter2()
            binding.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
            binding.lineChart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.title2)
            binding.lineChart.xAxis.labelRotationAngle = -78f
            binding.lineChart.xAxis.setLabelCount(min(entries.size, 15), true)
            binding.lineChart.xAxis.setGranularity(1f)
            binding.lineChart.xAxis.position = xAxisPosition
            binding.lineChart.xAxis.isEnabled = true
            binding.lineChart.axisRight.isEnabled = false
            binding.lineChart.axisLeft.setDrawGridLines(false)

            binding.lineChart.description.isEnabled = false
            binding.lineChart.legend.isEnabled = false
            binding.lineChart.xAxis.setDrawGridLines(false)
            if (xLabels.size > 15) {
                enableZoom()
            } else {
                disableZoom()
            }

            if (entries.size == 1) {
                binding.lineChart.xAxis.setAxisMinimum(-0.5f)
                binding.lineChart.xAxis.setAxisMaximum(0.5f)
            }

            // No point lists are given to the marker in this branch.
            val markerView = LineChartMarkerView(null, null, requireContext(), R.layout.chart_marker_view)
            binding.lineChart.marker = markerView
            binding.lineChart.notifyDataSetChanged()

            // Same deferred refresh as the two-series branch, with 0 as the last argument.
            binding.lineChart.post(ChartRefreshRunnable2(this, lineData, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces landscape each time the fragment resumes; when no activity is attached, the ?.
        // call does nothing.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onStop() {
        super.onStop()
        // Sets portrait on stop, not whatever orientation the activity had before; onResume
        // reapplies landscape when the fragment returns.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {
        const val ZERO = 0
    }
}
