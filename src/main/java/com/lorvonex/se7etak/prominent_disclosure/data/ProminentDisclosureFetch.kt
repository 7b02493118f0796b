/*
 * Reads the stored prominent_disclosure flag from app state, giving false when it has no value.
 */
package com.lorvonex.se7etak.prominent_disclosure.data

import app.state3.AppStateHolder

class ProminentDisclosureFetch(
    private val preferences: AppStateHolder
) {
    suspend operator fun invoke(): Boolean =
        preferences.state.getBoolean("prominent_disclosure", false)
}
