/*
 * Holds a value tied to a fragment's lifetime. The constructor registers a lifecycle observer that
 * nulls the value on ON_DESTROY, and getValue throws while the value is null. Reads are therefore
 * valid only between setValue and the fragment's destruction.
 */
package com.solrenix.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.reflect.KProperty;

public final class AutoClearedValue {
    public final Fragment fragment;
    public Object value;

    public Object getValue(Fragment thisRef, KProperty<?> property) {
        Object current = this.value;
        if (current == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        } else {
            return current;
        }
    }

    public void setValue(Fragment thisRef, KProperty<?> property, Object value) {
        this.value = value;
    }

    public AutoClearedValue(Fragment fragment) {
        this.fragment = fragment;
        // Registered once per instance, so the fragment's lifecycle keeps the observer for as long
        // as the fragment lives.
        this.fragment.getLifecycle().addObserver(new LifecycleObserver() {
            // Release the held value once the fragment is destroyed
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                AutoClearedValue.this.value = null;
            }
        });
    }
}
