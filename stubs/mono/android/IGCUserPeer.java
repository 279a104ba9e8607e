// Stand-in for the Xamarin.Android runtime's IGCUserPeer, which no registry serves: the two calls
// by which the runtime's garbage collector keeps objects reachable from a Java peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
