/*
 * Holds the health screen's state: the water intake from the backend repository, today's Fit
 * totals, a week of daily history, and the request codes and Fit options the screen uses. Work
 * runs in viewModelScope under an ExceptionHandler that passes any uncaught exception to
 * postError. The Fit reads are handed to FitnessDataTodayLoader and LastWeekLoader. Those loaders
 * write back into this model's counters and todayFitness, and through the companion's storeDataSet
 * and fillHistory into the private per-date maps and fitnessHistory. Each read path publishes only
 * after its counter reaches 3, so all three of its reads must succeed.
 */
package com.lorvonex.se7etak.emr.health.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.fixed.FixedFourBase
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.health.domain.model.FitnessModel
import com.lorvonex.se7etak.emr.health.domain.model.HealthModel
import com.lorvonex.se7etak.emr.health.domain.model.WalkingModel
import com.lorvonex.se7etak.emr.health.domain.repo.getHealth
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.request.DataReadRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HealthViewModel(val userRepo: FixedFourBase) : BaseViewModel() {
    /**
     * Registered under the CoroutineExceptionHandler key so that launch treats it as the handler,
     * which sends uncaught exceptions of these coroutines to postError.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>, private val model: HealthViewModel)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.postError(exception)
        }
    }
    /**
     * Counts finished weekly reads. fillHistory acts only when the count is 3 and then resets it.
     */
    var weeklyLoadCount = 0
    /**
     * Counts finished reads for today. FitnessDataTodayLoader resets it at the start and again
     * after publishing.
     */
    var fitnessLoadCount = 0
    var walking: WalkingModel? = null
    /**
     * The goal in cups from the last getHealth response, or 0 when the response has none. maxCups
     * exposes it.
     */
    var waterGoal = 0
    val fitnessPermissionsRequestCode = 111
    val activityRecognitionRequestCode = 101
    val googleSignInRequestCode = 110

    companion object {

        // Builds the last seven days once all three weekly reads have finished
        fun fillHistory(model: HealthViewModel) {
            // Earlier calls do nothing, so the seven days are assembled only after all three maps
            // have been filled.
            if (model.weeklyLoadCount == 3) {
                for (i in 0 until 7) {
                    // A lenient Calendar turns a day below 1 into a day of the previous month. On
                    // the 3rd with i = 4 the day is -2, which becomes the third-to-last day of the
                    // previous month.
                    val calendar = Calendar.getInstance()
                    calendar.set(
                        Calendar.DAY_OF_MONTH,
                        model.dayOfMonth - 1 - i
                    ) //this is month's day, so -1 starts from yesterday
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    // Only the date of this instant matters, because every lookup key passes
                    // through formatDate.
                    val millis = calendar.timeInMillis

                    // Days with no entry in a map fall back to 0 or 0f instead of being skipped.
                    model.fitnessHistory.add(
                        FitnessModel(
                            model.stepsByDate[model.formatDate(millis)] ?: 0,
                            model.caloriesByDate[model.formatDate(millis)] ?: 0,
                            model.distanceByDate[model.formatDate(millis)] ?: 0f,
                            model.formatDate(millis)
                        )
                    )
                }
                // The reset lets the next set of three weekly reads build the history again.
                model.weeklyLoadCount = 0
            }
        }

        /**
         * Each data point's fields pick the map: steps first, then calories, then distance. The
         * key is the point's start date, so a later point for the same date overwrites the earlier
         * value.
         */
        fun storeDataSet(model: HealthViewModel, dataSet: DataSet) {
            dataSet.dataPoints.forEach { dataPoint ->
                if (dataPoint.dataType.fields.contains(Field.FIELD_STEPS)) {
                    model.stepsByDate[model.formatDate(dataPoint.getStartTime(TimeUnit.MILLISECONDS))] =
                        dataPoint.getValue(Field.FIELD_STEPS).asInt()
                } else if (dataPoint.dataType.fields.contains(Field.FIELD_CALORIES)) {
                    // Calories are rounded to whole numbers, the same as today's calories in
                    // FitnessDataTodayLoader.
                    model.caloriesByDate[model.formatDate(dataPoint.getStartTime(TimeUnit.MILLISECONDS))] =
                        dataPoint.getValue(Field.FIELD_CALORIES).asFloat().roundToInt()
                } else if (dataPoint.dataType.fields.contains(Field.FIELD_DISTANCE)) {
                    // The value is divided by 100, the same scaling FitnessDataTodayLoader applies
                    // to today's distance.
                    model.distanceByDate[model.formatDate(dataPoint.getStartTime(TimeUnit.MILLISECONDS))] =
                        dataPoint.getValue(Field.FIELD_DISTANCE).asFloat() / 100
                }
            }
        }
        /**
         * Builds an aggregate read of the given type split into one-day buckets over the fixed
         * range from rangeStartMillis to rangeEndMillis.
         */
        fun buildReadRequest(
            model: HealthViewModel, type: DataType): DataReadRequest {
            return DataReadRequest.Builder().aggregate(type)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(
                    model.rangeStartMillis, model.rangeEndMillis,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }
    }

    /**
     * Read once when the model is created, so both range ends and the seven history days are
     * anchored to that day.
     */
    private var dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Midnight eight days before the creation day, so creating the model on the 20th gives the
     * 12th at 00:00. Negative days roll back into the previous month.
     */
    val rangeStartMillis = Calendar.getInstance()
        .apply {
            set(Calendar.DAY_OF_MONTH, dayOfMonth - 8)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        .timeInMillis
    /**
     * Midnight at the start of the creation day, so the weekly buckets end where today begins, and
     * today is read separately.
     */
    val rangeEndMillis = Calendar.getInstance()
        .apply {
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        .timeInMillis
    /**
     * Step data source that LastWeekLoader aggregates for the weekly steps, instead of the plain
     * step type.
     */
    var estimatedStepsSource = DataSource.Builder()
        .setAppPackageName("com.google.android.gms")
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setStreamName("estimated_steps")
        .setType(DataSource.TYPE_DERIVED)
        .build()
    /**
     * Raw and aggregate types for steps, calories and distance, covering every type the two
     * loaders read.
     */
    fun buildFitnessOptions(): FitnessOptions {
        val builder = FitnessOptions.builder()
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA)
        builder.addDataType(DataType.TYPE_CALORIES_EXPENDED)
        builder.addDataType(DataType.TYPE_DISTANCE_DELTA)
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
        builder.addDataType(DataType.AGGREGATE_CALORIES_EXPENDED)
        builder.addDataType(DataType.AGGREGATE_DISTANCE_DELTA)
        return builder.build()
    }

    var todayFitness = FitnessModel()
    private val water = MutableLiveData(0)
    val waterLiveData: LiveData<Int> = water
    /**
     * Filled by fillHistory; lastWeekFitness exposes this same instance.
     */
    var fitnessHistory = mutableSetOf<FitnessModel>()
    /**
     * Keyed by the yyyy-MM-dd strings from formatDate and filled by storeDataSet.
     */
    private var stepsByDate = mutableMapOf<String, Int>()
    private var caloriesByDate = mutableMapOf<String, Int>()
    private var distanceByDate = mutableMapOf<String, Float>()

    /**
     * Uses the device's default time zone and the US locale, so the date digits stay the same
     * whatever the device language is; a new formatter is made on each call.
     */
    fun formatDate(cachedTime: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cal = Calendar.getInstance()
        cal.timeInMillis = cachedTime
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Sends today's steps to the repository. When the response has data, it stores the walking
     * info, the achieved cups (only when present) and the goal (0 when missing). The response is
     * posted whether or not it has data.
     */
    fun getHealth(dailySteps: Int): LiveData<BaseResponse<HealthModel>> {
        val result = MutableLiveData<BaseResponse<HealthModel>>()
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            val map = hashMapOf("dailySteps" to dailySteps)
            val response = userRepo.getHealth(map)
            // viewModelScope runs on the main thread, so water.value can be set directly here.
            response.data?.let {
                walking = it.walkingInfo
                it.waterIntakeInfo?.let{waterIntake->
                    waterIntake.achieved?.let{achieved->
                        water.value = achieved
                    }
                }
                waterGoal = it.waterIntakeInfo?.goal?:0
            }
            result.value = response
        }
        return result
    }

    /**
     * Returns the field's value from the first data point only, or null when the data set has no
     * points.
     */
    fun getFieldValue(dataSet: DataSet, field: Field): Value? {
        return dataSet.dataPoints.firstOrNull()
            ?.getValue(field)
    }

    /**
     * Changes only the local count; putWater is what sends it to the server.
     */
    fun setWater(cups: Int){
        water.value = cups
    }

    /** The cups the screen's + and - buttons count: the same value as waterLiveData. */
    val cupsCount: MutableLiveData<Int> get() = water

    /** The counter stops at the day's goal in cups. */
    val maxCups: Int get() = waterGoal

    val lastWeekFitness: Set<FitnessModel> get() = fitnessHistory

    /** The request code the Google sign-in answers under (onActivityResult). */
    val signInRequestCode = googleSignInRequestCode

    fun fitnessOptions(): FitnessOptions = buildFitnessOptions()

    /** Today's steps, calories and distance from the Fit history, published once all three are read. */
    fun getFitnessDataToday(client: HistoryClient): LiveData<FitnessModel> {
        // Each call gets its own LiveData, which the loader sets once after all three reads for
        // today have succeeded.
        val result = MutableLiveData<FitnessModel>()
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            FitnessDataTodayLoader(client, this@HealthViewModel, result)()
        }
        return result
    }

    /** The last week's daily history from the Fit history (fitnessHistory, lastWeekFitness). */
    fun getLastWeek(client: HistoryClient) {
        // Nothing is returned; the result appears in fitnessHistory after the third weekly read
        // has been stored.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            LastWeekLoader(client, this@HealthViewModel)()
        }
    }

    /** Saves the cups drunk today (api/Patients/UpdateWaterIntake). */
    fun putWater(achieved: Int): LiveData<BaseResponse<RateCallResponse>> {
        // Each call gets its own LiveData, which is set once with the repository's response.
        val result = MutableLiveData<BaseResponse<RateCallResponse>>()
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            PutWaterLoader(this@HealthViewModel, achieved, result)()
        }
        return result
    }
}
