/*
 * Defines the view model for the video call screen; the extension functions reach its repo and
 * appointment.
 */
package com.lorvonex.call.ui.video_call

import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.call.repo.CallRepo
import com.lorvonex.core.base.BaseViewModel

class VideoCallViewModel(val repo: CallRepo) : BaseViewModel() {

    lateinit var appointment: AppointmentModel

}
