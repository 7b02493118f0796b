/*
 * Rule records, each with a name, a key list split on commas and a value, collected in one static
 * set that AamManager clears and refills through parseRules. Reads go through CrashShieldHandler
 * guards that return null once the class or instance is marked crashing.
 */
package aam;

import androidx.annotation.RestrictTo;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.text.StringsKt;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AamRule {
    /**
     * CopyOnWriteArraySet lets readers iterate while a reload adds rules; since equals is not
     * overridden, two rules with identical fields both stay in the set.
     */
    public static final Set<AamRule> RULES = new CopyOnWriteArraySet<>();
    public final String name;
    public final List<String> keys;
    public final String value;

    public AamRule(String name, List<String> keys, String value) {
        this.name = name;
        this.value = value;
        this.keys = keys;
    }

    /**
     * Returns the live set, not a copy, so clear and add calls on the result change the shared
     * rules.
     */
    public static Set<AamRule> getRules() {
        if (CrashShieldHandler.isObjectCrashing(AamRule.class)) {
            return null;
        }
        try {
            return RULES;
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, AamRule.class);
            return null;
        }
    }

    /**
     * Each top-level entry becomes one rule named by its key; entries that are not objects, or
     * whose "k" is missing or empty, are skipped, and a missing "v" becomes the empty string.
     * Example: {"em":{"k":"a,b","v":"x"}} yields rule em with keys [a, b] and value x; "a,,b"
     * would give [a, "", b].
     */
    public static void parseRules(JSONObject jsonObject) {
        JSONObject ruleObject;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if ((ruleObject = jsonObject.optJSONObject(key)) == null) {
                continue;
            }
            String k = ruleObject.optString("k");
            String v = ruleObject.optString("v");
            if (k.isEmpty()) {
                continue;
            }
            getRules().add(
                    new AamRule(key, StringsKt.split(k, new String[]{","}, false, 0),
                            v));
        }
    }

    public List<String> getKeys() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Returns a fresh copy, so callers cannot change the rule's key list through it.
            return new ArrayList<>(keys);
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return null;
        }
    }

    public String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return name;
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return null;
        }
    }
}
