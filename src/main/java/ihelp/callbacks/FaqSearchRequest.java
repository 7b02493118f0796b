/*
 * Runs a FAQ search over GET and fills the calling QuestionsActivity's list with the matching
 * titles. searchFaqs builds the query string and passes the shared handler to ConnectionManager.
 * The handler parses the JSON array reply with FaqParser, then either shows the empty-result label
 * or installs a ListAdapter2 and a FaqItemClickListener on the list. The handler casts the
 * listener to QuestionsActivity, so it must be one, and a failed or unparsable reply restarts the
 * app through ChatApp.restart.
 */
package ihelp.callbacks;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import app.ui3.ListAdapter2;
import ihelp.results.FaqSearchResult;
import ihelp.listeners.FaqSearchCallback;
import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.QuestionsActivity;
import com.torvanor.iagent.webservice.http.ConnectionManager;
import com.torvanor.iagent.webservice.iHelp.model.FAQ;
import iagent.config.AgentConfig;
import agent.ChatApp;
import ui.listeners.FaqItemClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FaqSearchRequest
{
	public final FaqSearchCallback   listener;

	public FaqSearchRequest ( FaqSearchCallback aListener )
	{
		listener = aListener;
	}

	/**
	 * Only context and search are URL-encoded, so order and limit must already be URL-safe; a
	 * space in search is sent as a plus sign. URLEncoder needs both encoded values to be non-null.
	 */
	public void searchFaqs ( String order, String limit, String context, String search )
	{
		String faqsUrl = "faqs?";

		faqsUrl += "order=" + order;

		try
		{
			faqsUrl += "&limit=" + limit;
			faqsUrl += "&context=" + URLEncoder.encode(context, "utf-8");
			faqsUrl += "&search=" + URLEncoder.encode(search, "utf-8");
		}
		catch (UnsupportedEncodingException ex)
		{
		}

		HashMap<String, String> header = new HashMap<String, String>();

		header.put("Content-Transfer-Encoding", "gzip");

		new ConnectionManager( ConnectionManager.ConnectionSate.IHELP ).fetch( faqsUrl + "&" + AgentConfig.buildAgentQuery(), header, handler );
	}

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

				JSONArray searchResponse = null;

				try
				{
					searchResponse = new JSONArray ( responseText );
				}
				catch ( Exception ex )
				{
					ex.printStackTrace();
				}

				FaqSearchResult result = null;

				if ( searchResponse != null )
				{
					result = new FaqSearchResult ( );

					try
					{
						// One JSONException on any element discards the whole result, which then
						// leads to the restart below.
						for ( int i = 0; i < searchResponse.length(); i++ )
						{
							FAQ answer = FaqParser.parseFaq( searchResponse.getJSONObject( i ) );
							result.faqs.add ( answer );
						}
					}
					catch ( JSONException err )
					{
						result = null;
					}
				}

				if ( result != null )
				{
					// parsing was successful
					ListView vResults = ( ListView ) ( ( QuestionsActivity ) listener ).findViewById( R.id.chatListview);
					List<String> itemList = new ArrayList<String> ( result.faqs.size() );

					// With no hits, the translated empty label is shown and the list is cleared.
					if ( result.faqs.isEmpty() )
					{
						vResults.setAdapter( null );
						TextView view = ( ( TextView ) ( ( QuestionsActivity ) listener ).findViewById( R.id.empty_search_label ) );
						view.setVisibility ( android.view.View.VISIBLE );
						view.setText ( ChatApp.session.agentConfig.translations.get("FAQCENTRE.SEARCH.RESULT.EMPTY" ) );

						return;
					}

					( ( TextView ) ( ( QuestionsActivity ) listener ).findViewById( R.id.empty_search_label ) ).setVisibility ( android.view.View.GONE );

					// Titles keep the reply's order, so list row i shows the title of
					// result.faqs.get(i).
					for ( int i = 0; i < result.faqs.size(); i++ )
						itemList.add ( result.faqs.get(i).title );

					vResults.setAdapter( new ListAdapter2 (( QuestionsActivity )listener, itemList ) );
					vResults.setOnItemClickListener ( new FaqItemClickListener (( QuestionsActivity )listener, result  ) );
					return;

				}
			}

			// Reached for a nonzero status code, an unparsable body or a bad element; both
			// successful paths return before this line.
			ChatApp.restart( ( ( QuestionsActivity ) listener ).getApplicationContext());

		}
	};

}
