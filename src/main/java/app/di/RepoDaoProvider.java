/*
 * On each get call, takes the database from databaseProvider and returns its
 * evapotranspirationDao.
 */
package app.di;

import app.main.db.EvapotranspirationDao;

import com.solrenix.db.EvapotranspirationDatabase;

public final class RepoDaoProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<EvapotranspirationDatabase> databaseProvider;

  public RepoDaoProvider(AppModule module,
      javax.inject.Provider<EvapotranspirationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    EvapotranspirationDao dao = databaseProvider.get().evapotranspirationDao();
    // A null DAO throws NullPointerException with this message instead of being returned, so
    // callers never receive null from this provider.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
