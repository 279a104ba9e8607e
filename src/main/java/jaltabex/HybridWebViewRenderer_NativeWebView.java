/*
 * WebView whose touch handling is done in managed code: onTouchEvent and dispatchTouchEvent both
 * call native methods, and the static block registers those methods with the Mono runtime. The
 * five constructors mirror the WebView constructors, and each one activates the managed object
 * with the same arguments only when the instance is exactly this class. Because both touch entry
 * points are replaced, whether the base WebView scrolling and dispatch still run depends entirely
 * on what the managed handlers do. References passed in by the runtime are kept in refList until
 * they are cleared.
 */
package jaltabex;

public class HybridWebViewRenderer_NativeWebView
	extends android.webkit.WebView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry is the native method, its JNI signature with a boolean return, and the
		// managed handler name, separated by colons.
		__md_methods = 
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"n_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", HybridWebViewRenderer_NativeWebView.class, __md_methods);
	}

	public HybridWebViewRenderer_NativeWebView (android.content.Context context)
	{
		super (context);
		// Only an exact instance is activated here, because a subclass activates its own managed
		// type after this constructor returns.
		if (getClass () == HybridWebViewRenderer_NativeWebView.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public HybridWebViewRenderer_NativeWebView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The Activate type string names Context and IAttributeSet in the same order as the
		// argument array.
		if (getClass () == HybridWebViewRenderer_NativeWebView.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public HybridWebViewRenderer_NativeWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == HybridWebViewRenderer_NativeWebView.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	public HybridWebViewRenderer_NativeWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, boolean privateBrowsing)
	{
		super (context, attrs, defStyleAttr, privateBrowsing);
		// The boolean is boxed into the argument array and described as System.Boolean in the type
		// list.
		if (getClass () == HybridWebViewRenderer_NativeWebView.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, privateBrowsing });
	}

	public HybridWebViewRenderer_NativeWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		// Same as the three-argument form, plus the style resource, which is described as a second
		// System.Int32.
		if (getClass () == HybridWebViewRenderer_NativeWebView.class)
			mono.android.TypeManager.Activate ("HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer+NativeWebView, HRMThreadMobile.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}


	@Override
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		// The boolean returned by the managed handler tells Android whether this view consumed the
		// event.
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);


	@Override
	public boolean dispatchTouchEvent (android.view.MotionEvent event)
	{
		// Android calls this before onTouchEvent along the dispatch path, so a true result here
		// ends dispatch for this event at this view.
		return n_dispatchTouchEvent (event);
	}

	private native boolean n_dispatchTouchEvent (android.view.MotionEvent event);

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
