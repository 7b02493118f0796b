/*
 * Acts as a no-argument callback that starts live chat on the given sheet with "1" and then
 * dismisses the sheet.
 */
package com.lorvonex.se7etak.ui.emergency

import com.lorvonex.emergency.ui.emergency_host.ChatBottomSheet

class ChatBottomSheetSecondOption(private val bottomSheet: ChatBottomSheet): () -> Unit {
    override fun invoke() {
        bottomSheet.startLiveChatCallback.invoke("1")
        bottomSheet.dismiss()
    }

}
