/*
 * Gesture listener whose fling callback is handled in managed code; every other
 * SimpleOnGestureListener callback keeps the default behaviour of the base class. The static block
 * registers the single native method with the Mono runtime, and the constructors activate the
 * managed object only for an exact instance of this class, passing the renderer when one is given.
 * Objects handed over by the runtime are kept in refList.
 */
package jaltabex;

public class HybridWebViewRenderer_NativeWebView_MyGestureListener
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There is one entry: the native fling method, its JNI signature (two MotionEvents and two
		// floats, returning a boolean) and its managed handler.
		__md_methods = 
			"n_onFling:(Landroid/view/MotionEvent;Landroid/view/MotionEvent;FF)Z:GetOnFling_Landroid_view_MotionEvent_Landroid_view_MotionEvent_FFHandler\n" +
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView+MyGestureListener, HRMThreadMobile.Droid", HybridWebViewRenderer_NativeWebView_MyGestureListener.class, __md_methods);
	}

	public HybridWebViewRenderer_NativeWebView_MyGestureListener ()
	{
		super ();
		if (getClass () == HybridWebViewRenderer_NativeWebView_MyGestureListener.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView+MyGestureListener, HRMThreadMobile.Droid", "", this, new java.lang.Object[] {  });
	}

	public HybridWebViewRenderer_NativeWebView_MyGestureListener (jaltabex.HybridWebViewRenderer renderer)
	{
		super ();
		// The renderer is the only constructor argument, so the managed listener can act on it
		// when a fling happens.
		if (getClass () == HybridWebViewRenderer_NativeWebView_MyGestureListener.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView+MyGestureListener, HRMThreadMobile.Droid", "HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", this, new java.lang.Object[] { renderer });
	}


	@Override
	public boolean onFling (android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY)
	{
		// The velocities are in pixels per second along each axis, and returning true tells the
		// GestureDetector that the fling was handled.
		return n_onFling (e1, e2, velocityX, velocityY);
	}

	private native boolean n_onFling (android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY);

	/**
	 * Created lazily, so clearing before any add does nothing.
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
