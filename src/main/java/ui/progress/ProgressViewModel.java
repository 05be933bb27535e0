package ui.progress;

import c.o.q;
import c.o.z;

import app.prefs.PrefKey;
import app.forecast.RemoteConfigChecker;

/**
 * The repositories stay null until the factory assigns them after construction.
 */
public final class ProgressViewModel extends z {
    public final q<Integer> progress = new q<>();
    public PrefKey progressRepository;
    public RemoteConfigChecker progressKeyRepository;
}
