/*
 * Lists the files attached in ContactActivity, one row per file, each showing the file's name and
 * a remove button. mFiles is the single data source: the count, the items and the rows all read
 * it. Tapping a row's remove button deletes that entry from mFiles, refreshes the list and then
 * calls back into the activity.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.ContactActivity;

import java.io.File;
import java.util.ArrayList;

public class AttachedFilesAdapter extends BaseAdapter {

    public final ContactActivity activity;
    public ArrayList<File> mFiles;

    public AttachedFilesAdapter(ContactActivity activity) {
        this.activity = activity;
        mFiles = new ArrayList<File>(0);
    }

    public int getCount() {
        return mFiles.size();
    }

    public Object getItem(int position) {
        // The item returned is the file's name, not the File object.
        return mFiles.get(position).getName();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        View rowView = convertView;

        // Only a newly inflated row is given wrap-content layout params; a recycled convertView
        // already has them.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.cell_attached_file, parent, false);

            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);

            rowView.setLayoutParams(layoutParams);
        }

        TextView fileNameTextView = (TextView) rowView.findViewById(R.id.file_name_text);
        fileNameTextView.setText(mFiles.get(position).getName());

        ImageView removeFileButton = (ImageView) rowView.findViewById(R.id.remove_file_btn);
        // The listener is set again on every getView call, so a recycled row always removes the
        // position it currently shows.
        removeFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFiles.remove(position);
                notifyDataSetChanged();
                AttachedFilesAdapter.this.activity.k();
            }
        });

        return rowView;
    }
}
