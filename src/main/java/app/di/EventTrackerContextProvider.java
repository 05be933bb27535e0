/*
 * Creates a new AnalyticsTracker on each get call, passing it the Context that contextProvider
 * returns at that moment.
 */
package app.di;

import android.content.Context;

import data.network.AnalyticsTracker;

public final class EventTrackerContextProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public EventTrackerContextProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new AnalyticsTracker(context);
  }
}
