/*
 * Bundles many unrelated callbacks into one class, using the tag in field a to pick which job a
 * call performs on the object kept in field b. Each constructor stores one target and fixes its
 * tag. The framework then calls whichever listener method it expects, and the switch inside that
 * method runs the branch for the tag. The callbacks cover toolbar menu clicks, pull-to-refresh
 * handlers for several list screens, cursor readers for an event store, token and task
 * continuations, deferred provider handlers, and a Glide image loader. The instance holds no other
 * state, and no callback depends on another having run first.
 */
package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.service.ui.TestActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ui.binding2.RefreshFabBinding;
import app.ui.binding2.RefreshListBinding;
import app.ui.binding2.RefreshListBinding3;
import app.tasks.WorkerTaskRunner;
import com.google.firebase.messaging.GmsRpc;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import kotlin.jvm.functions.Function0;
import images.ImageBindings;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.Encoding;
import pagination.Paginator;
import app.vitals2.VitalsAction;

/**
 * Every callback casts b to the type its branch expects, so an instance must only be registered
 * for callbacks that match the constructor used to build it.
 */
public final class a_2 implements InputConnectionCompat.OnCommitContentListener, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, WorkerTaskRunner.ClickHandler, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, OnFailureListener, FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener, SuccessContinuation {

    // Selects which of the callbacks below this instance performs.
    public final int a;

    // The object the selected callback works on.
    public final Object b;

    /**
     * Tag 0 is used only by onCommitContent, which passes the view on to InputConnectionCompat.
     */
    public a_2(View view) {
        this.a = 0;
        this.b = view;
    }

    /**
     * Java picks the most specific overload for the argument's static type, so a variable typed as
     * ConstraintLayout gets tag 3 here rather than tag 0 from the View constructor.
     */
    public a_2(ConstraintLayout layout) {
        this.a = 3;
        this.b = layout;
    }

    public a_2(MySubscriptionsFragment fragment) {
        this.a = 1;
        this.b = fragment;
    }

    public a_2(LimitlessChatFragment fragment) {
        this.a = 2;
        this.b = fragment;
    }

    public a_2(VideoCallFragment fragment) {
        this.a = 4;
        this.b = fragment;
    }

    public a_2(PrescriptionsFragment fragment) {
        this.a = 5;
        this.b = fragment;
    }

    public a_2(VitalsFragment fragment) {
        this.a = 6;
        this.b = fragment;
    }

    public a_2(ProgramDetailsFragment fragment) {
        this.a = 7;
        this.b = fragment;
    }

    public a_2(ApprovalsOrReimbursementRequestFragmentV2 fragment) {
        this.a = 8;
        this.b = fragment;
    }

    public a_2(TestActivity activity) {
        this.a = 9;
        this.b = activity;
    }

    public a_2(AnalyticsDeferredProxy proxy) {
        this.a = 14;
        this.b = proxy;
    }

    public a_2(AndroidAuthTokenProvider provider) {
        this.a = 17;
        this.b = provider;
    }

    public a_2(TokenProvider.GetTokenCompletionListener listener) {
        this.a = 16;
        this.b = listener;
    }

    public a_2(FirebaseMessaging messaging) {
        this.a = 18;
        this.b = messaging;
    }

    public a_2(RemoteConfigManager manager) {
        this.a = 20;
        this.b = manager;
    }

    public a_2(FirebaseRemoteConfig remoteConfig) {
        this.a = 21;
        this.b = remoteConfig;
    }

    public a_2(GmsRpc client) {
        this.a = 19;
        this.b = client;
    }

    /**
     * Tag 11 is served by execute, which runs this critical section.
     */
    public a_2(CriticalSection task) {
        this.a = 11;
        this.b = task;
    }

    /**
     * Tag 12 selects the dropped-event branch of apply.
     */
    public a_2(SQLiteEventStore messageStore) {
        this.a = 12;
        this.b = messageStore;
    }

    /**
     * Tag 10 falls into the default branch of onMenuItemClick.
     */
    public a_2(Function0 action) {
        this.a = 10;
        this.b = action;
    }

    /**
     * Tag 13 falls into the default branch of apply, which fills this map.
     */
    public a_2(Map map) {
        this.a = 13;
        this.b = map;
    }

    /**
     * Tag 15 selects the latch branch of the Task continuation.
     */
    public a_2(CountDownLatch latch) {
        this.a = 15;
        this.b = latch;
    }

