/*
 * Loads the SDK's JSON configuration from an asset file or from an already parsed object, and
 * spreads it over this instance and several static fields. parseConfig reads three sections in
 * turn. The server section picks an agent entry by device locale and builds the FAQ, mail and chat
 * base URLs. The style section overrides StyleConfig defaults key by key, and the localization
 * section fills translations for the chosen language. The static fields are shared by every
 * instance, so the last parse wins, and buildAgentQuery reads the agentId that parse left.
 */
package iagent.config;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import agent.ChatApp;
import com.torvanor.iagent.webservice.http.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentConfig {

    /**
     * Starts with StyleConfig defaults; parseConfig replaces only the values whose keys appear in
     * the style section.
     */
    public final StyleConfig styles = new StyleConfig();
    /**
     * Maps a localization key to its text in the selected language; each parse adds entries and
     * none are removed, so keys from an earlier parse can remain.
     */
    public final Map<String, String> translations = new HashMap<>(0);
    /**
     * Must be assigned before parseConfig runs, because parseConfig reads the device locale
     * through its resources.
     */
    public final Context context;
    /**
     * Static, so shared by all instances; every parse of a non-null object resets it to empty, and
     * it is filled only when a locale-matching agent entry is found.
     */
    public  static   String agentId = "";
    public static boolean initialized;
    /**
     * Unlike agentId, not reset per parse: if no agent entry matches, the value from an earlier
     * parse stays.
     */
    public static String questionNumber = "";
    /**
     * These static base URLs are each rebuilt only when their server subsection is present;
     * otherwise the previous value, or null before any parse, remains.
     */
    public static String mailUrl;
    public static String chatUrl;
    public static String faqUrl;
    public static String defaultAgent;
    /**
     * Set from the FAQ subsection's hostname; the mail and chat hostnames are kept only inside
     * their URLs.
     */
    public String hostname;
    public String faqRootContextId = "";

    /**
     * Gives the query parameter for the selected agent, e.g. agentId "42" yields "agent=42", while
     * an empty id yields "" so callers append nothing.
     */
    public static String buildAgentQuery() {
        return agentId.isEmpty() ? "" : "agent=" + agentId;
    }

    /**
     * Reads the named asset as text and parses it; if the file cannot be opened, this is logged
     * and an empty string is passed to the JSON parser instead.
     */
    public AgentConfig(final Context context, final String fileName) {
        this.context = context;
        String json = "";
        try {
            final InputStream is = context.getAssets().open(fileName);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            final StringBuilder builder = new StringBuilder();

            try {
                String line;
                while((line = reader.readLine()) != null) {
                    // readLine drops line endings, so one newline is added back per line; only
                    // whitespace changes, which JSON ignores.
                    builder.append(line).append('\n');
                }
            } catch (final IOException e) {
                // Keep whatever was read before the error
            } finally {
                try {
                    // Closing the reader also closes the asset stream it wraps.
                    reader.close();
                } catch (final IOException e) {
                    // Nothing more to read
                }
            }
            json = builder.toString();
        } catch (final IOException ex) {
            Log.d("iAGENT-SDK - Log", "Configuration file '" + fileName + "' not found");
        }

        // Runs even after a failed read; parseConfig copes with a null object by logging and
        // returning.
        parseConfig(Response.parseJson(json));
    }

    /**
     * Used when the configuration is already parsed; context is assigned first for the same reason
     * as in the other constructor.
     */
    public AgentConfig(final Context context, final JSONObject json) {
        this.context = context;
        parseConfig(json);
    }

    /**
     * Applies the sections in order: server, style, localization. Each section is optional, and a
     * missing one leaves its fields as they were. Being final, it cannot be replaced by a subclass
     * while the constructors call it.
     */
    public final void parseConfig(final JSONObject json) {
        if (json == null) {
            Log.d("iAGENT-SDK - Log", "Cannot parse json configuraion file");
            return;
        }
        // Cleared here so an agent from an earlier parse is not reused when this configuration has
        // no match.
        agentId = "";

        JSONObject serverConfiguration = Response.getJsonObject("server", json);
        if (serverConfiguration != null) {
            JSONObject iHelpConfiguration = Response.getJsonObject("iHELP_configuration", serverConfiguration);
            if (iHelpConfiguration != null) {
                final JSONArray configurationArray = Response
                    .getJsonArray("configuration", iHelpConfiguration);

                if (configurationArray != null) {
                    try {
                        // Keyed as "country-language" from each entry; a later entry with the same
                        // pair replaces an earlier one.
                        final Map<String, JSONObject> agentConfigurations = new HashMap<>(0);

                        JSONObject configurationObject;
                        for(int i = 0, length = configurationArray.length(); i < length; ++i) {
                            configurationObject = configurationArray.getJSONObject(i);
                            // getString throws JSONException when agentId is absent, which jumps
                            // to the catch below and ends agent selection for all entries,
                            // including ones already collected.
                            if (configurationObject.getString("agentId") != null) {
                                agentConfigurations.put(
                                    Response.getStringWithLog("country", configurationObject) + "-"
                                            + Response.getStringWithLog("language", configurationObject), configurationObject);
                            }
                        }

                        // Pick the agent for "country-language", then "country-", then "-language"
                        JSONObject configuration = null;
                        // Country and language come from the current resource locale, e.g. country
                        // "CH" and language "de" give the key "CH-de".
                        final String country = this.context.getResources().getConfiguration().locale.getCountry();
                        final String language = this.context.getResources().getConfiguration().locale.getLanguage();
                        final String localeKey = country + "-" + language;
                        // For "CH-de" with no exact entry, an entry with country "CH" and an empty
                        // language (key "CH-") is tried next, then one with an empty country and
                        // language "de" (key "-de"), so country outranks language.
                        if (agentConfigurations.get(localeKey) != null) {
                            configuration = agentConfigurations.get(localeKey);
                        } else if (agentConfigurations.get(country + "-") != null) {
                            configuration = agentConfigurations.get(country + "-");
                        } else if (agentConfigurations.get("-" + language) != null) {
                            configuration = agentConfigurations.get("-" + language);
                        }

                        // With no match, configuration stays null and agentId stays empty, while
                        // questionNumber and faqRootContextId keep their earlier values.
                        if (configuration != null) {
                            questionNumber = Response.getStringWithLog("questionNumber", configuration);
                            agentId = Response.getStringWithLog("agentId", configuration);
                            faqRootContextId = Response.getStringWithLog("faqRootContextId", configuration);
                        }
                        Log.d("iAGENT-SDK - Log", "Agent '" + agentId + "' selected");
                    } catch (JSONException e) {
                        Log.d("iAGENT-SDK - Error", "Agent Array parsing error");
                    }
                }

                // The FAQ URL is built even if agent parsing failed, since the catch above covers
                // only the agent list.
                String server_port       = Response.getStringWithLog("port", iHelpConfiguration);
                // An empty port or path falls back to a default, so an empty port and path give a
                // URL ending in ":443/nmIQ/rest/iq/"; a non-empty path is appended exactly as
                // given, with no slash added.
                if (server_port.isEmpty()) {
                    server_port = "443";
                }
                hostname          = Response.getStringWithLog("hostname", iHelpConfiguration);
                String server_path       = Response.getStringWithLog("path", iHelpConfiguration);
                if (server_path.isEmpty()) {
                    server_path = "/nmIQ/rest/iq/";
                }
                // Joined as scheme, hostname, colon, port and path; mail and chat follow the same
                // pattern with their own default paths.
                faqUrl       = "https://" + hostname + ':' + server_port + server_path;
            }

            JSONObject iMailConfiguration = Response.getJsonObject("iMAIL_configuration", serverConfiguration);
            if (iMailConfiguration != null) {
                String iMailServerPort = Response.getStringWithLog("port", iMailConfiguration);
                if (iMailServerPort.isEmpty()) {
                    iMailServerPort = "443";
                }
                String iMailServerPath = Response.getStringWithLog("path", iMailConfiguration);
                if (iMailServerPath.isEmpty()) {
                    iMailServerPath = "/api/";
                }
                final String iMailServerHostname     = Response.getStringWithLog("hostname", iMailConfiguration);
                final String iMailApiKey              = Response.getStringWithLog("apiKey", iMailConfiguration);
                // The mail URL also targets the mails resource and carries apiKey as a query
                // parameter, appended exactly as read.
                mailUrl = "https://" + iMailServerHostname + ':' + iMailServerPort + iMailServerPath + "mails?apiKey=" + iMailApiKey;
            }

            // Same port default as the other sections, with "/chatRest/" as the default path.
            JSONObject iChatConfiguration = Response.getJsonObject("iCHAT_configuration", serverConfiguration);
            if (iChatConfiguration != null) {
                String server_port       = Response.getStringWithLog("port", iChatConfiguration);
                if (server_port.isEmpty()) {
                    server_port = "443";
                }
                String server_path       = Response.getStringWithLog("path", iChatConfiguration);
                if (server_path.isEmpty()) {
                    server_path = "/chatRest/";
                }
                final String server_hostname     = Response.getStringWithLog("hostname", iChatConfiguration);
                chatUrl       = "https://" + server_hostname + ':' + server_port + server_path;
            }
        }

        // Each key overrides one StyleConfig value only when present. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, and Integer.parseInt throws
        // NumberFormatException; neither is caught here, so one bad value ends the parse and
        // leaves localization unread.
        final JSONObject style = Response.getJsonObject("style", json);
        if (style != null) {
            if (style.has("faqCentreViewBackgroundColor")) {
                styles.faqBackgroundColor = Color.parseColor(Response.getStringWithLog("faqCentreViewBackgroundColor", style));
            }

            if (style.has("faqCentreCellBackgroundColor")) {
                styles.faqCellBackgroundColor = Color.parseColor(Response.getStringWithLog("faqCentreCellBackgroundColor", style));
            }

            if (style.has("faqCenterSelectedCellBackgroundColor")) {
                Color.parseColor(Response.getStringWithLog("faqCenterSelectedCellBackgroundColor", style));
            }

            if (style.has("faqCentreDefaultTextColor")) {
                Color.parseColor(Response.getStringWithLog("faqCentreDefaultTextColor", style));
            }

            if (style.has("faqCentreContextTextColor")) {
                styles.faqContextTextColor = Color.parseColor(Response.getStringWithLog("faqCentreContextTextColor", style));
            }

            if (style.has("faqCentreQuestionTextColor")) {
                styles.faqQuestionTextColor = Color.parseColor(Response.getStringWithLog("faqCentreQuestionTextColor", style));
            }

            if (style.has("faqCentreAnswerTextColor")) {
                styles.faqAnswerTextColor = Color.parseColor(Response.getStringWithLog("faqCentreAnswerTextColor", style));
            }

            if (style.has("faqCentreSectionHeaderTextColor")) {
                styles.faqSectionHeaderTextColor = Color.parseColor(Response.getStringWithLog("faqCentreSectionHeaderTextColor", style));
            }

            if (style.has("faqCentreDonateButtonsBackgroundColor")) {
                styles.faqDonateButtonsBackgroundColor = Color.parseColor(Response.getStringWithLog("faqCentreDonateButtonsBackgroundColor", style));
            }

            if (style.has("faqCentreCellFont")) {
                // Font values arrive as strings and are parsed to int, e.g. "18" sets faqCellFont
                // to 18.
                styles.faqCellFont = Integer.parseInt(Response.getStringWithLog("faqCentreCellFont", style));
            }

            if (style.has("mailContactViewBackgroundColor")) {
                styles.mailContactBackgroundColor = Color.parseColor(Response.getStringWithLog("mailContactViewBackgroundColor", style));
            }

            if (style.has("virtualAdvisorAgentIconName")) {
                // Icon names are stored as given, without parsing.
                styles.virtualAdvisorIconName = Response.getStringWithLog("virtualAdvisorAgentIconName", style);
            }

            if (style.has("virtualAdvisorViewBackgroundColor")) {
                styles.virtualAdvisorBackgroundColor = Color.parseColor(Response.getStringWithLog("virtualAdvisorViewBackgroundColor", style));
            }

            if (style.has("virtualAdvisorAgentMessageBackgroundColor")) {
                styles.virtualAdvisorAgentMessageBackgroundColor = Color.parseColor(Response.getStringWithLog("virtualAdvisorAgentMessageBackgroundColor", style));
            }

            if (style.has("virtualAdvisorAgentMessageTextColor")) {
                styles.virtualAdvisorAgentMessageTextColor = Color.parseColor(Response.getStringWithLog("virtualAdvisorAgentMessageTextColor", style));
            }

            if (style.has("virtualAdvisorUserMessageBackgroundColor")) {
                styles.virtualAdvisorUserMessageBackgroundColor = Color.parseColor(Response.getStringWithLog("virtualAdvisorUserMessageBackgroundColor", style));
            }

            if (style.has("virtualAdvisorUserMessageTextColor")) {
                styles.virtualAdvisorUserMessageTextColor = Color.parseColor(Response.getStringWithLog("virtualAdvisorUserMessageTextColor", style));
            }

            if (style.has("virtualAdvisorCellFont")) {
                styles.virtualAdvisorCellFont = Integer.parseInt(Response.getStringWithLog("virtualAdvisorCellFont", style));
            }

            if (style.has("chatAgentIconName")) {
                styles.chatAgentIconName = Response.getStringWithLog("chatAgentIconName", style);
            }

            if (style.has("chatVideoCallIconName")) {
                Response.getStringWithLog("chatVideoCallIconName", style);
            }

            if (style.has("chatRejectCallIconName")) {
                Response.getStringWithLog("chatRejectCallIconName", style);
            }

            if (style.has("chatCellFont")) {
                styles.chatCellFont = Integer.parseInt(Response.getStringWithLog("chatCellFont", style));
            }

            if (style.has("chatViewBackgroundColor")) {
                styles.chatBackgroundColor = Color.parseColor(Response.getStringWithLog("chatViewBackgroundColor", style));
            }

            if (style.has("chatInfoCellBackgroundColor")) {
                styles.chatInfoCellBackgroundColor = Color.parseColor(Response.getStringWithLog("chatInfoCellBackgroundColor", style));
            }

            if (style.has("chatInfoMessageTextColor")) {
                styles.chatInfoMessageTextColor = Color.parseColor(Response.getStringWithLog("chatInfoMessageTextColor", style));
            }

            if (style.has("chatTimestampTextColorForAgentCell")) {
                styles.chatTimestampAgentColor = Color.parseColor(Response.getStringWithLog("chatTimestampTextColorForAgentCell", style));
            }

            if (style.has("chatTimestampTextColorForUserCell")) {
                styles.chatTimestampUserColor = Color.parseColor(Response.getStringWithLog("chatTimestampTextColorForUserCell", style));
            }

            if (style.has("chatUserMessageTextColor")) {
                styles.chatUserMessageTextColor = Color.parseColor(Response.getStringWithLog("chatUserMessageTextColor", style));
            }

            if (style.has("chatUserMessageBackgroundColor")) {
                styles.chatUserMessageBackgroundColor = Color.parseColor(Response.getStringWithLog("chatUserMessageBackgroundColor", style));
            }

            if (style.has("chatAgentMessageBackgroundColor")) {
                styles.chatAgentMessageBackgroundColor = Color.parseColor(Response.getStringWithLog("chatAgentMessageBackgroundColor", style));
            }

            if (style.has("chatAgentMessageTextColor")) {
                styles.chatAgentMessageTextColor = Color.parseColor(Response.getStringWithLog("chatAgentMessageTextColor", style));
            }

            if (style.has("chatInfoMessageTextColor")) {
                styles.chatInfoMessageTextColor = Color.parseColor(Response.getStringWithLog("chatInfoMessageTextColor", style));
            }
        }

        // Translations follow ChatApp.settings.language, which is first set to the device default
        // when it is empty or when useDeviceLanguage is on.
        final JSONArray localization = Response.getJsonArray("localization", json);
        if (localization != null) {

            if (ChatApp.settings.language.isEmpty() || ChatApp.settings.useDeviceLanguage) {
                // Locale.getDefault is the JVM default locale, which can differ from the resource
                // locale used for agent selection above.
                ChatApp.settings.language = Locale.getDefault().getLanguage();
            }

            final Map translations = this.translations;
            int entryIndex = 0;

            // For each entry, keeps the value whose language equals the selected one ignoring
            // case, e.g. "DE" matches "de"; if several match, the last one wins.
            for(int length = localization.length(); entryIndex < length; ++entryIndex) {
                // The try wraps one entry, so a malformed entry is printed and skipped and later
                // entries still load; values from that entry already put into the map stay there.
                try {
                    String key = localization.getJSONObject(entryIndex).getString("key");
                    JSONArray translationArray = localization.getJSONObject(entryIndex).getJSONArray("translation");
                    int translationIndex = 0;

                    for(int translationCount = translationArray.length(); translationIndex < translationCount; ++translationIndex) {
                        String language = translationArray.getJSONObject(translationIndex).getString("language");
                        String value = translationArray.getJSONObject(translationIndex).getString("value");
                        if (language.equalsIgnoreCase(ChatApp.settings.language)) {
                            translations.put(key, value);
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
