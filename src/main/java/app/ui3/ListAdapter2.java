/*
 * Backs two plain lists with one adapter: search contexts for SearchActivity and questions for
 * QuestionsActivity. The constructor used sets mode, and getView uses mode to cast context to the
 * right activity, choose the cell layout and choose the text color. Both modes take their font
 * size and background color from StyleConfig.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.QuestionsActivity;
import com.torvanor.iagent.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import iagent.config.StyleConfig;
import agent.ChatApp;

public class ListAdapter2 extends BaseAdapter {

    /**
     * Held as Object because it can be either of two activity types. getView casts it according to
     * mode, so mode and context must stay paired as the constructors set them.
     */
    public final Object context;
    public final List<String> items;
    // 0 = search contexts, otherwise questions
    public final int mode;

    public ListAdapter2(QuestionsActivity context, List<String> items) {
        this.mode = 1;
        this.context = context;
        // The list is copied, so changes to the caller's list after construction do not show.
        this.items = new ArrayList<>(items);
    }

    public ListAdapter2(SearchActivity context, List<String> items) {
        this.mode = 0;
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 0:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The default branch covers mode 1 and any other value, treating all of them as the
        // questions list.
        View rowView;
        switch (mode) {
            case 0: {
                SearchActivity activity = (SearchActivity) context;
                LayoutInflater inflater = activity.getLayoutInflater();
                rowView = convertView;
                // A row is inflated only when there is no recycled one; a recycled row keeps its
                // layout and has only its text and style set again.
                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.cell_context, parent, false);
                }
                TextView textView = rowView.findViewById(R.id.textView);
                textView.setText(items.get(position));
                StyleConfig style = ChatApp.instance.configuration.style;
                textView.setTextColor(style.faqContextTextColor);
                // The context cell takes its size from chatCellFont, the same as the question
                // cell.
                textView.setTextSize(style.chatCellFont);
                rowView.setBackgroundColor(style.faqCellBackgroundColor);
                break;
            }
            default: {
                QuestionsActivity activity = (QuestionsActivity) context;
                LayoutInflater inflater = activity.getLayoutInflater();
                rowView = convertView;
                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.cell_question, parent, false);
                }
                TextView textView = rowView.findViewById(R.id.textView);
                textView.setText(items.get(position));
                StyleConfig style = ChatApp.instance.configuration.style;
                // Question rows differ from context rows only in layout and text color.
                textView.setTextColor(style.faqQuestionTextColor);
                textView.setTextSize(style.chatCellFont);
                rowView.setBackgroundColor(style.faqCellBackgroundColor);
                break;
            }
        }
        return rowView;
    }

}
