// Stand-in for the iAgent chat SDK's chat screen (not in the tree nor served), written from what the
// app's chat code uses of it: the message field msgTxtFld, the lines' adapter c, the agent chat's
// session b, k(text) to show an info line, l() when the agent chat ends, m() to show the newest
// line; the FAQ result list of a QuestionsActivity. It opens as the virtual advisor with the
// patient's nickname: a question goes to the iHelp server (LiveChatAdapter's AskRequest, and a
// FaqSearchRequest for the FAQs found); with the "ichat" extra it offers a chat with an agent
// (ChatStartHandler, then ChatSession polling its changes into BotChatAdapter).
package com.torvanor.iagent.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;

import org.json.JSONException;
import org.json.JSONObject;

import agent.ChatApp;
import app.chat2.ChatSession;
import app.chat2.ChatStartHandler;
import app.ui3.BotChatAdapter;
import app.ui3.ChatAdapter;
import app.ui3.LiveChatAdapter;
import chatcontract.ChatView;
import iagent.config.AgentConfig;
import ihelp.callbacks.FaqSearchRequest;
import model.ChatMessage;

public class ChatActivity extends QuestionsActivity implements ChatView {
    /** The chat with an agent; null while the virtual advisor answers. */
    public ChatSession b;
    /** The lines' adapter: the advisor's, then the agent chat's. */
    public ChatAdapter c;
    private RecyclerView lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iagent_chat);
        ((TextView) findViewById(R.id.chatNickname)).setText(getIntent().getStringExtra("nickname"));
        lines = findViewById(R.id.chatLines);
        lines.setLayoutManager(new LinearLayoutManager(this));
        c = new LiveChatAdapter(this);
        lines.setAdapter(c);
        View agent = findViewById(R.id.agentBtn);
        agent.setVisibility(getIntent().getBooleanExtra("ichat", false) ? View.VISIBLE : View.GONE);
        agent.setOnClickListener(v -> startAgentChat());
        findViewById(R.id.sendBtn).setOnClickListener(v -> send());
    }

    @Override
    protected void onDestroy() {
        if (b != null) b.polling = false;
        super.onDestroy();
    }

    private void send() {
        EditText field = findViewById(R.id.msgTxtFld);
        String text = field.getText().toString().trim();
        if (text.isEmpty()) return;
        field.setText("");
        c.addMessage(text, true);
        if (b == null) {
            findViewById(R.id.empty_search_label).setVisibility(View.GONE);
            new FaqSearchRequest(this).searchFaqs("priority", "5", ChatApp.instance.agentConfig.faqRootContextId, text);
        }
    }

    /** Asks for an agent: the input waits until an agent takes the chat. */
    private void startAgentChat() {
        findViewById(R.id.agentBtn).setVisibility(View.GONE);
        findViewById(R.id.chatListview).setVisibility(View.GONE);
        findViewById(R.id.msgTxtFld).setEnabled(false);
        b = new ChatSession(this);
        c = new BotChatAdapter(this);
        lines.setAdapter(c);
        JSONObject entity = new JSONObject();
        try {
            entity.put("nickname", getIntent().getStringExtra("nickname"));
            entity.put("agent", AgentConfig.defaultAgent);
            entity.put("language", ChatApp.settings.language);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new ChatStartHandler(b).startChat(entity);
    }

    /** Shows an info line (waiting for an agent, the agent joined, the chat closed). */
    public void k(String text) {
        ChatMessage line = new ChatMessage();
        line.info = true;
        line.text = text;
        ((BotChatAdapter) c).insertMessage(line);
    }

    /** The agent chat ended: nothing more can be sent. */
    public void l() {
        findViewById(R.id.msgTxtFld).setEnabled(false);
    }

    /** Shows the newest line. */
    public void m() {
        lines.scrollToPosition(c.getItemCount() - 1);
    }
}
