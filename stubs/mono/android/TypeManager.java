// Stand-in for the Xamarin.Android runtime's TypeManager, which no registry serves: each
// activation of a Java peer goes to the managed side that Runtime holds.
package mono.android;

public final class TypeManager
{
	/**
	 * The real TypeManager creates the managed object, while this one only forwards the arguments.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		Runtime.Managed managed = Runtime.managed;
		if (managed != null)
			managed.activate (typeName, signature, instance, args);
	}
}
