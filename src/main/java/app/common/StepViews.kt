/*
 * Builds and styles a step indicator. createStepViews fills the indicator's container children
 * with step and divider layouts and returns their bindings in child order. updateStepStyles later
 * restyles that same list for the current step and can be called again whenever the step changes.
 * computeStepState turns a list index into done, in progress or to do by halving it, which assumes
 * steps and dividers alternate starting with a step, so step n sits at index 2n.
 */
package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.include.DividerBinding
import app.ui.include.StepBinding
import app.ui.include.StepIndicatorBinding
import com.lorvonex.se7etak.R

// Inflates a step into every LinearLayout child and a divider into every FrameLayout child of the indicator.
fun createStepViews(binding: StepIndicatorBinding): MutableList<Any> {
    val stepViews = mutableListOf<Any>()
    // Children that are neither LinearLayout nor FrameLayout add nothing to the list, so list
    // indices then stop matching child indices.
    val it = (binding.root as ViewGroup).childCount
    for (i in 0 until it) {
        val child = binding.root.getChildAt(i)
        var stepBinding: StepBinding? = null
        var dividerBinding: DividerBinding? = null

        if (child is LinearLayout) {
            val inflater = LayoutInflater.from(child.context)
            // Inflating with the child as parent, without attaching, gives the view the child's
            // layout params before addView attaches it.
            val stepView = inflater.inflate(R.layout.layout_step, child, false)
            child.addView(stepView)
            stepBinding = StepBinding.bind(stepView)
        } else if (child is FrameLayout) {
            val inflater = LayoutInflater.from(child.context)
            val dividerView = inflater.inflate(R.layout.layout_step_divider, child, false)
            child.addView(dividerView)
            dividerBinding = DividerBinding.bind(dividerView)
        }

        when {
            stepBinding != null -> stepViews.add(stepBinding)
            dividerBinding != null -> stepViews.add(dividerBinding)
        }
    }

    return stepViews
}

/**
 * stepViews must hold only StepBinding and DividerBinding items, because anything else reaches the
 * DividerBinding cast.
 */
fun updateStepStyles(stepViews: List<Any?>, currentStep: Int) {
    var textNumberPosition = 0

    stepViews.forEachIndexed { currentStepPosition, view ->
        when (view) {
            is StepBinding -> {
                // Counts only the steps seen so far, so the displayed number is the 1-based step
                // number with dividers skipped.
                textNumberPosition++
                when (computeStepState(currentStepPosition, currentStep)) {
                    0 -> {
                        view.stepText.visibility = View.GONE
                        view.icon.visibility = View.VISIBLE
                        view.stepLayout.background = view.root.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_done) }
                    }
                    1 -> {
                        view.stepText.visibility = View.VISIBLE
                        view.stepText.text = textNumberPosition.toString()
                        view.icon.visibility = View.GONE
                        view.stepText.setTextColor(ContextCompat.getColor(view.root.context, R.color.white))
                        view.stepLayout.background = view.root.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_selected) }
                    }
                    2 -> {
                        view.stepText.visibility = View.VISIBLE
                        view.stepText.text = textNumberPosition.toString()
                        view.icon.visibility = View.GONE
                        view.stepText.setTextColor(ContextCompat.getColor(view.root.context, R.color.primary_color))
                        view.stepLayout.background = view.root.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_idle) }
                    }
                }
            }
            else -> {
                val dividerBinding = view as DividerBinding
                when (computeStepState(currentStepPosition, currentStep)) {
                    0 -> dividerBinding.divider.background = dividerBinding.root.context?.let { ContextCompat.getDrawable(it, R.drawable.background_stepper_done) }
                    1 -> { /* No change for selected state */ }
                    2 -> dividerBinding.divider.background = dividerBinding.root.context?.let { ContextCompat.getDrawable(it, R.drawable.background_stepper_idle) }
                }
            }
        }
    }
}

/**
 * Example with selectedPosition 1: index 0 gives 0 and index 1 gives 0.5, both done. Index 2 gives
 * 1, which is in progress. Indices 3 and 4 give 1.5 and 2, both to do. Dividers at odd indices
 * always get half values, so they never reach state 1.
 */
fun computeStepState(iteratedPosition: Int, selectedPosition: Int): Int {
    return when {
        (iteratedPosition / 2f) < selectedPosition -> 0 // Done
        (iteratedPosition / 2f) == selectedPosition.toFloat() -> 1 // InProgress
        else -> 2 // ToDo
    }
}
