// Stand-in for NewMessageModel of the LiveChat chat-window library (com.livechatinc.inappchat),
// which no registry here serves: a message the chat window reports. The stand-in window has no chat
// page, so it never makes one.
package com.livechatinc.inappchat.models;

public class NewMessageModel {
    private NewMessageModel() {
    }
}
