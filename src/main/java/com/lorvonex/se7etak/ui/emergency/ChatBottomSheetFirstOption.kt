package com.lorvonex.se7etak.ui.emergency

class ChatBottomSheetFirstOption(private val bottomSheet: ChatBottomSheet): () -> Unit {
    override fun invoke() {
        // The first option passes "2" to the callback, then closes the sheet.
        bottomSheet.onOptionSelected.invoke("2")
        bottomSheet.dismiss()
    }
}
