/*
 * Checks SearchView text as free input, passes valid text to the callback and shows the validation
 * message as a toast otherwise.
 */
package com.lorvonex.core.utils

import android.widget.Toast
import androidx.appcompat.widget.SearchView
import kotlin.jvm.internal.Ref

/**
 * enabledFlag is a mutable box shared with the caller, so the caller can switch change handling on
 * and off while the listener is attached.
 */
internal class SearchQueryListener(
    private val submitCallback: (String) -> Unit,
    private val searchView: SearchView,
    private val allowEmptyQuery: Boolean,
    private val enabledFlag: Ref.BooleanRef
) : SearchView.OnQueryTextListener {

    /**
     * Always returns true, so SearchView treats every submit as handled; a null query is ignored.
     */
    override fun onQueryTextSubmit(query: String?) = true.also {
        query?.let {
            val result = ValidationUtil.validate(query, ValidationUtil.ValidationType.FREE)
            when (result.first) {
                true -> submitCallback(query)

                else -> Toast.makeText(
                    searchView.context,
                    result.second,
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }

    override fun onQueryTextChange(newText: String?) = true.also {
        newText?.let {
            // Unless allowEmptyQuery is set, only empty text gets through: typing "ab" does
            // nothing, while clearing the field to "" submits it.
            if ((allowEmptyQuery || it.isEmpty()) && enabledFlag.element) {
                val result = ValidationUtil.validate(it, ValidationUtil.ValidationType.FREE)
                when (result.first) {
                    true -> submitCallback(it)

                    else -> Toast.makeText(
                        searchView.context,
                        result.second,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
    }
}
