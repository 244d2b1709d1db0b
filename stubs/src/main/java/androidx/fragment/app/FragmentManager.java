// Stand-in for AndroidX FragmentManager: keeps an activity's (or a fragment's child) fragments and moves them with their host.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Fragment parent;
    FragmentActivity host;
    private int managerState = Fragment.INITIALIZING;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    FragmentManager(Fragment parent) {
        this.parent = parent;
    }

    void attachHost(FragmentActivity activity) {
        host = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).fragmentTag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /**
     * This runs on whatever thread calls it and can be re-entered from inside a running
     * transaction. AndroidX throws IllegalStateException both off the main thread and when it is
     * already executing transactions.
     */
    public boolean executePendingTransactions() {
        mainHandler.removeCallbacks(execPending);
        boolean any = false;
        while (true) {
            FragmentTransaction next;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return any;
                }
                next = pending.remove(0);
            }
            next.execute();
            any = true;
        }
    }

    void enqueue(FragmentTransaction transaction) {
        synchronized (pending) {
            pending.add(transaction);
        }
        mainHandler.post(execPending);
    }

    ViewGroup findContainer(int id) {
        View view = parent != null ? (parent.getView() == null ? null : parent.getView().findViewById(id))
                : host.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) view;
    }

    void addFragment(Fragment fragment) {
        if (fragment.added) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.fragmentManager = this;
        fragment.added = true;
        fragments.add(fragment);
        fragment.moveToState(managerState);
    }

    void removeFragment(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveToState(Fragment.INITIALIZING);
            fragment.added = false;
            fragment.fragmentManager = null;
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    /** Brings the manager and every fragment in it to the host's state. */
    void moveAll(int state) {
        managerState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragments.contains(fragment)) {
                fragment.moveToState(state);
            }
        }
    }
}
