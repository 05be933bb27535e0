/*
 * Abstract base for one forecast card. It keeps five of the nine views it is given as fields and
 * holds the two bound variables, whose setters ForecastItemBindingImpl implements to mark dirty
 * bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.forecast2.EvapotranspirationViewModel;

public abstract class ForecastItemBinding extends ViewDataBinding {
    public final ImageView clothesImage;
    public final ImageView dropImage;
    public final TextView dryingSpeedText;
    public final TextView valueText;
    public final TextView locationText;
    /**
     * Position in the model's values list that this card shows; an index outside the list makes
     * the card show 0.0.
     */
    public int mForecastIndex;
    /**
     * Supplies the values and location LiveData read during binding; null binds a value of 0.0 and
     * a null location name.
     */
    public EvapotranspirationViewModel mWeatherModel;

    public ForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView clothesImage, ImageView dropImage,
            LinearLayout dryingSpeedLinearLayout, TextView dryingSpeedText, TextView valueText,
            Guideline guideline, LinearLayout locationLinearLayout, TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clothesImage = clothesImage;
        this.dropImage = dropImage;
        this.dryingSpeedText = dryingSpeedText;
        this.valueText = valueText;
        this.locationText = locationText;
    }

    public abstract void setForecastIndex(int forecastIndex);

    public abstract void setWeatherModel(EvapotranspirationViewModel weatherModel);
}
