/*
 * Wipes every table of a Room database on a background IO coroutine; the call returns at once,
 * before the clearing finishes.
 */
package com.lorvonex.core.utils

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T : RoomDatabase> clearAllTablesInDatabase(
    context: Context,
    clazz: Class<T>,
    databaseName: String
) {
    CoroutineScope(Dispatchers.IO).launch {
        val db = Room.databaseBuilder(context, clazz, databaseName).build()
        try {
            db.clearAllTables()
        } finally {
            // Closes this freshly built instance even when clearing throws.
            db.close()
        }
    }
}
