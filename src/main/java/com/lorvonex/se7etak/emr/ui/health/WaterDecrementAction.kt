/*
 * Handles the minus button for water cups: it lowers the count by one when above zero, saves it
 * through setWaterIntake, then rewrites the intake text.
 */
package com.lorvonex.se7etak.emr.ui.health

import app.modules.client.databinding.FragmentHealthBinding
import com.lorvonex.se7etak.R

/** Decrement water. */
class WaterDecrementAction(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val fragmentId = fragment
        with(fragmentId.viewModel as HealthViewModel) {
            // A null count is treated as 0, so it neither decrements nor saves.
            if ((mutableWaterIntake.value ?: 0) > 0) {
                mutableWaterIntake.value = mutableWaterIntake.value?.minus(1)
                mutableWaterIntake.value?.let {
                    setWaterIntake(
                        newIntake = it
                    )
                }
            }
            // The text is refreshed even when nothing changed, for example at 0 cups.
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
