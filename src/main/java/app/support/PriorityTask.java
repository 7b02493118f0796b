/*
 * A BaseRepo subclass that only passes 4 to the superclass constructor.
 */
package app.support;

import base.BaseRepo;

public final class PriorityTask extends BaseRepo
{

	public PriorityTask()
	{
		super(4);
	}

}
