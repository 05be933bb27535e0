/*
 * Maps layout resource ids and view tags to generated binding classes for the data-binding
 * library. A static table turns each of seven layout ids into a local index from 1 to 7.
 * getDataBinder uses that index to pick a binding class and requires the root view's tag to match
 * one expected string. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString names bindable property ids. The base adapters library mapper is added
 * through collectDependencies.
 */
package com.solrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EmptyStateBindingImpl;
import app.databinding.ForecastItemBindingImpl;
import app.databinding.LocationSearchBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.RateLayoutBindingImpl;
import app.databinding.ResultBinding;
import app.databinding.ViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 marks
     * a layout this table does not hold.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);
    static {
        layoutIds.put(R.layout.evapotranspiration_fragment, 1);
        layoutIds.put(R.layout.evapotranspiration_fragment_exit, 2);
        layoutIds.put(R.layout.forcast_fragment, 3);
        layoutIds.put(R.layout.location_fragment, 4);
        layoutIds.put(R.layout.onboarding_fragment, 5);
        layoutIds.put(R.layout.start_activity, 6);
        layoutIds.put(R.layout.week_forcast_fragment, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The library-wide mapper is returned as a dependency, so the framework can consult it for
        // layouts that are not in this table.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Layouts not in the table give 0 here and go straight to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag identifies which layout variant was inflated, so a missing tag throws
            // instead of giving null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                {
                    // Each case pairs one layout with one binding class. Example: forcast_fragment
                    // maps to index 3, and only the tag layout/forcast_fragment_0 yields a
                    // ForecastItemBindingImpl; any other tag throws IllegalArgumentException.
                    if("layout/evapotranspiration_fragment_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for evapotranspiration_fragment is invalid. Received: " + tag);
                }
                case  2:
                {
                    if("layout/evapotranspiration_fragment_exit_0".equals(tag)) {
                        return new RateLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for evapotranspiration_fragment_exit is invalid. Received: " + tag);
                }
                case  3:
                {
                    if("layout/forcast_fragment_0".equals(tag)) {
                        return new ForecastItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forcast_fragment is invalid. Received: " + tag);
                }
                case  4:
                {
                    if("layout/location_fragment_0".equals(tag)) {
                        return new LocationSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
                }
                case  5:
                {
                    if("layout/onboarding_fragment_0".equals(tag)) {
                        return new ViewPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
                }
                case  6:
                {
                    if("layout/start_activity_0".equals(tag)) {
                        return new EmptyStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_activity is invalid. Received: " + tag);
                }
                case  7:
                {
                    if("layout/week_forcast_fragment_0".equals(tag)) {
                        return new ResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for week_forcast_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the table, because every known index either returns
        // a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root views never get a binding here. After the null-or-empty check and the tag
        // check for known layouts, every path returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unrecognized tag.
        if(tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/evapotranspiration_fragment_0": return R.layout.evapotranspiration_fragment;
            case "layout/evapotranspiration_fragment_exit_0": return R.layout.evapotranspiration_fragment_exit;
            case "layout/forcast_fragment_0": return R.layout.forcast_fragment;
            case "layout/location_fragment_0": return R.layout.location_fragment;
            case "layout/onboarding_fragment_0": return R.layout.onboarding_fragment;
            case "layout/start_activity_0": return R.layout.start_activity;
            case "layout/week_forcast_fragment_0": return R.layout.week_forcast_fragment;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids without a case, for example 2, return null.
        switch(localId) {
            case 0: return "_all";
            case 1: return "clickHandler";
            case 3: return "forecastIndex";
            case 4: return "weatherModel";
        }
        return null;
    }
}
