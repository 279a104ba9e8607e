/*
 * Java peer for a managed local binder: the static block registers this class with the Mono
 * runtime under the managed type name, and each constructor, when the object is exactly this
 * class, asks the runtime to build the matching managed object from the same arguments. Objects
 * that the runtime hands over through monodroidAddReference are kept in a list so Java keeps them
 * reachable until they are cleared.
 */
package britelin;

public class KalmanLocationService_LocalBinder
	extends android.os.Binder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+LocalBinder, HRMThreadMobile.Droid", KalmanLocationService_LocalBinder.class, __md_methods);
	}

	public KalmanLocationService_LocalBinder ()
	{
		super ();
		// The exact-class test stops a subclass from being activated as this type, because a
		// subclass constructor runs its own test after this one returns.
		if (getClass () == KalmanLocationService_LocalBinder.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+LocalBinder, HRMThreadMobile.Droid", "", this, new java.lang.Object[] {  });
	}

	public KalmanLocationService_LocalBinder (java.lang.String descriptor)
	{
		super (descriptor);
		if (getClass () == KalmanLocationService_LocalBinder.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+LocalBinder, HRMThreadMobile.Droid", "System.String, mscorlib", this, new java.lang.Object[] { descriptor });
	}

	/**
	 * The service goes to the managed constructor whose parameter type is named in the second
	 * Activate string.
	 */
	public KalmanLocationService_LocalBinder (britelin.KalmanLocationService service)
	{
		super ();
		if (getClass () == KalmanLocationService_LocalBinder.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+LocalBinder, HRMThreadMobile.Droid", "HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService, HRMThreadMobile.Droid", this, new java.lang.Object[] { service });
	}

	/**
	 * Created lazily on the first added reference, so clearing before any add does nothing.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
