// Stand-in for the iAgent chat SDK's model of one change of a chat (not in the tree nor served):
// the fields ChatChangesHandler reads, as the iChat server's changes list carries them.
package chatmodel;

public class ChatChange {
    public String type;
    public String content;
    public String chatId;
    public String chatToken;
    public String timestamp;
    public int step;
    public String senderType;
    public String nickname;
}
