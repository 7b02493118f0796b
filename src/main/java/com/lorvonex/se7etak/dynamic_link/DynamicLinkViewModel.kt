/*
 * Fetches version data through ConfigRepo, publishes the primary version to observers, saves the
 * secondary version in preferences, and turns a Firebase Dynamic Link in an Intent into a string.
 * loadVersions caches the response that loadConfigurations then reads, so loadVersions must finish
 * first. Failures from the stored-version coroutine and from the dynamic-link lookup both go to
 * postError.
 */
package com.lorvonex.se7etak.dynamic_link

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.model.VersionModel
import com.lorvonex.se7etak.model.response.VersionResponse
import com.lorvonex.se7etak.repo.ConfigRepo
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DynamicLinkViewModel (private val configRepo: ConfigRepo) : BaseViewModel() {

    /**
     * Set by loadVersions to the primary version; it is posted as null when the result carries no
     * data.
     */
    val versionLiveData = MutableLiveData<VersionModel>()

    /**
     * Stays null until loadVersions completes; loadConfigurations reads it with !!.
     */
    private var versionResponse : VersionResponse? = null

    // Stores the secondary version when no version is saved yet or the saved one differs
    fun loadConfigurations() {
        // If no response was cached, the !! below throws, and ErrorHandler passes that exception
        // to postError.
        viewModelScope.launch(ErrorHandler()) {
            val versionModel = versionResponse!!.secondaryVersion
            val oldVersion = configRepo.versionPref.getConfigVersion()
            if (oldVersion == null) {
                configRepo.versionPref.setConfigVersion(versionModel.version)
            }else{
                if(oldVersion != versionModel.version){
                    configRepo.versionPref.setConfigVersion(versionModel.version)
                }
            }
        }
    }

    fun loadVersions() {
        viewModelScope.launch {
            val result = configRepo.getVersions()
            versionResponse = result.data
            val versionModel = versionResponse?.primaryVersion
            versionLiveData.postValue(versionModel)
        }
    }

    /**
     * Its key places it in the CoroutineExceptionHandler slot of the context, so uncaught
     * exceptions in that coroutine reach postError.
     */
    private inner class ErrorHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            postError(exception)
        }

    }

    fun getDynamicLink(intent: Intent, linkLiveData: MutableLiveData<String?>){
        viewModelScope.launch {
            // A null result, meaning the intent held no link, sets linkLiveData to null. A failed
            // lookup sets nothing and only calls postError.
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    val deepLink: Uri?
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                        linkLiveData.value = deepLink.toString()
                    }else{
                        linkLiveData.value = null
                    }
                }
                .addOnFailureListener {
                    postError(it)
                }
        }
    }
}
