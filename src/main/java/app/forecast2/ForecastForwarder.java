/*
 * Observer that relays each Resource it receives into the view model's forecastResult using
 * postValue. It may therefore run off the main thread; the value is applied later on the main
 * thread.
 */
package app.forecast2;

import androidx.lifecycle.Observer;

import app.model.resource.Resource;

public final class ForecastForwarder<T> implements Observer {
    public final EvapotranspirationViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        viewModel.forecastResult.postValue((Resource) obj);
    }

    public ForecastForwarder(EvapotranspirationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
