// Stand-in for the iAgent chat SDK's contact (mail) screen type (not in the tree nor served): the
// screen of AttachedFilesAdapter's rows; k() is called when a file was taken off the list.
package com.torvanor.iagent.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.ui3.AttachedFilesAdapter;

public class ContactActivity extends Activity {
    public final AttachedFilesAdapter files = new AttachedFilesAdapter(this);
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setAdapter(files);
        setContentView(list);
    }

    /** The attached files changed: the list shows the ones left. */
    public void k() {
        list.setAdapter(files);
    }
}
