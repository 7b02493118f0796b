// Stand-in for the iAgent chat SDK's chat screen (not in the tree nor served). A plain screen that
// shows the "nickname" extra it was started with; the real one runs the support chat.
package com.torvanor.iagent.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("nickname"));
        setContentView(view);
    }
}
