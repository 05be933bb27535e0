package app.di;

import app.main.db.EvapotranspirationDao;

import com.solrenix.db.EvapotranspirationDatabase;

public final class RepoDaoProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<EvapotranspirationDatabase> databaseProvider;

  public RepoDaoProvider(AppModule module,
      f.a.a<EvapotranspirationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    EvapotranspirationDatabase db = databaseProvider.get();
    EvapotranspirationDao dao = db.evapotranspirationDao();
    // A null DAO is rejected here, and the message states that this provider may not return null.
    d.c.a.c.a.e(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
