/*
 * Abstract contract for a page adapter: subclasses supply the page count, create, match and
 * destroy page objects, bracket changes with startUpdate and finishUpdate, and save or restore
 * their state.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {

	/**
	 * Observers register on this one final instance, so every observer watches the same observable
	 * for this adapter.
	 */
	public final DataSetObservable dataSetObservable = new DataSetObservable();

	public abstract int getCount();
	public abstract void finishUpdate(final ViewGroup container);
	public abstract boolean isViewFromObject(final View view, final Object object);
	public abstract Object instantiateItem(final ViewGroup container, final int position);
	public abstract void destroyItem(final ViewGroup container, final int position, final Object object);
	public abstract void startUpdate(final ViewGroup container);
	public abstract void setPrimaryItem(final ViewGroup container, final int position, final Object object);
	public abstract Parcelable saveState();

	public abstract void restoreState(final Parcelable state, final ClassLoader loader);

	public CharSequence getPageTitle(final int position) {

		return null;
	}
}
