/*
 * Reacts to a broadcast by resetting state on the shared ChatApp instance and rebuilding its
 * configuration. It first flags a reload and drops the cached root context. If a cached JSON
 * config exists, applyConfig reapplies it with the cached source. Otherwise, if a language is
 * cached, a new AgentConfig is built for that language. When neither is cached, nothing is
 * rebuilt.
 */
package com.torvanor.iagent.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvonex.se7etak.R;

import org.json.JSONObject;

import iagent.config.AgentConfig;
import agent.ChatApp;

public class LocaleChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        ChatApp.instance.needsReload = true;
        // With rootContext null, SearchSuggestion.query returns an empty cursor until the context
        // tree is set again.
        ChatApp.instance.rootContext = null;

        JSONObject cachedConfig = ChatApp.instance.cachedConfig;
        if (cachedConfig == null) {
            String cachedLanguage = ChatApp.instance.language;
        if (cachedLanguage != null) {

                ChatApp.instance.cachedSource = ChatApp.instance.cachedSource;
                ChatApp.instance.language = cachedLanguage;

                // ConnectionManager.doInBackground reads this flag before each request and
                // installs the SslConfigurator trust manager and hostname verifier when it is
                // true.
                AgentConfig.initialized = context.getResources().getBoolean(R.bool.ignoreSSL);

                ChatApp.instance.agentConfig = new AgentConfig(context, cachedLanguage);
            }
        }
        else {
            ChatApp.instance.applyConfig(context, cachedConfig, ChatApp.instance.cachedSource);
        }
    }
}
