/*
 * Serializable holder for a server address, an HTTPS flag and a help-display flag, each with a
 * default.
 */
package com.torvanor.iagent.configuration;

import java.io.Serializable;

public class CustomiAGENTConfiguration implements Serializable
{
    public String serverAddress = "";
    public boolean useHttps = true;
    public boolean showHelp = true;
}
