/*
 * Timer task that, on the timer's thread, posts the carousel's rotate runnable to the carousel's
 * handler, so the runnable runs on that handler's thread.
 */
package ui.carousel;

import com.solrenix.ui.views.AutoRotatingCarousel;

import java.util.TimerTask;

public final class AutoRotateTask extends TimerTask {
    public final AutoRotatingCarousel carousel;

    @Override
    public void run() {
        carousel.getMainHandler().post(carousel.getRotateRunnable());
    }

    public AutoRotateTask(AutoRotatingCarousel carousel) {
        this.carousel = carousel;
    }
}
