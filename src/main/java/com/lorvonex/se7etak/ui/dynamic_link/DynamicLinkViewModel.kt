/*
 * Resolves a Firebase Dynamic Link from an incoming intent and writes it into the caller's
 * LiveData through LinkDataSuccessListener; failures go to handleError.
 */
package com.lorvonex.se7etak.ui.dynamic_link

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.modules.main.ui.dynamiclink.LinkDataSuccessListener
import com.lorvonex.core.base.BaseViewModel
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class DynamicLinkViewModel : BaseViewModel() {

    fun getDynamicLink(intent: Intent, linkData: MutableLiveData<String>) {
        viewModelScope.launch {
            val dynamicLinksTask = Firebase.dynamicLinks.getDynamicLink(intent)

            // The Firebase task completes asynchronously, so the coroutine only registers these
            // listeners and returns without waiting.
            dynamicLinksTask
                .addOnSuccessListener(LinkDataSuccessListener(linkData))
                .addOnFailureListener { handleError(it) }
        }
    }

}
