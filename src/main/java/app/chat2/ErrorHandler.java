/*
 * Ends the chat through ChatSession.finishChat when a request reports a non-zero error code in
 * arg1; a zero code is ignored, so success needs no handling here.
 */
package app.chat2;

import android.os.Handler;
import android.os.Message;

import chatcontract.ChatCallback;

public class ErrorHandler
{
	public final ChatCallback callback;
	public final Handler handler = new Handler() 
	{
		
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			int error = msg.arg1;
			if (error != 0)
			{
				ChatSession chatSession = (ChatSession)callback;
				chatSession.finishChat(error);
			}
		}
		
	};

	public ErrorHandler(ChatCallback chatCallback) {
		callback = chatCallback;
	}

}
