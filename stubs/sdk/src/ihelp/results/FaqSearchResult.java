// Stand-in for the iHelp SDK's result model of a FaqSearchRequest (not in the tree nor served).
package ihelp.results;

import com.torvanor.iagent.webservice.iHelp.model.FAQ;

import java.util.ArrayList;
import java.util.List;

public class FaqSearchResult {
    public final List<FAQ> faqs = new ArrayList<>();
}
