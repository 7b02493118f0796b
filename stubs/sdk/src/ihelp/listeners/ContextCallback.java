// Stand-in for the iHelp SDK's listener type of a ContextRequest (not in the tree nor served; the
// request casts it to the SDK's SearchActivity, no member is called).
package ihelp.listeners;

public interface ContextCallback {
}
