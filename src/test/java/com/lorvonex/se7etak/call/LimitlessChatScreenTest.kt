package com.lorvonex.se7etak.call

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.common.LocalizationManager
import app.database.dao.CityDao2
import app.session.ConfigStore
import app.chat.ui.ValueMessageType
import app.session.UserSession
import app.support.PriorityTask
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.repo.ChatRepo
import com.lorvonex.se7etak.call.ui.chat.ChatViewModel
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.device.AndroidKeyStoreProvider

/**
 * The doctor chat screen with its view model and the Realtime Database stand-in (the graph's
 * injection is a no-op here): what is typed is sent trimmed and shows in the list, stored under
 * Chats/<patientId>-<doctorId>; a blank message is not sent, and the input is cleared either way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LimitlessChatScreenTest.App::class)
class LimitlessChatScreenTest {

    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** A host whose component builds a fragment component that injects nothing. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, app.chat.ui.FragmentInjector {
                    override fun injectFragment(fragment: LimitlessChatFragment) {}
                }
            }
        }
    }

    private lateinit var session: UserSession

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        session = UserSession().apply { userModel = UserModel(patientId = 4242) }
    }

    @Test
    fun typedMessageIsSentTrimmedAndBlankOneIsNot() {
        val fragment = openChat(doctorId = 7)
        val input = fragment.binding.layoutChatInput

        input.etMsg.setText("   ")
        input.btnSend.performClick()
        input.etMsg.setText("  Good morning, doctor \n")
        input.btnSend.performClick()
        idle()

        assertEquals("", input.etMsg.text.toString())
        val stored = read("Chats/4242-7")!!.children.map { it.getValue(ValueMessageType())!!.message }
        assertEquals(listOf("Good morning, doctor"), stored)
        assertEquals(listOf("Good morning, doctor"), fragment.chatAdapter.messages.map { it.message })
        assertEquals("4242", fragment.chatAdapter.messages.single().sender)
    }

    private fun openChat(doctorId: Int): LimitlessChatFragment {
        FirebaseDatabase.getInstance().reference.child("Chats/4242-$doctorId").setValue(null)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(host, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(ChatRepo(), PriorityTask()).apply {
                prefRepo = PrefRepo(session, ConfigStore(), db.cityDao() as CityDao2)
                appointment = Gson().fromJson("""{"id": 5001, "statusId": 2, "doctor": {"id": $doctorId, "name": "Salma Fathy"}}""", AppointmentModel::class.java)
            } as T
        })[ChatViewModel::class.java]
        val fragment = LimitlessChatFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun read(path: String): DataSnapshot? {
        var snapshot: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) {
                snapshot = data
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return snapshot
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
