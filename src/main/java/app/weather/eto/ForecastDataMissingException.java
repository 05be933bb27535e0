/*
 * Checked exception for a missing required forecast value, with the field description prefixed by
 * a fixed message.
 */
package app.weather.eto;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastDataMissingException extends Exception {
    public ForecastDataMissingException(String message) {
        super("Required data missing for " + message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
