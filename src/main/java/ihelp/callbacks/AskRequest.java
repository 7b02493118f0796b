/*
 * Sends a user's text as a JSON body to the ask endpoint and turns the asynchronous reply into an
 * AskResult for the AskCallback. askQuestion starts the POST and hands the shared handler to
 * ConnectionManager, which later delivers a Message whose arg1 is a status code and whose obj is
 * the response text. The handler reports a parsed reply through onAnswer and every failure through
 * onError, using code 2 when the body cannot be parsed.
 */
package ihelp.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import ihelp.results.AskResult;
import ihelp.listeners.AskCallback;
import com.torvanor.iagent.webservice.http.ConnectionManager;
import com.torvanor.iagent.webservice.http.Response;
import iagent.config.AgentConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AskRequest
{
	public final AskCallback   listener;

	public AskRequest ( AskCallback listener )
	{
		this.listener = listener;
	}

	public void askQuestion ( String text )
	{
		HashMap<String, String> query = new HashMap<String, String>();

		query.put ( "text", text );

		HashMap<String, String> header = new HashMap<String, String>();

		header.put ( "Content-Type", "application/json" );
		header.put ( "Content-Transfer-Encoding", "gzip" );

		new ConnectionManager ( ConnectionManager.ConnectionSate.IHELP ).postSimple ( "ask/?" + AgentConfig.buildAgentQuery(), new JSONObject ( query ).toString(), header, handler );
	}

	/**
	 * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
	 * that built this AskRequest, and that thread must have a Looper.
	 */
	public final Handler handler = new Handler()
	{
		@Override
		public void handleMessage ( Message msg )
		{
			super.handleMessage ( msg );

			int callbackCode = msg.arg1;

			// 0 means the request succeeded
			if ( callbackCode == 0 )
			{
				String responseText = ( String ) msg.obj;

				JSONObject askResponse = Response.parseJson ( responseText );

				AskResult result = null;

				if ( askResponse != null )
				{
					result = new AskResult();
					Response.getStringWithLog ( "emotion", askResponse );
					result.response = Response.getStringWithLog ( "response", askResponse );
					Response.getStringWithLog ( "standardQuestion", askResponse );

					try
					{
						// A failure here is only logged: the result is still delivered, holding
						// whatever faq strings were added before the error.
						JSONArray	questions	= Response.getJsonArray ( "faqs", askResponse );

						for ( int i = 0; i < questions.length(); i++ )
						{
							result.faqs.add ( questions.getString ( i ) );
						}
					}
					catch ( Exception ex )
					{
						Log.d ( "iAGENT-SDK - Log", "Wrong Json Format" );
					}
				}

				if ( result != null )
				{
					// parsing was successful
					listener.onAnswer ( result );
				}
				else
				{
					// the response could not be parsed
					listener.onError ( 2 );
				}
			}
			else
			{
				listener.onError ( callbackCode );
			}
		}
	};
}
