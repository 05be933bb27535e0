/*
 * Page transformer that moves each page's clothes image down in proportion to how far the page is
 * from the centre, eased by a fast-out-slow-in curve.
 */
package app.transform;

import android.view.View;
import android.widget.ImageView;

import com.solrenix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClothesPageTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer {
  public final androidx.interpolator.view.animation.FastOutSlowInInterpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

  @Override
  public void transformPage(View page, float position) {
    Intrinsics.checkNotNullParameter(page, "page");
    // Example: at position 0 the factor is 0, so there is no offset. At position 1 or -1 it is 1,
    // so the image is shifted by its full top value.
    float animFactor = interpolator.getInterpolation(Math.abs(position));
    ImageView imageView = page.findViewById(R.id.clothesImage);
    Integer imageTop = imageView == null ? null : imageView.getTop();

    // Pages beyond one page from the centre keep whatever translation they last had.
    if (position >= -1 && position <= 1) {
      if (imageTop == null) {
        return;
      }

      imageView.setTranslationY(imageTop * animFactor);
    }
  }
}
