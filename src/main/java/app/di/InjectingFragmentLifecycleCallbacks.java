package app.di;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Injects every fragment that implements {@link Injectable} through the nearest fragment injector.
 */
public final class InjectingFragmentLifecycleCallbacks extends c.l.b.q.e_2 {
    /**
     * Only fragments implementing Injectable are injected; any other fragment passes through this
     * callback untouched.
     */
    @Override 
    public void a(c.l.b.q fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof Injectable) {
            e.a.d.a injector = find(fragment);
            // Level 3 is Log.DEBUG, so the lookup is logged only when debug output is enabled for
            // this tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                Log.d("dagger.android.support", String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(), injector.getClass().getCanonicalName()));
            }
            e.a.a<Fragment> fragmentInjector = injector.a();
            // If the injector hands back null, the message names the injector class that returned
            // it.
            d.c.a.c.a.d(fragmentInjector, "%s.supportFragmentInjector() returned null", injector.getClass());
            fragmentInjector.a(fragment);
        }
    }

    // Looks through the parent fragments first, then the activity and finally its application.
    private e.a.d.a find(Fragment fragment) {
        // The nearest injecting ancestor wins, so a parent fragment takes precedence over the
        // activity and the application.
        if (fragment.getParentFragment() != null) {
            Fragment parentFragment = fragment.getParentFragment();
            while (parentFragment != null) {
                if (parentFragment instanceof e.a.d.a) {
                    return (e.a.d.a) parentFragment;
                }
                parentFragment = parentFragment.getParentFragment();
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof e.a.d.a) {
            return (e.a.d.a) activity;
        } else if (activity.getApplication() instanceof e.a.d.a) {
            return (e.a.d.a) activity.getApplication();
        } else {
            // Reached when no ancestor fragment, the activity or its application is an injector.
            throw new IllegalArgumentException(String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
        }
    }
}
