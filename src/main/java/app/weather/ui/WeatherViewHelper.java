/*
 * Styles forecast views by ETo drying level. getLevel buckets an ETo value into levels 0 to 4.
 * Each setter uses that level to index an app resource array of colours, drop drawables, label
 * strings or per-weekday drawables, then applies the result to the view. These arrays need at
 * least five entries, and the weekday array needs five per day.
 */
package app.weather.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solrenix.R;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherViewHelper {
    public final void setDryingSpeedColor(TextView textView, double eto) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "textView.context");
        TypedArray colors = context.getResources().obtainTypedArray(R.array.dryingSpeedColors);
        int level = getLevel(eto);
        int color = ContextCompat.getColor(context, colors.getResourceId(level, 0));
        // Recycling right after reading the id returns the TypedArray; it must not be read after
        // this.
        colors.recycle();
        textView.setTextColor(color);
    }

    // Maps an ETo value to one of five drying speed levels (0..4)
    private final int getLevel(double eto) {
        int level = 0;
        // Upper bounds are inclusive: 0.8 gives 0, 1.5 gives 1, 3 gives 2, 4 gives 3 and 4.01
        // gives 4. Negative values give 0, while NaN fails every comparison and lands in level 4.
        if (!(eto <= 0.8)) {
            if (eto <= 1.5) {
                level = 1;
            } else if (eto <= 3) {
                level = 2;
            } else if (eto <= 4) {
                level = 3;
            } else {
                level = 4;
            }
        }

        return level;
    }

    public final void setDropDrawable(ImageView imageView, double eto) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        TypedArray drops = context.getResources().obtainTypedArray(R.array.dropDrawables);
        int level = getLevel(eto);
        Drawable drawable = AppCompatResources.getDrawable(context, drops.getResourceId(level, 0));
        drops.recycle();
        imageView.setImageDrawable(drawable);
    }

    public final void setDryingSpeedText(TextView textView, double eto) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "textView.context");
        String[] strings = context.getResources().getStringArray(R.array.dryingSpeed);
        int level = getLevel(eto);
        // getStringArray returns a plain array, so nothing needs recycling here.
        String text = strings[level];
        Intrinsics.checkNotNullExpressionValue(text, "strings[getLevel(eto)]");
        textView.setText(text);
    }

    public final void setWeekDrawable(ImageView imageView, int day, double eto) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        TypedArray drawables = context.getResources().obtainTypedArray(R.array.weekDrawables);
        // Each day has five drawables, one per level
        int offset = day * 5;
        int level = getLevel(eto);
        Drawable drawable = AppCompatResources.getDrawable(context, drawables.getResourceId(offset + level, 0));
        drawables.recycle();
        imageView.setImageDrawable(drawable);
    }

    public WeatherViewHelper(Fragment fragment) {
        // The fragment is only null-checked; nothing is stored.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
