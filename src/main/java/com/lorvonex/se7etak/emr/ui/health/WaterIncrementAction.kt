/*
 * Handles the plus button for water cups: it raises the count by one up to waterAchieved, saves it
 * through setWaterIntake and rewrites the intake text.
 */
package com.lorvonex.se7etak.emr.ui.health

import app.modules.client.databinding.FragmentHealthBinding
import com.lorvonex.se7etak.R

/** Increment water. */
class WaterIncrementAction(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val fragmentId = fragment
        with(fragmentId.viewModel as HealthViewModel) {
            // Acts as the upper bound: with waterAchieved 8 and a count of 8, nothing changes, but
            // the text below is still refreshed.
            if ((mutableWaterIntake.value ?: 0) < waterAchieved) {
                mutableWaterIntake.value = mutableWaterIntake.value?.plus(1)
                mutableWaterIntake.value?.let {
                    setWaterIntake(
                        newIntake = it
                    )
                }
            }
            waterIntake.value?.let {
                fragmentId.showAchievementText(
                    successText = R.string.you_have_achieved,
                    percentage = it,
                    footerText = R.string.cups_of_your_daily_goal,
                    tvDescription = (fragmentId.binding!! as FragmentHealthBinding).tvWaterCurrentIntake
                )
            }
        }
    }
}
