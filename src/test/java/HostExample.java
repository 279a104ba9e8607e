/*
 * Runs every wrapper once under Robolectric against a managed side that prints each activation and
 * call. That managed side answers as managed code would: a LocalBinder for onBind, published
 * progress plus a result string for doInBackground, and true for touch and fling handlers. The
 * service is bound and its sensor task run to completion. Then Android classes drive the views, a
 * gesture detector and the JavaScript bridge. The printout shows what reaches the managed side,
 * and on which thread.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import britelin.*;
import jaltabex.*;
import java.util.Arrays;
import mono.android.Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part under Robolectric. Android drives every wrapper, and the
 * runtime stand-in's managed handler prints what reaches it and answers as the managed side.
 * Run with: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run () throws Exception {
		// Must be set before any wrapper is built, because activations and calls read
		// Runtime.managed when they happen and drop everything while it is null.
		Runtime.managed = new Runtime.Managed () {
			public void activate (String type, String signature, Object peer, Object[] args) {
				System.out.println ("activate " + type + " (" + signature + ") with " + Arrays.toString (args));
			}

			public Object call (Object peer, String method, Object[] args) {
				Object answer = null;
				if (method.equals ("onBind"))
					answer = new KalmanLocationService_LocalBinder ((KalmanLocationService) peer);
				else if (method.equals ("doInBackground")) {
					// args[0] is the varargs array doInBackground received. Publishing it from the
					// worker thread posts onProgressUpdate to the main looper, so that call shows
					// only after the idle below.
					publishProgress ((AsyncTask) peer, (Object[]) args [0]);
					answer = "result of " + Arrays.toString ((Object[]) args [0]);
				} else if (method.endsWith ("TouchEvent") || method.equals ("onFling"))
					answer = true;
				System.out.println ("call " + Runtime.managedTypes.get (peer.getClass ()) + " " + method
						+ Arrays.deepToString (args) + " on " + Thread.currentThread ().getName () + " -> " + answer);
				return answer;
			}
		};
		Context context = RuntimeEnvironment.getApplication ();

		KalmanLocationService service = Robolectric.buildService (KalmanLocationService.class).create ().bind ().get ();
		KalmanLocationService_SensorDataEventLoopTask task = new KalmanLocationService_SensorDataEventLoopTask (1000L, service);
		task.execute (12.5, 7);
		Object result = task.get ();
		// The main looper keeps the progress update posted from the worker until this idle runs
		// it.
		shadowOf (Looper.getMainLooper ()).idle ();
		System.out.println ("Android got the task's result: " + result);

		new MyContentPageRenderer (context);
		HybridWebViewRenderer renderer = new HybridWebViewRenderer (context);
		HybridWebViewRenderer_NativeWebView webView = new HybridWebViewRenderer_NativeWebView (context);
		MotionEvent down = MotionEvent.obtain (0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		System.out.println ("Android got from dispatchTouchEvent: " + webView.dispatchTouchEvent (down));
		GestureDetector detector = new GestureDetector (context, new HybridWebViewRenderer_NativeWebView_MyGestureListener (renderer));
		detector.onTouchEvent (down);
		// From x 10 to 310 within 20 ms is a fast horizontal swipe, so the up below makes the
		// detector call onFling.
		detector.onTouchEvent (MotionEvent.obtain (0, 10, MotionEvent.ACTION_MOVE, 110, 10, 0));
		System.out.println ("Android got from the fling: " + detector.onTouchEvent (MotionEvent.obtain (0, 20, MotionEvent.ACTION_UP, 310, 10, 0)));

		webView.addJavascriptInterface (new HybridWebViewRenderer_Xamarin (renderer), "jsBridge");
		// Read back through the shadow, the way a page script reaches the object registered as
		// jsBridge.
		HybridWebViewRenderer_Xamarin bridge = (HybridWebViewRenderer_Xamarin) shadowOf (webView).getJavascriptInterface ("jsBridge");
		bridge.call ("{\"action\":\"start\"}");
		bridge.PageLoaded ("index.html");
		bridge.ErrorReceived ("net::ERR_FAILED");
	}

	/** Managed code reaches AsyncTask's protected publishProgress through JNI; reflection here. */
	static void publishProgress (AsyncTask task, Object[] values) {
		try {
			java.lang.reflect.Method publish = AsyncTask.class.getDeclaredMethod ("publishProgress", Object[].class);
			publish.setAccessible (true);
			publish.invoke (task, (Object) values);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException (e);
		}
	}
}
