/*
 * A ViewPager that turns its own pages, bouncing between the first and last, with every scroll
 * stretched to one second. Attaching starts a timer that runs an AutoRotateTask every four
 * seconds. Detaching or the first intercepted touch stops it, and a touch also switches rotation
 * off. The direction and the on/off flag are kept in the saved state.
 */
package com.solrenix.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import ui.carousel.AutoRotateTask
import androidx.viewpager.widget.ViewPager
import java.util.Timer

class AutoRotatingCarousel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ViewPager(context, attributeSet) {

    var mainHandler: Handler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null
    private var isReverseRotation: Boolean = false
    var isAutoRotate = true

    init {
        // Swap in a scroller that always scrolls over 1000 ms
        try {
            // Reads ViewPager's private scroller field and its static interpolator by name, so
            // that scroll timing changes while the curve stays the same.
            val mScrollerField = ViewPager::class.java.getDeclaredField("mScroller").also {
                it.isAccessible = true
            }
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator").also {
                it.isAccessible = true
            }
            val interpolator = interpolatorField[null] as Interpolator
            mScrollerField.set(this, AutoScroller(this.context, interpolator))
        } catch (e: Exception) {
            // Keep the default scroller if reflection fails
        }
    }

    val rotateRunnable = Runnable {
        // Turns back at the last page and forward again at page 0, so three pages run 0, 1, 2, 1,
        // 0, 1. This throws if no adapter is set.
        if (currentItem == adapter!!.count - 1) {
            isReverseRotation = true
        }
        if (currentItem == 0) {
            isReverseRotation = false
        }
        if (isReverseRotation) setCurrentItem(currentItem - 1, true)
        else setCurrentItem(currentItem + 1, true)
    }

    fun stopAutoRotation() {
        mainHandler.removeCallbacks(rotateRunnable)
        // A cancelled Timer cannot schedule again, which is why each attach builds a new one.
        timer?.cancel()
        timer?.purge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(isAutoRotate)
            // The first rotation comes after 4 s, then one every 4 s, on a new timer each attach.
            timer = Timer().apply { schedule(AutoRotateTask(this@AutoRotatingCarousel), 4000, 4000) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(isAutoRotate)
            stopAutoRotation()
    }

    /**
     * After a touch, a later attach does not restart rotation unless restored state sets
     * isAutoRotate back to true.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if(isAutoRotate) {
            stopAutoRotation()
            isAutoRotate = false
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var myState = state
        if(myState is Bundle) {
            isAutoRotate = myState.getBoolean("isAutoRotate")
            isReverseRotation = myState.getBoolean("isReverseRotation")
            myState = myState.getParcelable("superState")
        }
        super.onRestoreInstanceState(myState)
    }

    /**
     * onRestoreInstanceState unwraps this Bundle and passes any state that is not a Bundle
     * straight through.
     */
    override fun onSaveInstanceState() = Bundle().apply {
        putParcelable("superState", super.onSaveInstanceState())
        putBoolean("isReverseRotation", isReverseRotation)
        putBoolean("isAutoRotate", isAutoRotate)
    }

    inner class AutoScroller(ctx: Context, interpolator: Interpolator) : Scroller(ctx, interpolator) {
        /**
         * Ignores the requested duration, so every scroll started here lasts 1000 ms.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 1000)
        }
    }
}
