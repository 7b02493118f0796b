/*
 * Passes every message it receives straight to the wrapped ErrorHandler's handler, so that
 * handler's rules decide what happens.
 */
package app.chat2;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {
	public final ErrorHandler delegate;
	
	@Override
	public void handleMessage(Message msg)
	{
		delegate.handler.handleMessage(msg);
	}

	public ForwardingHandler(ErrorHandler errorHandler) {
		delegate = errorHandler;
	}

}
