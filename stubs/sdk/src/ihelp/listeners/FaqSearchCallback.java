// Stand-in for the iHelp SDK's listener type of a FaqSearchRequest (not in the tree nor served; the
// request casts it to the SDK's QuestionsActivity, no member is called).
package ihelp.listeners;

public interface FaqSearchCallback {
}
