// Stand-in for AndroidX LifecycleObserver: marker of the objects a Lifecycle tells about its changes.
package androidx.lifecycle;

public interface LifecycleObserver {
}
