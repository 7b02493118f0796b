/*
 * Shows step progress in a bottom sheet, as a line chart of the week's daily counts and a progress
 * indicator with a step total against a goal. initViews sets up the chart once and wires the today
 * and week chips, so each change redraws the chart and reports period 0 or 1 to the callback.
 * Callers pass data through setData, which stores the models, redraws the chart and fills the
 * indicator. updateChartData builds the single line data set on first use and only swaps its
 * points after that.
 */
package health.ui

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.chart.StepsMarkerView
import app.ui.BaseBindingBottomSheetFragment
import app.ui.binding2.StepsTrackerBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.health.domain.model.FitnessModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.text.NumberFormat
import java.util.ArrayList

class StepsTrackerSheet(val onPeriodChanged: ((Int) -> Unit)?) : BaseBindingBottomSheetFragment<StepsTrackerBinding>() {
    /**
     * This constructor leaves the callback null, so initViews dismisses such a sheet at once.
     */
    constructor() : this(null)

    /**
     * Holds 0 for today and 1 for the week, and is written only by the chip listener.
     */
    private var selectedPeriod: Int = 0

    private var todayModel = FitnessModel()
    private var weeklyModels: List<FitnessModel> = ArrayList()

    var showToday = true

    private val sheetBinding: StepsTrackerBinding
        get() = binding as StepsTrackerBinding


    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun inflateBinding(): StepsTrackerBinding {
        return StepsTrackerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        if (onPeriodChanged == null) {
            dismiss()
            return
        }

        // The chart height is 40% of the full screen width in pixels, for example 432 px on a
        // screen 1080 px wide.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val marker = StepsMarkerView(requireContext(), R.layout.layout_custom_marker)
        marker.chartView = sheetBinding.lineChart
        sheetBinding.lineChart.apply {
            layoutParams.height = (width * 0.4).toInt()
            this.marker = marker
            description.isEnabled = false
            setAutoScaleMinMaxEnabled(true)
            setScaleEnabled(false)
            axisLeft.isEnabled = false
            axisRight.isEnabled = false
            legend.form = Legend.LegendForm.NONE

            xAxis.apply {
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
                setDrawAxisLine(false)
                setAvoidFirstLastClipping(true)
                yOffset = 10f
                // A granularity of 1 keeps x labels on whole-number indexes, which gives one label
                // per daily entry.
                setGranularity(1f)
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 14f
                textColor = ContextCompat.getColor(requireContext(), R.color.netural_400)
            }
            // Reveal the line from left to right
            // phaseX goes from 0 to 1 over 1.5 s, once, when the views are set up.
            animateX(1500, Easing.Linear)
            xAxis.apply {
                // Up to six labels are requested, and the count is not forced, so the chart may
                // place fewer.
                setLabelCount(6, false)
                valueFormatter = WeekLabelFormatter()
            }
        }
        sheetBinding.chipGroup.apply {
            // Each chip change redraws the chart from the stored week models and then reports the
            // period. Any id other than the two chips, including -1 when no chip is checked, maps
            // to 0.
            this.setOnCheckedChangeListener { _, checked ->
                selectedPeriod = when (checked) {
                    sheetBinding.chipToday.id -> 0
                    sheetBinding.chipWeek.id -> 1
                    else -> 0
                }
                updateChartData()
                onPeriodChanged(selectedPeriod)
            }
            // Selects today as the starting period; the listener above runs for this only when the
            // checked chip actually changes.
            check(sheetBinding.chipToday.id)
        }
        // Draws the chart even when the check above did not trigger the listener.
        updateChartData()
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The indicator is sized to 35% of the screen width, for example 378 px on a screen 1080
        // px wide.
        sheetBinding.piWalking.setIndicatorSize((screenWidth * 0.35).toInt())

    }


    override fun updateSheetHeight() {}


    /**
     * Gives each week model one point, with x as its index in the reversed list. For example,
     * models [a, b, c] place c at x 0 and a at x 2. An empty list yields seven zero points
     * instead, so the chart still has a flat line to draw.
     */
    private fun updateChartData() {
        val entries = ArrayList<Entry>()

        if (weeklyModels.isEmpty()) {
            for (i in 0 until 7) {
                entries.add(Entry(i.toFloat(), 0f))
            }
        }

        weeklyModels.reversed().forEachIndexed { index, model ->
            entries.add(Entry(index.toFloat(), model.steps.toFloat()))
        }

        // Reusing the existing data set keeps its styling and only replaces the points. The notify
        // calls make the data and the chart recompute their ranges before invalidate redraws.
        if (sheetBinding.lineChart.data != null && sheetBinding.lineChart.data.dataSetCount > 0) {
            val dataSet = sheetBinding.lineChart.data.getDataSetByIndex(0) as LineDataSet
            dataSet.values = entries
            dataSet.notifyDataSetChanged()
            dataSet.notifyDataSetChanged()
            sheetBinding.lineChart.data.notifyDataChanged()
            sheetBinding.lineChart.notifyDataSetChanged()
            sheetBinding.lineChart.invalidate()
        } else {
            // Runs on the first draw and creates the single styled data set: a smooth cubic line
            // without point circles, with a flat fill because both ends of the gradient use the
            // same color.
            val dataSet = LineDataSet(entries, null)

            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            dataSet.lineWidth = 2f
            dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.primary_variant))

            dataSet.setDrawFilled(true)
            dataSet.setDrawCircles(false)

            val startColor = ContextCompat.getColor(requireContext(), R.color.netural_300)
            val endColor = ContextCompat.getColor(requireContext(), R.color.netural_300)

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            gradientDrawable.cornerRadius = 0f
            dataSet.fillDrawable = gradientDrawable

            val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()
            dataSets.add(dataSet)
            val lineData = com.github.mikephil.charting.data.LineData(dataSets)
            // Value labels are switched off so that numbers are not printed above every point.
            lineData.dataSets.forEach {
                (it as com.github.mikephil.charting.interfaces.datasets.IDataSet<*>).setDrawValues(false)
            }
            sheetBinding.lineChart.data = lineData
        }
    }

    /**
     * The health screen's data for the chosen period: today's steps or the last week's, against the
     * day's or the week's goal.
     */
    fun setData(today: FitnessModel, lastWeek: List<FitnessModel>, goal: Int, byDay: Boolean) {
        todayModel = today
        weeklyModels = lastWeek
        showToday = byDay
        updateChartData()
        // The total is today's steps when byDay is true, or otherwise the sum over the whole list.
        // For example, 5000, 7000 and 3000 show 15000 against the same goal.
        showSteps(goal, if (byDay) today.steps else lastWeek.sumOf { it.steps },
            if (byDay) getString(R.string.today) else getString(R.string.steps_day))
    }

    /**
     * The goal becomes the indicator maximum. The label is formatted with the default locale's
     * grouping, so 15000 appears as 15,000 in an English locale.
     */
    fun showSteps(goal: Int, steps: Int, title: String) {
        sheetBinding.piWalking.max = goal
        sheetBinding.piWalking.progress = steps
        sheetBinding.tvStepsLabel.text = NumberFormat.getNumberInstance().format(steps)
        sheetBinding.tvSubtitle.text = title
    }
}
