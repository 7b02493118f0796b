// Stand-in for the iHelp SDK's listener of an AskRequest (not in the tree nor served): the answer,
// or the error code.
package ihelp.listeners;

import ihelp.results.AskResult;

public interface AskCallback {
    void onAnswer(AskResult result);

    void onError(int errorCode);
}
