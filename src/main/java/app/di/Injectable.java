package app.di;

/**
 * Allows a {@link androidx.fragment.app.Fragment} to be automatically injected using the
 * {@code dagger.android.support} fragment injection. Any fragment that implements this interface
 * will be injected by the {@link InjectingFragmentLifecycleCallbacks} that
 * {@link InjectingActivityLifecycleCallbacks} registers.
 */
public interface Injectable {

}
