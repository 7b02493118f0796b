/*
 * Filters the loaded labs to those whose name contains the query, ignoring case, and posts them to
 * searchResults.
 */
package com.lorvonex.se7etak.service.ui

class GetSearchListLambda(
    private val viewModel: TestsViewModel,
    private val query: String
) {

    operator fun invoke() {
        viewModel.searchResults.postValue(viewModel.labsState.value?.filter { model -> model.name.contains(query, ignoreCase = true) })
    }
}
