/*
 * When a fragment is created, an Injectable one gets an injector from find and is injected with
 * it. find walks up the parent fragments, then the activity, then the application, and returns the
 * first that implements HasAndroidInjector. These callbacks hold no state, so one instance serves
 * a whole fragment manager and its child managers.
 */
package app.di;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Injects every fragment that implements {@link Injectable} through the nearest fragment injector.
 */
public final class InjectingFragmentLifecycleCallbacks extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    @Override 
    public void onFragmentCreated(androidx.fragment.app.FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof Injectable) {
            // If no holder is found, find throws IllegalArgumentException before any logging or
            // injection happens.
            dagger.android.HasAndroidInjector injector = find(fragment);
            // The lookup is logged only when debug output is enabled for this tag.
            if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                Log.d("dagger.android.support", String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(), injector.getClass().getCanonicalName()));
            }
            dagger.android.AndroidInjector<Object> fragmentInjector = injector.androidInjector();
            // A null injector from the holder throws NullPointerException naming the holder's
            // class.
            dagger.internal.Preconditions.checkNotNull(fragmentInjector, "%s.androidInjector() returned null", injector.getClass());
            fragmentInjector.inject(fragment);
        }
    }

    // Looks through the parent fragments first, then the activity and finally its application.
    private dagger.android.HasAndroidInjector find(Fragment fragment) {
        // The search starts at the parent, so the fragment's own type is never checked.
        if (fragment.getParentFragment() != null) {
            Fragment parentFragment = fragment.getParentFragment();
            // The nearest ancestor wins. For C inside B inside A, where only A implements
            // HasAndroidInjector, A is returned even if the activity implements it too.
            while (parentFragment != null) {
                if (parentFragment instanceof dagger.android.HasAndroidInjector) {
                    return (dagger.android.HasAndroidInjector) parentFragment;
                }
                parentFragment = parentFragment.getParentFragment();
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof dagger.android.HasAndroidInjector) {
            return (dagger.android.HasAndroidInjector) activity;
        } else if (activity.getApplication() instanceof dagger.android.HasAndroidInjector) {
            return (dagger.android.HasAndroidInjector) activity.getApplication();
        } else {
            // Reached only when neither a parent fragment, the activity nor its application
            // implements HasAndroidInjector.
            throw new IllegalArgumentException(String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
        }
    }
}
