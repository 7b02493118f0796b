// Stand-in for ChatWindowErrorType of the LiveChat chat-window library (com.livechatinc.inappchat),
// which no registry here serves.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    WebViewClient,
    InitialConfiguration,
    Console
}
