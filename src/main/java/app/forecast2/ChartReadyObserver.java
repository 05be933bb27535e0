/*
 * Observer that sets the view model's chartReady flag to true each time it is notified, whatever
 * value it receives.
 */
package app.forecast2;

import androidx.lifecycle.Observer;

public final class ChartReadyObserver<T> implements Observer {
    public final EvapotranspirationViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        viewModel.chartReady.setValue(true);
    }

    public ChartReadyObserver(EvapotranspirationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
