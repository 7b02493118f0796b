/*
 * Loads the user's health summary from the backend and reads today's and the past week's step,
 * calorie and distance totals through the Google Fit history client. getHealth and putWater call
 * UserRepo inside viewModelScope. Their results go to the water-intake LiveData and to result
 * LiveData objects the caller passes in. The fitness reads start Play Services tasks and pass this
 * view model to listener classes. The weekly results fill per-date maps keyed by yyyy-MM-dd
 * strings, and collectWeeklyHistory turns those maps into seven daily FitnessModel entries once
 * pendingDays reaches three.
 */
package com.lorvonex.se7etak.emr.ui.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import com.lorvonex.se7etak.emr.model.FitnessModel
import com.lorvonex.se7etak.emr.model.HealthModel
import com.lorvonex.se7etak.emr.model.WalkingModel
import com.lorvonex.se7etak.emr.repo.UserRepo
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class HealthViewModel(private val userRepo: UserRepo) : BaseViewModel() {

    private val fitnessRequestCode = 101
    private val stepsRequestCode = 111
    private val calorieRequestCode = 110
    var walking: WalkingModel? = null
    var waterAchieved = 0
    private var pendingRequests = 0
    private var calendar = Calendar.getInstance()
    private var dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
    /**
     * These bounds apply to every weekly read and are set once in init from the creation time, so
     * a view model kept alive past midnight still reads the old window.
     */
    private val startTimeMillis: Long
    private val endTimeMillis: Long
    private var pendingDays = 0
    private var todayFitness: FitnessModel = FitnessModel()

    init {
        val startTime = Calendar.getInstance()

        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. On
        // the 3rd, 3 - 8 = -5 lands eight days earlier in the prior month, at local midnight.
        startTime[Calendar.DAY_OF_MONTH] = dayOfMonth - 8

        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        startTimeMillis = startTime.timeInMillis

        val endTime = Calendar.getInstance()
        // The end is today's local midnight, so today falls outside the weekly window and its
        // totals come only from getFitnessDataToday.
        endTime[Calendar.DAY_OF_MONTH] = dayOfMonth

        endTime[Calendar.HOUR_OF_DAY] = 0

        endTime[Calendar.MINUTE] = 0
        endTime[Calendar.SECOND] = 0


        endTimeMillis = endTime.timeInMillis
    }

    private val mutableWaterIntake = MutableLiveData<Int>(0)
    val waterIntake: LiveData<Int> = mutableWaterIntake

    /**
     * Filled by collectWeeklyHistory in insertion order, with yesterday first.
     */
    private var weeklyHistory = LinkedHashSet<FitnessModel>()
    /**
     * aggregateDataPoints writes these maps and collectWeeklyHistory reads them. Both sides build
     * keys with formatDate, so they share its local-time-zone day boundaries.
     */
    private var stepsByDate = mutableMapOf<String, Int>()
    private var caloriesByDate = mutableMapOf<String, Int>()
    private var distanceByDate = mutableMapOf<String, Float>()


    fun getHealth(dailyWalkingGoal: Int): LiveData<BaseResponse<HealthModel>> {
        val result = MutableLiveData<BaseResponse<HealthModel>>()
        // Any exception thrown in the launch goes to handleError, and in that case result never
        // receives a value.
        val error = CoroutineExceptionHandler { _, t -> handleError(t) }
        viewModelScope.launch(error) {
            val map = hashMapOf("dailySteps" to dailyWalkingGoal)
            val fetchHealth = userRepo.getHealth(map)
            fetchHealth.data?.let { healthModel ->
                walking = healthModel.walkingInfo
                // The water-intake LiveData changes only when the response carries an achieved
                // value, and toInt truncates that value.
                healthModel.waterIntakeInfo?.achieved?.let { achieved ->
                    mutableWaterIntake.value = achieved.toInt()
                }
                // waterAchieved takes the goal, falling back to 0 when the info or the goal is
                // missing.
                waterAchieved = healthModel.waterIntakeInfo?.goal ?: 0
            }
            // The response is posted even when its data is null.
            result.value = fetchHealth
        }
        return result
    }

    /**
     * Step totals aggregate this derived estimated_steps stream from the gms package. Calories and
     * distance are aggregated by data type alone through buildReadRequest.
     */
    private var stepDataSource = DataSource.Builder()
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setType(DataSource.TYPE_DERIVED)
        .setStreamName("estimated_steps")
        .setAppPackageName("com.google.android.gms")
        .build()

    private fun collectWeeklyHistory() {

        // Builds only when pendingDays equals 3, one count per weekly read. Nothing here
        // increments the counter, and resetting it to 0 means the next build again needs three.
        if (pendingDays == 3){
            // We have all data, now build the history
            for (i in 0 until 7) {

                val cal: Calendar = Calendar.getInstance()
                // i = 0 is yesterday and i = 6 is seven days back, and leniency carries the date
                // across month starts. The bucket from eight days back is fetched but never enters
                // the history.
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth - 1 - i)
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                val dayTimestamp = cal.timeInMillis

                // A day missing from a map becomes 0 or 0f.
                weeklyHistory.add(FitnessModel(
                    steps = stepsByDate[formatDate(dayTimestamp)] ?: 0,
                    calories = caloriesByDate[formatDate(dayTimestamp)] ?: 0,
                    distance = distanceByDate[formatDate(dayTimestamp)] ?: 0f,
                    date = formatDate(dayTimestamp)
                ))
            }
            pendingDays = 0
        }
    }

    private fun aggregateDataPoints(dataSet: DataSet) {
        // Each point lands in at most one map, with steps checked before calories and calories
        // before distance. A later point with the same date key overwrites an earlier one.
        dataSet.dataPoints.forEach { dataPoint ->
            if (dataPoint.dataType.fields.contains(Field.FIELD_STEPS)) {
                val steps = dataPoint.getValue(Field.FIELD_STEPS).asInt()
                stepsByDate[formatDate(dataPoint.J(TimeUnit.MILLISECONDS))] = steps
            }
            else if (dataPoint.dataType.fields.contains(Field.FIELD_CALORIES)){
                // Rounds to the nearest whole number, so 1834.6 becomes 1835.
                val calories = dataPoint.getValue(Field.FIELD_CALORIES).asFloat().roundToInt()
                caloriesByDate[formatDate(dataPoint.J(TimeUnit.MILLISECONDS))] = calories
            }
            else if (dataPoint.dataType.fields.contains(Field.FIELD_DISTANCE)){
                // The float is divided by 100, so 2500f becomes 25f.
                val distance = (dataPoint.getValue(Field.FIELD_DISTANCE).asFloat()/100).toFloat()
                distanceByDate[formatDate(dataPoint.J(TimeUnit.MILLISECONDS))] = distance
            }

        }
    }

    /**
     * Each withContext(IO) only creates a Task, and the read itself completes asynchronously.
     * Listeners added without an executor run on the main thread. The three callbacks may arrive
     * in any order, and each listener receives this view model and fitnessData.
     */
    fun getFitnessDataToday(
        fitnessClient: HistoryClient,
        fitnessData: MutableLiveData<FitnessModel>
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fitnessClient.readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            }.addOnSuccessListener(
                StepsListener(
                    this@HealthViewModel,
                    fitnessData
                )
            )
            withContext(Dispatchers.IO) {
                fitnessClient.readDailyTotal(DataType.TYPE_CALORIES_EXPENDED)
            }.addOnSuccessListener(
                CaloriesListener(
                    this@HealthViewModel,
                    fitnessData
                )
            )
            withContext(Dispatchers.IO) {
                fitnessClient.readDailyTotal(DataType.TYPE_DISTANCE_DELTA)
            }.addOnSuccessListener(
                TodayFitnessListener(
                    this@HealthViewModel,
                    fitnessData
                )
            )
        }
    }

    /**
     * Starts three reads with one-day buckets over the fixed window. Listeners use the main-thread
     * executor, so map writes and collectWeeklyHistory run on a single thread.
     */
    fun getLastWeek(
        fitnessClient: HistoryClient
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val dataReadRequest = DataReadRequest.Builder()
                    .aggregate(stepDataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .build()
                val data = fitnessClient.readData(dataReadRequest)

                data.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    WeeklyStepsListener(
                        this@HealthViewModel
                    )
                )

            }
            withContext(Dispatchers.IO){
                val data1 = fitnessClient.readData(buildReadRequest(DataType.AGGREGATE_CALORIES_EXPENDED))
                data1.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CaloriesWeeklyListener(this@HealthViewModel))
            }
            withContext(Dispatchers.IO){
                val data2 = fitnessClient.readData(buildReadRequest(DataType.AGGREGATE_DISTANCE_DELTA))
                data2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DistanceWeeklyListener(this@HealthViewModel))
            }
        }
    }

    /**
     * A new SimpleDateFormat is created on each call because that class is not thread-safe.
     * Locale.US keeps the digits ASCII, and the default time zone makes each key a local calendar
     * day.
     */
    private fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance().apply {
            this.timeInMillis = timestamp
        }
        return sdf.format(calendar.time)
    }

    /**
     * Uses only the first data point and returns null when the data set is empty.
     */
    fun getFieldValue(dataSet: DataSet, field: Field): Value? {
        return dataSet.dataPoints.firstOrNull()?.K(field)
    }

    private fun buildReadRequest(type: DataType): DataReadRequest {
        return DataReadRequest.Builder()
            .aggregate(type)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Lists every raw and aggregate type this class reads.
     */
    fun buildFitnessOptions(): FitnessOptions {
        return FitnessOptions.Builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED)
            .addDataType(DataType.TYPE_DISTANCE_DELTA)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED)
            .addDataType(DataType.AGGREGATE_DISTANCE_DELTA)
            .build()
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setWaterIntake(amount: Int) {
        this.mutableWaterIntake.value = amount
    }

    fun putWater(
        amount: Int,
        result: MutableLiveData<BaseResponse<RateCallResponse>>
    ) {
        // Unlike getHealth, this launch has no exception handler.
        viewModelScope.launch {
            val map = hashMapOf("achieved" to amount)
            val addWater = userRepo.putWater(map)
            result.value = addWater
        }
    }

}
