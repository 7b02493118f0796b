/*
 * Handles a chosen specialty: it replaces the fragment's specialty list with the single chosen
 * display name and shows that name on the specialty chip.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.presentation.view

import selection.SelectModel
class SpecialtySelectedCallback(private val fragment: ProviderFilterCriteriaFragment) : (SelectModel) -> Unit {
    override fun invoke(item: SelectModel) {
        fragment.selectedSpecialties.clear()
        fragment.selectedSpecialties.add(0, item.displayName)
        fragment.binding.thirdChipBinding.choiceText.text = item.displayName
    }
}
