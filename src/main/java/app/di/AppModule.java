/*
 * Empty class whose instance the providers keep in their module field.
 */
package app.di;

public final class AppModule {
}
