package com.lorvonex.se7etak.call.ui.video_call

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.call.repo.CallRepo

class VideoCallViewModel(val callRepo: CallRepo) : BaseViewModel() {

    /**
     * Starts null and stays so until assigned, so readers must handle an unset chat.
     */
    var videoChat: VideoChatModel? = null

}
