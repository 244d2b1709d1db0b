// Stand-in for AndroidX FragmentTransaction: a list of add/replace/remove/show/hide run together on the main thread.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int ADD = 0;
    private static final int REPLACE = 1;
    private static final int REMOVE = 2;
    private static final int SHOW = 3;
    private static final int HIDE = 4;

    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return op(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, 0, fragment, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, 0, fragment, null);
    }

    /**
     * Returns 0 and does no saved-state check. AndroidX returns a negative number unless
     * addToBackStack was used, and throws after onSaveInstanceState.
     */
    public int commit() {
        checkNotCommitted();
        manager.enqueue(this);
        return 0;
    }

    public void commitNow() {
        checkNotCommitted();
        // Runs the transactions already pending before this one, which AndroidX's commitNow does
        // not do.
        manager.executePendingTransactions();
        execute();
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    private FragmentTransaction op(int command, int containerViewId, Fragment fragment, String tag) {
        ops.add(new Object[]{command, containerViewId, fragment, tag});
        return this;
    }

    void execute() {
        for (Object[] op : ops) {
            int command = (Integer) op[0];
            Fragment fragment = (Fragment) op[2];
            if (command == ADD || command == REPLACE) {
                if (command == REPLACE) {
                    for (Fragment old : manager.getFragments()) {
                        if (old.containerId == (Integer) op[1]) {
                            manager.removeFragment(old);
                        }
                    }
                }
                fragment.containerId = (Integer) op[1];
                if (op[3] != null) {
                    // Any earlier tag is overwritten here, whereas AndroidX throws when a
                    // fragment's tag would change.
                    fragment.fragmentTag = (String) op[3];
                }
                manager.addFragment(fragment);
            } else if (command == REMOVE) {
                manager.removeFragment(fragment);
            } else {
                manager.setHidden(fragment, command == HIDE);
            }
        }
    }
}
