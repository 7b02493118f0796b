// Stand-in for the iHelp SDK's answer model of an AskRequest (not in the tree nor served).
package ihelp.results;

import java.util.ArrayList;
import java.util.List;

public class AskResult {
    public String response;
    public final List<String> faqs = new ArrayList<>();
}
