/*
 * Deferred action that hands the fragment and its WaterModel to HealthFragment.syncWaterIntake.
 */
package com.lorvonex.se7etak.emr.ui.health

import com.lorvonex.se7etak.emr.model.WaterModel

/** Sync water result. */
class WaterSyncAction(
    private val fragment: HealthFragment,
    private val model: WaterModel
) : () -> Unit {
    override fun invoke() {
        HealthFragment.syncWaterIntake(fragment, model)
    }
}
