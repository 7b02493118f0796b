package com.lorvonex.se7etak.service.ui

/**
 * A message for the screen (the content type of TestsViewModel.toastLiveData).
 */
class CommonString
