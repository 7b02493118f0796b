/*
 * Seeds two chat rooms under "Chats" in the Realtime Database, then runs the fragment's
 * BookingKeysListener once over that node and checks which room keys it collected into chatKeys.
 * The listener is handed the fragment and fills its chatKeys; the callback only arrives once the
 * main looper is drained.
 */
package com.lorvonex.se7etak.booking

import android.app.Application
import android.os.Looper
import app.valleren.BookingKeysListener
import com.google.firebase.database.FirebaseDatabase
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Past bookings with their chat history: the chats kept in the Realtime Database ("Chats/<patient
 * id>-<doctor id>") decide which past bookings offer the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviousBookingsChatTest {
    @Test
    fun pastBookingsOfferTheChatsFoundInTheRealtimeDatabase() {
        val chats = FirebaseDatabase.getInstance().reference.child("Chats")
        // push() stores each message under a generated child, so the room keys are "1001-2" and
        // "1002-5". One room's first message comes from the patient, the other's from the doctor,
        // and both rooms are expected.
        chats.child("1001-2").push().setValue(mapOf("sender" to "1001", "receiver" to "2", "message" to "Hello", "type" to "text"))
        chats.child("1002-5").push().setValue(mapOf("sender" to "5", "receiver" to "1002", "message" to "Hi", "type" to "text"))
        val fragment = ValleRenFragment()

        fragment.databaseReference.child("Chats").addListenerForSingleValueEvent(BookingKeysListener(fragment))
        // Without draining the main looper here, the single-value callback would not have run and
        // chatKeys would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        // Sorted, because the order in which the listener adds keys is not part of the check.
        assertEquals(listOf("1001-2", "1002-5"), fragment.chatKeys.sorted())
    }
}
