/*
 * Loads analysis readings for one selected vital type and publishes them through a single state
 * flow. Each request goes to one of two actions, depending on whether the type is blood pressure.
 * With useCache off, the result is emitted straight away. With it on, the result is stored per
 * type in a local cache, then filtered by the chosen time range and emitted. Callers set
 * vitalType, timeRange and the date fields before calling getVitalsAnalysis or
 * refreshVitalsAnalysis, and construction already fetches the default type over a three-month
 * window.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import app.common.LocalizationManager
import app.result.Resource
import app.state4.CommonViewState2
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.ReadingAnalysisModel
import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisModel
import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisWithBloodPressureModel
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisRequest
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse
import com.lorvonex.se7etak.emr.vital.domain.model.type.PeriodType
import com.lorvonex.se7etak.emr.vital.domain.model.type.VitalsAnalysisType
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import providers.ProviderHolder
import providers.VitalsDeleter
import com.lorvonex.se7etak.emr.vital.data.GetVitalsAnalysisAction
import com.lorvonex.se7etak.emr.vital.data.GetVitalsAnalysisWithBloodPressureAction
import vitals2.LocalVitalsModel
import vitals2.VitalsViewState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds

/**
 * The java.time calls used throughout need API 26 on Android, which is why the class is restricted
 * to Oreo and later.
 */
