/*
 * Bridge object for page script: the three methods marked JavascriptInterface can be called from
 * JavaScript once the object is added to a WebView, and each passes its one string to managed
 * code. The static block registers the three native methods with the Mono runtime, and the
 * constructors activate the managed object only for an exact instance of this class.
 */
package jaltabex;

public class HybridWebViewRenderer_Xamarin
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// These entries end in __export__ rather than a handler name because the methods add new
		// Java members and do not override base methods.
		__md_methods = 
			"n_Call:(Ljava/lang/String;)V:__export__\n" +
			"n_PageLoaded:(Ljava/lang/String;)V:__export__\n" +
			"n_ErrorReceived:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+Xamarin, HRMThreadMobile.Droid", HybridWebViewRenderer_Xamarin.class, __md_methods);
	}

	public HybridWebViewRenderer_Xamarin ()
	{
		super ();
		if (getClass () == HybridWebViewRenderer_Xamarin.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+Xamarin, HRMThreadMobile.Droid", "", this, new java.lang.Object[] {  });
	}

	public HybridWebViewRenderer_Xamarin (jaltabex.HybridWebViewRenderer renderer)
	{
		super ();
		if (getClass () == HybridWebViewRenderer_Xamarin.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+Xamarin, HRMThreadMobile.Droid", "HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", this, new java.lang.Object[] { renderer });
	}


	@android.webkit.JavascriptInterface
	public void call (java.lang.String data)
	{
		// WebView calls interface methods on its own background thread, not on the UI thread, so
		// the managed handler must not touch views directly.
		n_Call (data);
	}

	private native void n_Call (java.lang.String data);


	@android.webkit.JavascriptInterface
	public void PageLoaded (java.lang.String data)
	{
		n_PageLoaded (data);
	}

	private native void n_PageLoaded (java.lang.String data);


	@android.webkit.JavascriptInterface
	public void ErrorReceived (java.lang.String data)
	{
		// The error text reaches managed code as a single string.
		n_ErrorReceived (data);
	}

	private native void n_ErrorReceived (java.lang.String data);

	/**
	 * Null until the first reference is added.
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
