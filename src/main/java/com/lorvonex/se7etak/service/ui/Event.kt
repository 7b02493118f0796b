package com.lorvonex.se7etak.service.ui

/**
 * A one-time message for the screen (the type of TestsViewModel.toastLiveData).
 */
class Event<out T>
