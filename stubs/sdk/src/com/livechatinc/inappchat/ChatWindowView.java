// Stand-in for ChatWindowView of the LiveChat chat-window library (com.livechatinc.inappchat), which
// no registry here serves. The real view loads the LiveChat web page into a WebView; that service is
// not reachable here, so this is the window without its page: it keeps its configuration and
// listener, starts hidden, and shows, hides and reports its visibility as the real one does.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {
    private ChatWindowEventsListener chatWindowListener;
    private ChatWindowConfiguration config;
    private boolean initialized;

    public ChatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.config = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        chatWindowListener = listener;
    }

    public void initialize() {
        if (config == null) {
            throw new IllegalStateException("Config must be provided before initialization");
        }
        if (initialized) {
            throw new IllegalStateException("Chat Window already initialized");
        }
        initialized = true;
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        reportVisibility(true);
    }

    public void hideChatWindow() {
        setVisibility(GONE);
        reportVisibility(false);
    }

    public boolean onBackPressed() {
        if (isShown()) {
            post(new Runnable() {
                @Override
                public void run() {
                    hideChatWindow();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * The result of the file picker the window asked its listener to open. The stand-in has no
     * chat page, so it never asks for one and no result is its own. (void here: the compile jar's
     * View has a hidden method of this name.)
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void reportVisibility(final boolean visible) {
        if (chatWindowListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    chatWindowListener.onChatWindowVisibilityChanged(visible);
                }
            });
        }
    }

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(final Uri uri);
    }
}
