/*
 * Adapts a ViewPager to a holder model: pages are view holders taken from a reusable pool, bound
 * by the subclass, and given back any view hierarchy state saved for their position.
 * instantiateItem and destroyItem only flip each holder's attached flag, so a detached holder is
 * reused rather than rebuilt. saveState captures the state of the currently attached holders,
 * keyed by position, so that restoreState can hand it to later instantiations.
 */
package paging;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public abstract class ViewHolderPagerAdapter<VH extends ViewHolderPagerAdapter.ViewHolder> extends PagerAdapter {

	public SparseArray<Parcelable> savedStates = new SparseArray<Parcelable>();

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public int getItemPosition(Object item) {
		// Returning POSITION_NONE makes the ViewPager destroy and re-create every page on
		// notifyDataSetChanged instead of keeping the existing ones.
		return PagerAdapter.POSITION_NONE;
	}

	public static abstract class ViewHolder {

		final public View itemView;
		public boolean attached;
		public int position;

		public ViewHolder(View view) {
			itemView = view;
		}

	}


	public static final class HolderPool {
		public final ViewHolderPagerAdapter<?> adapter;
		public final List<ViewHolder> holders;

		public HolderPool(ViewHolderPagerAdapter<?> adapter) {
			this.adapter = adapter;
			this.holders = new ArrayList<>();
		}
	}

	public final SparseArray<HolderPool> pools = new SparseArray<HolderPool>();

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup parent, int position) {
		// Only type 0 is used, so there is a single pool; createViewHolder still receives the
		// type.
		int type = 0;
		HolderPool pool = pools.get(type);
		if (pool == null) {
			pool = new HolderPool(this);
			pools.put(type, pool);
		}
		ViewHolder holder = null;
		// The first holder that is not attached is reused, and a new one is created and pooled
		// only when every holder is in use.
		for (int ii = 0; ii < pool.holders.size(); ii++) {
			ViewHolder holder0 = pool.holders.get(ii);
			if (!holder0.attached) {
				holder = holder0;
				break;
			}
		}
		if (null == holder) {
			holder = createViewHolder(parent, type);
			pool.holders.add(holder);
		}

		holder.attached = true;
		holder.position = position;
		parent.addView(holder.itemView);
		// State is restored after binding, so saved view state overrides what bindViewHolder set.
		bindViewHolder((VH) holder, position);

		SparseArray<Parcelable> sparseArray = null;
		// Positions are snapshotted only in saveState, never in destroyItem, and entries are never
		// removed.
		Parcelable wrapper = savedStates.get(position);
		if( null != wrapper && wrapper instanceof Bundle bundle ) {
			// Unwrap the saved view hierarchy state of this position
			if( bundle.containsKey("a$b") ) {
				sparseArray = bundle.getSparseParcelableArray("a$b");
			}
		}

		if (null != sparseArray) {
			holder.itemView.restoreHierarchyState(sparseArray);
		}

		return holder;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object item) {
		if(!(item instanceof ViewHolder holder)) return;

		parent.removeView(holder.itemView);
		holder.attached = false;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object item) {
		if(!(item instanceof ViewHolder holder)) return false;
		return holder.itemView == view;
	}

	@Nullable
	@Override
	public Parcelable saveState() {
		List<ViewHolder> holders = new ArrayList<>();
		SparseArray<HolderPool> pools = this.pools;
		int ii = 0, len = pools.size();
		while(ii < len) {
			// The size is rechecked on each pass, so a pool added during the walk throws instead
			// of being skipped.
			if( len != pools.size() ) throw new ConcurrentModificationException();
			int typeId = pools.keyAt(ii);
			HolderPool pool = pools.valueAt(ii);
			for (ViewHolder holder : pool.holders) {
				if (holder.attached) {
					holders.add(holder);
				}
			}
			ii++;
		}
		for (ViewHolder holder : holders) {
			savedStates.put(holder.position, saveHolderState(holder));
		}
		Bundle bundle = new Bundle();
		bundle.putSparseParcelableArray("a", savedStates);
		return bundle;
	}

	static private Parcelable saveHolderState(ViewHolder holder) {
		SparseArray<Parcelable> state = new SparseArray<>();
		holder.itemView.saveHierarchyState(state);
		Bundle bundle = new Bundle();
		bundle.putSparseParcelableArray("a$b", state);
		return bundle;
	}

	@Override
	public void restoreState(@Nullable Parcelable parcel, @Nullable ClassLoader loader) {
		if( null != parcel && parcel instanceof Bundle bundle ) {
			// The class loader is set before reading so the Parcelables inside can be unparceled.
			bundle.setClassLoader(loader);
			SparseArray<Parcelable> states = bundle.getSparseParcelableArray("a");
			// A bundle without key "a" leaves an empty map, and a non-Bundle parcel keeps the
			// current one.
			savedStates = (null == states) ? new SparseArray<>() : states;
		}
		super.restoreState(parcel, loader);
	}

	public abstract int getItemCount();

	public abstract void bindViewHolder(@NonNull VH holder, int position);

	@NonNull
	public abstract VH createViewHolder(@NonNull ViewGroup parent, int type);


}
