/*
 * Reads today's step, calorie and distance totals from the Fit history client and publishes them
 * together into the given LiveData. Each read is started on the IO dispatcher, and its success
 * listener writes one field of the view model's todayFitness and then increments the shared
 * fitnessLoadCount. Whichever listener brings the count to 3 posts todayFitness and resets the
 * count. A read that never succeeds is never counted, so the LiveData then gets no value from this
 * call.
 */
package com.lorvonex.se7etak.emr.health.presentation

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.fitness.HistoryClient
import com.lorvonex.se7etak.emr.health.domain.model.FitnessModel
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class FitnessDataTodayLoader(
    private val client: HistoryClient,
    private val model: HealthViewModel,
    private val data: MutableLiveData<FitnessModel>
) {
    suspend operator fun invoke()
    {
        // Starting from zero lets the three listeners of this call count up to exactly 3.
        model.fitnessLoadCount = 0
        // Get daily steps
        val todayStepsC = withContext(Dispatchers.IO) {
            // readDailyTotal returns a Task at once and its result arrives later through the
            // listener, so the three reads can complete in any order.
            client.readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
        }
        todayStepsC.addOnSuccessListener { dataSet ->
            with(model.todayFitness) {
                // getFieldValue looks only at the first data point, so an empty data set gives
                // null and 0 steps are stored.
                steps = model.getFieldValue(dataSet, Field.FIELD_STEPS)?.asInt() ?: 0
                model.fitnessLoadCount++
                if (model.fitnessLoadCount==3)
                {
                    // Task success listeners added without an executor run on the main thread,
                    // which is what setting LiveData.value requires.
                    data.value = model.todayFitness
                    model.fitnessLoadCount = 0
                }
            }
        }

        // Get daily calories
        val todayCaloriesC = withContext(Dispatchers.IO) {
            client.readDailyTotal(DataType.TYPE_CALORIES_EXPENDED)
        }
        todayCaloriesC.addOnSuccessListener { dataSet ->
            with(model.todayFitness) {
                // Calories are rounded to the nearest whole number, so 1234.6 becomes 1235; a
                // missing value stores 0.
                calories = model.getFieldValue(dataSet, Field.FIELD_CALORIES)?.let { it.asFloat().roundToInt() } ?: 0
                model.fitnessLoadCount++
                if (model.fitnessLoadCount==3)
                {
                    data.value = model.todayFitness
                    model.fitnessLoadCount = 0
                }
            }
        }

        val todayDistanceC = withContext(Dispatchers.IO) {
            client.readDailyTotal(DataType.TYPE_DISTANCE_DELTA)
        }
        todayDistanceC.addOnSuccessListener { dataSet ->
            with(model.todayFitness) {
                // The distance value is divided by 100 before it is stored, so 2500.0 becomes
                // 25.0; a missing value stores 0f.
                distance = model.getFieldValue(dataSet, Field.FIELD_DISTANCE)?.asFloat()?.div(100) ?: 0f
                model.fitnessLoadCount++
                if (model.fitnessLoadCount==3)
                {
                    data.value = model.todayFitness
                    model.fitnessLoadCount = 0
                }
            }
        }
    }
}
