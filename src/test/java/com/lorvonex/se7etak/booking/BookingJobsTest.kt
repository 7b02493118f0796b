/*
 * Exercises doctor booking through its view models, repositories and workers against a Backend
 * started for each test. In setUp, a direct login request fills the UserSession, and the single
 * NetworkManager wired to that session is handed to every repository and worker the helpers build.
 * Tests book slots, apply promo codes, cancel bookings and start calls, then read results with
 * LiveData.await, which idles the main looper until a value is present. One test instead binds an
 * AppointmentAdapter row twice to check its payment label.
 */
package com.lorvonex.se7etak.booking

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import app.common.LocalizationManager
import app.di6.NetworkManagerProvider
import app.network2.ApiClient
import app.session.UserSession
import app.ui.list.AppointmentAdapter
import app.sync.workers.DoctorRepo
import app.sync.workers.DoctorSyncWorker
import app.sync.workers.TitleSyncWorker
import appointment.GetAppointmentDetailsUseCase
import call.StartCallUseCase
import com.google.firebase.FirebaseApp
import com.lorvonex.se7etak.R
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.booking.domain.model.AppointmentSlotModel
import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.repo.CallRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider

/**
 * The doctor-booking jobs through their view models and repositories, against the backend
 * stand-in: booking (free at once, paid awaiting payment, a taken slot refused, promo codes), my
 * bookings with the call (no way into that screen in the running app), a cancelled booking not
 * cancelled twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingJobsTest {
    private lateinit var backend: Backend
    /**
     * This one NetworkManager is passed to every repository and worker the helpers build, so all
     * of them send requests as the user logged in by setUp.
     */
    private lateinit var network: NetworkManager

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        val session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // runBlocking holds the test thread until the login reply arrives; if the reply has no
        // data, the !! makes setUp fail before any test runs.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun freeSlotIsBookedAtOnceAndIsNoLongerOffered() {
        val vm = journey(doctorId = 1)
        val slot = firstSlot(vm)

        // For doctor 1 the booking comes back with status 1 and a patient pay of 0.
        val booked = vm.bookAppointment(slot, 1, false, true).await().data!!
        assertEquals(1, booked.statusId)
        assertEquals(0.0, booked.patientPay!!, 0.0)

        vm.doctorAppointmentsState.value = null
        // freeSlotIds requests the slots again and flattens the slots of every offered day before
        // checking that the booked one is gone.
        assertFalse(slot.id in freeSlotIds(vm))

        // the same slot again: refused with the backend's reason
        vm.bookAppointment(slot, 1, false, true)
        // The second attempt's return value is ignored; the refusal arrives through errorLiveData.
        assertEquals("This appointment time is no longer available", vm.errorLiveData.await().message)
    }

    @Test
    fun paidBookingWaitsForPaymentWithItsAmountAndReference() {
        val vm = journey(doctorId = 2)

        val booked = vm.bookAppointment(firstSlot(vm), 1, false, true).await().data!!

        // For doctor 2 the same call returns status 5 and a patient pay of 250.
        assertEquals(5, booked.statusId)
        assertEquals(250.0, booked.patientPay!!, 0.0)
        // the payment reference the hand-over to the payment gateway carries
        assertEquals(String.format("%09d", 700000000 + booked.id), booked.referenceNo)
    }

    @Test
    fun invalidPromoCodeShowsTheCodesMessageAndAValidOneTheDiscountedFees() {
        val vm = journey(doctorId = 2)
        val slot = firstSlot(vm)
        var invalid = 0

        // The invalid-code message is read from promoCodeState, and the callback counts how often
        // it is invoked.
        vm.validatePromoCode(slot, 1, "SUMMER15") { invalid++ }
        assertEquals("This promo code has expired", vm.promoCodeState.await())
        // The count is read only after idle() has drained the main looper, so queued main-thread
        // work has run first.
        idle()
        assertEquals(1, invalid)

        // The discounted fees of 200 are 50 below the 250 this doctor charges without a code, and
        // booking with the returned promoCodeId charges that same 200.
        val promo = vm.validatePromoCode(slot, 1, "welcome20") { invalid++ }.await().data!!
        assertEquals(200.0, promo.discountedFees!!, 0.0)
        val booked = vm.bookAppointment(slot, 1, false, true, promoCodeId = promo.promoCodeId).await().data!!
        assertEquals(200.0, booked.patientPay!!, 0.0)
    }

    @Test
    fun myBookingsShowTheBookingAndItsCallStartsWhenDue() {
        val vm = journey(doctorId = 1)
        // the slot that starts a few minutes after the server started
        vm.getDoctorAppointments()
        // This slot comes from the first offered day, whereas firstSlot takes the last day.
        val soon = vm.doctorAppointments.await().appointments.first().appointmentSlots.first()
        val id = vm.bookAppointment(soon, 1, false, true).await().data!!.id
        val bookings = BookingsViewModel(TitleSyncWorker().also { it.networkManager = network }, callRepo())

        // single throws if the new booking is missing from the list or appears more than once.
        val mine = bookings.getBookings().await().data!!.appointments.single { it.appointmentId == id }
        assertEquals(7, mine.statusId)
        assertTrue(bookings.startCall(hashMapOf("appointmentId" to id)).await().data!!.callStarted)
        // The reserved tests are expected in this order, with statuses 1 then 3.
        assertEquals(listOf(1, 3), bookings.getReservedTests().await().data!!.reservedTests.map { it.reservationStatus })
    }

    // rule: a row that showed an unpaid booking no longer says unpaid when it shows a paid one
    @Test
    fun aPaidBookingShownInTheRowOfAnUnpaidOneIsNotMarkedUnpaid() {
        // Only the id and the payment string differ between the two models.
        fun booking(id: Int, payment: String) = AppointmentModel(id, 1, 1, 250.0, null, null, null, payment, null, null, null, null, null)
        val adapter = AppointmentAdapter(listOf(booking(1, "UNPAID"), booking(2, "PAID")), { _: Int -> }, { _: AppointmentModel -> }, null, null, null, null, 0x78)
        // One row is created on a themed FrameLayout parent, and its text is captured before any
        // bind, so it holds the layout's own text.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0)
        val status = row.binding.bookingItem.paymentStatusText
        val layoutText = status.text.toString()

        // Binding the same holder to position 0 and then to position 1 reuses it as a RecyclerView
        // would; after the paid item is bound, the label must be back to the layout text.
        adapter.onBindViewHolder(row, 0)
        assertEquals("Unpaid", status.text.toString())
        adapter.onBindViewHolder(row, 1)
        assertEquals(layoutText, status.text.toString())
    }

    @Test
    fun aCancelledBookingCannotBeCancelledAgain() {
        val vm = journey(doctorId = 2)
        val id = vm.bookAppointment(firstSlot(vm), 1, false, true, promoCodeId = 2).await().data!!.id
        val details = BookingDetailsViewModel(
            TitleSyncWorker().also { it.networkManager = network },
            GetAppointmentDetailsUseCase(NetworkManagerProvider(network)),
            StartCallUseCase(callRepo())
        )
        // The first cancel reports success; the second request for the same id must be refused.
        assertTrue(details.cancelAppointment(hashMapOf("appointmentId" to id)).await().data!!.isAppointmentCanceled)

        details.cancelAppointment(hashMapOf("appointmentId" to id))
        assertEquals("This appointment can no longer be cancelled", details.errorLiveData.await().message)
    }

    @Test
    fun aCallNotYetDueIsRefusedWithTheBackendsReason() {
        val vm = journey(doctorId = 1)
        val id = vm.bookAppointment(firstSlot(vm), 1, false, true).await().data!!.id
        val details = BookingDetailsViewModel(
            TitleSyncWorker().also { it.networkManager = network },
            GetAppointmentDetailsUseCase(NetworkManagerProvider(network)),
            StartCallUseCase(callRepo())
        )

        // The slot from firstSlot is a day ahead, so the call is not yet due and the error appears
        // in startCallState.
        details.startCall(id)
        awaitUntil { details.startCallState.value.error != null }
        assertEquals("You can join the call only at the appointment time", details.startCallState.value.error!!.message)
    }

    private fun doctorRepo() = DoctorRepo().also { it.networkManager = network }

    private fun callRepo() = CallRepo().also { it.networkManager = network }

    /**
     * The doctor is loaded through BookingHostViewModel and assigned before any slot request is
     * made.
     */
    private fun journey(doctorId: Int): BookingJourneyViewModel {
        val vm = BookingJourneyViewModel(DoctorSyncWorker().also { it.networkManager = network }, doctorRepo())
        vm.doctor = BookingHostViewModel(doctorRepo()).getDoctor(doctorId).await().data!!
        return vm
    }

    /** The first free slot of the last day offered (a day ahead, so it is free and not due). */
    private fun firstSlot(vm: BookingJourneyViewModel): AppointmentSlotModel {
        vm.getDoctorAppointments()
        return vm.doctorAppointments.await().appointments.last().appointmentSlots.first()
    }

    private fun freeSlotIds(vm: BookingJourneyViewModel): List<Int> {
        vm.getDoctorAppointments()
        return vm.doctorAppointments.await().appointments.flatMap { it.appointmentSlots }.map { it.id }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        // The deadline is 10 seconds, polling every 10 ms while idling the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * A LiveData that already holds a non-null value returns it at once, without waiting for a
     * newer one.
     */
    private fun <T> LiveData<T>.await(): T {
        awaitUntil { value != null }
        return value!!
    }
}