@RequiresApi(Build.VERSION_CODES.O)
class VitalsAnalysisViewModel(private val getVitalsAnalysisUseCase: ProviderHolder, private val getVitalsAnalysisWithBloodPressureUseCase: VitalsDeleter) :
    BaseViewModel() {
    /**
     * Selects both which action runs and which cache slot is read or written; it is read again
     * when cached data is shown, not only when the request starts.
     */
    var vitalType = VitalsAnalysisType.Temperature.code
    /**
     * Sent as the request's start bound; applyDateRange overwrites it and endDate each time a
     * range is applied, including during filtering.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Holds one list per vital type once fetched; a slot stays null until a successful cached
     * fetch returns a non-null list for that type.
     */
    private val analysisCache = LocalVitalsModel()
    private val mutableState = MutableStateFlow(VitalsViewState())
    /**
     * Only drives the local cutoff used when filtering cached lists; it is not placed in any
     * request.
     */
    var timeRange = PeriodType.W1.code
    /**
     * Read-only view of mutableState. Each emission fills the first slot for non-blood-pressure
     * types and tags them 2, or fills the second slot for blood pressure and tags them 1.
     */
    val state: StateFlow<VitalsViewState> = mutableState

    /**
     * When true, responses go through analysisCache and the time-range filter instead of being
     * emitted as received.
     */
    var useCache:Boolean = true
    init {
        // Must run before the request so startDate and endDate are set rather than null.
        initDateRange()
        getVitalsAnalysisRequest(
            VitalsAnalysisRequest(vitalType, startDate, endDate)
        )
    }

    /**
     * Resets the request window to the last three months, starting at midnight.
     */
    private fun initDateRange() {
        applyDateRange(PeriodType.M3.code)
    }

    fun getVitalsAnalysis() {
        // Blood pressure uses its own action and response type, so it cannot share
        // getVitalsAnalysisRequest.
        if (vitalType == VitalsAnalysisType.BLOOD_PRESSURE.code) {
            val request = VitalsAnalysisRequest(vitalType, startDate, endDate)
            viewModelScope.launch(Dispatchers.IO) {
                // Emits an empty state with the fourth flag set before the call, replacing
                // whatever was shown.
                mutableState.emit(
                    VitalsViewState(
                        null, CommonViewState2<VitalsAnalysisWithBloodPressureResponse>(
                            false, false, null, true, false, false, null, null, false, 0
                        ), 1
                    )
                )

                val repository = getVitalsAnalysisWithBloodPressureUseCase.provider

                val result = withContext(Dispatchers.IO) {
                    GetVitalsAnalysisWithBloodPressureAction.execute(repository, request)
                }
                // On error only an event is sent; the state is not emitted again, so the screen
                // keeps the state emitted before the call.
                when (result) {
                    is Resource.ErrorResult -> {
                        result.error?.let { emitEvent(it) }
                    }

                    is Resource.SuccessResult -> {
                        // The direct path shows the full server response with no time-range
                        // filtering.
                        if(!useCache) {
                            mutableState.emit(
                                VitalsViewState(
                                    null, CommonViewState2<VitalsAnalysisWithBloodPressureResponse>(
                                        false, false, result.value, false, false,
                                        true, null, null, false, 0
                                    ), 1
                                )
                            )

                        } else {
                            // A null list leaves any earlier blood-pressure cache in place, and
                            // showCachedAnalysis then shows that older list or nothing.
                            result.value.vitalsAnalysis?.let {
                                analysisCache.bloodPressure = it
                            }
                            showCachedAnalysis()
                        }
                    }
                }
            }

        } else {
            getVitalsAnalysisRequest(
                VitalsAnalysisRequest(vitalType, startDate, endDate)
            )
        }

    }

    /**
     * Handles every non-blood-pressure type and follows the same emit, call, then cache-or-emit
     * sequence as the blood-pressure branch.
     */
    private fun getVitalsAnalysisRequest(request: VitalsAnalysisRequest) {
        // Captured before launching so the response is cached under the type that was requested,
        // even if vitalType changes while the call runs.
        val requestedType = vitalType
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.emit(
                VitalsViewState(CommonViewState2<VitalsAnalysisResponse>(false, false, null, true, false, false, null, null, false, 0), null, 2)
            )

            val repository = getVitalsAnalysisUseCase.provider
            val result = withContext(Dispatchers.IO) {
                GetVitalsAnalysisAction.execute(repository, request)
            }
            when (result) {
                is Resource.ErrorResult -> {
                    result.error?.let { emitEvent(it) }
                }

                is Resource.SuccessResult -> {
                    if (!useCache) {
                        val vitalsAnalysisResponses = result.value
                        mutableState.emit(
                            VitalsViewState(
                                CommonViewState2<VitalsAnalysisResponse>(
                                    false, false, vitalsAnalysisResponses, false, false, true, null, null, false, 0
                                ), null, 2
                            )
                        )

                    } else {
                        result.value.vitalsAnalysis?.let {
                            // A code not listed here is not cached, and showCachedAnalysis then
                            // returns without emitting.
                            when (requestedType) {
                                VitalsAnalysisType.RANDOM_BLOOD_SUGAR.code -> {
                                    analysisCache.randomBloodSugar =
                                        it
                                }

                                VitalsAnalysisType.RESPIRATORY_RATE.code -> {
                                    analysisCache.respiratoryRate = it
                                }

                                VitalsAnalysisType.OXYGEN_SATURATION.code -> {
                                    analysisCache.oxygenSaturation =
                                        it
                                }

                                VitalsAnalysisType.HEART_RATE.code -> {
                                    analysisCache.heartRate =
                                        it
                                }

                                VitalsAnalysisType.Temperature.code -> {
                                    analysisCache.temperature =
                                        it
                                }
                            }
                        }
                        // Reads the current vitalType, not requestedType, so if the type changed
                        // meanwhile this shows that type's cached list, if any.
                        showCachedAnalysis()
                    }
                }
            }

        }
    }

    /**
     * With caching on and the current type already cached, no network call is made and only the
     * range filter is reapplied.
     */
    fun refreshVitalsAnalysis() {
        if (useCache && isAnalysisLoadedCurrentType) {
            showCachedAnalysis()
        } else {
            // A cache miss resets the window to three months so the cache holds the widest range,
            // leaving timeRange to narrow it locally; without caching, the existing startDate and
            // endDate are reused.
            if (useCache) initDateRange()
            getVitalsAnalysis()
        }
    }

    /**
     * Converts each value and date with toString, keeping list order.
     */
    fun mapToReadingAnalysis(vitalsList: List<VitalAnalysisModel>): List<ReadingAnalysisModel> {
        val readings = mutableListOf<ReadingAnalysisModel>()
        vitalsList.forEach {
            readings.add(ReadingAnalysisModel(it.value.toString(), it.date.toString()))
        }
        return readings
    }


    fun getSummaryTitle(periodCode: Int): String {
        return when (periodCode) {
            PeriodType.M3.code -> LocalizationManager.instance.getString(R.string.m3)
            // PeriodType skips code 5, so it has no summary title.
            5 -> ""
            PeriodType.M1.code -> LocalizationManager.instance.getString(R.string.m1)
            PeriodType.W3.code -> LocalizationManager.instance.getString(R.string.w3)
            PeriodType.W2.code -> LocalizationManager.instance.getString(R.string.w2)
            PeriodType.W1.code -> LocalizationManager.instance.getString(R.string.w1)
            else -> {
                ""
            }
        }

    }

    /**
     * Reading dates must match the pattern exactly or parsing throws. With timeRange at W1, a
     * reading 6 days old is kept and one 8 days old is dropped.
     */
    private fun filterAnalysisListByDateRange(vitalsAnalysis: List<VitalAnalysisModel>): List<VitalAnalysisModel> {
        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        return vitalsAnalysis.filter {
            LocalDateTime.parse(
                it.date, formatter
            ).isAfter(applyDateRange(timeRange))
        }
    }

    /**
     * Re-filters the cached list for the current type and emits it. A missing slot or unknown type
     * returns without emitting anything.
     */
    private fun showCachedAnalysis() {
        val vitalsAnalysisResponses: List<VitalAnalysisModel>? = when (vitalType) {
            VitalsAnalysisType.RANDOM_BLOOD_SUGAR.code -> {
                analysisCache.randomBloodSugar ?: return
            }

            VitalsAnalysisType.RESPIRATORY_RATE.code -> {
                analysisCache.respiratoryRate ?: return
            }

            VitalsAnalysisType.OXYGEN_SATURATION.code -> {
                analysisCache.oxygenSaturation ?: return
            }

            // Blood pressure has a different model type, so it is filtered and emitted here and
            // returns early instead of falling through.
            VitalsAnalysisType.BLOOD_PRESSURE.code -> {
                analysisCache.bloodPressure?.let { bloodPressure ->
                    val formatter =
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                    val changedVitals = bloodPressure.filter {
                        LocalDateTime.parse(it.date, formatter).isAfter(applyDateRange(timeRange))
                    }
                    emitVitalsAnalysisOfBloodPressureStateFlow(changedVitals)
                }
                return
            }

            VitalsAnalysisType.HEART_RATE.code -> {
                analysisCache.heartRate ?: return
            }

            VitalsAnalysisType.Temperature.code -> {
                analysisCache.temperature ?: return
            }

            else -> return
        }
        vitalsAnalysisResponses?.let {
            val list = filterAnalysisListByDateRange(it)
            emitVitalsAnalysisStateFlow(list)


        }
    }

    /**
     * An empty cached list still counts as loaded, so refresh will not refetch it.
     */
    private val isAnalysisLoadedCurrentType
        get() = when (vitalType) {
            VitalsAnalysisType.Temperature.code -> {
                analysisCache.temperature != null
            }

            VitalsAnalysisType.HEART_RATE.code -> {
                analysisCache.heartRate != null
            }

            VitalsAnalysisType.BLOOD_PRESSURE.code -> {
                analysisCache.bloodPressure != null
            }

            VitalsAnalysisType.OXYGEN_SATURATION.code -> {
                analysisCache.oxygenSaturation != null
            }

            VitalsAnalysisType.RESPIRATORY_RATE.code -> {
                analysisCache.respiratoryRate != null
            }

            VitalsAnalysisType.RANDOM_BLOOD_SUGAR.code -> {
                analysisCache.randomBloodSugar != null
            }

            else -> false
        }

    /**
     * Launched on viewModelScope's default dispatcher; each call emits the empty state, waits one
     * second, then emits the list wrapped in a new response.
     */
    private fun emitVitalsAnalysisStateFlow(vitalsAnalysisModel: List<VitalAnalysisModel>) {
        viewModelScope.launch {
            mutableState.emit(
                VitalsViewState(CommonViewState2<VitalsAnalysisResponse>(false, false, null, true, false, false, null, null, false, 0), null, 2)
            )
            // If another call starts within this second, both coroutines emit, and the one that
            // finishes last decides the final state.
            delay(1.seconds)
            mutableState.emit(
                VitalsViewState(
                    CommonViewState2<VitalsAnalysisResponse>(
                        false, false, VitalsAnalysisResponse(
                            vitalsAnalysisModel
                        ), false, false, true, null, null, false, 0
                    ), null, 2
                )
            )

        }
    }

    /**
     * Same two-step emission as emitVitalsAnalysisStateFlow, but for the blood-pressure slot with
     * tag 1.
     */
    private fun emitVitalsAnalysisOfBloodPressureStateFlow(vitalsAnalysisModel: List<VitalAnalysisWithBloodPressureModel>) {
        viewModelScope.launch {
            mutableState.emit(
                VitalsViewState(
                    null, CommonViewState2<VitalsAnalysisWithBloodPressureResponse>(
                        false, false, null, true, false, false, null, null, false, 0
                    ), 1
                )
            )
            delay(1.seconds)
            mutableState.emit(
                VitalsViewState(
                    null, CommonViewState2<VitalsAnalysisWithBloodPressureResponse>(
                        false, false, VitalsAnalysisWithBloodPressureResponse(
                            vitalsAnalysisModel
                        ), false, false, true, null, null, false, 0
                    ), 1
                )
            )

        }
    }

    /**
     * Returns an empty string for any code not listed.
     */
    fun getVitalTypeName(vitalType: Int): String {
        return when (vitalType) {
            VitalsAnalysisType.Temperature.code -> LocalizationManager.instance.getString(R.string.temperature)
            VitalsAnalysisType.HEART_RATE.code -> LocalizationManager.instance.getString(R.string.heart_rate)
            VitalsAnalysisType.BLOOD_PRESSURE.code -> LocalizationManager.instance.getString(R.string.blood_pressure)
            VitalsAnalysisType.OXYGEN_SATURATION.code -> LocalizationManager.instance.getString(R.string.oxygen_saturation)
            VitalsAnalysisType.RESPIRATORY_RATE.code -> LocalizationManager.instance.getString(R.string.respiratory_rate)
            VitalsAnalysisType.RANDOM_BLOOD_SUGAR.code -> LocalizationManager.instance.getString(R.string.random_blood_sugar)
            else -> ""
        }
    }

    private fun formatDateTime(dateTime: LocalDateTime): String {
        // Produces the same pattern that readings are parsed with, with no zone or fraction of a
        // second.
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }

    // Sets startDate/endDate for the selected range and returns the cutoff used to filter readings.
    private fun applyDateRange(periodCode: Int): LocalDateTime? {
        // startDate is truncated to midnight but the returned cutoff is not, so a W1 request
        // starts at midnight 7 days ago. The local filter then drops readings from earlier that
        // day than the current time.
        return if (periodCode == PeriodType.W1.code) {
            endDate = formatDateTime(LocalDateTime.now())
            val date = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).minusWeeks(1)
            startDate = formatDateTime(date)
            LocalDateTime.now().minus(1, ChronoUnit.WEEKS)
        } else if (periodCode == PeriodType.W2.code) {
            endDate = formatDateTime(LocalDateTime.now())
            val date = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).minusWeeks(2)
            startDate = formatDateTime(date)
            LocalDateTime.now().minus(2, ChronoUnit.WEEKS)
        } else if (periodCode == PeriodType.W3.code) {
            endDate = formatDateTime(LocalDateTime.now())
            val date = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).minusWeeks(3)
            startDate = formatDateTime(date)
            LocalDateTime.now().minus(3, ChronoUnit.WEEKS)
        } else if (periodCode == PeriodType.M1.code) {
            endDate = formatDateTime(LocalDateTime.now())
            val date = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).minusMonths(1)
            startDate = formatDateTime(date)
            LocalDateTime.now().minus(1, ChronoUnit.MONTHS)
        } else if (periodCode == 5) {
           // Code 5 leaves startDate and endDate unchanged and gives no cutoff.
           return null
        } else if (periodCode == PeriodType.M3.code) {
            endDate = formatDateTime(LocalDateTime.now())
            val date = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).minusMonths(3)
            startDate = formatDateTime(date)
            LocalDateTime.now().minus(3, ChronoUnit.MONTHS)
        } else {
            // Unknown codes also leave the dates unchanged and return no cutoff.
            null
        }
    }



    /**
     * Serializes the entries with a new Gson instance on each call, using each element's runtime
     * fields.
     */
    fun toJson(graphEntries: List<Any>): String {
        return Gson().toJson(graphEntries)
    }
}