    /**
     * Loads the image URL in obj into the given view through Glide, using the stored layout's
     * context. This method does not check the tag, so it only works on instances built from a
     * ConstraintLayout.
     */
    public void a(ImageView specificId, Object obj) {
        ViewGroup layout = (ConstraintLayout) this.b;
        String url = (String) obj;
        int i10 = ImageBindings.Loader.classInit;
        // If the layout or its context is null, nothing is loaded and the view keeps whatever it
        // already shows.
        if (layout != null) {
            Context context = layout.getContext();
            if (context != null) {
                Glide.with(context).asDrawable().load(url).into(specificId);
            }
        }
    }

    /**
     * Reads every row of the cursor passed as obj and always returns null. Tag 12 records dropped
     * events, and every other tag is treated as the metadata grouping case.
     */
    @Override // persistence.MessageStore.MessageListener
    public Object apply(Object obj) {
        switch (this.a) {
            case 12: {
                SQLiteEventStore messageStore = (SQLiteEventStore) this.b;
                Cursor cursor = (Cursor) obj;
                Encoding columns = SQLiteEventStore.PROTOBUF_ENCODING;
                // Fails at once with a NullPointerException if the store is null, before any
                // cursor row is read.
                Objects.requireNonNull(messageStore);
                // Column 0 holds a count and column 1 a source. For example, a row (3, "x")
                // records three events from "x" as dropped with the reason MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    messageStore.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
                }
                return null;
            }
            // Assumes b is a map keyed by the Long id taken from column 0, with each value a set
            // of metadata entries.
            default: {
                Map map = (Map) this.b;
                Cursor cursor = (Cursor) obj;
                Encoding columns = SQLiteEventStore.PROTOBUF_ENCODING;
                // Groups the key/value rows by the id in the first column.
                while (cursor.moveToNext()) {
                    // For example, rows (7,k1,v1) and (7,k2,v2) leave key 7 mapped to one set
                    // holding both entries. A HashSet is created only on the first row with a
                    // given id.
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            }
        }
    }

