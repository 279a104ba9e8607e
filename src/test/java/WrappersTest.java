/*
 * Checks each wrapper against a managed side that records every activation, and every call with
 * its thread. Calls are answered from a per-method table that each test fills. Tests cover
 * binding, the sensor task's threads, touch, fling and the JavaScript bridge. Sweeps over all
 * wrappers then match each constructor's activation signature, confirm subclasses are not
 * activated, and confirm references added through IGCUserPeer stay reachable until cleared. callOf
 * finds the first recorded call of a method and checks its peer and arguments.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.util.AttributeSet;
import android.view.*;
import android.webkit.JavascriptInterface;
import britelin.*;
import jaltabex.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.*;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The jobs in ../shared/jobs.md, through the wrappers as Android and the runtime join them. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
	/**
	 * The sweeps below check only the classes listed here, so a new wrapper must be added to be
	 * covered.
	 */
	static final Class<?>[] WRAPPERS = { KalmanLocationService.class, KalmanLocationService_LocalBinder.class,
			KalmanLocationService_SensorDataEventLoopTask.class, HybridWebViewRenderer.class, MyContentPageRenderer.class,
			HybridWebViewRenderer_NativeWebView.class, HybridWebViewRenderer_NativeWebView_MyGestureListener.class,
			HybridWebViewRenderer_Xamarin.class };
	final Context context = RuntimeEnvironment.getApplication ();
	/**
	 * calls is synchronized because the sensor task records from a worker thread while the test
	 * thread reads the list.
	 */
	final List<Object[]> activations = new ArrayList<> (), calls = Collections.synchronizedList (new ArrayList<> ());
	final Map<String, BiFunction<Object, Object[], Object>> answers = new HashMap<> ();

	@Before
	public void pairWithRecordingManagedSide () {
		Runtime.managed = new Runtime.Managed () {
			public void activate (String type, String signature, Object peer, Object[] args) {
				activations.add (new Object[] { peer, type, signature, args });
			}

			public Object call (Object peer, String method, Object[] args) {
				calls.add (new Object[] { peer, method, args, Thread.currentThread () });
				// A method with no answer gets null, which invokeBoolean turns into false for
				// methods that return boolean.
				return answers.getOrDefault (method, (p, a) -> null).apply (peer, args);
			}
		};
	}

	Object[] callOf (String method, Object peer, Object... args) {
		// Only the first call of the method is checked, so with repeated calls only the earliest
		// is compared. No call at all fails with the method's name.
		Object[] call = calls.stream ().filter (c -> c [1].equals (method)).findFirst ().orElseThrow (() -> new AssertionError (method));
		assertSame (peer, call [0]);
		// Primitive arguments arrive boxed, so they compare by equals, for example 1.5 against a
		// boxed Double.
		assertArrayEquals (args, (Object[]) call [2]);
		return call;
	}

	@Test
	public void locationServiceBindingGivesTheManagedBinder () {
		KalmanLocationService service = Robolectric.buildService (KalmanLocationService.class).create ().get ();
		KalmanLocationService_LocalBinder binder = new KalmanLocationService_LocalBinder (service);
		answers.put ("onBind", (peer, args) -> binder);
		Intent intent = new Intent (context, KalmanLocationService.class);
		// The binder comes from the answer table, so onBind returns whatever the managed side
		// returns.
		assertSame (binder, service.onBind (intent));
		callOf ("onBind", service, intent);
		// A binder built from the service reports no interface descriptor, while one built from a
		// string reports that string.
		assertNull (binder.getInterfaceDescriptor ());
		assertEquals ("location", new KalmanLocationService_LocalBinder ("location").getInterfaceDescriptor ());
	}

	@Test
	public void sensorLoopWorksOffTheMainThreadAndReportsProgressOnIt () throws Exception {
		answers.put ("doInBackground", (task, args) -> {
			// Publishes the task's own parameters as progress, as managed code would, before
			// giving the result.
			HostExample.publishProgress ((AsyncTask) task, (Object[]) args [0]);
			return "fixed";
		});
		KalmanLocationService_SensorDataEventLoopTask task = new KalmanLocationService_SensorDataEventLoopTask (250L, new KalmanLocationService ());
		task.execute (1.5, 2.5);
		// get waits for the background work only. The progress update stays queued on the main
		// looper until the idle below.
		assertEquals ("fixed", task.get ());
		shadowOf (Looper.getMainLooper ()).idle ();
		Object[] values = { 1.5, 2.5 };
		// The cast passes values as a single argument, the varargs array doInBackground receives,
		// instead of spreading it into callOf's own varargs.
		assertNotSame (Thread.currentThread (), callOf ("doInBackground", task, (Object) values) [3]);
		// Under Robolectric the test thread is the main looper's thread, so onProgressUpdate ran
		// there.
		assertSame (Thread.currentThread (), callOf ("onProgressUpdate", task, (Object) values) [3]);
	}

	@Test
	public void webViewTouchIsAnsweredByManagedCode () {
		HybridWebViewRenderer_NativeWebView view = new HybridWebViewRenderer_NativeWebView (context);
		MotionEvent down = MotionEvent.obtain (0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		answers.put ("dispatchTouchEvent", (peer, args) -> true);
		// dispatchTouchEvent returns the table's true. onTouchEvent has no answer, so its null
		// comes back as false.
		assertTrue (view.dispatchTouchEvent (down));
		callOf ("dispatchTouchEvent", view, down);
		assertFalse (view.onTouchEvent (down));
		callOf ("onTouchEvent", view, down);
	}

	@Test
	public void onlyAFlingReachesManagedCode () {
		answers.put ("onFling", (peer, args) -> true);
		HybridWebViewRenderer_NativeWebView_MyGestureListener listener = new HybridWebViewRenderer_NativeWebView_MyGestureListener (new HybridWebViewRenderer (context));
		GestureDetector detector = new GestureDetector (context, listener);
		assertFalse (detector.onTouchEvent (MotionEvent.obtain (0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		detector.onTouchEvent (MotionEvent.obtain (0, 10, MotionEvent.ACTION_MOVE, 110, 10, 0));
		MotionEvent up = MotionEvent.obtain (0, 20, MotionEvent.ACTION_UP, 310, 10, 0);
		// The up ends a 300-pixel rightward move in 20 ms, so the detector reports a fling and
		// returns the managed answer, true.
		assertTrue (detector.onTouchEvent (up));
		// Exactly one call: no other listener callback reaches the managed side during the down,
		// move and up.
		assertEquals (1, calls.size ());
		Object[] fling = (Object[]) calls.get (0) [2];
		// The detector hands onFling its own copy of the down, so the action is compared rather
		// than identity.
		assertEquals (MotionEvent.ACTION_DOWN, ((MotionEvent) fling [0]).getAction ());
		assertSame (up, fling [1]);
		// Velocity x is positive for the rightward swipe. Velocity y is exactly 0 because every
		// event has y 10.
		assertTrue ((Float) fling [2] > 0);
		assertEquals (0f, fling [3]);
	}

	@Test
	public void pageScriptReachesManagedCodeUnderItsOwnNames () {
		HybridWebViewRenderer_NativeWebView view = new HybridWebViewRenderer_NativeWebView (context);
		view.addJavascriptInterface (new HybridWebViewRenderer_Xamarin (new HybridWebViewRenderer (context)), "bridge");
		// The shadow returns the object the view registered, which shows addJavascriptInterface
		// stored it under this name.
		HybridWebViewRenderer_Xamarin bridge = (HybridWebViewRenderer_Xamarin) shadowOf (view).getJavascriptInterface ("bridge");
		bridge.call ("a");
		bridge.PageLoaded ("b");
		bridge.ErrorReceived ("c");
		// The Java method call reaches managed code as Call, while the other two keep their names.
		callOf ("Call", bridge, "a");
		callOf ("PageLoaded", bridge, "b");
		callOf ("ErrorReceived", bridge, "c");
		// Exactly these three methods carry @JavascriptInterface, so a page script can reach no
		// other public method of the bridge.
		assertEquals (Set.of ("call", "PageLoaded", "ErrorReceived"), Arrays.stream (HybridWebViewRenderer_Xamarin.class.getMethods ())
				.filter (m -> m.isAnnotationPresent (JavascriptInterface.class)).map (m -> m.getName ()).collect (Collectors.toSet ()));
	}

	/** Each constructor argument type: its managed name in an activation signature, and a value. */
	Map<Class<?>, Object[]> parameters () {
		// A wrapper constructor that takes a type not keyed here makes column throw a
		// NullPointerException, so new parameter types must be added.
		return Map.of (Context.class, new Object[] { "Android.Content.Context, Mono.Android", context },
				AttributeSet.class, new Object[] { "Android.Util.IAttributeSet, Mono.Android", Robolectric.buildAttributeSet ().build () },
				int.class, new Object[] { "System.Int32, mscorlib", 7 },
				boolean.class, new Object[] { "System.Boolean, mscorlib", true },
				long.class, new Object[] { "System.Int64, mscorlib", 250L },
				String.class, new Object[] { "System.String, mscorlib", "location" },
				KalmanLocationService.class, new Object[] { "HRMThreadMobile.Droid.MadLocationManager.Services.KalmanLocationService, HRMThreadMobile.Droid", new KalmanLocationService () },
				HybridWebViewRenderer.class, new Object[] { "HRMThreadMobile.Droid.Renderers.HybridWebViewRenderer, HRMThreadMobile.Droid", new HybridWebViewRenderer (context) });
	}

	static Object[] column (Map<Class<?>, Object[]> parameters, Constructor<?> constructor, int column) {
		// Example: a (Context, AttributeSet) constructor gives column 0 as the two managed names,
		// which the sweep joins with a colon. Column 1 is the application context and a built
		// attribute set.
		return Arrays.stream (constructor.getParameterTypes ()).map (t -> parameters.get (t) [column]).toArray ();
	}

	@Test
	public void renderersAndEveryWrapperPairWithTheSignatureOfTheirConstructor () throws Exception {
		Map<Class<?>, Object[]> parameters = parameters ();
		// Each registered name must equal the name that signatures use for a parameter of that
		// type.
		for (Class<?> type : List.of (KalmanLocationService.class, HybridWebViewRenderer.class))
			assertEquals (parameters.get (type) [0], Runtime.managedTypes.get (type));
		for (Class<?> wrapper : WRAPPERS)
			for (Constructor<?> constructor : wrapper.getConstructors ()) {
				// Cleared before each constructor, so activations from building parameters()
				// values and from earlier constructors are not counted.
				activations.clear ();
				Object[] args = column (parameters, constructor, 1);
				Object peer = constructor.newInstance (args);
				String signature = Arrays.stream (column (parameters, constructor, 0)).map (String.class::cast).collect (Collectors.joining (":"));
				// Exactly one activation per construction, so no constructor activates twice or
				// through a superclass.
				assertEquals (1, activations.size ());
				assertArrayEquals (new Object[] { peer, Runtime.managedTypes.get (wrapper), signature, args }, activations.get (0));
			}
	}

	@Test
	public void subclassesAreNotActivated () {
		// Each anonymous subclass fails the getClass test in its wrapper's constructor, so nothing
		// reaches the managed side.
		new KalmanLocationService () {};
		new KalmanLocationService_LocalBinder () {};
		new KalmanLocationService_SensorDataEventLoopTask () {};
		new HybridWebViewRenderer (context) {};
		new MyContentPageRenderer (context) {};
		new HybridWebViewRenderer_NativeWebView (context) {};
		new HybridWebViewRenderer_NativeWebView_MyGestureListener () {};
		new HybridWebViewRenderer_Xamarin () {};
		assertEquals (List.of (), activations);
	}

	@Test
	public void addedReferencesStayReachableUntilCleared () throws Exception {
		List<IGCUserPeer> peers = new ArrayList<> ();
		List<WeakReference<Object>> kept = new ArrayList<> ();
		Map<Class<?>, Object[]> parameters = parameters ();
		for (Class<?> wrapper : WRAPPERS) {
			Constructor<?> constructor = wrapper.getConstructors () [0];
			IGCUserPeer peer = (IGCUserPeer) constructor.newInstance (column (parameters, constructor, 1));
			// Clearing before any add must not fail, which covers refList still being null.
			peer.monodroidClearReferences ();
			// addReference drops its own strong reference, so the peer's list holds the only one.
			kept.add (addReference (peer));
			peers.add (peer);
		}
		// While the peers hold their objects, none can be collected.
		assertEquals (0, collected (kept));
		peers.forEach (IGCUserPeer::monodroidClearReferences);
		// Once cleared, every held object can be collected, one per wrapper.
		assertEquals (WRAPPERS.length, collected (kept));
	}

	static WeakReference<Object> addReference (IGCUserPeer peer) {
		// Kept in its own method so that no strong reference survives in the caller's frame.
		Object held = new Object ();
		peer.monodroidAddReference (held);
		return new WeakReference<> (held);
	}

	static long collected (List<WeakReference<Object>> refs) {
		// System.gc is only a request, so it is tried up to five times until every object is gone.
		// An object still held keeps all five runs going.
		for (int i = 0; i < 5 && refs.stream ().anyMatch (r -> r.get () != null); i++)
			System.gc ();
		return refs.stream ().filter (r -> r.get () == null).count ();
	}
}
