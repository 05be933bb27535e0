package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.AppExecutors;
import app.DefaultsHolder;
import app.analytics.EventTracker;
import app.base.ElevationService;
import app.base.WeatherService;
import app.main.db.EvapotranspirationDao;
import app.prefs.entries.CurrentWeatherPreference;
import app.prefs.entries.LastWeatherUpdatePreference;
import app.prefs.entries.OnboardingStatusPreference;
import app.repository.ForecastRepository;
import app.repository.KeyRepository;
import app.repository.WeatherRepository;
import app.forecast2.DailyForecastFragment;
import app.forecast2.EvapotranspirationViewModel;
import app.forecast2.EvapotranspirationViewModelFactory;
import app.forecast2.WeekForecastFragment;
import app.ui.location.LocationViewModel;
import location.autocomplete.LocationViewModelFactory;
import ui.progress.ProgressViewModel;
import ui.progress.ProgressViewModelFactory;
import app.ui.transform.ForecastPageTransformer;
import app.ui.transform.OnBoardingPageTransformer;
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
 * Wires the app's shared objects and hands them to the start activity and its fragments. Each
 * field's generic type, not its name, tells what it yields: settingsRepoProvider yields
 * WeatherService, and localCacheProvider yields ForecastPageTransformer.
 */
public final class AppComponent {
  public f.a.a<StartActivityInjectorBuilder> startActivitySubcomponentBuilderProvider;
  public f.a.a<Application> applicationProvider;
  public f.a.a<EvapotranspirationDatabase> evapotranspirationDatabaseProvider;
  public f.a.a<EvapotranspirationDao> evapotranspirationDaoProvider;
  public f.a.a<d.c.b.p.f_2> placesProvider;
  public f.a.a<KeyRepository> forecastRepoProvider;
  public f.a.a<WeatherService> settingsRepoProvider;
  public f.a.a<SharedPreferences> sharedPreferencesProvider;
  public f.a.a<CurrentWeatherPreference> locationDataSourceProvider;
  public f.a.a<LastWeatherUpdatePreference> locationDataSourceProvider2;
  public f.a.a<AppExecutors> appExecutorsProvider;
  public f.a.a<WeatherRepository> evapotranspirationUseCaseProvider;
  public f.a.a<ElevationService> elevationRepositoryProvider;
  public f.a.a<Context> contextProvider;
  public f.a.a<EventTracker> onBoardingStateRepositoryProvider;
  public f.a.a<ForecastRepository> locationUseCaseProvider;
  public f.a.a<EvapotranspirationViewModel> locationViewModelFactoryProvider;
  public f.a.a<OnboardingStatusPreference> progressViewModelFactoryProvider;
  public f.a.a<ProgressViewModel> locationViewModelFactoryProvider2;
  public f.a.a<LocationViewModel> locationViewModelProvider;
  public f.a.a<Map<Class<? extends c.o.z>, f.a.a<c.o.z>>> mapOfClassOfAndProviderOfViewModelProvider;
  public f.a.a<ViewModelFactory> evapotranspirationViewModelProvider;
  public f.a.a<ForecastPageTransformer> localCacheProvider;
  public f.a.a<OnBoardingPageTransformer> apiClientProvider;
  public f.a.a<PlacesClient> placesClientProvider;

  /**
   * Everything is built eagerly here, so a bad argument fails at construction rather than on first
   * injection.
   */
  public AppComponent(
      AppModule appModuleParam,
      PreferencesModule preferencesModuleParam,
      Application appProvider,
      SubcomponentBuilderProvider activityProvider) {
    initialize(appModuleParam, preferencesModuleParam, appProvider, activityProvider);

  }

