package com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.ErrorResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; a failure reaches onError as the ErrorResponse it maps to
 * (the server's own reply, or the network / generic message).
 */
fun BaseViewModel.launchWithErrorHandling(block: suspend CoroutineScope.() -> Unit, onError: (ErrorResponse) -> Unit) =
    viewModelScope.launch(CoroutineExceptionHandler { _, t -> onError(toErrorResponse(t)) }, block = block)
