/*
 * Adapts several unrelated callback interfaces (toolbar menu clicks, chip group checks, task
 * failures, bottom navigation picks, map cluster clicks and analytics logging) onto one class
 * holding a single target object and an integer kind. The constructor that builds an instance
 * fixes both fields for its life. Each callback casts target to the type it expects and forwards
 * to it, so an instance must be registered only for a callback that matches its constructor, or
 * the cast throws ClassCastException. Of the overrides, only onMenuItemClick and onFailure branch
 * on kind, since several targets share them. produce and apply are not overrides and work on
 * database targets.
 */
package app.booking.journey;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity;
import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.home.presentaion.HostActivity;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import app.ui.binding2.BottomNavBinding;
import app.ui.binding2.ChipFilterBinding;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import app.branchmap.BranchMarkerItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import kotlin.Pair;

// Routes each callback to the target chosen by kind.
public final class ActionDispatcher implements 
Toolbar.OnMenuItemClickListener,
ChipGroup.OnCheckedChangeListener,
OnFailureListener,
BottomNavigationView.OnNavigationItemSelectedListener,
ClusterManager.OnClusterItemClickListener,
AnalyticsEventLogger {
	/**
	 * Picks the branch in callbacks that serve several targets. Every constructor writes a
	 * distinct value, so kind also records which type target holds.
	 */
	public final int kind;
	/**
	 * Held as Object and cast at each use, so a wrong type shows up only when the cast runs.
	 */
	public final Object target;
	
	/**
	 * Kind 13; only produce reads a target of this type.
	 */
	public ActionDispatcher(final SQLiteDatabase target) {
		this.kind = 13;
		this.target = target;
	}
	
	/**
	 * Begins a transaction on the database target and returns null. It does not end the
	 * transaction, so ending it on the same thread falls to the caller.
	 */
	public Object produce() {
		SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.target;
		sQLiteDatabase.beginTransaction();
		return null;
	}
	
	public ActionDispatcher(final BookingJourneyActivity target) {
		this.kind = 0;
		this.target = target;
	}
	
	/**
	 * Returning true consumes the click. Kind 0 and the default branch claim only item_close,
	 * while kind 1 returns true for every item, even when it does nothing.
	 */
	@Override
	public boolean onMenuItemClick(final MenuItem item) {
		switch (this.kind) {
			case 0:
				BookingJourneyActivity bookingJourneyHostActivity = (BookingJourneyActivity) this.target;
				// Fails fast when target is null, naming it this$0 in the error, before any use.
				Intrinsics.checkNotNullParameter(bookingJourneyHostActivity, "this$0");
				if (item.getItemId() == R.id.item_close) {
					// Finishing the activity closes the whole booking journey, not just one step.
					bookingJourneyHostActivity.finish();
					return true;
				}
				return false;
			case 1:
				DoctorDetailFragment doctorDetailFragment = (DoctorDetailFragment) this.target;
				Intrinsics.checkNotNullParameter(doctorDetailFragment, "this$0");
				// Sharing needs both the share item and a phone-verified user. Otherwise the click
				// is still consumed with no visible action.
				if (item.getItemId() == R.id.item_share && ((DoctorListViewModel) doctorDetailFragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified()) {
					String doctorUserUrl = doctorDetailFragment.doctorModel.shareLink;
					// A doctor with no share link produces no intent, and the method still returns
					// true.
					if (doctorUserUrl != null) {
						String doctorUserUrlString = doctorUserUrl;
						Context requireContext = doctorDetailFragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
						Intent intent = new Intent();
						intent.setAction("android.intent.action.SEND");
						intent.putExtra("android.intent.extra.TEXT", doctorUserUrlString);
						intent.setType("text/plain");
						// Wrapping the send intent in a chooser with a null title makes the user
						// pick an app each time instead of using a saved default.
						Intent createChooser = Intent.createChooser(intent, null);
						ContextCompat.startActivity(requireContext, createChooser, null);
					}
				}
				return true;
			// Serves kind 9, and any kind not listed above, which all expect a
			// SubscribeToProgramFragment target.
			default:
				SubscribeToProgramFragment subscribeToProgramFragment = (SubscribeToProgramFragment) this.target;
				Intrinsics.checkNotNullParameter(subscribeToProgramFragment, "this$0");
				if (item.getItemId() == R.id.item_close) {
					NavController findNavController = FragmentKt.findNavController(subscribeToProgramFragment);
					// navigateUp returns to the previous destination in the graph rather than
					// finishing the activity.
					findNavController.navigateUp();
					return true;
				}
				return false;
		}
	}
	
	/**
	 * Kind 1; the share branch of onMenuItemClick reads this target.
	 */
	public ActionDispatcher(final DoctorDetailFragment target) {
		this.kind = 1;
		this.target = target;
	}
	
	/**
	 * Ignores kind and always treats target as a DoctorFilterFragment. A checked chip's view id
	 * goes into the filter model field tied to its group: chipGroup6 to sortByPrice, chipGroup5 to
	 * sortByAvailability and chipGroup1 to availability. Groups other than these three change
	 * nothing.
	 */
	@Override
	public void onCheckedChanged(final com.google.android.material.chip.ChipGroup chipGroup, final int checkedId) {
		DoctorFilterFragment doctorFilterFragment = (DoctorFilterFragment) this.target;
		Intrinsics.checkNotNullParameter(doctorFilterFragment, "this$0");
		// -1 is View.NO_ID, which ChipGroup reports when no chip in the group is checked. That
		// case falls through to the clearing path below.
		if (checkedId != -1) {
			ViewBinding binding = doctorFilterFragment.binding;
			// binding must be non-null, so this listener may fire only while the fragment's view
			// exists.
			Intrinsics.checkNotNull(binding);
			if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding).chipGroup6)) {
				// The stored value is the raw chip view id, not a position. For example, checking
				// a chip whose id is 42 stores 42, so readers must map ids back to options.
				doctorFilterFragment.filtrationModel.sortByPrice = checkedId;
				return;
			} else {
				ViewBinding binding2 = doctorFilterFragment.binding;
				Intrinsics.checkNotNull(binding2);
				if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding2).chipGroup5)) {
					doctorFilterFragment.filtrationModel.sortByAvailability = checkedId;
					return;
				} else {
					ViewBinding binding3 = doctorFilterFragment.binding;
					Intrinsics.checkNotNull(binding3);
					if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding3).chipGroup1)) {
						doctorFilterFragment.filtrationModel.availability = checkedId;
						return;
					}
					return;
				}
			}
		}
		// Clearing path: it tests the groups in the same order, but a match resets its field to
		// null so that criterion reads as unset.
		ViewBinding binding4 = doctorFilterFragment.binding;
		Intrinsics.checkNotNull(binding4);
		if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding4).chipGroup6)) {
			doctorFilterFragment.filtrationModel.sortByPrice = null;
			return;
		}
		ViewBinding binding5 = doctorFilterFragment.binding;
		Intrinsics.checkNotNull(binding5);
		if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding5).chipGroup5)) {
			doctorFilterFragment.filtrationModel.sortByAvailability = null;
			return;
		}
		ViewBinding binding6 = doctorFilterFragment.binding;
		Intrinsics.checkNotNull(binding6);
		if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding6).chipGroup1)) {
			doctorFilterFragment.filtrationModel.availability = null;
		}
	}
	
	/**
	 * Kind 2; onCheckedChanged casts to this type without looking at kind.
	 */
	public ActionDispatcher(final DoctorFilterFragment target) {
		this.kind = 2;
		this.target = target;
	}
	
	/**
	 * Kind 3 hides the chat loading state, kind 4 passes the failure to the link activity, and
	 * kind 5 posts the exception to the view model. Any other kind, which in practice is 6, shows
	 * the exception's localized message on the health screen.
	 */
	@Override
	public void onFailure(final Exception exc) {
		switch (this.kind) {
			case 3:
				LimitlessChatFragment limitlessChatFragment = (LimitlessChatFragment) this.target;
				Intrinsics.checkNotNullParameter(limitlessChatFragment, "this$0");
				Intrinsics.checkNotNullParameter(exc, "it");
				limitlessChatFragment.hideLoading();
				return;
			case 4:
				DynamicLinkActivity dynamicLinkActivity = (DynamicLinkActivity) this.target;
				Intrinsics.checkNotNullParameter(dynamicLinkActivity, "this$0");
				Intrinsics.checkNotNullParameter(exc, "e");
				dynamicLinkActivity.handleLinkFailure();
				return;
			case 5:
				((DynamicLinkViewModel) this.target).postError(exc);
				return;
			default:
				HealthFragment healthFragment = (HealthFragment) this.target;
				Intrinsics.checkNotNullParameter(healthFragment, "this$0");
				Intrinsics.checkNotNullParameter(exc, "it");
				// String.valueOf turns a null localized message into the text "null" instead of
				// throwing.
				healthFragment.showError(String.valueOf(exc.getLocalizedMessage()));
				return;
		}
	}
	
	/**
	 * Kind 3; the chat branch of onFailure.
	 */
	public ActionDispatcher(final LimitlessChatFragment target) {
		this.kind = 3;
		this.target = target;
	}
	
	/**
	 * Navigates to the destination whose id equals the menu item id, then sets the bar's
	 * visibility and, for some destinations, logs an event. It returns true on every path, so the
	 * tapped item is always shown as selected.
	 */
	@Override
	public boolean onNavigationItemSelected(final MenuItem item) {
		HostActivity hostActivity = (HostActivity) this.target;
		Intrinsics.checkNotNullParameter(hostActivity, "this$0");
		Intrinsics.checkNotNullParameter(item, "it");
		int itemId = item.getItemId();
		
		NavController navController = hostActivity.navController;
		// navController is a late-initialized property. Reaching here before it is set throws
		// UninitializedPropertyAccessException, so the throw null after it never runs.
		if (navController == null) {
			Intrinsics.throwUninitializedPropertyAccessException("navController");
			throw null;
		}
		NavDestination currentDestination = navController.getCurrentDestination();
		boolean selected = true;
		// Skipping navigation when the destination is already current means tapping the active tab
		// does not push a second copy of it onto the back stack.
		if (!(currentDestination != null && currentDestination.getId() == itemId)) {
			NavController navController2 = hostActivity.navController;
			if (navController2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("navController");
				throw null;
			}
			// The menu item id doubles as the navigation destination id, so the two sets of ids
			// must match.
			navController2.navigate(itemId);
		}
		// Listed destinations keep the bottom bar visible, and most of them log an event with the
		// city and sign-in state. Any other destination hides the bar.
		switch (item.getItemId()) {
			case R.id.lcaServiceFragment:
				Pair[] pairArr = new Pair[2];
				// Each logged event carries two parameters: the city name from the view model and
				// the phone-verification flag from user preferences.
				pairArr[0] = new Pair("UserCity", ((AnyViewModel) hostActivity.getViewModel()).getCityName());
				pairArr[1] = new Pair("UserAuthenticated", ((AnyViewModel) hostActivity.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified());
				hostActivity.logEvent("services_view", BundleKt.bundleOf(pairArr));
				View view = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view, "binding.bottomNavigationView");
				view.setVisibility(View.VISIBLE);
				break;
			case R.id.lcaRequestsFragment:
				Pair[] pairArr2 = new Pair[2];
				pairArr2[0] = new Pair("UserCity", ((AnyViewModel) hostActivity.getViewModel()).getCityName());
				pairArr2[1] = new Pair("UserAuthenticated", ((AnyViewModel) hostActivity.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified());
				hostActivity.logEvent("requests_from_bottom_bar", BundleKt.bundleOf(pairArr2));
				View view2 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view2, "binding.bottomNavigationView");
				view2.setVisibility(View.VISIBLE);
				break;
			// This home destination logs nothing and only shows the bar; homeLcaFragment below
			// does the same.
			case R.id.homeTpaFragment:
				View view3 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view3, "binding.bottomNavigationView");
				view3.setVisibility(View.VISIBLE);
				break;
			case R.id.profileFragment:
				Pair[] pairArr3 = new Pair[2];
				pairArr3[0] = new Pair("UserCity", ((AnyViewModel) hostActivity.getViewModel()).getCityName());
				pairArr3[1] = new Pair("UserAuthenticated", ((AnyViewModel) hostActivity.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified());
				hostActivity.logEvent("profile_view", BundleKt.bundleOf(pairArr3));
				View view4 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view4, "binding.bottomNavigationView");
				view4.setVisibility(View.VISIBLE);
				break;
			case R.id.homeLcaFragment:
				View view5 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view5, "binding.bottomNavigationView");
				view5.setVisibility(View.VISIBLE);
				break;
			// staffIdFragment and torvaDexFragment log the same event name.
			case R.id.staffIdFragment:
				Pair[] pairArr4 = new Pair[2];
				pairArr4[0] = new Pair("UserCity", ((AnyViewModel) hostActivity.getViewModel()).getCityName());
				pairArr4[1] = new Pair("UserAuthenticated", ((AnyViewModel) hostActivity.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified());
				Bundle bundleOf = BundleKt.bundleOf(pairArr4);
				hostActivity.logEvent("check_network_from_bottom_bar", bundleOf);
				View view6 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view6, "binding.bottomNavigationView");
				view6.setVisibility(View.VISIBLE);
				break;
			case R.id.torvaDexFragment:
				Pair[] pairArr5 = new Pair[2];
				pairArr5[0] = new Pair("UserCity", ((AnyViewModel) hostActivity.getViewModel()).getCityName());
				pairArr5[1] = new Pair("UserAuthenticated", ((AnyViewModel) hostActivity.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified());
				hostActivity.logEvent("check_network_from_bottom_bar", BundleKt.bundleOf(pairArr5));
				View view7 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view7, "binding.bottomNavigationView");
				view7.setVisibility(View.VISIBLE);
				break;
			// GONE also frees the bar's layout space, unlike INVISIBLE.
			default:
				View view8 = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
				Intrinsics.checkNotNullExpressionValue(view8, "binding.bottomNavigationView");
				view8.setVisibility(View.GONE);
				selected = true;
				break;
		}
		return selected;
	}
	
	public ActionDispatcher(final DynamicLinkActivity target) {
		this.kind = 4;
		this.target = target;
	}
	
	/**
	 * Kind 5; its onFailure branch posts the exception straight to this view model.
	 */
	public ActionDispatcher(final DynamicLinkViewModel target) {
		this.kind = 5;
		this.target = target;
	}
	
	/**
	 * Kind 6 has no case of its own and reaches onFailure's default branch.
	 */
	public ActionDispatcher(final HealthFragment target) {
		this.kind = 6;
		this.target = target;
	}
	
	/**
	 * Kind 7; only onNavigationItemSelected expects this target.
	 */
	public ActionDispatcher(final HostActivity target) {
		this.kind = 7;
		this.target = target;
	}
	
	/**
	 * Kind 8; used by onClusterItemClick, which casts every clicked item to BranchMarkerItem.
	 */
	public ActionDispatcher(final TorvaDexMapFragment target) {
		this.kind = 8;
		this.target = target;
	}
	
	@Override
	public boolean onClusterItemClick(final ClusterItem item) {
		// A branch marker opens that branch's details; the click is consumed.
		new TorvaDexMapFragment.ClusterItemClickListener((TorvaDexMapFragment) this.target, ((BranchMarkerItem) item).branch).invoke();
		return true;
	}
	
	/**
	 * Kind 9, handled by the default branch of onMenuItemClick.
	 */
	public ActionDispatcher(final SubscribeToProgramFragment target) {
		this.kind = 9;
		this.target = target;
	}
	
	/**
	 * Records one dropped log event with reason MAX_RETRIES_REACHED for each cursor row, passing
	 * column 0 as an int and column 1 as a string, then returns null. The switch has only a
	 * default branch, so kind is never consulted.
	 */
	public Object apply(final java.lang.Object input) {
		try {
			switch (this.kind) {
				default: {
					Cursor cursor = (Cursor) input;
					SQLiteEventStore messageStore = (SQLiteEventStore) this.target;
					// moveToNext starts from the cursor's current position, so a fresh cursor is
					// read from its first row and an empty one records nothing.
					while (cursor.moveToNext()) {
						messageStore.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
					}
					return null;
				}
			}
		} catch (Throwable thrown) {
			// Passing every throwable through the generic helper keeps its original type and stack
			// trace instead of wrapping it.
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * Kind 15; logEvent reads this target.
	 */
	public ActionDispatcher(final AnalyticsDeferredProxy target) {
		this.kind = 15;
		this.target = target;
	}
	
	/**
	 * Asks the proxy for its logger on every call instead of caching it, so whichever logger the
	 * proxy returns at that moment gets the event.
	 */
	@Override
	public void logEvent(final String eventName, final Bundle bundle) {
		((AnalyticsDeferredProxy) this.target).getAnalyticsEventLogger().logEvent(eventName, bundle);
	}
	
	/**
	 * Kind 14; apply's only branch expects this target.
	 */
	public ActionDispatcher(final SQLiteEventStore target) {
		this.kind = 14;
		this.target = target;
	}
	
	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the throwable goes out unchanged. The declared
		// RuntimeException return only lets callers write throw, and no value is ever returned.
		throw (T) thrown;
	}
}
