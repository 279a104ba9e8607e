/*
 * Java peer of a managed Android service. Loading the class registers it with the runtime.
 * Constructing it directly activates the managed object. Binding goes to the managed onBind
 * through a native method. refList keeps objects that the runtime adds reachable from Java until
 * the runtime clears them.
 */
package britelin;


public class KalmanLocationService
	extends android.app.Service
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService, HRMThreadMobile.Droid", KalmanLocationService.class, __md_methods);
	}

	public KalmanLocationService ()
	{
		super ();
		// Subclasses skip activation, so only a direct instance is paired with the managed type,
		// and an anonymous subclass never is.
		if (getClass () == KalmanLocationService.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService, HRMThreadMobile.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.os.IBinder onBind (android.content.Intent intent)
	{
		return n_onBind (intent);
	}

	private native android.os.IBinder n_onBind (android.content.Intent intent);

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
