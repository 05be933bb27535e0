/*
 * Builds every app-wide provider once in initialize, in dependency order, then serves them to
 * StartActivity and five fragment types through nested injector classes. Most providers are
 * wrapped by Dagger's DoubleCheck, which calls the wrapped provider on the first get and returns
 * that same object afterwards, so the database, preferences, executors, ViewModel factory and
 * analytics tracker are shared by every injection. StartActivitySubcomponentImpl.inject builds a
 * DispatchingAndroidInjector whose class-keyed map points at builder providers. Each builder must
 * be seeded via seedInstance before build, and the injector it returns copies values from the
 * outer providers into public fields of the activity or fragment.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppExecutors;
import data.network.AnalyticsTracker;
import app.base.ElevationService;
import app.base.WeatherService;
import app.main.db.EvapotranspirationDao;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;
import app.prefs.PrefKey;
import app.forecast.RemoteConfigChecker;
import app.forecast.ForecastDependencies;
import app.forecast2.DailyForecastFragment;
import app.forecast2.EvapotranspirationViewModel;
import app.forecast2.EvapotranspirationViewModelFactory;
import app.forecast2.WeekForecastFragment;
import location.autocomplete.LocationViewModel;
import location.autocomplete.LocationViewModelFactory;
import ui.progress.ProgressViewModel;
import ui.progress.ProgressViewModelFactory;
import app.transform.ClothesPageTransformer2;
import app.transform.ClothesPageTransformer;
import viewmodel.factory.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import com.solrenix.db.EvapotranspirationDatabase;
import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment;
import com.solrenix.ui.location.LocationFragment;
import com.solrenix.ui.onboarding.OnBoardingFragment;
import com.solrenix.ui.start.StartActivity;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wires the app's shared objects and hands them to the start activity and its fragments.
 */
public final class AppComponent {
  /**
   * StartActivitySubcomponentImpl.inject places this provider in the injector map under
   * StartActivity.class; it is the first field assigned in initialize.
   */
  public javax.inject.Provider<StartActivitySubcomponentBuilder> startActivitySubcomponentBuilderProvider;
  public javax.inject.Provider<Application> applicationProvider;
  public javax.inject.Provider<EvapotranspirationDatabase> evapotranspirationDatabaseProvider;
  public javax.inject.Provider<EvapotranspirationDao> evapotranspirationDaoProvider;
  public javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;
  public javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;
  public javax.inject.Provider<WeatherService> weatherServiceProvider;
  public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
  public javax.inject.Provider<LocationPrefs> locationPrefsProvider;
  public javax.inject.Provider<NextForecastUpdate> nextForecastUpdateProvider;
  public javax.inject.Provider<AppExecutors> appExecutorsProvider;
  public javax.inject.Provider<ForecastDependencies> forecastDependenciesProvider;
  public javax.inject.Provider<ElevationService> elevationServiceProvider;
  public javax.inject.Provider<Context> contextProvider;
  public javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  public javax.inject.Provider<app.forecast.LocationViewModel> locationRepositoryProvider;
  public javax.inject.Provider<EvapotranspirationViewModel> evapotranspirationViewModelProvider;
  public javax.inject.Provider<PrefKey> onboardingStatusProvider;
  public javax.inject.Provider<ProgressViewModel> progressViewModelProvider;
  public javax.inject.Provider<LocationViewModel> locationViewModelProvider;
  /**
   * Provides one unmodifiable map from ViewModel class to provider, with three entries, built once
   * in initialize and handed to ViewModelFactoryProvider.
   */
  public javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
  /**
   * Shared through DoubleCheck, so StartActivity and every fragment injected here receive the same
   * ViewModelFactory object.
   */
  public javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
  public javax.inject.Provider<ClothesPageTransformer2> forecastPageTransformerProvider;
  public javax.inject.Provider<ClothesPageTransformer> clothesPageTransformerProvider;
  public javax.inject.Provider<PlacesClient> placesClientProvider;

