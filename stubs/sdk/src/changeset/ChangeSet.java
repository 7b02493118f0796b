// Stand-in for the iAgent chat SDK's change set (not in the tree nor served): the changes of one
// poll of a chat, read from the "changes" array of the iChat server's reply.
package changeset;

import chatmodel.ChatChange;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSet {
    public final List<ChatChange> items = new ArrayList<>();

    public void load(JSONArray changes) throws JSONException {
        for (int i = 0; i < changes.length(); i++) {
            JSONObject json = changes.getJSONObject(i);
            ChatChange change = new ChatChange();
            change.type = json.getString("type");
            change.content = json.has("content") ? json.getString("content") : null;
            change.chatId = json.optString("chatId");
            change.chatToken = json.optString("chatToken");
            change.timestamp = json.optString("timestamp");
            change.step = json.optInt("step", -1);
            change.senderType = json.optString("senderType");
            change.nickname = json.optString("nickname");
            items.add(change);
        }
    }
}
