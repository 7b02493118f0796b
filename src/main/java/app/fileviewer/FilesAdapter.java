/*
 * Shows a list of file paths as rows with a name and a thumbnail, and reports row clicks.
 * onCreateViewHolder inflates the row layout and wraps its image and text views in an
 * ImageTextBinding held by FileViewHolder. onBindViewHolder reads the path at the row's position
 * from items, shows a short name and loads a Glide preview. It then attaches a ClickDispatcher
 * built from this adapter and the path, and the onItemClick callback stored here receives the path
 * on a click.
 */
package app.fileviewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapters.ClickDispatcher;

import app.adapters.ItemListAdapter;
import app.ui.binding2.ImageTextBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.adapter.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvonex.se7etak.R;

import java.util.List;

public final class FilesAdapter extends ItemListAdapter<String, RecyclerView.ViewHolder>
{
	/**
	 * Receives a file path. The constructor's unchecked cast holds because a function that accepts
	 * any supertype of String can always be called with a String.
	 */
	public final Function1<String, Unit> onItemClick;

    public FilesAdapter(Function1<? super String, Unit> function1)
	{
		this.onItemClick = (Function1<String, Unit>) function1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		int layoutId = R.layout.view_file_item_layout;
		View inflate = ViewInflater.inflate(parent, layoutId, parent, false);
		int fileIvId = R.id.file_iv;
		ImageView ivFile = (ImageView) ViewBindings.findChildViewById(inflate, fileIvId);
		if (ivFile != null) {
			// The id variable is reassigned before the second lookup, so if either view is missing
			// the exception below names the id whose lookup failed.
			fileIvId = R.id.file_name_tv;
			TextView tvFileName = (TextView) ViewBindings.findChildViewById(inflate, fileIvId);
			if (tvFileName != null) {
				ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
				ImageTextBinding binding = new ImageTextBinding(constraintLayout, ivFile, tvFileName, constraintLayout);
				return new FileViewHolder(binding);
			}
		}
		String resourceName = inflate.getResources().getResourceName(fileIvId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final class FileViewHolder extends RecyclerView.ViewHolder {
		public final ImageTextBinding binding;
		public final static int viewType = 0;

		public FileViewHolder(ImageTextBinding binding)
		{
			super(binding.rootView);
			this.binding = binding;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		FileViewHolder holder = (FileViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		String file = (String) items.get(position);
		Intrinsics.checkNotNullParameter(file, "item");
		TextView tvFileName = holder.binding.text;
		// Show the file name without its extension
		Intrinsics.checkNotNullParameter(file, "<this>");
		// Takes the text after the last "/" and then the text before the first ".", so
		// "docs/report.v2.png" is shown as "report". A path with no "/" or "." is used whole.
		String nameAndExt = (String) CollectionsKt.last(StringsKt.split(file, new String[]{"/"}, false, 0));
		Intrinsics.checkNotNullParameter(nameAndExt, "<this>");
		List names = StringsKt.split(nameAndExt, new String[]{"."}, false, 0);
		tvFileName.setText((String) names.get(0));
		// Preview every file that is not a PDF as an image
		Intrinsics.checkNotNullParameter(file, "<this>");
		String nameAndExt2 = (String) CollectionsKt.last(StringsKt.split(file, new String[]{"/"}, false, 0));
		Intrinsics.checkNotNullParameter(nameAndExt2, "<this>");
		List nameParts = StringsKt.split(nameAndExt2, new String[]{"."}, false, 0);
		// The extension is the text after the last ".", so "docs/report.v2.png" gives "png". The
		// comparison ignores case, so "PDF" is not loaded as an image either.
		String extension = (String) CollectionsKt.last(nameParts);
		// A name with no "." yields the whole name as its extension, so a file called "scan" is
		// loaded as an image.
		if (!"pdf".equalsIgnoreCase(extension)) {
			RequestBuilder request = Glide.with(holder.itemView).asBitmap().load(file);
			((RequestBuilder) request.placeholder(R.drawable.placeholder)).into(holder.binding.image);
		} else {
			// Rows are reused, so clearing the Glide target and the drawable keeps an earlier
			// row's image or pending load from showing on a PDF row.
			Glide.with(holder.itemView).clear(holder.binding.image);
			holder.binding.image.setImageDrawable(null);
		}
		// The listener is set on every bind so that a reused row carries the path of its current
		// item.
		holder.binding.rootView.setOnClickListener(new ClickDispatcher(FilesAdapter.this, file));
	}
}
