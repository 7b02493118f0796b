package app.support;

import app.delegate.DelegatingHandler;

public final class PriorityTask extends DelegatingHandler
{

	/**
	 * Passes 4 to DelegatingHandler and adds nothing else.
	 */
	public PriorityTask()
	{
		super(4);
	}

}
