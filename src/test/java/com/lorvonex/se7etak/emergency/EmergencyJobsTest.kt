/*
 * Drives the emergency waiting view model and the emergency and call repositories against a local
 * Backend that each test starts afresh, signed in as one patient. setUp installs the keystore
 * provider, starts the backend, copies its client settings into system properties, makes sure
 * Firebase and the localization singleton exist, clears the cached Retrofit instance and logs in
 * through a NetworkManager that every repository here shares. Each test builds a new view model
 * from fresh repositories. Results posted to LiveData are read by idling the main looper in a
 * polling loop until a value appears or ten seconds pass.
 */
package com.lorvonex.se7etak.emergency

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.emergency.ui.emergency_host.LiveChatActivity
import com.lorvonex.se7etak.call.repo.CallRepo
import com.lorvonex.se7etak.emergency.domain.EmergencyRepo
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider

/**
 * The emergency queue's states against the backend stand-in (two patients wait ahead in
 * data.json): the place kept on every poll and moving as the doctors take the patients ahead,
 * leaving and asking again, cancelling a taken call; and the old live chat, wired nowhere, shown
 * until its window is hidden. The emergency call and the support card's WhatsApp from the app's
 * start are in EmergencyStartJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyJobsTest {

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // The properties are set before any request is made below, so code that reads them while
        // building its client sees this backend's settings.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // Robolectric may keep Firebase's default app between tests in one process, and
        // initializing it a second time throws, so this only initializes it when none exists.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // Clearing the cached Retrofit makes it be built again for this test's backend rather than
        // reused from a backend stopped in an earlier test.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // The login answer's data becomes the session's user model, so later requests go out as
        // this patient; the !! fails setUp if login returns no data.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun queueKeepsThePlaceOnEveryPollAndMovesAsThePatientsAheadAreTaken() {
        val vm = viewModel()
        val positions = mutableListOf<Int>()
        positions += vm.getEmergencyDataResponse().await().queueCounter
        positions += vm.getEmergencyDataResponse().await().queueCounter
        backend.answerEmergencyCall()
        positions += vm.getEmergencyDataResponse().await().queueCounter
        backend.answerEmergencyCall()
        val first = vm.getEmergencyDataResponse().await()

        // Two patients wait ahead, so the first two polls both give 3; one answer takes the head
        // and the third poll gives 2; a second answer leaves this patient at 1, still without an
        // appointment.
        assertEquals(listOf(3, 3, 2), positions)
        assertEquals(1, first.queueCounter)
        assertNull(first.appointment)
        // nobody left behind this patient once the doctors took them
        backend.answerEmergencyCall()
        // The test expects answerEmergencyCall to return -1 once no patient is left to take.
        assertEquals(-1, backend.answerEmergencyCall())
    }

    @Test
    fun cancellingLeavesTheQueueAndAskingAgainJoinsItAtTheEnd() {
        val vm = viewModel()
        vm.getEmergencyDataResponse().await()
        val left = MutableLiveData<BaseResponse<SuccessResponse>>()
        // cancelEmergencyCall posts its response into the LiveData it is given, and await blocks
        // until that value arrives.
        vm.cancelEmergencyCall(left)
        left.await()

        // A second cancel, sent straight through a new repository after the patient has left, must
        // fail with code 400.
        assertEquals(400, errorOf { emergencyRepo().cancelEmergencyCall() }.code)
        // the first patient ahead was taken meanwhile: back in line behind the other one
        backend.answerEmergencyCall()
        assertEquals(2, vm.getEmergencyDataResponse().await().queueCounter)
    }

    @Test
    fun takenCallIsCancelledUntilItStartsAndNotAfter() {
        val vm = viewModel()
        vm.getEmergencyDataResponse().await()
        // Three answers take the two patients ahead and then this one, so the next poll carries an
        // appointment.
        repeat(3) { backend.answerEmergencyCall() }
        val appointmentId = vm.getEmergencyDataResponse().await().appointment!!.appointmentId

        // the waiting screen's cancel once a doctor took the call
        val cancelled = MutableLiveData<BaseResponse<com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse>>()
        // The cancel sends the appointment id under the key "appointmentId", while startCall below
        // uses "AppointmentId".
        vm.cancelAppointment(hashMapOf("appointmentId" to appointmentId), cancelled)
        cancelled.await()
        // After the taken call is cancelled, the patient is back in the queue, at the head since
        // nobody else waits.
        assertEquals(1, vm.getEmergencyDataResponse().await().queueCounter)

        backend.answerEmergencyCall()
        val next = vm.getEmergencyDataResponse().await().appointment!!.appointmentId
        runBlocking { callRepo().startCall(hashMapOf("AppointmentId" to next)) }
        // Once the call has started, leaving the emergency queue must be refused with 400.
        assertEquals(400, errorOf { emergencyRepo().cancelEmergencyCall() }.code)
    }

    @Test
    fun oldLiveChatShowsTheChatWindowAndClosesWithIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LiveChatActivity.start(host, "2")
        // The host only records the intent that start sends; the chat activity is then built from
        // that intent, so "2" reaches it through its extras.
        val activity = Robolectric.buildActivity(LiveChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val window = activity.chatWindow
        // Idling runs the work the activity posted while starting, before its window's visibility
        // is checked.
        idle()
        assertEquals(View.VISIBLE, window.visibility)
        assertEquals("2", activity.groupId)

        window.hideChatWindow()
        idle()
        assertTrue(activity.isFinishing)
    }

    private fun emergencyRepo() = EmergencyRepo().also { it.networkManager = network }

    private fun callRepo() = CallRepo().also { it.networkManager = network }

    private fun viewModel() = EmergencyCallWaitingViewModel(emergencyRepo(), callRepo())

    /**
     * If the call returns normally, exceptionOrNull gives null and the cast throws, so the test
     * fails unless an ErrorResponse was thrown.
     */
    private fun errorOf(call: suspend () -> Unit): ErrorResponse =
        runBlocking { runCatching { call() }.exceptionOrNull() as ErrorResponse }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each pass idles the main looper, where LiveData values are posted, then sleeps 10 ms so the
     * request threads can progress; after ten seconds the check fails with "timed out".
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The non-null result type matches the wait, which returns only after value stops being null.
     */
    private fun <T> LiveData<T>.await(): T & Any {
        awaitUntil { value != null }
        return value!!
    }
}
