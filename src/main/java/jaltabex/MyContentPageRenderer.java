/*
 * Page renderer that adds no Java behaviour of its own: it extends the base page renderer,
 * registers itself with the Mono runtime, and each constructor activates the managed renderer with
 * the same arguments when the instance is exactly this class. Objects handed over by the runtime
 * are kept in refList so they stay reachable from Java.
 */
package jaltabex;

public class MyContentPageRenderer
	extends crc643f46942d9dd1fff9.PageRenderer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.Renderers.MyContentPageRenderer, HRMThreadMobile.Droid", MyContentPageRenderer.class, __md_methods);
	}

	public MyContentPageRenderer (android.content.Context context)
	{
		super (context);
		// Only an exact instance is activated here, because a subclass activates its own managed
		// type after this constructor returns.
		if (getClass () == MyContentPageRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.MyContentPageRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public MyContentPageRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MyContentPageRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.MyContentPageRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public MyContentPageRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The style integer is boxed into the argument array and described as System.Int32 in the
		// type list.
		if (getClass () == MyContentPageRenderer.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.MyContentPageRenderer, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	/**
	 * Created on the first add, so clearing before that does nothing.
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
