// Stand-in for the iAgent chat SDK's chat callback contract (not in the tree nor served): the type
// the chat's reply handlers hold their session as (ChatSession implements it; no member is called).
package chatcontract;

public interface ChatCallback {
}
