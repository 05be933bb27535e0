/*
 * Binds an EvapotranspirationViewModel to a layout of five day slots of icons and labels, plus a
 * location label. Three LiveData sources are observed through local field ids 0, 1 and 2: week-day
 * names, per-day values and the stored location. When one of them changes, onFieldChange sets its
 * dirty bit and a rebind is requested. executeBindings then takes the bits under the lock,
 * re-reads only the sources whose bits are set, and pushes the values into the views through
 * WeatherViewHelper and TextViewBindingAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.prefs.LocationPrefs;
import app.forecast2.EvapotranspirationViewModel;
import app.weather.ui.WeatherViewHelper;

@SuppressWarnings("unchecked")
public class ResultBinding extends ResultBindingBase  {

    /**
     * Maps views that carry an id but no binding expression to slots 22 to 24 of the bindings
     * array, after the slots used by the root and the bound views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solrenix.R.id.cardView, 22);
        sViewsWithIds.put(com.solrenix.R.id.guideline, 23);
        sViewsWithIds.put(com.solrenix.R.id.dryingSpeedLinearLayout, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view tree and fills a 25-slot array with the views it finds,
     * which the private constructor then casts into fields.
     */
    public ResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the LiveData ids 0 to 2 used in
        // onFieldChange and executeBindings. The casts follow the parameter order of
        // ResultBindingBase's constructor, not the array order; for example slot 22 is the card
        // view and slot 1 becomes dryingLabel9.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.GridLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings calls mBindingComponent.getWeatherViewHelper() without a null check, so
        // construction stops here if no binding component providing that helper was supplied.
        ensureBindingComponentIsNotNull(WeatherViewHelper.class);
        // Clears the tags that mapBindings read to find each bound view, now that the lookup is
        // done.
        this.dryingIcon1.setTag(null);
        this.dryingIcon10.setTag(null);
        this.dryingIcon2.setTag(null);
        this.dryingIcon3.setTag(null);
        this.dryingIcon4.setTag(null);
        this.dryingIcon5.setTag(null);
        this.dryingIcon6.setTag(null);
        this.dryingIcon7.setTag(null);
        this.dryingIcon8.setTag(null);
        this.dryingIcon9.setTag(null);
        this.dryingLabel1.setTag(null);
        this.dryingLabel10.setTag(null);
        this.dryingLabel11.setTag(null);
        this.dryingLabel2.setTag(null);
        this.dryingLabel3.setTag(null);
        this.dryingLabel4.setTag(null);
        this.dryingLabel5.setTag(null);
        this.dryingLabel6.setTag(null);
        this.dryingLabel7.setTag(null);
        this.dryingLabel8.setTag(null);
        this.dryingLabel9.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, which is how the binding for
        // an inflated view is found later.
        root.setTag(com.solrenix.R.id.dataBinding, this);
        // Only the initial-binding bit 0x20 is set, which is part of every mask in
        // executeBindings. The first pass therefore reads all three sources and registers their
        // observers. The field initializer's all-ones value is replaced here before any rebind
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a LiveData change not yet processed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the same 0x20 bit as the constructor, so the next pass re-reads every
                // source as on first binding.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the only one this binding accepts; any other id returns false, telling
        // the caller the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((EvapotranspirationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable EvapotranspirationViewModel viewModel) {
        // Bit 0x10 is in the masks 0x31, 0x32 and 0x34. A new view model therefore makes
        // executeBindings re-read all three LiveData sources and move the observers to the new
        // view model's LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * No expression here uses the position, so the call has no effect.
     */
    @Override
    public void setPosition(int position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is the week days, 1 the
        // values and 2 the location. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeekDays((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelValues((androidx.lifecycle.LiveData<java.util.List<java.lang.Double>>) object, fieldId);
            case 2 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<LocationPrefs>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeekDays(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelWeekDays, int fieldId) {
        // Only fieldId 0 marks the week-day bit 0x1, and returning true is what makes the base
        // class request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValues(androidx.lifecycle.LiveData<java.util.List<java.lang.Double>> viewModelValues, int fieldId) {
        // Same rule for the values source, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<LocationPrefs> viewModelLocation, int fieldId) {
        // Same rule for the location source, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A change that arrives while this method
        // runs then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model, a LiveData or its value is null:
        // null strings for names and 0.0 for values.
        java.lang.String viewModelWeekDays0 = null;
        java.lang.String viewModelWeekDays1 = null;
        java.lang.String viewModelWeekDays2 = null;
        java.lang.String viewModelWeekDays3 = null;
        java.lang.String viewModelWeekDays4 = null;
        double viewModelValues0 = 0.0;
        double viewModelValues1 = 0.0;
        double viewModelValues2 = 0.0;
        double viewModelValues3 = 0.0;
        double viewModelValues4 = 0.0;
        java.lang.String locationName = null;
        EvapotranspirationViewModel viewModel = mViewModel;
        // 0x37 is the union of every bit read below. Example: a values change gives dirtyFlags
        // 0x2; 0x2 & 0x31 and 0x2 & 0x34 are both 0, so only the values block and the icon and
        // colour updates run.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<List<String>> viewModelWeekDays = null;
                if (viewModel != null) {
                    viewModelWeekDays = viewModel.weekDays;
                }
                // Registering on each pass keeps the observer on the current view model's
                // LiveData. Passing null when there is no view model drops the old observer.
                updateLiveDataRegistration(0, viewModelWeekDays);

                List<String> weekDaysValue = null;
                if (viewModelWeekDays != null) {
                    weekDaysValue = viewModelWeekDays.getValue();
                }
                if (weekDaysValue != null) {
                    // getFromList returns null for an index outside the list, so a list shorter
                    // than five leaves the later day names null.
                    viewModelWeekDays4 = ViewDataBinding.getFromList(weekDaysValue, 4);
                    viewModelWeekDays0 = ViewDataBinding.getFromList(weekDaysValue, 0);
                    viewModelWeekDays1 = ViewDataBinding.getFromList(weekDaysValue, 1);
                    viewModelWeekDays2 = ViewDataBinding.getFromList(weekDaysValue, 2);
                    viewModelWeekDays3 = ViewDataBinding.getFromList(weekDaysValue, 3);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<List<Double>> viewModelValues = null;
                if (viewModel != null) {
                    viewModelValues = viewModel.values;
                }
                updateLiveDataRegistration(1, viewModelValues);

                List<Double> valuesValue = null;
                if (viewModelValues != null) {
                    valuesValue = viewModelValues.getValue();
                }
                java.lang.Double value0 = null;
                java.lang.Double value1 = null;
                java.lang.Double value2 = null;
                java.lang.Double value3 = null;
                java.lang.Double value4 = null;
                if (valuesValue != null) {
                    // With a list of three values, indices 3 and 4 come back null and become 0.0
                    // below.
                    value2 = ViewDataBinding.getFromList(valuesValue, 2);
                    value3 = ViewDataBinding.getFromList(valuesValue, 3);
                    value4 = ViewDataBinding.getFromList(valuesValue, 4);
                    value0 = ViewDataBinding.getFromList(valuesValue, 0);
                    value1 = ViewDataBinding.getFromList(valuesValue, 1);
                }
                // missing values are shown as 0
                viewModelValues2 = ViewDataBinding.safeUnbox(value2);
                viewModelValues3 = ViewDataBinding.safeUnbox(value3);
                viewModelValues4 = ViewDataBinding.safeUnbox(value4);
                viewModelValues0 = ViewDataBinding.safeUnbox(value0);
                viewModelValues1 = ViewDataBinding.safeUnbox(value1);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<LocationPrefs> viewModelLocation = null;
                if (viewModel != null) {
                    // The location LiveData is taken from the view model's repository and
                    // registered at local field id 2.
                    viewModelLocation = viewModel.locationRepository.locationLive;
                }
                updateLiveDataRegistration(2, viewModelLocation);

                LocationPrefs location = null;
                if (viewModelLocation != null) {
                    location = viewModelLocation.getValue();
                }
                if (location != null) {
                    // locationName stays null when there is no view model, no LiveData value yet
                    // or no stored location, and dryingLabel6 then receives null text.
                    locationName = location.getName();
                }
            }
        }
        // Value i sets a week drawable with index i, a drop drawable, and the colour and text of
        // one label; the label showing week day i also takes its colour from value i. For example,
        // value 2 sets dryingIcon3, dryingIcon6 and dryingLabel1. It also sets the colours of
        // dryingLabel10 and dryingLabel6.
        if ((dirtyFlags & 0x32L) != 0) {
            mBindingComponent.getWeatherViewHelper().setWeekDrawable(this.dryingIcon1, 0, viewModelValues0);
            mBindingComponent.getWeatherViewHelper().setWeekDrawable(this.dryingIcon2, 1, viewModelValues1);
            mBindingComponent.getWeatherViewHelper().setWeekDrawable(this.dryingIcon3, 2, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setWeekDrawable(this.dryingIcon4, 3, viewModelValues3);
            mBindingComponent.getWeatherViewHelper().setWeekDrawable(this.dryingIcon5, 4, viewModelValues4);
            mBindingComponent.getWeatherViewHelper().setDropDrawable(this.dryingIcon6, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel1, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(this.dryingLabel1, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel10, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setDropDrawable(this.dryingIcon7, viewModelValues3);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel11, viewModelValues3);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(this.dryingLabel11, viewModelValues3);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel2, viewModelValues3);
            mBindingComponent.getWeatherViewHelper().setDropDrawable(this.dryingIcon8, viewModelValues4);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel3, viewModelValues4);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(this.dryingLabel3, viewModelValues4);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel4, viewModelValues4);
            mBindingComponent.getWeatherViewHelper().setDropDrawable(this.dryingIcon9, viewModelValues0);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel5, viewModelValues0);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(this.dryingLabel5, viewModelValues0);
            // dryingLabel6 shows the location name but takes its colour from value 2.
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel6, viewModelValues2);
            mBindingComponent.getWeatherViewHelper().setDropDrawable(this.dryingIcon10, viewModelValues1);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel7, viewModelValues1);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedText(this.dryingLabel7, viewModelValues1);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel8, viewModelValues1);
            mBindingComponent.getWeatherViewHelper().setDryingSpeedColor(this.dryingLabel9, viewModelValues0);
        }
        // Each day name lands on the label coloured from the same index above: label9 gets day 0,
        // label8 day 1, label10 day 2, label2 day 3 and label4 day 4.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.dryingLabel10, viewModelWeekDays2);
            TextViewBindingAdapter.setText(this.dryingLabel2, viewModelWeekDays3);
            TextViewBindingAdapter.setText(this.dryingLabel4, viewModelWeekDays4);
            TextViewBindingAdapter.setText(this.dryingLabel8, viewModelWeekDays1);
            TextViewBindingAdapter.setText(this.dryingLabel9, viewModelWeekDays0);
        }
        // Runs on a location change, a new view model or the first pass, and never on a values or
        // week-day change alone.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.dryingLabel6, locationName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weekDays
        flag 1 (0x2L): viewModel.values
        flag 2 (0x4L): viewModel.locationRepository.locationLive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
