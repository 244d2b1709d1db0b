// Stand-in for AndroidX Fragment: a part of a screen whose lifecycle its FragmentManager drives from the host activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int fragmentState = INITIALIZING;
    FragmentManager fragmentManager;
    FragmentManager childManager;
    FragmentActivity host;
    int containerId;
    String fragmentTag;
    boolean added;
    boolean hidden;
    ViewGroup containerView;
    View fragmentView;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Bundle arguments;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return fragmentView;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
            if (host != null) {
                childManager.attachHost(host);
                childManager.moveAll(fragmentState);
            }
        }
        return childManager;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Makes the view and puts it in its container; DialogFragment puts it in its dialog instead. */
    void performCreateView() {
        if (containerId != 0) {
            containerView = fragmentManager.findContainer(containerId);
        }
        View view = onCreateView(LayoutInflater.from(host), containerView, null);
        fragmentView = view;
        if (view != null) {
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            if (containerView != null && view.getParent() == null) {
                containerView.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    void performDestroyView() {
        if (fragmentView != null && fragmentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
        fragmentView = null;
        containerView = null;
    }

    /** One step of the lifecycle towards the target state. */
    void moveToState(int target) {
        // Unlike AndroidX, this climb calls no onAttach, onActivityCreated, onDestroyView or
        // onDetach, and onCreate and onViewCreated always get a null Bundle, so saved state is
        // never restored.
        while (fragmentState < target) {
            switch (fragmentState) {
                case INITIALIZING:
                    host = fragmentManager.host;
                    if (childManager != null) {
                        childManager.attachHost(host);
                    }
                    onCreate(null);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    performCreateView();
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    onResume();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
            fragmentState++;
            if (childManager != null) {
                childManager.moveAll(fragmentState);
            }
        }
        while (fragmentState > target) {
            fragmentState--;
            if (childManager != null) {
                childManager.moveAll(fragmentState);
            }
            switch (fragmentState) {
                case STARTED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    break;
                case ACTIVITY_CREATED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    break;
                case CREATED:
                    performDestroyView();
                    break;
                default:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    host = null;
                    break;
            }
        }
    }
}
