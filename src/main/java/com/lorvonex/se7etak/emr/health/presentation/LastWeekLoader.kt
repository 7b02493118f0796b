/*
 * Reads a week of daily steps, calories and distance from the Fit history as three aggregate
 * requests with one-day buckets over the model's range. Each read is started on the IO dispatcher
 * and returns at once. Its success listener passes the buckets' data sets to storeDataSet, adds to
 * weeklyLoadCount and calls fillHistory, which builds the seven-day history only after the third
 * read is stored. The reads can finish in any order, because each type fills its own map.
 */
package com.lorvonex.se7etak.emr.health.presentation

import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class LastWeekLoader(
    private val client: HistoryClient, private val model: HealthViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Steps are read from the model's estimated step source instead of through
            // buildReadRequest, with the same one-day buckets and time range.
            val request = DataReadRequest.Builder()
                .aggregate(model.estimatedStepsSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(model.rangeStartMillis, model.rangeEndMillis, TimeUnit.MILLISECONDS)
                .build()

            val task = client.readData(request)

            task.addOnSuccessListener { response: DataReadResponse ->
                onWeekRead(response)
            }
        }

        withContext(Dispatchers.IO) {
            val requestCalories = HealthViewModel.buildReadRequest(model, DataType.AGGREGATE_CALORIES_EXPENDED)
            val taskCalories = client.readData(requestCalories)

            taskCalories.addOnSuccessListener { response: DataReadResponse ->
                onWeekRead(response)
            }
        }

        withContext(Dispatchers.IO) {
            val requestDistance = HealthViewModel.buildReadRequest(model, DataType.AGGREGATE_DISTANCE_DELTA)
            val taskDistance = client.readData(requestDistance)

            taskDistance.addOnSuccessListener { response: DataReadResponse ->
                onWeekRead(response)
            }
        }
    }

    /**
     * Each bucket covers one day and can hold several data sets, so all of them are gathered
     * before storing.
     */
    private fun onWeekRead(response: DataReadResponse) {
        val buckets = response.buckets
        val dataSets = mutableListOf<DataSet>()
        buckets.forEach {
            (dataSets).addAll(it.dataSets)
        }

        dataSets.forEach {
            HealthViewModel.storeDataSet(model, it)
        }
        // The count is incremented after storing, so when fillHistory sees 3, all three maps are
        // already filled.
        model.weeklyLoadCount++
        HealthViewModel.fillHistory(model)
    }
}
