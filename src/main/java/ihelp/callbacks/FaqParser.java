/*
 * Copies one FAQ JSON object into a FAQ model, returning null when the object is null.
 */
package ihelp.callbacks;

import com.torvanor.iagent.webservice.http.Response;
import com.torvanor.iagent.webservice.iHelp.model.FAQ;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqParser
{

	public static FAQ parseFaq( JSONObject jsonFaq )
	{
		FAQ faq = new FAQ();

		if ( jsonFaq != null )
		{
			faq.question    = Response.getStringWithLog( "id", jsonFaq );
			faq.title       = Response.getStringWithLog( "question", jsonFaq );
			faq.answer      = Response.getStringWithLog( "context", jsonFaq );
			faq.category    = Response.getStringWithLog( "name", jsonFaq );
			faq.keywords    = Response.getStringWithLog( "priority", jsonFaq );
			try
			{
				// Each string of the answers array is appended to relatedLinks; if reading it
				// fails, the trace is printed and the FAQ is still returned with the links
				// gathered so far.
				JSONArray links = Response.getJsonArray( "answers", jsonFaq );
				for ( int i = 0; i < links.length(); i++ )
					faq.relatedLinks.add( links.getString( i ) );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		else
			return null;

		return faq;
	}
}
