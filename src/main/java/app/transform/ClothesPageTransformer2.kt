/*
 * Slides clothing images vertically as pages scroll, and chooses which images to move from the Int
 * stored in each page's tag.
 */
package app.transform

import android.view.View
import android.widget.ImageView
import com.solrenix.R

class ClothesPageTransformer2 : androidx.viewpager.widget.ViewPager.PageTransformer {

    private val interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

    override fun transformPage(page: View, position: Float) {
        // The tag must be an Int, or the cast throws. Tags 0 and 1 move one image, tag 2 moves
        // five, and any other value leaves the page alone.
        when (page.tag as Int) {
            0, 1 -> translateImage(page, position, R.id.clothesImage)
            2 -> {
                translateImage(page, position, R.id.clothesImage_1)
                translateImage(page, position, R.id.clothesImage_2)
                translateImage(page, position, R.id.clothesImage_3)
                translateImage(page, position, R.id.clothesImage_4)
                translateImage(page, position, R.id.clothesImage_5)
            }
        }
    }

    fun translateImage(page: View, position: Float, imageId: Int) {
        val clothesImage = page.findViewById<ImageView>(imageId)
        val top = clothesImage?.top
        // Only pages within one width of centre move. A top of 200 gives offset 0 at centre and
        // 200 at ±1. Images that are not found are skipped.
        if ((position >= -1 && position <= 1) && top != null) {
            val startY = top.toFloat()
            val translation = startY * interpolator.getInterpolation(Math.abs(position))
            clothesImage.translationY = translation
        }
    }

}
