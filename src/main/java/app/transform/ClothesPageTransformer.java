package app.transform;

import android.view.View;
import android.widget.ImageView;

import com.solrenix.R;

import g.j.b.e_2;

/**
 * Page transformer that shifts each page's clothes image vertically by an amount scaled from how
 * far the page sits from center.
 */
public final class ClothesPageTransformer implements c.z.a.b_2.j_2 {
  public final c.m.a.a.b_2 interpolator = new c.m.a.a.b_2();

  @Override
  public void a(View page, float position) {
    e_2.e(page, "page");
    float animFactor = interpolator.getInterpolation(Math.abs(position));
    ImageView imageView = page.findViewById(R.id.clothesImage);
    Integer oldTopValue = imageView == null ? null : imageView.getTop();

    if (position >= -1 || position <= 1) {
      // Pages without a clothes image are left untouched.
      if (oldTopValue == null) {
        return;
      }

      // The offset is the image's own top times the factor; for example, top 40 with factor 0.5
      // gives 20.
      imageView.setTranslationY((oldTopValue * animFactor));
    }
  }
}
