/*
 * Keeps a few user-state values in a Preferences DataStore: each suspend setter writes one key
 * inside an edit transaction, and the two flows map every snapshot of the store to their key's
 * current value, so collectors see writes made through the setters.
 */
package com.lorvonex.se7etak.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager(var context: Context) {
    /**
     * The delegate named lc_patient_prefs decides the backing file, so all three keys live in one
     * store.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "lc_patient_prefs")

    private val shouldRefreshUserKey = booleanPreferencesKey("should_refresh_user")
    private val paymentStatusKey = intPreferencesKey("payment_status")
    private val subscriptionStatusKey = intPreferencesKey("subscription_status")

    /**
     * Emits null until the key has been written, and re-emits on every store change, including
     * writes to the other keys.
     */
    val shouldRefreshUserFlow: Flow<Boolean?> = context.dataStore.data
        .map { preferences ->
            preferences[shouldRefreshUserKey]
        }

    val subscriptionStatusFlow: Flow<Int?> = context.dataStore.data
        .map { preferences ->
            preferences[subscriptionStatusKey]
        }

    suspend fun shouldRefreshUser(refresh: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[shouldRefreshUserKey] = refresh
        }
    }

    suspend fun updatePaymentCallback(status: Int) {
        context.dataStore.edit { preferences ->
            preferences[paymentStatusKey] = status
        }
    }

    suspend fun updateSubscriptionState(state: Int) {
        context.dataStore.edit { preferences ->
            preferences[subscriptionStatusKey] = state
        }
    }
}
