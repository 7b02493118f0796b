/*
 * Shows a list of answer strings in a RecyclerView, one cell per string, styled from the app-wide
 * StyleConfig each time a cell is bound. Cells are inflated from cell_answer and wrapped in
 * AnswerViewHolder, which keeps the TextView. Binding passes the text through LinkTextHelper and
 * attaches an AnswersLinkMovement, so taps on links inside an answer are handled.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.AnswersActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ViewInflater;
import iagent.config.StyleConfig;
import agent.ChatApp;
import text.LinkTextHelper;

public class AnswersAdapter extends RecyclerView.Adapter {

    public final AnswersActivity activity;
    public final LinkTextHelper linkHelper = new LinkTextHelper(this);
    public final List<String> answers;

    public AnswersAdapter(AnswersActivity activity, List<String> answers) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; the
        // count and binding read only this copy.
        this.answers = new ArrayList<>(answers);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = ((AnswerViewHolder) holder).textView;
        // Style is applied again on every bind because holders are reused across positions.
        StyleConfig style = ChatApp.instance.configuration.style;
        tv.setTextColor(style.faqAnswerTextColor);
        tv.setTextSize(style.faqCellFont);
        tv.setBackgroundColor(style.faqCellBackgroundColor);
        linkHelper.setLinkText(tv, answers.get(position));
        tv.setMovementMethod(new AnswersLinkMovement(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.cell_answer, parent, false);
        return new AnswerViewHolder(v);
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
