// Stand-in for Xamarin.Forms' Android ViewRenderer_2, which no registry serves: a plain FrameLayout with
// the constructors that its subclasses call.
package crc643f46942d9dd1fff9;

/**
 * Unlike the generated Xamarin.Forms peer, nothing here registers or activates a managed type. The
 * constructors only reach FrameLayout.
 */
public class ViewRenderer_2
	extends android.widget.FrameLayout
{
	public ViewRenderer_2 (android.content.Context context)
	{
		super (context);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}
}
