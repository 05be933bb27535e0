/*
 * Supplies a new ClothesPageTransformer on each get call, keeping the given AppModule in a field.
 */
package app.di;

import app.transform.ClothesPageTransformer;

public final class ApiClientProvider implements javax.inject.Provider {
  public final AppModule module;

  public ApiClientProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ClothesPageTransformer();
  }
}
