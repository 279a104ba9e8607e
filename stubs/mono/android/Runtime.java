// Stand-in for the Xamarin.Android runtime and the managed assembly, which no registry serves.
// register records which managed type a Java peer class stands for, and has libmonoruntime (built
// from stubs/monoruntime.c) bind each native method that the class's __md_methods
// lists, so that a call of it reaches the managed side below.
package mono.android;

public final class Runtime
{
	/** The managed side, set by the host's part (the start, a test). */
	public interface Managed
	{
		void activate (java.lang.String managedType, java.lang.String signature, java.lang.Object peer, java.lang.Object[] args);
		/** method is the native method's name without its n_ prefix; primitive arguments come boxed. */
		java.lang.Object call (java.lang.Object peer, java.lang.String method, java.lang.Object[] args);
	}

	/** With none set, activations are dropped and calls answer null (false for a boolean). */
	public static volatile Managed managed;

	/** Java peer class to managed type, as registered. */
	public static final java.util.Map<java.lang.Class<?>, java.lang.String> managedTypes = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		System.loadLibrary ("monoruntime");
	}

	public static void register (java.lang.String managedType, java.lang.Class<?> javaClass, java.lang.String methods)
	{
		managedTypes.put (javaClass, managedType);
		for (java.lang.String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			java.lang.String[] parts = entry.split (":");
			// Only the name and signature fields are used. The third field, the connector the real
			// runtime uses to find a managed handler, is ignored, and every call goes to invoke.
			bind (javaClass, parts [0], parts [1]);
		}
	}

	private static native void bind (java.lang.Class<?> javaClass, java.lang.String name, java.lang.String signature);

	/** Called by libmonoruntime for every call of a bound native method (invokeBoolean where it returns Z). */
	private static java.lang.Object invoke (java.lang.Object peer, java.lang.String method, java.lang.Object[] args)
	{
		Managed m = managed;
		return m == null ? null : m.call (peer, method, args);
	}

	private static boolean invokeBoolean (java.lang.Object peer, java.lang.String method, java.lang.Object[] args)
	{
		java.lang.Object answer = invoke (peer, method, args);
		return answer != null && (java.lang.Boolean) answer;
	}
}
