/*
 * Holds the state of one chat and drives its polling loop. ChatStartHandler sets chatId and turns
 * polling on, then poll() fetches chats/<chatId>/changes with a new ChatChangesHandler. That
 * handler fills in the token and either clears polling or posts a PollTask back to this session's
 * handler. finishChat shuts the chat down.
 */
package app.chat2;

import android.app.Activity;
import android.os.Handler;

import com.torvanor.iagent.activities.ChatActivity;
import com.torvanor.iagent.webservice.http.ConnectionManager;

import java.util.HashMap;

import chatcontract.ChatCallback;
import chatcontract.ChatView;
import agent.ChatApp;

public class ChatSession implements ChatCallback
{

	public String chatId = "";
	public String chatToken = "";
	
	public boolean polling = false;
	public final Handler handler = new Handler();
	
	public boolean inputEnabled = false;
	
	public final ChatView view;

	public ChatSession(ChatView chatView)
	{
		view = chatView;
	}

	public final void poll()
	{
		ChatChangesHandler handler = new ChatChangesHandler(this);
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		// Until the init change supplies a token, chatToken is still its empty default, and a null
		// token is also sent as an empty header value.
		headers.put("X-torvanor-iAGENT-chat-token", chatToken == null ? "" : chatToken);
		(new ConnectionManager(ConnectionManager.ConnectionSate.ICHAT)).fetch(
				(new StringBuilder()).append("chats/").append(chatId).append("/changes").toString(), 
				headers, 
				handler.handler);
	}
	
	
	public void finishChat(int result)
	{
		Activity activity = (ChatActivity)view;
		ChatApp.release(activity.getApplicationContext());
		activity.finish();
	}
	
}
