// Stand-in for the iHelp SDK's click listener of a FAQ search's rows (not in the tree nor served):
// row i opens the answer of the search's FAQ i on the SDK's answers screen.
package ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvanor.iagent.activities.AnswersActivity;
import com.torvanor.iagent.activities.QuestionsActivity;

import ihelp.results.FaqSearchResult;

public class FaqItemClickListener implements AdapterView.OnItemClickListener {
    public final QuestionsActivity activity;
    public final FaqSearchResult result;

    public FaqItemClickListener(QuestionsActivity activity, FaqSearchResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, AnswersActivity.class).putExtra("faq", result.faqs.get(position)));
    }
}
