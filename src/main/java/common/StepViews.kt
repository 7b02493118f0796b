package common

import app.ui.include.StepBinding
import app.ui.include.StepIndicatorBinding

/** The booking stepper's steps in their order, for updateStepStyles. */
fun StepIndicatorBinding.createStepViews(): List<Any> = listOf(stepOne, stepTwo, stepThree, stepFour)

/** Marks the steps up to the shown page as reached (activated) and the later ones as not. */
fun updateStepStyles(steps: List<*>, position: Int) {
    steps.forEachIndexed { index, step ->
        (step as StepBinding).root.isActivated = index <= position
    }
}
