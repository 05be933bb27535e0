/*
 * Empty class; the preference providers keep its instance in their module field.
 */
package app.di;

public final class PreferencesModule {
}