  /**
   * Order matters: each provider receives the current values of earlier fields. Moving a line
   * above the field it reads would pass null into that constructor.
   */
  private void initialize(final AppModule appModuleParam, final PreferencesModule preferencesModuleParam, final Application appProvider, final SubcomponentBuilderProvider activityProvider) {
    this.startActivitySubcomponentBuilderProvider = new SubcomponentBuilderProvider(this);
    // A null Application stops construction here, before any provider that depends on it is
    // created.
    if (appProvider == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.applicationProvider = new e.b.c_2(appProvider);
    f.a.a database = new DatabaseProvider(appModuleParam, applicationProvider);
    Object uninitialized = e.b.b_2.c;
    // The e.b.b_2 wrapping is applied only when the object is not already an e.b.b_2, so a
    // provider is never wrapped twice. The same pattern repeats for every field below.
    this.evapotranspirationDatabaseProvider = database instanceof e.b.b_2 ? database : new e.b.b_2(database);
    f.a.a dao = new RepoDaoProvider(appModuleParam, evapotranspirationDatabaseProvider);
    this.evapotranspirationDaoProvider = dao instanceof e.b.b_2 ? dao : new e.b.b_2(dao);
    f.a.a remoteConfig = new RemoteConfigProvider(appModuleParam);
    this.placesProvider = remoteConfig instanceof e.b.b_2 ? remoteConfig : new e.b.b_2(remoteConfig);
    f.a.a keyRepository = new KeyRepositoryProvider(appModuleParam, placesProvider);
    this.forecastRepoProvider = keyRepository instanceof e.b.b_2 ? keyRepository : new e.b.b_2(keyRepository);
    f.a.a weatherService = new WeatherServiceProvider(appModuleParam, forecastRepoProvider);
    this.settingsRepoProvider = weatherService instanceof e.b.b_2 ? weatherService : new e.b.b_2(weatherService);
    f.a.a preferences = new DefaultPreferencesProvider(appModuleParam, applicationProvider);
    this.sharedPreferencesProvider = preferences instanceof e.b.b_2 ? preferences : new e.b.b_2(preferences);
    f.a.a currentWeather = new CurrentWeatherPreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.locationDataSourceProvider = currentWeather instanceof e.b.b_2 ? currentWeather : new e.b.b_2(currentWeather);
    f.a.a lastWeatherUpdate = new LastWeatherUpdatePreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.locationDataSourceProvider2 = lastWeatherUpdate instanceof e.b.b_2 ? lastWeatherUpdate : new e.b.b_2(lastWeatherUpdate);
    f.a.a executors = DefaultsHolder.INSTANCE;
    this.appExecutorsProvider = executors instanceof e.b.b_2 ? executors : new e.b.b_2(executors);
    // This depends on five providers assigned above. All of them must already be set when this
    // line runs.
    f.a.a weatherRepository = new WeatherRepositoryProvider(appModuleParam, evapotranspirationDaoProvider, settingsRepoProvider, locationDataSourceProvider, locationDataSourceProvider2, appExecutorsProvider);
    this.evapotranspirationUseCaseProvider = weatherRepository instanceof e.b.b_2 ? weatherRepository : new e.b.b_2(weatherRepository);
    f.a.a elevationService = new ElevationServiceProvider(appModuleParam, forecastRepoProvider);
    this.elevationRepositoryProvider = elevationService instanceof e.b.b_2 ? elevationService : new e.b.b_2(elevationService);
    f.a.a context = new ApplicationContextProvider(appModuleParam, applicationProvider);
    this.contextProvider = context instanceof e.b.b_2 ? context : new e.b.b_2(context);
    f.a.a eventTracker = new EventTrackerContextProvider(appModuleParam, contextProvider);
    this.onBoardingStateRepositoryProvider = eventTracker instanceof e.b.b_2 ? eventTracker : new e.b.b_2(eventTracker);
    f.a.a forecastRepository = new ForecastRepositoryProvider(appModuleParam, elevationRepositoryProvider, locationDataSourceProvider, onBoardingStateRepositoryProvider);
    this.locationUseCaseProvider = forecastRepository instanceof e.b.b_2 ? forecastRepository : new e.b.b_2(forecastRepository);
    // This one is stored as it is, without the e.b.b_2 wrapping the neighbouring fields get.
    this.locationViewModelFactoryProvider = new EvapotranspirationViewModelFactory(evapotranspirationUseCaseProvider, forecastRepoProvider, locationUseCaseProvider);
    f.a.a onboardingStatus = new OnboardingStatusPreferenceProvider(preferencesModuleParam, sharedPreferencesProvider);
    this.progressViewModelFactoryProvider = onboardingStatus instanceof e.b.b_2 ? onboardingStatus : new e.b.b_2(onboardingStatus);
    f.a.a progressViewModel = new ProgressViewModelFactory(progressViewModelFactoryProvider, forecastRepoProvider);
    this.locationViewModelFactoryProvider2 = progressViewModel instanceof e.b.b_2 ? progressViewModel : new e.b.b_2(progressViewModel);
    f.a.a locationViewModel = new LocationViewModelFactory(locationUseCaseProvider, forecastRepoProvider);
    this.locationViewModelProvider = locationViewModel instanceof e.b.b_2 ? locationViewModel : new e.b.b_2(locationViewModel);
    // Three entries follow, keyed by view-model class, and the insertion order is kept. Each
    // provider is checked first so that no null value enters the map.
    LinkedHashMap map = d.c.a.c.a.B(3);
    if (locationViewModelFactoryProvider == null) {
      throw new NullPointerException("provider");
    }
    map.put(EvapotranspirationViewModel.class, locationViewModelFactoryProvider);
    if (locationViewModelFactoryProvider2 == null) {
      throw new NullPointerException("provider");
    }
    map.put(ProgressViewModel.class, locationViewModelFactoryProvider2);
    if (locationViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    map.put(LocationViewModel.class, locationViewModelProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = new e.b.d_2(map, null);
    // This is built only after the map above is complete. It is the factory that the activity and
    // every fragment receive.
    f.a.a viewModelFactory = new ViewModelFactoryProvider(mapOfClassOfAndProviderOfViewModelProvider);
    this.evapotranspirationViewModelProvider = viewModelFactory instanceof e.b.b_2 ? viewModelFactory : new e.b.b_2(viewModelFactory);
    f.a.a localCache = new LocalCacheProvider(appModuleParam);
    this.localCacheProvider = localCache instanceof e.b.b_2 ? localCache : new e.b.b_2(localCache);
    f.a.a apiClient = new ApiClientProvider(appModuleParam);
    this.apiClientProvider = apiClient instanceof e.b.b_2 ? apiClient : new e.b.b_2(apiClient);
    f.a.a placesClient = new PlacesClientProvider(appModuleParam, applicationProvider, forecastRepoProvider);
    this.placesClientProvider = placesClient instanceof e.b.b_2 ? placesClient : new e.b.b_2(placesClient);

  }

  /**
   * Two-step builder: c stores the activity, then b creates the subcomponent from it. Calling b
   * without c hands a null activity to d.c.a.c.a.b.
   */
  public final class StartActivitySubcomponentBuilder extends StartActivityInjectorBuilder {
    public StartActivity startActivity;

    public StartActivitySubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

    @Override
    public e.a.a b() {
      // The stored activity goes through d.c.a.c.a.b before the subcomponent is created.
      d.c.a.c.a.b(startActivity, StartActivity.class);
      return new StartActivitySubcomponentImpl(startActivity, null);
    }

    /**
     * The getClass call throws NullPointerException on null, so a null activity is rejected here.
     */
    @Override
    public void c(Object instance) {
      StartActivity startActivityParam = (StartActivity) instance;
      // null check
      startActivityParam.getClass();
      this.startActivity = startActivityParam;
    }
  }

  /**
   * Holds one builder provider per fragment type. Each one is created once, together with this
   * subcomponent.
   */
  public final class StartActivitySubcomponentImpl implements e.a.a {
    public f.a.a<EvapotranspirationForecastFragmentInjectorBuilder> evapotranspirationForecastFragmentSubcomponentBuilderProvider = new ActivityBuilderProvider(this);
    public f.a.a<OnBoardingFragmentInjectorBuilder> onBoardingFragmentSubcomponentBuilderProvider = new OnBoardingBuilderProvider(this);
    public f.a.a<LocationFragmentInjectorBuilder> locationFragmentSubcomponentBuilderProvider = new LocationBuilderProvider(this);
    public f.a.a<DailyForecastFragmentInjectorBuilder> dailyForecastFragmentSubcomponentBuilderProvider = new DailyForecastBuilderProvider(this);
    public f.a.a<WeekForecastFragmentInjectorBuilder> weekForecastFragmentSubcomponentBuilderProvider = new WeekForecastBuilderProvider(this);

    /**
     * Both arguments are ignored; the activity that gets injected is the one passed to a.
     */
    public StartActivitySubcomponentImpl(StartActivity activity, SubcomponentBuilderProvider ignored) {}

    @Override
    public void a(Object instance) {
      StartActivity activity = (StartActivity) instance;
      // The map is rebuilt on every injection: six entries, the activity plus five fragment types.
      // Because it is never empty, the emptyMap branch below is not taken here.
      Map map = d.c.a.c.a.B(6);
      // The activity entry reuses the builder provider from the outer component rather than one of
      // this subcomponent's.
      map.put(StartActivity.class, AppComponent.this.startActivitySubcomponentBuilderProvider);
      map.put(EvapotranspirationForecastFragment.class, evapotranspirationForecastFragmentSubcomponentBuilderProvider);
      map.put(OnBoardingFragment.class, onBoardingFragmentSubcomponentBuilderProvider);
      map.put(LocationFragment.class, locationFragmentSubcomponentBuilderProvider);
      map.put(DailyForecastFragment.class, dailyForecastFragmentSubcomponentBuilderProvider);
      map.put(WeekForecastFragment.class, weekForecastFragmentSubcomponentBuilderProvider);
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // No factories are keyed by string; only the class-keyed map is used.
      Map stringKeyedInjectorFactories = Collections.emptyMap();
      activity.dispatchingAndroidInjector = new e.a.b_2<>(injectorFactories, stringKeyedInjectorFactories);
      // This is the same app-level factory that the fragments receive, so the activity and its
      // fragments share one source of view models.
      activity.viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
    }

    /**
     * c must run before b; b passes the stored fragment to d.c.a.c.a.b.
     */
    public final class EvapotranspirationForecastFragmentSubcomponentBuilder extends EvapotranspirationForecastFragmentInjectorBuilder {
      public EvapotranspirationForecastFragment evapotranspirationForecastFragment;

      public EvapotranspirationForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public e.a.a b() {
        d.c.a.c.a.b(evapotranspirationForecastFragment, EvapotranspirationForecastFragment.class);
        return new EvapotranspirationForecastFragmentSubcomponentImpl(evapotranspirationForecastFragment);
      }

      @Override
      public void c(Object instance) {
        EvapotranspirationForecastFragment fragment = (EvapotranspirationForecastFragment) instance;
        // null check
        fragment.getClass();
        this.evapotranspirationForecastFragment = fragment;
      }
    }

    public final class EvapotranspirationForecastFragmentSubcomponentImpl implements e.a.a {
      public EvapotranspirationForecastFragmentSubcomponentImpl(EvapotranspirationForecastFragment evapotranspirationFragment) {}

      @Override
      public void a(Object instance) {
        EvapotranspirationForecastFragment fragment = (EvapotranspirationForecastFragment) instance;
        fragment.viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
        CurrentWeatherPreference currentWeather = AppComponent.this.locationDataSourceProvider.get();
        // The forecast fragment gets ForecastPageTransformer, held in localCacheProvider.
        fragment.pageTransformer = AppComponent.this.localCacheProvider.get();
        fragment.eventTracker = AppComponent.this.onBoardingStateRepositoryProvider.get();
      }
    }

    /**
     * c must run before b; b passes the stored fragment to d.c.a.c.a.b.
     */
    public final class OnBoardingFragmentSubcomponentBuilder extends OnBoardingFragmentInjectorBuilder {
      public OnBoardingFragment boardingFragment;

      public OnBoardingFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public e.a.a b() {
        d.c.a.c.a.b(boardingFragment, OnBoardingFragment.class);
        return new OnBoardingFragmentSubcomponentImpl(boardingFragment);
      }

      @Override
      public void c(Object instance) {
        OnBoardingFragment fragment = (OnBoardingFragment) instance;
        // null check
        fragment.getClass();
        this.boardingFragment = fragment;
      }
    }

    public final class OnBoardingFragmentSubcomponentImpl implements e.a.a {
      public OnBoardingFragmentSubcomponentImpl(OnBoardingFragment fragment) {}

      @Override
      public void a(Object instance) {
        OnBoardingFragment fragment = (OnBoardingFragment) instance;
        fragment.viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
        // The onboarding fragment gets OnBoardingPageTransformer, held in apiClientProvider.
        fragment.pageTransformer = AppComponent.this.apiClientProvider.get();
        fragment.eventTracker = AppComponent.this.onBoardingStateRepositoryProvider.get();
      }
    }

    /**
     * c must run before b; b passes the stored fragment to d.c.a.c.a.b.
     */
    public final class LocationFragmentSubcomponentBuilder extends LocationFragmentInjectorBuilder {
      public LocationFragment locationFragment;

      public LocationFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public e.a.a b() {
        d.c.a.c.a.b(locationFragment, LocationFragment.class);
        return new LocationFragmentSubcomponentImpl(locationFragment);
      }

      @Override
      public void c(Object instance) {
        LocationFragment fragment = (LocationFragment) instance;
        // null check
        fragment.getClass();
        this.locationFragment = fragment;
      }
    }

    public final class LocationFragmentSubcomponentImpl implements e.a.a {
      public LocationFragmentSubcomponentImpl(LocationFragment locationFragment) {}

      @Override
      public void a(Object instance) {
        LocationFragment fragment = (LocationFragment) instance;
        // The onboarding status preference comes from progressViewModelFactoryProvider, despite
        // that field's name.
        fragment.onboardingStatus = AppComponent.this.progressViewModelFactoryProvider.get();
        fragment.viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
        // The PlacesClient provider was built from the application and the KeyRepository provider.
        fragment.placesClient = AppComponent.this.placesClientProvider.get();
      }
    }

    /**
     * c must run before b; b passes the stored fragment to d.c.a.c.a.b.
     */
    public final class DailyForecastFragmentSubcomponentBuilder extends DailyForecastFragmentInjectorBuilder {
      public DailyForecastFragment dailyForecastFragment;

      public DailyForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public e.a.a b() {
        d.c.a.c.a.b(dailyForecastFragment, DailyForecastFragment.class);
        return new DailyForecastFragmentSubcomponentImpl(dailyForecastFragment);
      }

      @Override
      public void c(Object instance) {
        DailyForecastFragment fragment = (DailyForecastFragment) instance;
        // null check
        fragment.getClass();
        this.dailyForecastFragment = fragment;
      }
    }

    public final class DailyForecastFragmentSubcomponentImpl implements e.a.a {
      public DailyForecastFragmentSubcomponentImpl(DailyForecastFragment dailyForecastFragment) {}

      /**
       * Only the view model factory is injected into this fragment.
       */
      @Override
      public void a(Object instance) {
        ((DailyForecastFragment) instance).viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
      }
    }

    /**
     * c must run before b; b passes the stored fragment to d.c.a.c.a.b.
     */
    public final class WeekForecastFragmentSubcomponentBuilder extends WeekForecastFragmentInjectorBuilder {
      public WeekForecastFragment weekForecastFragment;

      public WeekForecastFragmentSubcomponentBuilder(SubcomponentBuilderProvider ignored) {}

      @Override
      public e.a.a b() {
        d.c.a.c.a.b(weekForecastFragment, WeekForecastFragment.class);
        return new WeekForecastFragmentSubcomponentImpl(weekForecastFragment);
      }

      @Override
      public void c(Object instance) {
        WeekForecastFragment fragment = (WeekForecastFragment) instance;
        // null check
        fragment.getClass();
        this.weekForecastFragment = fragment;
      }
    }

    public final class WeekForecastFragmentSubcomponentImpl implements e.a.a {
      public WeekForecastFragmentSubcomponentImpl(WeekForecastFragment weekForecastFragment) {}

      /**
       * Only the view model factory is injected into this fragment.
       */
      @Override
      public void a(Object instance) {
        ((WeekForecastFragment) instance).viewModelFactory = AppComponent.this.evapotranspirationViewModelProvider.get();
      }
    }
  }
}
