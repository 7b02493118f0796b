/*
 * Firebase component factory that picks a registrar creation call by kind. The shared instance
 * with kind 0 builds the data transport component, and the one with kind 1 builds the messaging
 * component.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class RegistrarFactory implements ComponentFactory
{
	public final static RegistrarFactory transportFactory = new RegistrarFactory(0);
	public final static RegistrarFactory messagingFactory = new RegistrarFactory(1);
	public final int kind;

	public RegistrarFactory(int kind)
	{
		this.kind = kind;
	}

	@Override
	public Object create(ComponentContainer container)
	{
		switch(kind)
		{
			case 0:
				return TransportRegistrar.lambda$getComponents$0(container);
			case 1:
			// Every kind other than 0 falls into the messaging branch.
			default:
				return FirebaseMessagingRegistrar.a(container);
		}
	}
}
