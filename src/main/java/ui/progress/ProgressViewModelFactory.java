/*
 * Provider that creates a ProgressViewModel on each get() call and then fills in its two
 * dependency fields from the injected providers.
 */
package ui.progress;

import app.prefs.PrefKey;
import app.forecast.RemoteConfigChecker;

public final class ProgressViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PrefKey> onboardingStatusProvider;
    public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;

    @Override
    public Object get() {
        // The view model has no constructor arguments, so the dependencies are assigned after
        // construction. They are already set by the time the view model is returned.
        ProgressViewModel viewModel = new ProgressViewModel();
        viewModel.onboardingStatus = onboardingStatusProvider.get();
        viewModel.keyRepository = keyRepositoryProvider.get();
        return viewModel;
    }

    public ProgressViewModelFactory(javax.inject.Provider<PrefKey> onboardingStatusProvider, javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider) {
        this.onboardingStatusProvider = onboardingStatusProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }
}
