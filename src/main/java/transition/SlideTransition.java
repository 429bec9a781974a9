/*
 * Slides a view in from, or out to, one edge of its parent using translation animations.
 * captureStartPosition must run first: it records the resting translation and moves the view off
 * screen. animateIn then animates back to that recorded position. animateOut recomputes the
 * off-screen distance from the current layout and animates there with a listener attached;
 * direction values outside the four handled cases do nothing.
 */
package transition;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import interpolator.EaseInterpolator;

public final class SlideTransition extends ViewTransition {

    public float startTranslationX;
    public float startTranslationY;
    public float offsetX;
    public float offsetY;

    public SlideTransition(final View view, final int direction, final int duration) {
        super(view, direction, duration);
    }

    @Override
    public final void captureStartPosition() {

        // if end transition position
        // has not already been captured
        if (!captured) {

            // capture initial start x/y
            startTranslationX = view.getTranslationX();
            startTranslationY = view.getTranslationY();

            // move the view off screen on the side given by the direction
            switch (x.g_2.b(direction)) {

                // slide in from screen left
                case 9:
                    // Shifting left by the view's right edge puts that edge at the parent's left;
                    // with right = 300 and translation 0, the view ends at translation -300.
                    offsetX = -(view.getRight());
                    view.setTranslationX(offsetX + view.getTranslationX());
                    break;

                // slide in from screen right
                case 10:
                    // Parent width minus the view's left edge puts the view just past the right
                    // side; with width 1080 and left 780, the shift is 300.
                    offsetX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                    view.setTranslationX(offsetX + view.getTranslationX());
                    break;

                // slide in from screen top
                case 11:
                    offsetY = -(view.getBottom());
                    view.setTranslationY(offsetY + view.getTranslationY());
                    break;

                // slide in from screen bottom
                case 12:
                    offsetY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                    view.setTranslationY(offsetY + view.getTranslationY());
                    break;
            }

            // Both offsets are overwritten with the resulting translation, so they hold the
            // off-screen position on the moved axis and the unchanged translation on the other
            // axis.
            offsetX = view.getTranslationX();
            offsetY = view.getTranslationY();
        }
    }

    @Override
    public final void animateIn() {

        // animate into position
        ViewPropertyAnimator transition = null;
        switch (x.g_2.b(direction)) {
            case 9:
            case 10: {
                transition = view.animate().translationX(startTranslationX);
                break;
            }
            case 11:
            case 12: {
                transition = view.animate().translationY(startTranslationY);
                break;
            }
        }
        // A direction outside the handled cases leaves transition null, so nothing animates.
        if (transition != null) {
            transition.setInterpolator(new EaseInterpolator())
                    .setDuration(duration)
                    .withLayer()
                    .start();
        }
        Log.e("part", "start: " + view.getTranslationY() + "  endy: " + startTranslationY);

    }

    @Override
    public final void animateOut() {
        if (!finished) {

            // animate out of view
            ViewPropertyAnimator transition = null;
            switch (x.g_2.b(direction)) {
                case 9: {
                    // The target is an absolute translation and is not added to the start
                    // translation as it is when capturing; with start 20 and right 300, capture
                    // places the view at -280 but this call animates to -300.
                    offsetX = -(view.getRight());
                    transition = view.animate().translationX(offsetX);
                    break;
                }
                case 10: {
                    offsetX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                    transition = view.animate().translationX(offsetX);
                    break;
                }
                case 11: {
                    offsetY = -(view.getBottom());
                    transition = view.animate().translationY(offsetY);
                    break;
                }
                case 12: {
                    offsetY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                    transition = view.animate().translationY(offsetY);
                    break;
                }
            }
            if (transition != null) {
                // Leaving takes 80 percent of the entry duration, truncated to a long; 250 ms
                // becomes 200 and 333 ms becomes 266.
                transition.setInterpolator(new EaseInterpolator())
                        .setDuration((long) (duration * 0.8))
                        .withLayer()
                        .setListener(new ToggleHost(this))
                        .start();
            }
        }
    }
}
