/*
 * Holds the progress value as LiveData and two dependencies set by field assignment, which stay
 * null until the factory fills them in.
 */
package ui.progress;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.PrefKey;
import app.forecast.RemoteConfigChecker;

public final class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public PrefKey onboardingStatus;
    public RemoteConfigChecker keyRepository;
}
