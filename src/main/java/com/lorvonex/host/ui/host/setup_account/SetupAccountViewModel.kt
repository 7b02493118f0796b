/*
 * Loads country and city lists from AreaRepo and sends profile updates and photo uploads through
 * ProfileRepo, each inside a coroutine on viewModelScope so the work is cancelled when the view
 * model is cleared. Callers supply their own MutableLiveData and get the result through postValue,
 * so it arrives asynchronously and separate calls may complete in any order. No result is kept in
 * the view model between calls.
 */
package com.lorvonex.host.ui.host.setup_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.host.data.api.ApiResponse
import com.lorvonex.host.repo.AreaRepo
import com.lorvonex.host.repo.ProfileRepo
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SetupAccountViewModel constructor(private val profileRepo: ProfileRepo,private val areaRepo:AreaRepo) :
    BaseViewModel() {



    fun getCities(countryId:Int,citiesLiveData:MutableLiveData<Any>){
        viewModelScope.launch {
            var cities = areaRepo.getCitiesByCountryId(countryId)
            citiesLiveData.postValue(cities)
        }

    }
    fun getCity(cityId:Int,cityLiveData:MutableLiveData<Any>){
        viewModelScope.launch {
            var cities = areaRepo.getCity(cityId)
            if(cities.isNotEmpty())
                // Only the first match is posted; an empty result posts nothing, so observers keep
                // whatever value they held before.
                cityLiveData.postValue(cities[0])
        }
    }
    fun getCountries(countriesLiveData:MutableLiveData<Any>){

        viewModelScope.launch {
            var countries = areaRepo.getCountries()

            countriesLiveData.postValue(countries)
        }

    }
    fun getCountry(countryId:Int,countryLiveData:MutableLiveData<Any>){
        viewModelScope.launch {
            var country = areaRepo.getCountry(countryId)

            if(country.isNotEmpty())
                countryLiveData.postValue(country[0])
        }

    }



    fun updateProfile(imagePath:String,birthdate:String,cityId:Int,countryId:Int,gender:String,email:String,resultLiveData: MutableLiveData<ApiResponse>){

        viewModelScope.launch {
            // The keys are passed to updateProfile unchanged, so their spelling and case must
            // match what that repo call expects.
            var params = hashMapOf(
                "imagePath" to imagePath,
                "birthdate" to birthdate,
                "cityId" to cityId,
                "countryId" to countryId,
                "gender" to gender,
                "Email" to email)


            var apiResponse = profileRepo.updateProfile(params)
            resultLiveData.postValue(apiResponse)
        }

    }
    fun uploadFile(file:File, resultLiveData: MutableLiveData<ApiResponse>){

        viewModelScope.launch {
            // MultipartBody.Part is used to send also the actual file name
            val fileName = file.name
            var body = file.asRequestBody(MultipartBody.FORM)
            // The file goes under the form field "path" with its own name, and its content type is
            // multipart/form-data via MultipartBody.FORM.
            val photo = MultipartBody.Part.createFormData("path", fileName, body)


            var apiResponse = profileRepo.uploadFile(photo)
            resultLiveData.postValue(apiResponse)
        }

    }

}
