/*
 * Each test starts an agent chat from the deployment asset, builds a ChatActivity with
 * Robolectric, and gives it a polling session and a fresh adapter. Replies are then fed straight
 * into the handler as messages. The assertions read the adapter's lines, the session's polling
 * flag and the activity state.
 */
package app.chat2

import agent.ChatApp
import android.app.Application
import android.content.Intent
import android.os.Message
import android.widget.EditText
import app.ui3.BotChatAdapter
import com.lorvonex.se7etak.R
import com.torvanor.iagent.activities.ChatActivity
import com.torvanor.iagent.configuration.CustomiAGENTConfiguration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The replies to a chat's changes poll, as the chat with an agent shows them: the agent's line in
 * place of its typing placeholder, a refusal for want of an agent, a reply that is not JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatChangesHandlerTest {
    private lateinit var chat: ChatActivity
    private lateinit var session: ChatSession

    @Before
    fun agentChat() {
        val app = RuntimeEnvironment.getApplication()
        val deployment = JSONObject(app.assets.open("chat_limitlesscare.json").reader().readText())
        ChatApp.launcher.start(app, deployment, CustomiAGENTConfiguration())
        chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("nickname", "Laila")).setup().get()
        session = ChatSession(chat)
        // Polling starts as true so that the refusal test can show the handler turning it off.
        session.polling = true
        chat.b = session
        chat.c = BotChatAdapter(chat)
    }

    private fun reply(body: String) {
        // Each reply is a new Message with arg1 set to 0 and the raw body in obj. It is handled
        // synchronously by a new handler over the same session.
        val message = Message.obtain()
        message.arg1 = 0
        message.obj = body
        ChatChangesHandler(session).handler.handleMessage(message)
    }

    @Test
    fun theAgentsLineTakesThePlaceOfItsTypingPlaceholder() {
        // The typing metadata comes first, so the agent's step has a placeholder to replace.
        reply("""{"changes":[{"type":"ChatChangeMetainformation","content":"{\"typing\":true}"}]}""")
        reply("""{"changes":[{"type":"ChatChangeChatstep","step":1,"senderType":"agent","content":"Hello","timestamp":"0"}]}""")

        val lines = (chat.c as BotChatAdapter).items
        // One line rather than two shows that the step took the placeholder's place instead of
        // being appended after it.
        assertEquals(1, lines.size)
        assertEquals("Hello", lines[0].text)
        assertTrue(lines[0].received && !lines[0].typing)
    }

    @Test
    fun aRefusalForWantOfAnAgentSaysSoAndEndsTheChat() {
        reply("""{"changes":[{"type":"ChatChangeInitNack","content":"11"}]}""")

        val last = (chat.c as BotChatAdapter).items.last()
        assertTrue(last.info)
        assertEquals("No agent was found", last.text)
        assertFalse(session.polling)
        assertFalse(chat.findViewById<EditText>(R.id.msgTxtFld).isEnabled)
    }

    @Test
    fun aReplyThatIsNotJsonClosesTheChat() {
        // A body that cannot be parsed as JSON makes the handler finish the activity.
        reply("no changes here")

        assertTrue(chat.isFinishing)
    }
}
