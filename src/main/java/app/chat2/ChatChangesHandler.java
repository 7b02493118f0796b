/*
 * Turns each response of the chat changes poll into updates on the chat screen and decides whether
 * to poll again. The handler gets the HTTP result as a Message whose arg1 is an error code and
 * whose obj is the body text. It parses the JSON "changes" array into a ChangeSet and walks the
 * items by type. Along the way it updates the shared ChatSession (chatId, chatToken, polling,
 * inputEnabled) and its ChatActivity view. While polling stays true it posts a PollTask to the
 * session's handler, and a failure ends in ChatSession.finishChat.
 */
package app.chat2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.ChatActivity;
import com.torvanor.iagent.webservice.http.Response;

import java.text.Format;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui3.BotChatAdapter;
import changeset.ChangeSet;
import chatcontract.ChatCallback;
import model.ChatMessage;
import chatmodel.ChatChange;
import agent.ChatApp;

public class ChatChangesHandler
{
	public final ChatCallback callback;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * every response is handled on that thread.
	 */
	public final Handler handler = new Handler() 
	{
		
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			ChatSession chatSession;
			
			// arg1 carries the request's error code: 0 means the fetch succeeded, and any other
			// value goes straight to finishChat below with that code.
			int error = msg.arg1;
			if (error == 0)
			{
				JSONObject response = null;

				String body = (String)msg.obj;
				ChangeSet changes = new ChangeSet();
				// An empty body skips parsing, so the loop sees a ChangeSet with nothing loaded
				// into it.
				if(!body.isEmpty())
				{
					try
					{
						response = new JSONObject(body);
						changes.load(Response.getJsonArray("changes", response));
					}
					catch(JSONException e)
					{
						// Malformed JSON maps to error code 2, and nulling changes skips the whole
						// change loop and falls through to finishChat(2).
						error = 2;
						changes = null;
					}
				}
				if(changes != null)
				{
					// The callback must be a ChatSession and its view a ChatActivity; any other
					// type throws ClassCastException at these casts.
					chatSession = (ChatSession)callback;

					// Delay before the next poll. It stays 0 when this response had at least one
					// change and is raised to 5000 ms below only when it had none. For example,
					// three changes give an immediate re-poll, while an empty list waits five
					// seconds.
					long nextPollTime = 0L;
					for(Iterator it = changes.items.iterator();
							it.hasNext();)
					{
						ChatChange localChange = (ChatChange)it.next();
						// Types are matched by exact string, and a change whose type matches none
						// of the branches is skipped.
						if (localChange.type.contentEquals("ChatChangeInitAck"))
						{
							continue;
						} else if (localChange.type.contentEquals("ChatChangeInitNack"))
						{
							// Every Nack stops polling, and only content "11" also shows the
							// CHAT.AGENT.NOTFOUND text first.
							if (localChange.content.equals("11") )
							{
								String errString = ChatApp.instance.config.texts.getText("CHAT.AGENT.NOTFOUND");
								((ChatActivity)chatSession.view).k(errString);
							}
							chatSession.polling = false;
							((ChatActivity)chatSession.view).l();
							continue;
						} else if (localChange.type.contentEquals("ChatChangeInitChatId"))
						{
							// This id and token are what later poll() calls put in the URL path
							// and in the chat-token header.
							chatSession.chatId = localChange.chatId;
							chatSession.chatToken = localChange.chatToken;

							String msg1 = ChatApp.instance.config.texts.getText("CHAT.WAITFOR.AGENT");
							((ChatActivity)chatSession.view).k(msg1);
							
							continue;
						} else if (localChange.type.contentEquals("ChatChangeChatstep"))
						{
							long timeStamp = 0L;
							try
							{
								// A missing or non-numeric timestamp leaves timeStamp at 0 rather
								// than dropping the change.
								timeStamp = Long.parseLong(localChange.timestamp);
							} catch(Exception parseException) {
								Log.d("iAGENT-SDK - Log", "Error parsing timestamp");
							}
							// The step checks are separate ifs, but each tests one exact value, so
							// at most one branch runs per change.
							if (localChange.step == 0)
							{
								// The inputEnabled flag keeps the message field from being looked
								// up and enabled again on later step-0 changes.
								if (!chatSession.inputEnabled)
								{
									EditText edit = (EditText)((ChatActivity)chatSession.view).findViewById(R.id.msgTxtFld);
									edit.setEnabled(true);
									chatSession.inputEnabled = true;
								}
								// The nickname plus the CHAT.STARTED text is shown only when
								// senderType contains "agent".
								if (localChange.senderType.contains("agent")) {
									String msg2 = localChange.nickname + " " + ChatApp.instance.config.texts.getText("CHAT.STARTED");
									((ChatActivity)chatSession.view).k(msg2);
								}
							}
							if (localChange.step == 1)
							{
								// A step-1 change with null content adds nothing to the list.
								String content = localChange.content;
								if (content != null)
								{
									BotChatAdapter adapter = (BotChatAdapter)((ChatActivity)chatSession.view).c;
									ChatMessage message;
									// reuse the last message while it is still flagged as typing
									if (!adapter.items.isEmpty() && ((ChatMessage) adapter.items.get(adapter.items.size() - 1)).typing)
									{
										message = (ChatMessage) adapter.items.get(adapter.items.size() - 1);
										message.typing = false;
									} else {
										message = new ChatMessage();
										adapter.items.add(message);
									}
									// Whether the entry is reused or new, it becomes a received,
									// non-local message holding the content, and
									// notifyDataSetChanged redraws the list.
									message.text = content;
									message.received = true;
									message.local = false;
									Date date = new Date(timeStamp);
									Format format = BotChatAdapter.timeFormat;
									format.format(Double.valueOf(date.getHours()));
									format.format(Double.valueOf(date.getMinutes()));
									adapter.notifyDataSetChanged();
									adapter.activity.m();
								}
							}
							// Steps 3 to 32 each post one configured text through the view's k().
							// Steps 12 and 18 share CHAT.CLOSED, and a step value with no branch
							// shows nothing.
							if (localChange.step == 3)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.AGENT.LEFT");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 10)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.CLOSED.BYAGENT");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 11)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.AGENT.UNAVAILABLE");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 12)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.CLOSED");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 13)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.AGENT.NOTFOUND");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 14)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.TECH.ERROR");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 15)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.CUSTOMER.BLOCK");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 17)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.MISSING.PERMISSION");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 18)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.CLOSED");
								((ChatActivity)chatSession.view).k(msg2);
							}
							if (localChange.step == 32)
							{
								String msg2 = ChatApp.instance.config.texts.getText("CHAT.TOPIC.CHANGED");
								((ChatActivity)chatSession.view).k(msg2);
							}
							continue;
						} else if (localChange.type.contentEquals("ChatChangeStop"))
						{
							// Stop both clears polling and calls the view's l(), as a Nack does,
							// whereas StopPolling below only clears the flag.
							chatSession.polling = false;
							((ChatActivity)chatSession.view).l();
							continue;
						} else if (localChange.type.contentEquals("ChatChangeStopPolling"))
						{
							chatSession.polling = false;
							continue;
						} else if (localChange.type.contentEquals("ChatChangeMetainformation"))
						{
							if (localChange.content != null)
							{
								// typing defaults to false, so content that is not JSON or lacks a
								// boolean "typing" key hides the typing indicator.
								boolean typing = false;
								try
								{
									JSONObject jsonText = new JSONObject(localChange.content);
									try
									{
										typing = jsonText.getBoolean("typing");
									} catch(JSONException e)
									{
										Log.d("iAGENT-SDK - Log", "Cannot find key 'typing' in json object");
									}
									Response.getStringWithLog("nickname", jsonText);
								} catch(Exception parseException) {
									Log.d("iAGENT-SDK - Log", "Error Parsing JSON");
								} 
								if (typing)
								{
									((BotChatAdapter)((ChatActivity)chatSession.view).c).showTyping();
								} else {
									((BotChatAdapter)((ChatActivity)chatSession.view).c).hideTyping();
								}
							}
							continue;
						}
					} 
					// polling is read only after the whole list is processed. A Nack, Stop or
					// StopPolling anywhere in this response therefore prevents the next PollTask
					// and ends the cycle without calling finishChat.
					if (chatSession.polling)
					{
						if (changes.items.size() <= 0) {
							nextPollTime = 5000L;
						}
						chatSession.handler.postDelayed(new PollTask(chatSession), nextPollTime);
					}
					return;
				}
				error = 2;
			}
			chatSession = (ChatSession)callback;
			// Every non-zero arg1 and every parse failure ends here, where finishChat releases
			// ChatApp and closes the activity.
			chatSession.finishChat(error);
		}
		
	};

	public ChatChangesHandler(ChatCallback chatCallback) {
		callback = chatCallback;
	}

}
