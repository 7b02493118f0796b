package com.lorvonex.se7etak.emr.ui.health

/** Setup stepsTrackerBottomSheet. */
class StepsDurationListener(private val fragment: HealthFragment) : (Int) -> Unit {
    /**
     * Goal values for the bottom sheet are picked by the chosen period.
     */
    override fun invoke(i: Int) {
        // A value of 1 selects the daily goal, and any other value selects the weekly one.
        val byDaily = i == 1

        (fragment.viewModel as HealthViewModel).walking?.let {
            val walkTarget = if (byDaily) {
                it.dailyGoal
            } else {
                it.weeklyGoal
            }
            walkTarget?.let { it1 ->
                fragment.stepsTrackerBottomSheet.setupData(
                    fitnessModelToday = (fragment.viewModel as HealthViewModel).todayFitness,
                    fitnessModelList = (fragment.viewModel as HealthViewModel).weeklyHistory.toMutableList(),
                    walkTarget = it1.toInt(),
                    byDay = byDaily
                )
            }
        }
    }
}
