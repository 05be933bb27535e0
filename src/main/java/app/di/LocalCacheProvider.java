/*
 * Supplies a new ClothesPageTransformer2 on each get call, keeping the given AppModule in a field.
 */
package app.di;

import app.transform.ClothesPageTransformer2;

public final class LocalCacheProvider implements javax.inject.Provider {
  public final AppModule module;

  public LocalCacheProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ClothesPageTransformer2();
  }
}
