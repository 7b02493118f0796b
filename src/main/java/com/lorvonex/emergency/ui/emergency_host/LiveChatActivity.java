/*
 * Screen that shows an embedded chat window. start passes the chat group in the "group" extra.
 * setupViews reads that extra, takes name and email from the user session, adds a ChatWindowView
 * over the content, then configures, initializes and shows it with this activity as its event
 * listener. The window's file picker goes out through onStartFilePickerActivity and its result
 * comes back through onActivityResult. When the window becomes hidden, the activity finishes.
 */
package com.lorvonex.emergency.ui.emergency_host;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;

import java.util.Objects;

import kotlin.NotImplementedError;

import com.lorvonex.core.base.BaseActivity;
import common.app.emergency.databinding.ActivityLiveChatBinding;
import com.lorvonex.core.shared_pref.model.UserModel;
import app.session.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatActivity extends BaseActivity implements ChatWindowView.ChatWindowEventsListener {
    /**
     * Chat group sent with the configuration; it stays empty until setupViews reads the intent.
     */
    public String groupId = "";
    public ChatWindowView chatWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the file picker opened by the chat window
        if (this.chatWindow != null) {
            this.chatWindow.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void setupViews() {
        // String.valueOf turns a missing extra into the text "null" instead of a null reference,
        // so the configuration always gets a non-null group.
        this.groupId = String.valueOf(getIntent().getStringExtra("group"));
        // The session is read twice, once for the name and once for the email; with no stored
        // user, both stay null and are passed as null to the configuration.
        UserModel user = new UserSession().getUserModel();
        String email = null;
        String fullName = user != null ? user.getFullName() : null;
        UserModel currentUser = new UserSession().getUserModel();
        if (currentUser != null) {
            email = currentUser.getEmail();
        }
        // android.R.id.content is the frame that holds the activity's own layout, so the chat
        // window is added beside that layout.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // The chat window is inflated against the content view for its layout params but not
        // attached. addView then attaches it with MATCH_PARENT in both directions, above the
        // bound layout.
        ChatWindowView chatWindowView = (ChatWindowView) LayoutInflater.from(this).inflate(R.layout.view_chat_window, viewGroup, false);
        viewGroup.addView(chatWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.chatWindow = chatWindowView;
        if (chatWindowView != null) {
            String group = this.groupId;
            // The configuration carries the group, the user's name and the user's email; its last
            // argument is left null.
            chatWindowView.setUpWindow(new ChatWindowConfiguration("LIVECHAT_LICENCE_NUMBER", group, fullName, email, null));
        }
        ChatWindowView chatWindowView2 = this.chatWindow;
        if (chatWindowView2 != null) {
            chatWindowView2.setUpListener(this);
        }
        ChatWindowView chatWindowView3 = this.chatWindow;
        if (chatWindowView3 != null) {
            chatWindowView3.initialize();
        }
        ChatWindowView chatWindowView4 = this.chatWindow;
        if (chatWindowView4 != null) {
            chatWindowView4.setVisibility(View.VISIBLE);
            // The window is shown only after setUpWindow, setUpListener and initialize have run,
            // in that order.
            chatWindowView4.showChatWindow();
        }
    }

    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
        // Once the chat is hidden, for example by the back press handled below, the whole activity
        // closes.
        if (!visible) {
            finish();
        }
    }

    @Override
    public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onNewMessage(NewMessageModel info, boolean visible) {
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        // The chat window's request code is passed through unchanged, so onActivityResult can
        // forward the matching result back to the window.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_live_chat, null, false);
        Objects.requireNonNull(root, "rootView");
        // The bound layout is only a ConstraintLayout root; the chat window is added separately in
        // setupViews.
        ActivityLiveChatBinding activityLiveChatBinding = new ActivityLiveChatBinding((ConstraintLayout) root);
        Intrinsics.checkNotNullExpressionValue(activityLiveChatBinding, "ActivityLiveChatBinding.inflate(layoutInflater)");
        return activityLiveChatBinding;
    }

    @Override
    public void initViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    /**
     * Static entry point: groupId must be non-null and is stored under the "group" extra that
     * setupViews reads; ButtonClickListener calls it with "2".
     */
    public static final void start(Context context, String groupId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intent intent = new Intent(context, LiveChatActivity.class);
        intent.putExtra("group", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        ChatWindowView chatWindowView = this.chatWindow;
        if (chatWindowView != null) {
            boolean handled;
            // A shown chat window consumes the back press by hiding itself
            if (chatWindowView.isShown()) {
                // Hiding is posted to the view's message queue, so it runs after this call returns
                // rather than during the back handling.
                chatWindowView.post(chatWindowView::hideChatWindow);
                handled = true;
            } else {
                handled = false;
            }
            if (!handled) {
                super.onBackPressed();
            }
        }
        finish();
    }
}
