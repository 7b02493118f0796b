/*
 * Opens a chat: startChat posts the JSON entity to "chats", and the handler reads the reply. When
 * the error code is zero and the body is valid JSON, it stores the returned chatId in the
 * ChatSession, turns polling on and makes the first poll. A non-zero code or an unparseable body
 * calls finishChat instead.
 */
package app.chat2;

import android.os.Handler;
import android.os.Message;

import com.torvanor.iagent.webservice.http.ConnectionManager;
import com.torvanor.iagent.webservice.http.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import chatcontract.ChatCallback;
import results.ChatResult;

public class ChatStartHandler
{
	public final ChatCallback callback;

	public final Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			int error = msg.arg1;
			if (error == 0)
			{
				ChatResult result = null;
				String body = (String) msg.obj;
				JSONObject response;
				try
				{
					response = new JSONObject(body);
					result = new ChatResult<>(7);
					result.chatId = Response
							.getStringWithLog("chatId", response);
					result.token = Response
							.getStringWithLog("token", response);
				}
				catch (JSONException e)
				{
					// Invalid JSON becomes error code 2, the same code the changes handler uses
					// for a bad body.
					error = 2;
					result = null;
				}

				if(result != null)
				{
					ChatSession chatSession = (ChatSession) callback;
					chatSession.chatId = (String) result.chatId;
					// polling must be true before poll() so that ChatChangesHandler keeps
					// rescheduling, and the first request goes out at once.
					chatSession.polling = true;
					chatSession.poll();
				}
				else
				{
					ChatSession chatSession = (ChatSession) callback;
					chatSession.finishChat(error);
				}
			}
			else
			{
				ChatSession chatSession = (ChatSession) callback;
				chatSession.finishChat(error);
			}
		}
	};

	public ChatStartHandler(ChatCallback chatCallback) {
		callback = chatCallback;
	}

	public void startChat(JSONObject entity) {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Transfer-Encoding", "gzip");
		headers.put("Content-Type", "application/json");
		ConnectionManager connectionManager = new ConnectionManager(ConnectionManager.ConnectionSate.ICHAT);
		connectionManager.postSimple("chats", entity.toString(), headers, handler);
	}
}
