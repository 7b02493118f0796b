// Local stand-in for the chat provider's iHelp (FAQ) and iChat (chat with an agent) server, which
// the app's chat SDK calls (tests and start runs only).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * iHelp, under nmIQ/rest/iq/: the FAQ search (faqs) and the virtual advisor (ask) over the FAQ
 * entries of data.json's "chatFaqs", each of one of the "chatAgents"; an entry is found when a word
 * of three letters or more of the text is in its question or answers, the most such words first.
 * iChat, under chatRest/: a chat with an agent (chats), which keeps the patient's lines (messages)
 * and hands out its changes (changes) once each: the start, and the lines of the agent side, which
 * only a test's call ({@link Backend#agentSays}) posts.
 */
final class ChatEndpoints {
    static final String IHELP = "nmIQ/rest/iq/";
    static final String ICHAT = "chatRest/chats/";
    static final String TOKEN = "X-torvanor-iAGENT-chat-token";

    static final class Chat {
        final String id;
        final String token = UUID.randomUUID().toString();
        final String nickname;
        final List<String> patientLines = new ArrayList<>();
        /** The changes the next poll gets. */
        final List<JsonObject> pending = new ArrayList<>();
        /** Whether a poll has had the token (the first poll comes without it). */
        boolean tokenSent;
        String agent;

        Chat(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    private final Store store;
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private Chat latest;

    private ChatEndpoints(Store store) {
        this.store = store;
    }

    static ChatEndpoints register(Backend b) {
        ChatEndpoints chat = new ChatEndpoints(b.store);

        // ?order=priority&limit=&context=&search=&agent= -> [{"id","question","context","name","priority","answers"}]
        b.route("GET", IHELP + "faqs", r -> {
            JsonArray found = new JsonArray();
            String limit = r.str("limit");
            for (JsonObject faq : chat.search(r.required("agent"), r.str("context"), r.required("search"))) {
                if (limit != null && found.size() >= Integer.parseInt(limit)) break;
                found.add(faq);
            }
            return Backend.raw(found);
        });

        // ?agent= {"text"} -> {"response": the first answer of the entry found best, "faqs": the
        // questions of the others found, "standardQuestion", "emotion"}
        b.route("POST", IHELP + "ask", r -> {
            List<JsonObject> found = chat.search(r.required("agent"), null, r.required("text"));
            JsonObject reply = new JsonObject();
            JsonArray others = new JsonArray();
            for (int i = 1; i < found.size(); i++) others.add(found.get(i).get("question"));
            reply.addProperty("response", found.isEmpty() ? chat.store.item("chatNoAnswer").getAsString()
                    : found.get(0).getAsJsonArray("answers").get(0).getAsString());
            reply.addProperty("standardQuestion", found.isEmpty() ? "" : found.get(0).get("question").getAsString());
            reply.addProperty("emotion", "neutral");
            reply.add("faqs", others);
            return Backend.raw(reply);
        });

        // {"nickname", "agent", "language"} -> {"chatId", "token"}; the first poll gets both again
        b.route("POST", ICHAT.substring(0, ICHAT.length() - 1), r -> {
            r.required("agent");
            Chat c = new Chat(String.valueOf(chat.chats.size() + 1), r.required("nickname"));
            chat.chats.put(c.id, c);
            chat.latest = c;
            c.pending.add(change("ChatChangeInitAck"));
            JsonObject id = change("ChatChangeInitChatId");
            id.addProperty("chatId", c.id);
            id.addProperty("chatToken", c.token);
            c.pending.add(id);
            JsonObject reply = new JsonObject();
            reply.addProperty("chatId", c.id);
            reply.addProperty("token", c.token);
            return Backend.raw(reply);
        });

        // chats/<id>/changes, token header -> {"changes": [...]}: the changes not yet handed out
        b.route("GET", ICHAT + "{id}/changes", r -> {
            Chat c = chat.find(r);
            String token = r.headers.getFirst(TOKEN);
            if (!c.token.equals(token) && (c.tokenSent || (token != null && !token.isEmpty()))) {
                throw new ApiError(403, "Wrong chat token");
            }
            c.tokenSent = c.tokenSent || c.pending.stream().anyMatch(x -> x.has("chatToken"));
            JsonArray changes = new JsonArray();
            c.pending.forEach(changes::add);
            c.pending.clear();
            JsonObject reply = new JsonObject();
            reply.add("changes", changes);
            return Backend.raw(reply);
        });

        // chats/<id>/messages, token header, {"message", "reqid"} -> {}: the patient's line
        b.route("POST", ICHAT + "{id}/messages", r -> {
            Chat c = chat.find(r);
            if (!c.token.equals(r.headers.getFirst(TOKEN))) throw new ApiError(403, "Wrong chat token");
            c.patientLines.add(r.required("message"));
            return Backend.raw(new JsonObject());
        });
        return chat;
    }

    /** The agent's FAQ entries with a word of the text, in this context when one is given, best first. */
    private List<JsonObject> search(String agent, String context, String text) {
        boolean known = false;
        for (JsonElement a : store.table("chatAgents")) known |= a.getAsString().equals(agent);
        if (!known) throw new ApiError(404, "Unknown agent " + agent);
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> score = new LinkedHashMap<>();
        for (JsonElement e : store.table("chatFaqs")) {
            JsonObject faq = e.getAsJsonObject();
            if (!faq.get("agent").getAsString().equals(agent)) continue;
            if (context != null && !faq.get("context").getAsString().equals(context)) continue;
            String words = (faq.get("question").getAsString() + " " + faq.get("answers")).toLowerCase(Locale.ROOT);
            int n = 0;
            for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (w.length() >= 3 && words.contains(w)) n++;
            }
            if (n == 0) continue;
            score.put(faq, n);
            found.add(faq);
        }
        found.sort((x, y) -> score.get(x).equals(score.get(y))
                ? Integer.compare(x.get("priority").getAsInt(), y.get("priority").getAsInt())
                : Integer.compare(score.get(y), score.get(x)));
        return found;
    }

    private Chat find(Request r) {
        String[] parts = r.path.split("/");
        Chat c = chats.get(parts[parts.length - 2]);
        if (c == null) throw new ApiError(404, "No such chat");
        return c;
    }

    private static JsonObject change(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /** Test hook of Backend.agentSays: the agent takes the latest chat if none has, then says the line. */
    boolean agentSays(String nickname, String line) {
        if (latest == null) return false;
        if (latest.agent == null) {
            latest.agent = nickname;
            latest.pending.add(step(0, nickname, null));
        }
        latest.pending.add(step(1, nickname, line));
        return true;
    }

    /** Test hook of Backend.patientLines: the lines the patient sent in the latest chat. */
    List<String> patientLines() {
        return latest == null ? List.of() : new ArrayList<>(latest.patientLines);
    }

    private static JsonObject step(int step, String nickname, String content) {
        JsonObject o = change("ChatChangeChatstep");
        o.addProperty("step", step);
        o.addProperty("senderType", "agent");
        o.addProperty("nickname", nickname);
        if (content != null) o.addProperty("content", content);
        return o;
    }
}
