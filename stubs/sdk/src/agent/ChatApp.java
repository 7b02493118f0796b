// Stand-in for the iAgent chat SDK's singleton (not in the tree nor served; R8 left it under several
// names, the app's code now names this one). Only the members the app calls: launcher.start(context,
// deployment, configuration), settings.language/useDeviceLanguage, the SDK state on instance (also
// reached as session): the agent configuration read from the deployment, its style and texts, the
// FAQ contexts, the cached deployment, and release/restart/resetSession.
package agent;

import android.content.Context;

import com.torvanor.iagent.configuration.CustomiAGENTConfiguration;
import com.torvanor.iagent.webservice.iHelp.model.CONTEXT;

import iagent.config.AgentConfig;
import iagent.config.StyleConfig;

import org.json.JSONObject;

public final class ChatApp {
    public static final ChatApp instance = new ChatApp();
    /** The running session's state: the same object as instance. */
    public static final ChatApp session = instance;
    public static final Launcher launcher = new Launcher();
    public static final Settings settings = new Settings();

    /** The agent configuration of the deployment the SDK was started with. */
    public AgentConfig agentConfig;
    /** The look and texts of that configuration (the code reaches it as config and as configuration). */
    public final Configuration configuration = new Configuration();
    public final Configuration config = configuration;
    public CONTEXT rootContext;
    public CONTEXT selectedContext;
    public boolean needsReload;
    public JSONObject cachedConfig;
    public String cachedSource;
    public String language;

    private ChatApp() {
    }

    /** Reads the deployment JSON into the agent configuration and keeps it for a reload. */
    public void applyConfig(Context context, JSONObject deployment, String source) {
        agentConfig = new AgentConfig(context, deployment);
        configuration.style = agentConfig.styles;
        cachedConfig = deployment;
        cachedSource = source;
        language = settings.language;
        needsReload = false;
    }

    /** Ends the SDK's session (its chosen FAQ context); the configuration stays for the next start. */
    public static void release(Context context) {
        instance.selectedContext = null;
    }

    /** Starts the SDK again from the deployment it was started with. */
    public static void restart(Context context) {
        if (instance.cachedConfig != null) instance.applyConfig(context, instance.cachedConfig, instance.cachedSource);
        release(context);
    }

    /** Forgets the session's FAQ contexts; they load again on the next search. */
    public static void resetSession(Context context) {
        instance.rootContext = null;
        release(context);
    }

    public static final class Launcher {
        public CustomiAGENTConfiguration configuration;

        public void start(Context context, JSONObject deployment, CustomiAGENTConfiguration configuration) {
            this.configuration = configuration;
            instance.applyConfig(context, deployment, instance.cachedSource);
        }
    }

    public static final class Settings {
        public String language = "";
        public boolean useDeviceLanguage;
    }

    public static final class Configuration {
        public StyleConfig style = new StyleConfig();
        public final Texts texts = new Texts();
    }

    public static final class Texts {
        /** The configuration's translation of the key for the SDK's language, else the key itself. */
        public String getText(String key) {
            String text = instance.agentConfig == null ? null : instance.agentConfig.translations.get(key);
            return text == null ? key : text;
        }
    }
}
