/*
 * Wraps TestRepo calls for adding, updating, deleting and listing medical tests, uploading a file
 * and fetching labs, each run in its own coroutine on viewModelScope. Callers pass in the
 * MutableLiveData that receives the repository's result, so this class adds no state and the calls
 * need no set order. If the ViewModel is cleared before a call finishes, its coroutine is
 * cancelled and nothing is delivered.
 */
package com.lorvonex.emr.ui.addtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.response.ApiResponse
import com.lorvonex.emr.repo.TestRepo
import java.io.File
import kotlinx.coroutines.launch

class AddTestViewModel(private val testRepo: TestRepo) : BaseViewModel() {
    fun garneRel(
        labName: String,
        testName: String,
        testDate: String,
        testResult: String,
        testResultPath: String?,
        body: MutableLiveData<ApiResponse>
    ) {
        viewModelScope.launch {
            // The mixed value types make this a HashMap<String, Any>, which lets a String path be
            // added afterwards.
            val data = hashMapOf(
                "labId" to 2,
                "labName" to labName,
                "testName" to testName,
                "testDate" to testDate,
                "testResults" to testResult,
                "isPersonal" to true
            )
            // When the path is null the key is left out entirely rather than sent with a null
            // value.
            testResultPath?.let { data["testResultPath"] = it }


            body.postValue(testRepo.garneRel(data))
        }
    }

    fun updateMedicalTest(
        id: Int,
        labName: String,
        testName: String,
        testDate: String,
        testResult: String,
        testResultPath: String?,
        body: MutableLiveData<ApiResponse>
    ) {
        viewModelScope.launch {
            // Same payload as garneRel, but keyed by the existing record's id and without a labId.
            val data = hashMapOf(
                "id" to id,
                "labName" to labName,
                "testName" to testName,
                "testDate" to testDate,
                "testResults" to testResult,
                "isPersonal" to true
            )
            testResultPath?.let { data["testResultPath"] = it }
            body.postValue(testRepo.updateMedicalTest(data))
        }
    }

    fun deleteMedicalTest(id: Int, body: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            body.postValue(testRepo.deleteMedicalTest(id))
        }
    }

    fun getTests(tests: MutableLiveData<List<Test>>) {
        viewModelScope.launch {
            tests.postValue(testRepo.getTests())
        }
    }


    /**
     * Unlike the other methods, setting value delivers the result to observers at once instead of
     * queueing it as postValue does.
     */
    fun uploadFile(file: File, result: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // Set directly: the coroutine runs on the main thread
            result.value = testRepo.uploadFile(file)
        }
    }

    fun getAllLabs(result: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            result.postValue(testRepo.getAllLabs())
        }
    }
}
