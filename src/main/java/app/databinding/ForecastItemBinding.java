package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.forecast2.EvapotranspirationViewModel;

/**
 * Binding for one forecast card. It keeps five of the nine views passed in.
 */
public abstract class ForecastItemBinding extends ViewDataBinding {
    public final ImageView speedImage;
    public final ImageView trendImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView unitText;
    /**
     * Position in the model's values list. Changing it rebinds only the value-driven views, not
     * the location name.
     */
    public int mForecastIndex;
    public EvapotranspirationViewModel mWeatherModel;

    public ForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView speedImage, ImageView trendImage,
            LinearLayout dryingSpeedLinearLayout, TextView labelText, TextView valueText,
            Guideline guideline, LinearLayout locationLinearLayout, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedImage = speedImage;
        this.trendImage = trendImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public abstract void setForecastIndex(int forecastIndex);

    public abstract void setWeatherModel(EvapotranspirationViewModel weatherModel);
}
