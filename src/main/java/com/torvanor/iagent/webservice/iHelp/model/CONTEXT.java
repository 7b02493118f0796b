/*
 * Node of a context tree, holding an id, an optional display name and a child list.
 */
package com.torvanor.iagent.webservice.iHelp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CONTEXT implements Serializable{

    public CONTEXT() {}

    public String contextId;
    public String displayName;
    public ArrayList<CONTEXT> children;

    /**
     * Falls back to contextId when displayName is null or empty. For example, id "billing" with
     * name "" returns "billing".
     */
    public String getDisplayName() {
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        return contextId;
    }
}
