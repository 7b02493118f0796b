// Stand-in for the iAgent chat SDK's reply model of a chat start (not in the tree nor served): the
// chat id and token ChatStartHandler reads from the iChat server's reply.
package results;

public class ChatResult<T> {
    public final int code;
    public T chatId;
    public T token;

    public ChatResult(int code) {
        this.code = code;
    }
}
