package ui.progress;

import app.prefs.PrefKey;
import app.forecast.RemoteConfigChecker;

public final class ProgressViewModelFactory implements f.a.a {
    public final f.a.a<PrefKey> progressRepositoryProvider;
    public final f.a.a<RemoteConfigChecker> keyRepositoryProvider;

    @Override
    public Object get() {
        // The fields are set only after construction, so until the next two lines run the view
        // model holds null repositories.
        ProgressViewModel viewModel = new ProgressViewModel();
        viewModel.progressRepository = progressRepositoryProvider.get();
        viewModel.progressKeyRepository = keyRepositoryProvider.get();
        return viewModel;
    }

    public ProgressViewModelFactory(f.a.a<PrefKey> progressRepositoryProvider, f.a.a<RemoteConfigChecker> keyRepositoryProvider) {
        this.progressRepositoryProvider = progressRepositoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }
}
