/*
 * Backs an account-setup screen: setters fill a shared mutable user model, lookups read countries,
 * cities and areas from the area repository, and the profile repository sends the profile update
 * and file upload. Each fetching method launches a coroutine in viewModelScope and returns its
 * LiveData at once. The value arrives later through postValue, so callers must observe the
 * returned object rather than read it straight away. A caller may pass its own LiveData to reuse
 * one observer across calls. updateProfile sends whatever the user fields hold when its coroutine
 * runs, so the setters should be called first.
 */
package com.lorvonex.se7etak.setup_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.UploadFileResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import app.area.AreaRepository
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.CountryEntity
import com.lorvonex.se7etak.repo.ProfileRepo
import com.lorvonex.se7etak.repo.getArea
import com.lorvonex.se7etak.repo.getAreasByCityId
import com.lorvonex.se7etak.repo.getCitiesByCountryId
import com.lorvonex.se7etak.repo.getCity
import com.lorvonex.se7etak.repo.getCountries
import com.lorvonex.se7etak.repo.getCountry
import com.lorvonex.se7etak.repo.updateProfile
import com.lorvonex.se7etak.repo.uploadFile
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class SetupAccountViewModel(
    private val profileRepo: ProfileRepo,
    private val areaRepo: AreaRepository
) : BaseViewModel() {

    /**
     * Mutable state filled by the setters and read by updateProfile to build its payload.
     */
    var user = UserModel()

    fun updateCityId(cityId: Int) {
        user.cityId = cityId
    }

    fun updateGender(gender: String) {
        user.gender = gender
    }

    /**
     * The repository returns a list. Only its first element is posted, and an empty list posts
     * nothing, so an unknown id never triggers the observer.
     */
    fun getArea(areaId: Int, result: MutableLiveData<AreaEntity> = MutableLiveData()): MutableLiveData<AreaEntity> {
        viewModelScope.launch {
            val area = areaRepo.getArea(areaId)
            if (area.isNotEmpty())
                result.postValue(area[0])
        }
        return result
    }

    /**
     * An empty result posts nothing here, so observers keep any earlier list for another city.
     */
    fun getAreasByCity(cityId: Int, result: MutableLiveData<List<AreaEntity>> = MutableLiveData()): MutableLiveData<List<AreaEntity>> {
        viewModelScope.launch {
            val areas = areaRepo.getAreasByCityId(cityId)
            if (areas.isNotEmpty())
                result.postValue(areas)
        }
        return result
    }

    /**
     * Unlike getAreasByCity, this posts even an empty list, which clears whatever an observer
     * showed before.
     */
    fun getCitiesByCountry(countryId: Int, result: MutableLiveData<List<CityEntity>> = MutableLiveData()): MutableLiveData<List<CityEntity>> {
        viewModelScope.launch {
            val cities = areaRepo.getCitiesByCountryId(countryId)
            result.postValue(cities)
        }
        return result
    }

    fun getCity(cityId: Int, result: MutableLiveData<CityEntity> = MutableLiveData()): MutableLiveData<CityEntity> {
        viewModelScope.launch {
            val city = areaRepo.getCity(cityId)
            if (city.isNotEmpty())
                result.postValue(city[0])
        }
        return result
    }

    fun getCountries(result: MutableLiveData<List<CountryEntity>> = MutableLiveData()): MutableLiveData<List<CountryEntity>> {
        viewModelScope.launch {
            val countries = areaRepo.getCountries()
            result.postValue(countries)
        }
        return result
    }

    fun getCountry(countryId: Int, result: MutableLiveData<CountryEntity> = MutableLiveData()): MutableLiveData<CountryEntity> {
        viewModelScope.launch {
            val country = areaRepo.getCountry(countryId)
            if (country.isNotEmpty())
                result.postValue(country[0])
        }
        return result
    }

    fun updateProfile(result: MutableLiveData<BaseResponse<UserModel>> = MutableLiveData()): MutableLiveData<BaseResponse<UserModel>> {
        // If the repository call throws, the exception goes to this handler and result is never
        // given a value.
        viewModelScope.launch(ExceptionHandler(this@SetupAccountViewModel)) {
            val data = user.userPayLoad()
            val response = profileRepo.updateProfile(data)
            result.postValue(response)
        }
        return result
    }

    fun uploadFile(file: File, result: MutableLiveData<BaseResponse<UploadFileResponse>> = MutableLiveData()): MutableLiveData<BaseResponse<UploadFileResponse>> {
        viewModelScope.launch(ExceptionHandler(this@SetupAccountViewModel)) {
            // The body is built from the file on disk, so the file should still exist when the
            // request is sent.
            val requestBody = file.asRequestBody(MultipartBody.FORM)
            // The form field is named "path" and carries the file's own name.
            val multipartBody: MultipartBody.Part =
                MultipartBody.Part.createFormData("path", file.name, requestBody)
            val response = profileRepo.uploadFile(multipartBody)
            result.postValue(response)
        }
        return result
    }
}
