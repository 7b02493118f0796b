/*
 * Starts an in-app chat session. It builds a client configuration for the given server address,
 * loads a deployment description from a bundled JSON asset and starts the chat library with both.
 * It then sets the default agent and opens the chat screen. Any failure, including checked IO and
 * JSON errors, reaches the caller unchanged.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;

import agent.ChatApp;

import iagent.config.AgentConfig;

import com.torvanor.iagent.activities.ChatActivity;
import com.torvanor.iagent.configuration.CustomiAGENTConfiguration;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class ChatLauncher {
    public static final void launchChat(Context context, String nickname, String configValue) {
        try {
            CustomiAGENTConfiguration customConfiguration = new CustomiAGENTConfiguration();

            customConfiguration.serverAddress = configValue;
            customConfiguration.showHelp = true;
            customConfiguration.useHttps = true;

            String fileName = "chat_limitlesscare.json";
            // Throws if the asset is absent; the stream is closed later through the reader that
            // wraps it.
            InputStream inputStream = context.getAssets().open(fileName);

            InputStreamReader input = new InputStreamReader(inputStream, Charsets.UTF_8);
            BufferedReader bufferedReader;
            if ((Object) input instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) input;
            } else {
                bufferedReader = new BufferedReader(input, 8192);
            }

            String streamAsString;
            // On failure, closeFinally closes the reader and attaches any close error as
            // suppressed before rethrowing. On success the reader is closed before parsing begins.
            try {
                streamAsString = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);

            JSONObject deploymentJson = new JSONObject(streamAsString);
            ChatApp.launcher.start(context, deploymentJson, customConfiguration);

            Context applicationContext = context.getApplicationContext();
            AgentConfig.defaultAgent = "Se7etak_Click2Chat";


            Intent intent = new Intent(applicationContext, ChatActivity.class);
            // The application context is not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("nickname", nickname);
            intent.putExtra("ichat", true);
            applicationContext.startActivity(intent);
        } catch (Throwable t) {
            // Rethrows t itself, so callers see the original exception type even though the method
            // declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (IO, JSON) without declaring them on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
