/*
 * Binds one forecast card. The entry at mForecastIndex in the model's values LiveData picks the
 * clothes drawable and drives the WeatherViewHelper calls for the drop image and the three texts,
 * while the location LiveData supplies the location name. Setters and LiveData callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings() takes and clears the bits under the
 * lock and refreshes just the view groups whose mask matches. Bit 0 means values changed, 1
 * location changed, 2 a new model, 3 a new index and 4 a full bind.
 */
package app.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forecast2.EvapotranspirationViewModel;
import app.prefs.LocationPrefs;
import app.weather.ui.WeatherViewHelper;

import com.solrenix.R;

import java.util.List;

public class ForecastItemBindingImpl extends ForecastItemBinding {

    /**
     * Slots 6 to 9 are layout-only views found by id, slots 1 to 5 hold the bound views and slot 0
     * the root, which is why mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 6);
        viewIds.put(R.id.guideline, 7);
        viewIds.put(R.id.dryingSpeedLinearLayout, 8);
        viewIds.put(R.id.locationLinearLayout, 9);
    }


    public long dirtyFlags;

    public ForecastItemBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 10, null, viewIds));
    }

    private ForecastItemBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        // Two observed fields: index 0 is the values LiveData and index 1 the location LiveData,
        // matching updateLiveDataRegistration() and onFieldChange().
        super(component, rootView, 2,
                (CardView) views[6],
                (ImageView) views[5],
                (ImageView) views[3],
                (LinearLayout) views[8],
                (TextView) views[1],
                (TextView) views[2],
                (Guideline) views[7],
                (LinearLayout) views[9],
                (TextView) views[4]);
        this.dirtyFlags = -1;
        // Checks up front that a binding component was supplied, since each value pass reaches
        // WeatherViewHelper through mBindingComponent.
        this.ensureBindingComponentIsNotNull(WeatherViewHelper.class);
        this.clothesImage.setTag(null);
        this.dropImage.setTag(null);
        this.dryingSpeedText.setTag(null);
        this.valueText.setTag(null);
        this.locationText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks in executeBindings(), so the first pass binds the value views
            // and the location text.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing in one locked step means a bit set by a setter or callback during
        // the pass survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0b0;
        }
        EvapotranspirationViewModel model = this.mWeatherModel;
        int index = this.mForecastIndex;

        List<Double> values;
        String locationName;

        if ((dirtyFlags & 0b11111) != 0) {
            // Mask 0b11101 is bits 0, 2, 3 and 4: new values, new model, new index or a full bind.
            // A changed location alone (bit 1) skips this.
            if ((dirtyFlags & 0b11101) != 0) {
                LiveData<List<Double>> modelValues;
                if (model != null) {
                    modelValues = model.values;
                } else {
                    modelValues = null;
                }
                // Registering at index 0 before reading makes later list changes call
                // onFieldChange(0, ...); passing null drops the observer on a previous model's
                // LiveData.
                updateLiveDataRegistration(0, modelValues);

                if (modelValues != null) {
                    values = modelValues.getValue();
                } else {
                    values = null;
                }
            } else {
                values = null;
            }
            // Mask 0b10110 is bits 1, 2 and 4, so a new index alone (bit 3) leaves the location
            // untouched.
            if ((dirtyFlags & 0b10110) != 0) {
                LiveData modelLocation;
                if (model != null) {
                    modelLocation = model.locationRepository.locationLive;
                } else {
                    modelLocation = null;
                }
                updateLiveDataRegistration(1, modelLocation);

                LocationPrefs locationPrefs;
                if (modelLocation != null) {
                    locationPrefs = (LocationPrefs) modelLocation.getValue();
                } else {
                    locationPrefs = null;
                }
                if (locationPrefs != null) {
                    locationName = locationPrefs.getName();
                } else {
                    locationName = null;
                }
            } else {
                locationName = null;
            }
        } else {
            locationName = null;
            values = null;
        }

        long valuesDirty = dirtyFlags & 0b11101;
        double value;
        if (valuesDirty != 0) {
            // getFromList yields null for a null list or an index outside it, and safeUnbox turns
            // that null into 0.0; for example index 7 on a five-entry list binds 0.0.
            value = ViewDataBinding.safeUnbox(values != null ? ViewDataBinding.getFromList(values, index) : null);
        } else {
            value = 0.0;
        }
        if (valuesDirty != 0) {
            Context context = clothesImage.getContext();
            TypedArray drawables = context.getResources().obtainTypedArray(R.array.dryingSpeedDrawables);
            // Drawable index grows with the drying speed; above 4 the last one is used
            int drawableIndex = 4;
            // Worked example: 2.0 fails the 0.8 and 1.5 tests and passes 3, so drawable 2 is used;
            // 4.5 passes none and keeps 4.
            if (value <= 0.8) {
                drawableIndex = 0;
            } else if (value <= 1.5) {
                drawableIndex = 1;
            } else if (value <= 3) {
                drawableIndex = 2;
            } else if (value <= 4) {
                drawableIndex = 3;
            }
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawables.getResourceId(drawableIndex, 0));
            // The resource id is read before recycling, so the TypedArray can be released right
            // away.
            drawables.recycle();
            clothesImage.setImageDrawable(drawable);

            // All value-driven views take the same value, so they agree within one card.
            mBindingComponent.getWeatherViewHelper().setDropDrawable(dropImage, value);

            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(dryingSpeedText, value);

            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(dryingSpeedText, value);

            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(valueText, value);

            String format = valueText.getContext().getResources().getString(R.string.forecastValue);
            valueText.setText(String.format(format, value));

            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(locationText, value);
        }
        // Runs on bits 1, 2 and 4; locationName is null here when the model, its LiveData or the
        // stored LocationPrefs is null.
        if ((dirtyFlags & 0b10110) != 0) {
            // locationText gets its styling from the value block above, but its text is the
            // location name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the forecast index and id 4 the model; a null or non-Integer value for id 3
        // throws while casting or unboxing.
        if (variableId == 3) {
            setForecastIndex((Integer) variable);
        } else if (variableId == 4) {
            setWeatherModel((EvapotranspirationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int value) {
        switch (index) {
            case 0: {
                // Only a whole-object change (value 0) marks the values bit; any other value
                // returns false.
                if (value == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b1;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                if (value == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b10;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public void setForecastIndex(int forecastIndex) {
        this.mForecastIndex = forecastIndex;
        synchronized (this) {
            // Bit 3 re-reads the list entry at the new index without touching the location text.
            this.dirtyFlags |= 8;
        }
        // requestRebind() schedules the pass rather than binding now, so several setters before
        // the next frame share one executeBindings().
        notifyPropertyChanged(3);
        this.requestRebind();
    }

    public void setWeatherModel(EvapotranspirationViewModel weatherModel) {
        this.mWeatherModel = weatherModel;
        synchronized (this) {
            // Bit 2 is in both masks, so a new model re-registers both LiveData and refreshes the
            // value and location views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        this.requestRebind();
    }
}
