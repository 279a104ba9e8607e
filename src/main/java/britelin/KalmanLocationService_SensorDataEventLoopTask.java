/*
 * Background task whose work and progress steps run in managed code: doInBackground and
 * onProgressUpdate pass their arrays to the native methods listed in __md_methods, which the
 * static block registers with the Mono runtime. The constructors activate the managed object only
 * for an exact instance of this class, and the two-argument form passes an interval and the owning
 * service to it. AsyncTask runs doInBackground on a worker thread and onProgressUpdate on the main
 * thread, so the two managed handlers run on different threads.
 */
package britelin;

public class KalmanLocationService_SensorDataEventLoopTask
	extends android.os.AsyncTask
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature and the managed handler name,
		// separated by colons and ended by a newline.
		__md_methods = 
			"n_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\n" +
			"n_onProgressUpdate:([Ljava/lang/Object;)V:GetOnProgressUpdate_arrayLjava_lang_Object_Handler\n" +
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+SensorDataEventLoopTask, HRMThreadMobile.Droid", KalmanLocationService_SensorDataEventLoopTask.class, __md_methods);
	}

	public KalmanLocationService_SensorDataEventLoopTask ()
	{
		super ();
		if (getClass () == KalmanLocationService_SensorDataEventLoopTask.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+SensorDataEventLoopTask, HRMThreadMobile.Droid", "", this, new java.lang.Object[] {  });
	}

	public KalmanLocationService_SensorDataEventLoopTask (long interval, britelin.KalmanLocationService service)
	{
		super ();
		// The second string lists the managed parameter types in order, joined by colons, matching
		// the array order: the interval as a 64-bit integer, then the service.
		if (getClass () == KalmanLocationService_SensorDataEventLoopTask.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService+SensorDataEventLoopTask, HRMThreadMobile.Droid", "System.Int64, mscorlib:HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService, HRMThreadMobile.Droid", this, new java.lang.Object[] { interval, service });
	}


	@Override
	public java.lang.Object doInBackground (java.lang.Object[] params)
	{
		// Whatever the managed handler returns becomes the task's result.
		return n_doInBackground (params);
	}

	private native java.lang.Object n_doInBackground (java.lang.Object[] params);


	@Override
	public void onProgressUpdate (java.lang.Object[] values)
	{
		// Runs after each publishProgress call, with the same values that were published.
		n_onProgressUpdate (values);
	}

	private native void n_onProgressUpdate (java.lang.Object[] values);

	/**
	 * Holds references the runtime adds; it is null until the first add.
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
