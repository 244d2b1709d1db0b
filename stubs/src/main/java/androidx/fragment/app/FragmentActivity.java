// Stand-in for AndroidX FragmentActivity: an Activity that hosts fragments, hands them its lifecycle and their activity results.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

/**
 * Extends Activity directly, whereas AndroidX's FragmentActivity extends ComponentActivity, so
 * that class's ViewModel store, back-press dispatcher and saved-state registry are not available
 * here.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {
    private final FragmentManager supportFragmentManager = new FragmentManager(null);
    private final LifecycleRegistry activityLifecycle = new LifecycleRegistry(this);
    private final HashMap<Integer, Fragment> fragmentRequests = new HashMap<>();
    private int nextFragmentRequest;

    public FragmentActivity() {
        supportFragmentManager.attachHost(this);
    }

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return activityLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Fragments are not recreated from savedInstanceState in this stub, whereas AndroidX
        // restores the fragments saved in the bundle before they reach CREATED.
        supportFragmentManager.moveAll(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        supportFragmentManager.moveAll(Fragment.ACTIVITY_CREATED);
        supportFragmentManager.executePendingTransactions();
        super.onStart();
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        supportFragmentManager.moveAll(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        supportFragmentManager.moveAll(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        supportFragmentManager.moveAll(Fragment.STARTED);
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        supportFragmentManager.moveAll(Fragment.ACTIVITY_CREATED);
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        supportFragmentManager.moveAll(Fragment.INITIALIZING);
        activityLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /** A fragment's request goes out with its own number in the upper 16 bits, so its result finds it again. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        nextFragmentRequest = nextFragmentRequest % 0x7ffe + 1;
        fragmentRequests.put(nextFragmentRequest, fragment);
        startActivityForResult(intent, (nextFragmentRequest << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = fragmentRequests.remove(requestCode >>> 16);
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
