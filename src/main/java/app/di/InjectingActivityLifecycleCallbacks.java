package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered on the application; only onActivityCreated does any work, and the remaining callbacks
 * are empty.
 */
public final class InjectingActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override 
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An activity that is itself an injector is injected here, and its application must then
        // supply the activity injector, or creation fails with a RuntimeException.
        if (activity instanceof e.a.d.a) {
            Application activityApplication = activity.getApplication();
            if (activityApplication instanceof e.a.c_2) {
                e.a.a<Activity> activityInjector = ((e.a.c_2) activityApplication).a();
                d.c.a.c.a.d(activityInjector, "%s.activityInjector() returned null", activityApplication.getClass());
                activityInjector.a(activity);
            } else {
                throw new RuntimeException(String.format("%s does not implement %s", activityApplication.getClass().getCanonicalName(), e.a.c_2.class.getCanonicalName()));
            }
        }
        // Every activity with a support fragment manager gets its own new fragment callbacks,
        // whether or not the activity itself was injected.
        if (activity instanceof c.l.b.d_2) {
            c.l.b.q supportFragmentManager = ((c.l.b.d_2) activity).getSupportFragmentManager();
            InjectingFragmentLifecycleCallbacks fragmentCallbacks = new InjectingFragmentLifecycleCallbacks();
            // Registered recursively, so child fragments are injected as well.
            supportFragmentManager.l.a.add(new c.l.b.p.a(fragmentCallbacks, true));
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
