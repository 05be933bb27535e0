package app.forecast2;

import c.o.r;

public final class ChartReadyObserver<T> implements r {
    public final EvapotranspirationViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        Double value = (Double) obj;
        viewModel.chartReady.k(true);
    }

    public ChartReadyObserver(EvapotranspirationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
