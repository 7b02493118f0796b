/*
 * Posts a like flag, question number, numeric rating and comment as one JSON body to the evaluate
 * endpoint, and reports the reply's status code to a ResultCallback through the shared handler.
 */
package ihelp.callbacks;

import android.os.Handler;
import android.os.Message;

import app.callbacks.ResultCallback;
import com.torvanor.iagent.webservice.http.ConnectionManager;
import iagent.config.AgentConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class EvaluateRequest
{
	public final ResultCallback listener;

	public EvaluateRequest ( ResultCallback aListener )
	{
		listener = aListener;
	}

	public void sendEvaluation ( boolean argLike, String argQuestionNumber, int argReceivedInfoEval, String argCommentEval )
	{
		HashMap<String, String> data = new HashMap<String, String>();
		// The boolean and int become strings by concatenation, so the body holds values such as
		// "type":"true" and "evaluation":"4".
		data.put ( "type", "" + argLike );
		data.put ( "questionNumber", argQuestionNumber );
		data.put ( "evaluation", "" + argReceivedInfoEval );
		data.put ( "comment", argCommentEval );

		HashMap<String, String> header = new HashMap<String, String>();
		header.put ( "Content-Type", "application/json" );
		header.put ( "Content-Transfer-Encoding", "gzip" );

		new ConnectionManager ( ConnectionManager.ConnectionSate.IHELP ).postSimple ( "evaluate?" + AgentConfig.buildAgentQuery(), new JSONObject ( data ).toString(), header, handler );

	}

	public final Handler handler = new Handler()
	{
		@Override
		public void handleMessage ( Message msg )
		{
			super.handleMessage ( msg );

			// A zero code is reported through onCancel; any other code goes to onResult unchanged.
			int result = msg.arg1;
			// 0 means the request succeeded
			if ( result == 0 )
			{
				listener.onCancel();
			}
			else
			{
				listener.onResult ( result );
			}

		}
	};
}