    /**
     * The return value tells the toolbar whether the click was consumed. Tags 2, 4 and 10 always
     * claim it, while tags 8 and 9 claim it only for their close item.
     */
    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int type = this.a;
        boolean handled = false;
        switch (type) {
            case 2: {
                Fragment fragment = (LimitlessChatFragment) this.b;
                int i10 = LimitlessChatFragment.initMarker;
                // Throws if the captured fragment is null, before the item id is checked.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (item.getItemId() == R.id.action_close) {
                    Activity activity = fragment.getActivity();
                    // The activity can already be detached, in which case the close click does
                    // nothing but is still reported as handled.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return true;
            }
            case 4: {
                Fragment fragment = (VideoCallFragment) this.b;
                int i10 = VideoCallFragment.initMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (item.getItemId() == R.id.action_emr) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The implicit intent is limited to the hosting activity's own package. If
                        // the fragment has lost its activity between the two getActivity calls,
                        // the package is set to null, which leaves the intent unrestricted.
                        Intent intent = new Intent("com.lorvonex.se7etak.emr.ui.myemr.open");
                        Activity packageSource = fragment.getActivity();
                        activity.startActivity(intent.setPackage(packageSource != null ? packageSource.getPackageName() : null));
                    }
                }
                return true;
            }
            case 8: {
                ApprovalsOrReimbursementRequestFragmentV2 fragment = (ApprovalsOrReimbursementRequestFragmentV2) this.b;
                int i10 = ApprovalsOrReimbursementRequestFragmentV2.initMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (item.getItemId() == R.id.item_close) {
                    // Pops the navigation back stack by one destination instead of finishing the
                    // activity.
                    FragmentKt.findNavController(fragment).navigateUp();
                    handled = true;
                }
                return handled;
            }
            case 9: {
                Activity activity = (TestActivity) this.b;
                int i10 = TestActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (item.getItemId() == R.id.item_close) {
                    activity.finish();
                    handled = true;
                }
                return handled;
            }
            // Covers tag 10. The action may be null, and the click is reported as handled even
            // when nothing runs.
            default: {
                Function0 action = (Function0) this.b;
                if (item.getItemId() == R.id.action_switch_environment && action != null) {
                    action.invoke();
                }
                return true;
            }
        }
    }

    /**
     * Ignores the tag and passes the committed content, flags and options for the stored view
     * straight to InputConnectionCompat.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i10, Bundle bundle) {
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i10, bundle);
    }

    /**
     * Forwards each new instance-id token to the stored messaging object.
     */
    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public void onNewToken(String str) {
        ((FirebaseMessaging) this.b).lambda$new$1(str);
    }

    /**
     * Expects the task result to be a Boolean and hands it, together with the manager, to
     * RemoteConfigManager.a.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.b, (Boolean) obj);
    }

    /**
     * Each branch reloads data for its screen. Tags 1, 5 and 6 also turn off their spinner, while
     * the default branch, tag 7, only asks the view model to fetch the program again.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        switch (this.a) {
            case 1: {
                MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) this.b;
                int i10 = MySubscriptionsFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mySubscriptionsFragment, "this$0");
                // Lists are cleared and the adapter is told before initUi runs, so the list never
                // shows stale rows while the new data loads.
                mySubscriptionsFragment.clearSubscriptionLists();
                ViewBinding binding = mySubscriptionsFragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.Adapter adapter = ((RefreshListBinding) binding).itemsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mySubscriptionsFragment.initUi();
                // The binding is read again after initUi because it may have been replaced;
                // checkNotNull throws if the view has been destroyed.
                ViewBinding refreshedBinding = mySubscriptionsFragment.binding;
                Intrinsics.checkNotNull(refreshedBinding);
                ((RefreshListBinding) refreshedBinding).nestedRefreshLayout.setRefreshing(false);
                return;
            }
            case 5: {
                PrescriptionsFragment prescriptionsFragment = (PrescriptionsFragment) this.b;
                int i11 = PrescriptionsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(prescriptionsFragment, "this$0");
                ((PrescriptionViewModel) prescriptionsFragment.getViewModel()).dispatch(new PrescriptionListIntent.GetPrescriptions(1));
                // The page-1 request has already been sent before this check, so a missing
                // paginator throws after the reload has started.
                Paginator paginator = prescriptionsFragment.paginationListener;
                if (paginator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginator");
                    throw null;
                }
                // Resets paging so the next scroll-triggered load asks for page 2, matching the
                // fresh page 1 just requested.
                paginator.page = 1;
                ViewBinding binding = prescriptionsFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RefreshFabBinding) binding).innerRefresh.setRefreshing(false);
                return;
            }
            case 6: {
                VitalsFragment vitalsFragment = (VitalsFragment) this.b;
                int i12 = VitalsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vitalsFragment, "this$0");
                ((VitalsViewModel) vitalsFragment.getViewModel()).dispatch(new VitalsAction.GetVitals(1, ((VitalsViewModel) vitalsFragment.getViewModel()).startDate, ((VitalsViewModel) vitalsFragment.getViewModel()).endDate));
                // The reload uses the view model's current start and end dates, so a
                // pull-to-refresh keeps the chosen date range and only returns to page 1.
                ViewBinding binding = vitalsFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RefreshListBinding3) binding).refreshLayout.setRefreshing(false);
                return;
            }
            default: {
                ProgramDetailsFragment programDetailsFragment = (ProgramDetailsFragment) this.b;
                int i13 = ProgramDetailsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(programDetailsFragment, "this$0");
                ((ProgramDetaisViewModel) programDetailsFragment.getViewModel()).getSingleProgram();
                return;
            }
        }
    }

    /**
     * Chains fetch-and-activate on the stored remote config once the fetch step succeeds. obj is
     * the Void result of that step.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return ((FirebaseRemoteConfig) this.b).lambda$fetchAndActivate$1((Void) obj);
    }

    /**
     * Tag 14 passes the provider to the analytics proxy, and any other tag, in practice 17, passes
     * it to the auth token provider.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.a) {
            case 14:
                ((AnalyticsDeferredProxy) this.b).lambda$init$2(provider);
                return;
            default:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.b, provider);
                return;
        }
    }

    /**
     * Runs the stored critical section and returns its result unchanged.
     */
    @Override
    public Object execute() {
        return ((CriticalSection) this.b).execute();
    }

    /**
     * Tag 15 hands the task to a helper together with the latch, and any other tag treats the
     * task's result as a messaging RPC response bundle.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch (this.a) {
            case 15:
                return Utils.lambda$awaitEvenIfOnMainThread$0((CountDownLatch) this.b, task);
            default: {
                Objects.requireNonNull((GmsRpc) this.b);
                // getResult rethrows an IOException that failed the task. Any other failure is
                // wrapped in a runtime exception by the Tasks API.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                // A null bundle means no reply came back, and it is reported the same way as an
                // unavailable service.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Returns the token, or the unregistered marker, or fails with the reported error.
                String token = bundle.getString("registration_id");
                // The checks run in order. A bundle with registration_id "t" returns "t". One with
                // only unregistered "u" returns "u". One with error "RST" throws
                // INSTANCE_ID_RESET, one with error "E" throws IOException("E"), and an empty
                // bundle throws SERVICE_NOT_AVAILABLE.
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A new Throwable is logged so the warning carries the stack trace of this
                        // response handling.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }

    /**
     * Reports the exception from a failed App Check token task to the stored completion listener.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        AndroidAppCheckTokenProvider.f((TokenProvider.GetTokenCompletionListener) this.b, exc);
    }
}
