// Stand-in for AndroidX LifecycleEventObserver: told of every lifecycle event of an owner.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
