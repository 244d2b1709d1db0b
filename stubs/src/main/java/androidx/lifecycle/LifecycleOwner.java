// Stand-in for AndroidX LifecycleOwner: something with a lifecycle (activities, fragments).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
