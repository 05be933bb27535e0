package app.forecast2;

import c.o.r;

import app.model.resource.Resource;

public final class ForecastForwarder<T> implements r {
    public final EvapotranspirationViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        Resource result = (Resource) obj;
        viewModel.forecastResult.i(result);
    }

    public ForecastForwarder(EvapotranspirationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
