/*
 * Receives a context tree reply, parses it into nested CONTEXT objects, stores the root in the
 * shared session and shows it. The handler casts the listener to SearchActivity on every outcome,
 * so the listener must be one. parseContext can also be called on its own for any JSON node.
 */
package ihelp.callbacks;

import android.os.Handler;
import android.os.Message;

import ihelp.listeners.ContextCallback;
import com.torvanor.iagent.activities.SearchActivity;
import com.torvanor.iagent.webservice.http.Response;
import com.torvanor.iagent.webservice.iHelp.model.CONTEXT;
import agent.ChatApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextRequest
{
	public ContextRequest ( ContextCallback listener )
	{
		this.listener = listener;
	}

	public final ContextCallback	listener;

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

				JSONObject response = Response.parseJson ( responseText );

				CONTEXT result = null;

				if ( response != null )
				{
					result = parseContext( response );
				}

				if ( result != null )
				{
					ChatApp.session.selectedContext = result;
					( ( SearchActivity ) listener ).showContext ( result );
				}
				else
				{
					// the response could not be parsed
					( ( SearchActivity ) listener ).showError ( 2 );
				}

			}
			else
			{
				( ( SearchActivity ) listener ).showError ( callbackCode );
			}
		}
	};

	/**
	 * Recurses through each subcontexts array, so every node, leaves included, must carry that
	 * array (empty for a leaf) or it yields null. Each level catches its own JSONException, so a
	 * malformed child becomes a null entry in children while its parent still parses.
	 */
	public static CONTEXT parseContext( JSONObject argSubContext )
	{
		try
		{
			CONTEXT context = new CONTEXT();
			context.contextId = Response.getStringWithLog( "contextname", argSubContext );
			context.displayName = Response.getString( "displayname", argSubContext, true );

			JSONArray subcontexts = argSubContext.getJSONArray ( "subcontexts" );
			context.children = new ArrayList<>();

			for ( int i = 0; i < subcontexts.length(); i++ )
				context.children.add ( parseContext ( subcontexts.getJSONObject ( i ) ) );

			return context;

		}
		catch ( JSONException e )
		{
		}

		return null;
	}
}
