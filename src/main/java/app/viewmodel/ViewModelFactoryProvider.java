/*
 * Supplies the injection graph with view-model factories: each get reads the class-to-provider map
 * from the held provider and wraps it in a new ViewModelFactory, so no factory is shared between
 * calls.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import viewmodel.factory.ViewModelFactory;

public final class ViewModelFactoryProvider implements Provider<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  /**
   * Each call builds a new factory over the current view-model map.
   */
  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(creatorsProvider.get());
  }
}
