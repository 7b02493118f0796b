// Stand-in for the iAgent chat SDK's FAQ context screen (not in the tree nor served): a
// ContextRequest's listener; showContext lists the context's sub-contexts, showError closes it.
package com.torvanor.iagent.activities;

import android.app.Activity;
import android.widget.ListView;

import com.torvanor.iagent.webservice.iHelp.model.CONTEXT;

import java.util.ArrayList;
import java.util.List;

import app.ui3.ListAdapter2;
import ihelp.listeners.ContextCallback;

public class SearchActivity extends Activity implements ContextCallback {
    public void showContext(CONTEXT context) {
        List<String> names = new ArrayList<>();
        for (CONTEXT child : context.children) {
            if (child != null) names.add(child.getDisplayName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ListAdapter2(this, names));
        setContentView(list);
    }

    public void showError(int errorCode) {
        finish();
    }
}
