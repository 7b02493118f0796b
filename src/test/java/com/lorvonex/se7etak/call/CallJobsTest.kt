package com.lorvonex.se7etak.call

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.LocalizationManager
import app.common.RtcEventHandler
import app.network2.ApiClient
import app.session.UserSession
import app.support.PriorityTask
import app.sync.workers.SubscriptionsRepo
import com.google.firebase.FirebaseApp
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.domain.model.response.SubscriptionsResponse
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.call.model.response.UploadImageResponse
import com.lorvonex.se7etak.call.repo.CallRepo
import com.lorvonex.se7etak.call.repo.ChatRepo
import com.lorvonex.se7etak.call.ui.chat.ChatViewModel
import com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel
import io.agora.rtc.RemoteUser
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File

/**
 * The rules of the call and chat jobs through their view models and repositories, against the
 * backend stand-in: a call ends only once started, is rated once from one to five stars, the call
 * events reach the screen's callbacks, and a chat image is uploaded. The jobs from the app's start
 * are in CallStartJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallJobsTest {
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // The default Firebase app is created only once per process, since initialising it a
        // second time throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        val session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // Blocks on the login request. If the login returns no data, the !! makes setUp fail, and
        // every test fails with it.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000011", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun callEndsOnlyAfterItStartedAndOnce() {
        val due = dueSession()
        val call = VideoCallViewModel(callRepo())

        val tooEarly = call.endCall(due)
        assertEquals(400, call.errorLiveData.await().code)
        assertNull(tooEarly.value)

        // The call is started the way the app starts it, through SubscriptionsViewModel.
        startCall(subscriptionsViewModel(), due)
        assertTrue(call.endCall(due).await().data!!.isCallEnded)

        // The earlier 400 is cleared first. Otherwise await would return that old value at once
        // and the next check would prove nothing.
        call.errorLiveData.value = null
        call.endCall(due)
        assertEquals(400, call.errorLiveData.await().code)
    }

    @Test
    fun endedCallIsRatedOnceFromOneToFiveStars() {
        val due = dueSession()
        val call = VideoCallViewModel(callRepo())
        startCall(subscriptionsViewModel(), due)
        call.endCall(due).await()

        // Zero stars is outside the range of one to five, so the rating is refused with a 400.
        call.rateCall(due, 0, "")
        assertEquals(400, call.errorLiveData.await().code)
        assertTrue(call.rateCall(due, 5, "Very clear").await().data!!.isCallRated)
        call.errorLiveData.value = null
        // A second rating is refused even though four stars is in range, because the call was
        // already rated.
        call.rateCall(due, 4, "")
        assertEquals(400, call.errorLiveData.await().code)
    }

    @Test
    fun callEventsReachTheScreenCallbacks() {
        val events = mutableListOf<String>()
        // The three callbacks record join, leave and video-state events as strings, so their order
        // can be compared in one assertion.
        val engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app-id", RtcEventHandler(
            { uid: Int, _: Int -> events += "joined $uid" },
            { uid: Int, _: Int -> events += "left $uid" },
            { uid: Int, on: Boolean -> events += "video $uid $on" },
        ))!!
        // the channel VideoCallFragment joins: the appointment id and "Room"
        engine.joinChannel(null, "5003Room", "Extra Optional Data", 2)
        // Traced against the expected list: joining yields "joined 77" and then "video 77 false".
        // muteVideo(true) yields "video 77 true". Leaving yields "video 77 false" and then "left
        // 77".
        RemoteUser.join("5003Room", 77)
        RemoteUser.muteVideo("5003Room", 77, true)
        RemoteUser.leave("5003Room", 77)
        RtcEngine.destroy()

        assertEquals(listOf("joined 77", "video 77 false", "video 77 true", "video 77 false", "left 77"), events)
    }

    @Test
    fun chatImageIsUploadedForTheMessage() {
        // The file holds 2048 bytes of content and is never decoded as a picture. The upload only
        // needs a file with a name.
        val image = File.createTempFile("scan", ".jpg").apply { writeBytes(ByteArray(2048) { 1 }) }
        val uploaded = MutableLiveData<BaseResponse<UploadImageResponse>>()

        ChatViewModel(ChatRepo(), PriorityTask().also { it.networkManager = network }).uploadImage(image, uploaded)

        assertTrue(uploaded.await().data!!.imagePath.endsWith("/" + image.name))
    }

    private fun callRepo() = CallRepo().also { it.networkManager = network }

    /**
     * Built with a repository that uses the signed-in network manager and with its own CallRepo.
     * The helpers below use it both to list the subscriptions and to start calls.
     */
    private fun subscriptionsViewModel() =
        SubscriptionsViewModel(SubscriptionsRepo().also { it.networkManager = network }, callRepo())

    private fun subscriptions(): List<MySubscriptionModel> {
        val list = MutableLiveData<BaseResponse<SubscriptionsResponse>>()
        subscriptionsViewModel().getSubscriptions(list)
        // Fails with a null-pointer error if the subscription list arrives without data.
        return list.await().data!!.subscriptions
    }

    /** The active package's session that starts in a few minutes. */
    private fun dueSession() = subscriptions().first { it.statusId == 1 }.appointments!!.single { it.statusId == 7 }.appointmentId

    private fun startCall(vm: SubscriptionsViewModel, appointmentId: Int): BaseResponse<StartCallResponse> {
        val started = MutableLiveData<BaseResponse<StartCallResponse>>()
        // The request body carries only the appointment id. The result is read from the LiveData
        // once it is set.
        vm.startCall(hashMapOf("appointmentId" to appointmentId), started)
        return started.await()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the first non-null value. A value already present counts too, which is why the tests
     * reset errorLiveData before expecting a new error.
     */
    private fun <T> LiveData<T>.await(): T {
        awaitUntil { value != null }
        return value!!
    }
}
