package com.lorvonex.se7etak.emr.vital.presentation.addvital

/**
 * A callback invoked when a dialog action is performed in a fragment.
 * 
 * @property fragment The [AddEditVitalFragment] instance associated with this callback.
 */
class DeleteDialogCallback(private val fragment: AddEditVitalFragment) : () -> Unit {
    
    /**
     * Invoked when a dialog action is performed.
     * Dispatches a back action to the view model of the associated fragment.
     */
    override fun invoke() {
        // Get the view model of the associated fragment
        val viewModel = fragment.viewModel
        
        // Dispatch a back action to the view model
        viewModel.dispatchAction(AddVitalAction.BackAction.INSTANCE)
    }
}
