/*
 * Java peer of a managed view renderer built on ViewRenderer_2. Loading the class registers the
 * managed type with no native methods, so only construction reaches managed code. Each constructor
 * passes its arguments up. For a direct instance it then activates the managed object with a
 * signature that names each parameter's managed type, joined by colons. refList holds
 * runtime-added references until monodroidClearReferences empties it.
 */
package jaltabex;


public class HybridWebViewRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// With an empty list, register binds no native method for this class.
		__md_methods = 
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", HybridWebViewRenderer.class, __md_methods);
	}

	public HybridWebViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == HybridWebViewRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public HybridWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == HybridWebViewRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public HybridWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		if (getClass () == HybridWebViewRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	/**
	 * Created on the first add, so a clear that comes before any add does nothing.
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
