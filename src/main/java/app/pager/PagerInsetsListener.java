/*
 * Passes window insets through a ViewPager and reports the smallest insets any child left
 * unconsumed. The pager view handles the insets first. If it consumes them, they are returned
 * unchanged. Otherwise each child receives the same insets, and the per-side minimum is collected
 * in a reused Rect.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

	public final Rect insets;
	public final androidx.viewpager.widget.ViewPager pager;

	public PagerInsetsListener(final androidx.viewpager.widget.ViewPager pager) {
		this.pager = pager;
		this.insets = new Rect();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insetsCompat) {

		final WindowInsetsCompat received = ViewCompat.onApplyWindowInsets(view, insetsCompat);

		if (received.isConsumed()) {

			return received;
		}

		// This Rect is a field reused on every call, so its values hold only until the next
		// dispatch.
		final Rect rect = this.insets;

		rect.left = received.getSystemWindowInsetLeft();
		rect.top = received.getSystemWindowInsetTop();
		rect.right = received.getSystemWindowInsetRight();
		rect.bottom = received.getSystemWindowInsetBottom();

		final int count = this.pager.getChildCount();

		// Keep the smallest inset any child leaves unconsumed.
		for (int i = 0; i < count; i++) {

			final View child = this.pager.getChildAt(i);
			// Each child is given the pager's full insets, not what an earlier child left, so one
			// child consuming them does not reduce what the next child receives.
			final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, received);

			rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
			rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
			rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
			rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
		}

		// Example: with a top inset of 48 and children returning 48 and 0, the pager reports a top
		// inset of 0.
		return received.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
	}
}
