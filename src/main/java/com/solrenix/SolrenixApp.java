/*
 * Application entry point that builds the dependency graph and the Android injector at startup,
 * then asks Play services to update the security provider. onCreate creates the app component from
 * its two modules. It registers the StartActivity subcomponent builder as the only activity
 * injector, with no fragment injectors, and then registers activity lifecycle callbacks.
 */
package com.solrenix;

import android.app.Activity;
import android.app.Application;

import com.solrenix.ui.start.StartActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.InjectingActivityLifecycleCallbacks;
import app.di.PreferencesModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

public final class SolrenixApp extends Application implements HasAndroidInjector {

	public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

	@Override
	public AndroidInjector androidInjector() {

		// The injector exists only after onCreate. Before that, the Kotlin helper throws, so the
		// null return is never reached.
		final DispatchingAndroidInjector<Activity> injector = this.dispatchingAndroidInjector;

		if (injector != null) {

			return injector;
		}
		else {

			Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");

			return null;
		}
	}

	@Override
	public void onCreate() {

		super.onCreate();
		final AppModule appModule = new AppModule();
		final PreferencesModule preferencesModule = new PreferencesModule();

		final Application application = this;
		// Fails fast if the application instance is null before it is passed to the component.
		Preconditions.checkBuilderRequirement(application, Application.class);

		final AppComponent appComponent = new AppComponent(appModule, preferencesModule, application, null);
		final Map activityInjectors = Collections.singletonMap(StartActivity.class, appComponent.startActivitySubcomponentBuilderProvider);
		final Map fragmentInjectors = Collections.emptyMap();

		this.dispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectors, fragmentInjectors);

		registerActivityLifecycleCallbacks(new InjectingActivityLifecycleCallbacks());

		try {

			// Install failures are only printed, so startup continues with whatever security
			// provider is already present.
			ProviderInstaller.installIfNeeded(this);
		}
		catch (final GooglePlayServicesRepairableException e) {

			e.printStackTrace();
		}
		catch (final GooglePlayServicesNotAvailableException e) {

			e.printStackTrace();
		}
	}
}
