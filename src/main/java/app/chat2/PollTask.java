/*
 * Runnable that runs one poll() on its session when the handler posts it.
 */
package app.chat2;

public class PollTask implements Runnable
{
	public final ChatSession session;

	public PollTask(ChatSession chatSession)
	{
		session = chatSession;
	}

	@Override
	public void run()
	{
		session.poll();
	}
}