  /**
   * All wiring happens in initialize; once it returns, each of the 25 provider fields above has
   * been assigned.
   */
  public AppComponent(
      AppModule appModuleParam,
      PreferencesModule preferencesModuleParam,
      Application application,
      SubcomponentBuilderProvider activityProvider) {
    initialize(appModuleParam, preferencesModuleParam, application, activityProvider);

  }

  /**
   * Order matters: each provider constructor receives fields assigned on earlier lines, so moving
   * a line above the assignment it reads would hand that constructor a null provider. For example
   * DatabaseProvider needs applicationProvider, RepoDaoProvider needs the wrapped database
   * provider, and WeatherRepositoryProvider needs five earlier fields.
   */
  private void initialize(final AppModule appModuleParam, final PreferencesModule preferencesModuleParam, final Application application, final SubcomponentBuilderProvider activityProvider) {
    // Created from this component; inject later files it under StartActivity.class in the
    // dispatching map.
    this.startActivitySubcomponentBuilderProvider = new SubcomponentBuilderProvider(this);
    // A null application fails here with NullPointerException before any provider that reads
    // applicationProvider is built.
    if (application == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // InstanceFactory hands back the exact application object on every get, so it needs no
    // DoubleCheck wrapping.
    this.applicationProvider = dagger.internal.InstanceFactory.create(application);
    javax.inject.Provider database = new DatabaseProvider(appModuleParam, applicationProvider);
    // DoubleCheck wraps a provider only when it is not already a DoubleCheck, so a provider is
    // never wrapped twice. The same pattern repeats for every field below.
    this.evapotranspirationDatabaseProvider = dagger.internal.DoubleCheck.provider(database);
    // The DAO provider reads the DoubleCheck-wrapped database provider, so the DAO and any other
    // database user get the same EvapotranspirationDatabase.
    javax.inject.Provider dao = new RepoDaoProvider(appModuleParam, evapotranspirationDatabaseProvider);
    this.evapotranspirationDaoProvider = dagger.internal.DoubleCheck.provider(dao);
    // Remote config feeds keyRepositoryProvider, which in turn feeds the weather, elevation,
    // ViewModel and Places providers below, so it must be assigned before all of them.
    javax.inject.Provider remoteConfig = new RemoteConfigProvider(appModuleParam);
    this.remoteConfigProvider = dagger.internal.DoubleCheck.provider(remoteConfig);
    // keyRepositoryProvider is passed to the weather, elevation and Places providers and to all
    // three ViewModel factories, so each of them receives the same cached RemoteConfigChecker.
    javax.inject.Provider keyRepository = new KeyRepositoryProvider(appModuleParam, remoteConfigProvider);
    this.keyRepositoryProvider = dagger.internal.DoubleCheck.provider(keyRepository);
    javax.inject.Provider weatherService = new WeatherServiceProvider(appModuleParam, keyRepositoryProvider);
    this.weatherServiceProvider = dagger.internal.DoubleCheck.provider(weatherService);
    // One SharedPreferences instance backs locationPrefs, nextForecastUpdate and onboardingStatus,
    // since all three preference providers receive this same wrapped provider.
    javax.inject.Provider preferences = new DefaultPreferencesProvider(appModuleParam, applicationProvider);
    this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(preferences);
    javax.inject.Provider locationPrefs = new CurrentWeatherPreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.locationPrefsProvider = dagger.internal.DoubleCheck.provider(locationPrefs);
    javax.inject.Provider nextForecastUpdate = new LastWeatherUpdatePreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.nextForecastUpdateProvider = dagger.internal.DoubleCheck.provider(nextForecastUpdate);
    // A constructor reference serves as the provider; DoubleCheck then builds a single
    // AppExecutors per component, on the first get.
    javax.inject.Provider executors = AppExecutors::new;
    this.appExecutorsProvider = dagger.internal.DoubleCheck.provider(executors);
    // Takes the DAO, weather service, both preference objects and executors as providers rather
    // than values; DoubleCheck calls this WeatherRepositoryProvider only on the first get of
    // forecastDependenciesProvider.
    javax.inject.Provider weatherRepository = new WeatherRepositoryProvider(appModuleParam, evapotranspirationDaoProvider, weatherServiceProvider, locationPrefsProvider, nextForecastUpdateProvider, appExecutorsProvider);
    this.forecastDependenciesProvider = dagger.internal.DoubleCheck.provider(weatherRepository);
    javax.inject.Provider elevationService = new ElevationServiceProvider(appModuleParam, keyRepositoryProvider);
    this.elevationServiceProvider = dagger.internal.DoubleCheck.provider(elevationService);
    // Context is its own cached provider derived from the application, and the analytics tracker
    // is built from it rather than from applicationProvider directly.
    javax.inject.Provider context = new ApplicationContextProvider(appModuleParam, applicationProvider);
    this.contextProvider = dagger.internal.DoubleCheck.provider(context);
    javax.inject.Provider analyticsTracker = new EventTrackerContextProvider(appModuleParam, contextProvider);
    this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(analyticsTracker);
    // Feeds EvapotranspirationViewModelFactory and LocationViewModelFactory, so it must be
    // assigned before either factory is created.
    javax.inject.Provider locationRepository = new ForecastRepositoryProvider(appModuleParam, elevationServiceProvider, locationPrefsProvider, analyticsTrackerProvider);
    this.locationRepositoryProvider = dagger.internal.DoubleCheck.provider(locationRepository);
    // This one is stored as it is, without the DoubleCheck wrapping the neighbouring fields get.
    this.evapotranspirationViewModelProvider = new EvapotranspirationViewModelFactory(forecastDependenciesProvider, keyRepositoryProvider, locationRepositoryProvider);
    // Assigned before progressViewModel because ProgressViewModelFactory reads it;
    // LocationFragment injection also reads it directly.
    javax.inject.Provider onboardingStatus = new OnboardingStatusPreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.onboardingStatusProvider = dagger.internal.DoubleCheck.provider(onboardingStatus);
    // The progress and location ViewModel providers are cached by DoubleCheck, so unlike the
    // evapotranspiration one, each yields a single object per component.
    javax.inject.Provider progressViewModel = new ProgressViewModelFactory(onboardingStatusProvider, keyRepositoryProvider);
    this.progressViewModelProvider = dagger.internal.DoubleCheck.provider(progressViewModel);
    javax.inject.Provider locationViewModel = new LocationViewModelFactory(locationRepositoryProvider, keyRepositoryProvider);
    this.locationViewModelProvider = dagger.internal.DoubleCheck.provider(locationViewModel);
    // Sized for the three ViewModel entries put below; LinkedHashMap keeps them in insertion
    // order.
    LinkedHashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(3);
    // Each provider is checked before it goes in; a null one aborts construction with
    // NullPointerException("provider") and the map is never published.
    if (evapotranspirationViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    map.put(EvapotranspirationViewModel.class, evapotranspirationViewModelProvider);
    if (progressViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    map.put(ProgressViewModel.class, progressViewModelProvider);
    if (locationViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    // The key is the imported location.autocomplete.LocationViewModel, matching
    // locationViewModelProvider, not the app.forecast.LocationViewModel held by
    // locationRepositoryProvider.
    map.put(LocationViewModel.class, locationViewModelProvider);
    // Wrapped unmodifiable and placed in an InstanceFactory, so every get returns this one map and
    // no caller can add or remove ViewModel classes.
    this.mapOfClassOfAndProviderOfViewModelProvider = dagger.internal.InstanceFactory.create(Collections.unmodifiableMap(map));
    // The factory provider sees exactly three ViewModel classes: EvapotranspirationViewModel,
    // ProgressViewModel and LocationViewModel.
    javax.inject.Provider viewModelFactory = new ViewModelFactoryProvider(mapOfClassOfAndProviderOfViewModelProvider);
    this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(viewModelFactory);
    // forecastPageTransformerProvider comes from LocalCacheProvider, and next
    // clothesPageTransformerProvider from ApiClientProvider; both need only the module and go to
    // different fragments during inject.
    javax.inject.Provider forecastPageTransformer = new LocalCacheProvider(appModuleParam);
    this.forecastPageTransformerProvider = dagger.internal.DoubleCheck.provider(forecastPageTransformer);
    javax.inject.Provider clothesPageTransformer = new ApiClientProvider(appModuleParam);
    this.clothesPageTransformerProvider = dagger.internal.DoubleCheck.provider(clothesPageTransformer);
    // PlacesClientProvider reads both the application and keyRepositoryProvider, so it comes after
    // both; LocationFragment is its only reader here.
    javax.inject.Provider placesClient = new PlacesClientProvider(appModuleParam, applicationProvider, keyRepositoryProvider);
    this.placesClientProvider = dagger.internal.DoubleCheck.provider(placesClient);

  }

  /**
   * Two-step builder: seedInstance stores the activity, then build creates the subcomponent from
   * it. Calling build without seedInstance hands a null activity to checkBuilderRequirement.
   */
  public final class StartActivitySubcomponentBuilder extends app.di.StartActivitySubcomponentBuilder {
    /**
     * Kept as a public field; a second seedInstance call replaces it, and build uses the latest
     * value.
     */
    public StartActivity startActivity;

    /**
     * The argument is ignored; inner-class construction already binds the builder to its
     * AppComponent.
     */
    public StartActivitySubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

    @Override
    public dagger.android.AndroidInjector build() {
      // The stored activity goes through checkBuilderRequirement before the subcomponent is created.
      dagger.internal.Preconditions.checkBuilderRequirement(startActivity, StartActivity.class);
      // Each build call creates a new subcomponent, and with it fresh fragment builder providers.
      return new StartActivitySubcomponentImpl(startActivity, null);
    }

    @Override
    public void seedInstance(StartActivity instance) {
      // null check
      instance.getClass();
      // The instance is stored only after getClass has confirmed it is not null.
      this.startActivity = instance;
    }
  }

  /**
   * Owns one builder provider per fragment type, each created with this instance so the builders
   * it returns are inner classes of this subcomponent; inject assembles them into the dispatching
   * injector.
   */
  public final class StartActivitySubcomponentImpl implements dagger.android.AndroidInjector {
    /**
     * Each get on these providers returns a new, unseeded builder; the class names do not match
     * the fragments, for example ActivityBuilderProvider supplies the
     * EvapotranspirationForecastFragment builder.
     */
    public javax.inject.Provider<EvapotranspirationForecastFragmentSubcomponentBuilder> evapotranspirationForecastFragmentSubcomponentBuilderProvider = new ActivityBuilderProvider(this);
    public javax.inject.Provider<OnBoardingFragmentSubcomponentBuilder> onBoardingFragmentSubcomponentBuilderProvider = new OnBoardingBuilderProvider(this);
    public javax.inject.Provider<LocationFragmentSubcomponentBuilder> locationFragmentSubcomponentBuilderProvider = new LocationBuilderProvider(this);
    public javax.inject.Provider<DailyForecastFragmentSubcomponentBuilder> dailyForecastFragmentSubcomponentBuilderProvider = new DailyForecastBuilderProvider(this);
    public javax.inject.Provider<WeekForecastFragmentSubcomponentBuilder> weekForecastFragmentSubcomponentBuilderProvider = new WeekForecastBuilderProvider(this);

    /**
     * Both arguments are ignored; the activity that gets injected is the one passed to inject.
     */
    public StartActivitySubcomponentImpl(StartActivity activity, SubcomponentBuilderProvider ignored) {}

    /**
     * Fills two fields of the activity: a DispatchingAndroidInjector for its fragments and the
     * shared ViewModelFactory. Anything other than a StartActivity fails at the cast with
     * ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      StartActivity activity = (StartActivity) instance;
      // Expected size 6 matches the six class keys put next, each mapped to the provider of its
      // own builder type.
      Map map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(6);
      // StartActivity's own entry uses the outer component's provider, while the five fragment
      // entries use this subcomponent's fields.
      map.put(StartActivity.class, AppComponent.this.startActivitySubcomponentBuilderProvider);
      map.put(EvapotranspirationForecastFragment.class, evapotranspirationForecastFragmentSubcomponentBuilderProvider);
      map.put(OnBoardingFragment.class, onBoardingFragmentSubcomponentBuilderProvider);
      map.put(LocationFragment.class, locationFragmentSubcomponentBuilderProvider);
      map.put(DailyForecastFragment.class, dailyForecastFragmentSubcomponentBuilderProvider);
      map.put(WeekForecastFragment.class, weekForecastFragmentSubcomponentBuilderProvider);
      // After six puts the map is never empty, so here it is always wrapped unmodifiable.
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // No string-keyed factories exist, so the dispatching injector resolves only by class.
      Map stringKeyedInjectorFactories = Collections.emptyMap();
      // A new map and injector are built on every inject call, so injecting the same activity
      // twice replaces the earlier injector.
      activity.dispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
      // Comes from the DoubleCheck-wrapped provider, the same factory object the fragments below
      // receive.
      activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
    }

    /**
     * seedInstance must run before build; build passes the stored fragment to
     * checkBuilderRequirement.
     */
    public final class EvapotranspirationForecastFragmentSubcomponentBuilder extends app.di.EvapotranspirationForecastFragmentSubcomponentBuilder {
      /**
       * Stays null until seedInstance stores it; repeated seeding keeps the last fragment.
       */
      public EvapotranspirationForecastFragment evapotranspirationForecastFragment;

      /**
       * The argument is ignored; ActivityBuilderProvider passes null.
       */
      public EvapotranspirationForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public dagger.android.AndroidInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(evapotranspirationForecastFragment, EvapotranspirationForecastFragment.class);
        // The impl's constructor ignores this fragment; fields are set only when inject is later
        // called with an instance.
        return new EvapotranspirationForecastFragmentSubcomponentImpl(evapotranspirationForecastFragment);
      }

      @Override
      public void seedInstance(EvapotranspirationForecastFragment instance) {
        // null check
        instance.getClass();
        this.evapotranspirationForecastFragment = instance;
      }
    }

    public final class EvapotranspirationForecastFragmentSubcomponentImpl implements dagger.android.AndroidInjector {
      /**
       * The fragment argument is ignored; fields are filled on the object later passed to inject.
       */
      public EvapotranspirationForecastFragmentSubcomponentImpl(EvapotranspirationForecastFragment evapotranspirationFragment) {}

      @Override
      public void inject(Object instance) {
        // The cast fails with ClassCastException if the instance is not an
        // EvapotranspirationForecastFragment.
        EvapotranspirationForecastFragment fragment = (EvapotranspirationForecastFragment) instance;
        // All three values come from cached providers, so this fragment shares its
        // ViewModelFactory and analytics tracker with every other injection; it gets the forecast
        // page transformer, not the clothes one.
        fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        fragment.forecastPageTransformer = AppComponent.this.forecastPageTransformerProvider.get();
        fragment.event = AppComponent.this.analyticsTrackerProvider.get();
      }
    }

    /**
     * seedInstance must run before build; build passes the stored fragment to
     * checkBuilderRequirement.
     */
    public final class OnBoardingFragmentSubcomponentBuilder extends app.di.OnBoardingFragmentSubcomponentBuilder {
      /**
       * Holds the seeded fragment for build; OnBoardingBuilderProvider creates this builder with a
       * null argument.
       */
      public OnBoardingFragment boardingFragment;

      public OnBoardingFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public dagger.android.AndroidInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(boardingFragment, OnBoardingFragment.class);
        return new OnBoardingFragmentSubcomponentImpl(boardingFragment);
      }

      @Override
      public void seedInstance(OnBoardingFragment instance) {
        // null check
        instance.getClass();
        this.boardingFragment = instance;
      }
    }

    public final class OnBoardingFragmentSubcomponentImpl implements dagger.android.AndroidInjector {
      /**
       * The argument is ignored, as in the other fragment subcomponents.
       */
      public OnBoardingFragmentSubcomponentImpl(OnBoardingFragment fragment) {}

      @Override
      public void inject(Object instance) {
        OnBoardingFragment fragment = (OnBoardingFragment) instance;
        // Same shared ViewModelFactory and tracker as the forecast fragment, but with the clothes
        // page transformer from ApiClientProvider.
        fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        fragment.pageTransformer = AppComponent.this.clothesPageTransformerProvider.get();
        fragment.eventTracker = AppComponent.this.analyticsTrackerProvider.get();
      }
    }

    /**
     * seedInstance must run before build; build passes the stored fragment to
     * checkBuilderRequirement.
     */
    public final class LocationFragmentSubcomponentBuilder extends app.di.LocationFragmentSubcomponentBuilder {
      /**
       * Set by seedInstance and read by build; LocationBuilderProvider creates this builder with a
       * null argument.
       */
      public LocationFragment locationFragment;

      public LocationFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public dagger.android.AndroidInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(locationFragment, LocationFragment.class);
        return new LocationFragmentSubcomponentImpl(locationFragment);
      }

      @Override
      public void seedInstance(LocationFragment instance) {
        // null check
        instance.getClass();
        this.locationFragment = instance;
      }
    }

    public final class LocationFragmentSubcomponentImpl implements dagger.android.AndroidInjector {
      public LocationFragmentSubcomponentImpl(LocationFragment locationFragment) {}

      @Override
      public void inject(Object instance) {
        // Besides the shared ViewModelFactory, LocationFragment gets the onboarding status
        // preference and the Places client, both cached, so every LocationFragment receives the
        // same objects.
        LocationFragment fragment = (LocationFragment) instance;
        fragment.onboardingStatus = AppComponent.this.onboardingStatusProvider.get();
        fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        fragment.placesClient = AppComponent.this.placesClientProvider.get();
      }
    }

    /**
     * seedInstance must run before build; build passes the stored fragment to
     * checkBuilderRequirement.
     */
    public final class DailyForecastFragmentSubcomponentBuilder extends SettingsFragmentSubcomponentBuilder {
      /**
       * Stored by seedInstance and read by build; DailyForecastBuilderProvider creates the builder
       * with a null argument.
       */
      public DailyForecastFragment dailyForecastFragment;

      public DailyForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public dagger.android.AndroidInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(dailyForecastFragment, DailyForecastFragment.class);
        return new DailyForecastFragmentSubcomponentImpl(dailyForecastFragment);
      }

      @Override
      public void seedInstance(DailyForecastFragment instance) {
        // null check
        instance.getClass();
        this.dailyForecastFragment = instance;
      }
    }

    public final class DailyForecastFragmentSubcomponentImpl implements dagger.android.AndroidInjector {
      /**
       * Ignores its argument; inject below sets only viewModelFactory.
       */
      public DailyForecastFragmentSubcomponentImpl(DailyForecastFragment dailyForecastFragment) {}

      @Override
      public void inject(Object instance) {
        ((DailyForecastFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      }
    }

    /**
     * seedInstance must run before build; build passes the stored fragment to
     * checkBuilderRequirement.
     */
    public final class WeekForecastFragmentSubcomponentBuilder extends HistoryFragmentSubcomponentBuilder {
      /**
       * Stored by seedInstance and read by build; WeekForecastBuilderProvider creates the builder
       * with a null argument.
       */
      public WeekForecastFragment weekForecastFragment;

      public WeekForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public dagger.android.AndroidInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(weekForecastFragment, WeekForecastFragment.class);
        return new WeekForecastFragmentSubcomponentImpl(weekForecastFragment);
      }

      @Override
      public void seedInstance(WeekForecastFragment instance) {
        // null check
        instance.getClass();
        this.weekForecastFragment = instance;
      }
    }

    public final class WeekForecastFragmentSubcomponentImpl implements dagger.android.AndroidInjector {
      /**
       * Like the daily impl, it injects only viewModelFactory, into whichever WeekForecastFragment
       * inject receives.
       */
      public WeekForecastFragmentSubcomponentImpl(WeekForecastFragment weekForecastFragment) {}

      @Override
      public void inject(Object instance) {
        ((WeekForecastFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      }
    }
  }
}
