/*
 * Activity lifecycle callbacks that, once registered with the Application, act only in
 * onActivityCreated. There, an activity that implements HasAndroidInjector is injected through its
 * application's injector, and any FragmentActivity gets an InjectingFragmentLifecycleCallbacks
 * registered on its support fragment manager. The remaining callbacks do nothing.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class InjectingActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override 
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The activity's own type decides whether injection happens, but the injector always comes
        // from its Application.
        if (activity instanceof dagger.android.HasAndroidInjector) {
            Application activityApplication = activity.getApplication();
            if (activityApplication instanceof dagger.android.HasAndroidInjector) {
                dagger.android.AndroidInjector<Object> activityInjector = ((dagger.android.HasAndroidInjector) activityApplication).androidInjector();
                // A null injector throws NullPointerException, with the application class in the
                // message.
                dagger.internal.Preconditions.checkNotNull(activityInjector, "%s.androidInjector() returned null", activityApplication.getClass());
                activityInjector.inject(activity);
            } else {
                throw new RuntimeException(String.format("%s does not implement %s", activityApplication.getClass().getCanonicalName(), dagger.android.HasAndroidInjector.class.getCanonicalName()));
            }
        }
        // This check is independent of the one above, so a FragmentActivity that is not injected
        // itself still has its Injectable fragments injected.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            InjectingFragmentLifecycleCallbacks fragmentCallbacks = new InjectingFragmentLifecycleCallbacks();
            // Registered recursively, so child fragments are injected as well.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outBundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
