/*
 * UTC time helpers: the current time in whole seconds and the start of the current UTC day in
 * milliseconds.
 */
package data.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateUtils {
  public static final TimeZone utc = TimeZone.getTimeZone("UTC");

  public static final long nowSeconds() {
    Calendar cal = Calendar.getInstance(utc);
    Intrinsics.checkNotNullExpressionValue(cal, "cal");
    // Integer division drops the milliseconds, for example 1 500 ms gives 1.
    return cal.getTimeInMillis() / 1000;
  }

  /**
   * Returns midnight of the current UTC day, which can differ from the local day near midnight.
   */
  public static final long startOfTodayMillis() {
    Calendar cal = Calendar.getInstance(utc);
    // Reset hour of day, minute, second and millisecond to midnight UTC
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    Intrinsics.checkNotNullExpressionValue(cal, "cal");
    return cal.getTimeInMillis();
  }
}
