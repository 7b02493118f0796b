// Stand-in for the iAgent chat SDK's FAQ questions screen type (not in the tree nor served): a
// FaqSearchRequest's listener, whose window holds the result list (chatListview) and the label for
// an empty search (empty_search_label). The SDK's ChatActivity is one.
package com.torvanor.iagent.activities;

import android.app.Activity;

import ihelp.listeners.FaqSearchCallback;

public class QuestionsActivity extends Activity implements FaqSearchCallback {
}
