// Stand-in for the iAgent chat SDK's chat line model (not in the tree nor served): the fields the
// chat adapters and ChatChangesHandler set and read.
package model;

public class ChatMessage {
    public String text;
    /** An info line of the SDK (waiting, agent joined, chat closed). */
    public boolean info;
    /** The "typing" placeholder of the other side. */
    public boolean typing;
    /** A line of the other side (advisor or agent). */
    public boolean received;
    /** A line not yet sent to the server. */
    public boolean local;
}
