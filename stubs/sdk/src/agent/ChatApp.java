// Stand-in for the iAgent chat SDK's singleton (R8-renamed in the app as agent.ChatApp and
// chat.ChatApp); the SDK's own core is not in the tree nor served. Only the members the app
// calls: launcher.start(context, deployment, configuration) and settings.language/useDeviceLanguage.
// start() keeps what it is given; the real one opens the SDK session with the deployment JSON.
package agent;

import android.content.Context;

import com.torvanor.iagent.configuration.CustomiAGENTConfiguration;

import org.json.JSONObject;

public final class ChatApp {
    public static final Launcher launcher = new Launcher();
    public static final Settings settings = new Settings();

    private ChatApp() {
    }

    public static final class Launcher {
        public JSONObject deployment;
        public CustomiAGENTConfiguration configuration;

        public void start(Context context, JSONObject deployment, CustomiAGENTConfiguration configuration) {
            this.deployment = deployment;
            this.configuration = configuration;
        }
    }

    public static final class Settings {
        public String language = "";
        public boolean useDeviceLanguage;
    }
}
