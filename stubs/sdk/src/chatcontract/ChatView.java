// Stand-in for the iAgent chat SDK's chat view contract (not in the tree nor served): the type a
// ChatSession holds its screen as (the SDK's ChatActivity implements it; no member is called).
package chatcontract;

public interface ChatView {
}
