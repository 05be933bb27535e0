/*
 * Resolves a requested view-model class against the injected map, first by exact key, then by the
 * first key that is a subclass of it, and returns what that provider gives; an unmatched class
 * throws IllegalArgumentException.
 */
package viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the app's view models from the providers AppComponent keys by view-model class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<? extends ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        // When several subclasses match, the map's iteration order decides which one is used.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    return (T) creator.get();
  }
}
