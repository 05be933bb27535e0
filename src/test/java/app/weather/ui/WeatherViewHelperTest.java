/*
 * Checks that WeatherViewHelper's four binding methods map one ETo to the same level, 0 to 4, in
 * each of their resource arrays. Every bound is tried along with the value 0.01 above it, so both
 * sides of each boundary are covered.
 */
package app.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solrenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The five drying levels end at 0.8, 1.5, 3 and 4 (inclusive) for colours, texts and drawables. */
@RunWith(RobolectricTestRunner.class)
public class WeatherViewHelperTest {
    @Test
    public void levelBoundsPickColourTextAndDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper comes from WeatherViewHelperHolder built on a bare Fragment that is never
        // attached.
        WeatherViewHelper helper = new WeatherViewHelperHolder(new Fragment()).getWeatherViewHelper();
        double[] etos = {0.8, 0.81, 1.5, 1.51, 3, 3.01, 4, 4.01};
        // For example, 1.5 still gives level 1 while 1.51 gives 2, since each bound belongs to the
        // lower level.
        int[] levels = {0, 1, 1, 2, 2, 3, 3, 4};
        String[] texts = context.getResources().getStringArray(R.array.dryingSpeed);
        TypedArray colors = context.getResources().obtainTypedArray(R.array.dryingSpeedColors);
        TypedArray drops = context.getResources().obtainTypedArray(R.array.dropDrawables);
        TypedArray week = context.getResources().obtainTypedArray(R.array.weekDrawables);
        for (int i = 0; i < etos.length; i++) {
            int level = levels[i];
            TextView text = new TextView(context);
            helper.setDryingSpeedText(text, etos[i]);
            helper.setDryingSpeedColor(text, etos[i]);
            assertEquals(texts[level], text.getText().toString());
            assertEquals(ContextCompat.getColor(context, colors.getResourceId(level, 0)), text.getCurrentTextColor());

            ImageView image = new ImageView(context);
            helper.setDropDrawable(image, etos[i]);
            // The shadow records which resource id created the drawable, so the check is by id.
            assertEquals(drops.getResourceId(level, 0), shadowOf(image.getDrawable()).getCreatedFromResId());
            helper.setWeekDrawable(image, 2, etos[i]);
            // For day argument 2 the expected week drawable sits 10 entries further on.
            assertEquals(week.getResourceId(10 + level, 0), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
