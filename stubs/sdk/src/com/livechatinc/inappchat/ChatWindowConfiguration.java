// Stand-in for ChatWindowConfiguration of the LiveChat chat-window library (com.livechatinc.inappchat),
// which no registry here serves: the licence, group and visitor the chat window is opened for.
package com.livechatinc.inappchat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class ChatWindowConfiguration {
    private final String licenceNumber;
    private final String groupId;
    private final String visitorName;
    private final String visitorEmail;
    private final HashMap<String, String> customVariables;

    public ChatWindowConfiguration(@NonNull String licenceNumber, @Nullable String groupId,
            @Nullable String visitorName, @Nullable String visitorEmail,
            @Nullable HashMap<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }
}
