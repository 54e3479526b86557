/*
 * Shows a horizontally swipeable row of pages supplied by a CarouselPagesProvider, keeping the
 * current page and up to two neighbours attached as children and placing them by translationX. A
 * change of width in onLayout rebuilds everything: pages are loaded and measured at that width,
 * the first ones are attached, and auto-scroll is scheduled. Touch input becomes dragOffset, which
 * applyOffsets adds to each view's resting offset. On release, finishSwipe picks a settle
 * animation by velocity or distance, and its end calls showNext or showPrevious to shift the view
 * slots and attach the new neighbour. While a settle or auto-scroll animation is set, touches are
 * declined.
 */
package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;


import com.gardafen.members.sdk.utils.TouchEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Carousel extends FrameLayout implements TouchEvent.TouchEventHandler {

    /**
     * Length in milliseconds of the settle animations that finish a swipe.
     */
    public static final int SETTLE_DURATION = 100;

    /**
     * Delay in milliseconds before a scheduled auto-scroll animation starts.
     */
    public static final int SCROLL_STEP = 1;
    /**
     * Direction codes passed to animateScroll and scheduleAutoScrollAnim; any value other than
     * SCROLL_FORWARD is treated as backward.
     */
    public static final int SCROLL_FORWARD = 0;
    public static final int SCROLL_BACKWARD = 1;

    public final CarouselPagesProvider pagesProvider;
    /**
     * Display density, used to turn pixel drag distances into dp and back, and passed to the
     * velocity calculation.
     */
    public final float density;
    public final Handler handler;

    public com.gardafen.members.sdk.views.NumberedPageIndicatorView pageIndicator;

    public View currentView;

    /**
     * Resting translation of the current view; applyOffsets adds dragOffset to it. The next and
     * previous offsets play the same role for their views.
     */
    public float currentOffset;

    public View nextView;

    public float nextOffset;

    public View previousView;
    public float previousOffset;
    public int pageWidth;

    public int height;

    public Runnable autoScrollRunnable;
    public float touchStartX;
    public float halfWidth;

    public boolean touching;
    /**
     * Horizontal displacement of the whole strip in pixels, applied on top of each view's resting
     * offset; negative moves pages left towards the next page.
     */
    public float dragOffset;
    public List<View> pages = new ArrayList<>();

    public ValueAnimator settleAnimator;
    public ValueAnimator pageAnimator;

    public float gestureVelocity;

    public CustomCarouselBase.OnScrollListener scrollListener;
    public CustomCarouselBase.OnPositionChangedListener positionChangedListener;

    /**
     * Recent touch events used to compute gesture velocity; removeEventsOverLimit trims this list
     * when the helper asks.
     */
    public final LinkedList<TouchEvent> touchEvents = new LinkedList<>();

    public boolean edgeResistance = true;
    public final boolean autoScroll;
    public boolean circular;

    public int currentPage;
    @Nullable
    public PageSwitchedListener pageSwitchedListener;

    /**
     * Turning on auto-scroll forces circular mode, so the forward animation can always wrap from
     * the last page to the first.
     */
    public Carousel(final Activity context, boolean circular, boolean autoScroll, final CarouselPagesProvider pagesProvider, final PageSwitchedListener pageSwitchedListener) {
        super(context);
        this.pageSwitchedListener = pageSwitchedListener;
        this.pagesProvider = pagesProvider;
        this.density = getResources().getDisplayMetrics().density;
        this.handler = new Handler();
        this.circular = circular;
        this.autoScroll = autoScroll;
        if (autoScroll) {
            this.circular = true;
        }
    }

    /**
     * Needs pages already loaded and pageWidth set. Page 0 becomes current at offset 0 and page 1
     * becomes next at +pageWidth. The last page is attached as previous only when circular with
     * more than two pages; with two pages that slot would hold the same view as next, so
     * applyOffsets reuses the next view instead.
     */
    public final void attachPages() {
        if (pages.size() == 0)
            return;

        addView(pages.get(0));
        currentView = pages.get(0);

        if (pages.size() > 1) {
            Carousel.this.addView(pages.get(1));
            pages.get(1).setTranslationX(pageWidth);
            nextView = pages.get(1);
            nextOffset = pageWidth;
        }
        if (circular && pages.size() > 2) {
            View last = (View) pages.get(pages.size() - 1);
            Carousel.this.addView(last);
            last.setTranslationX(-pageWidth);
            previousView = last;
            previousOffset = -pageWidth;
        }
    }

    /**
     * Moves one page in the given direction without touch by animating dragOffset from 0 to plus
     * or minus pageWidth over 500 ms, then rotating the slots. A pending scroll listener is
     * notified once and cleared. In non-circular mode nothing happens at the first or last page.
     */
    public final void animateScroll(final int direction) {

        if (scrollListener != null) {
            scrollListener.onScroll();
            scrollListener = null;
        }

        if (direction == SCROLL_FORWARD) {
            if (!circular && currentPage == pages.size() - 1) {
                return;
            }
            pageAnimator = ValueAnimator.ofFloat(0, -pageWidth);
        } else {
            if (!circular && currentPage == 0) {
                return;
            }
            pageAnimator = ValueAnimator.ofFloat(0, pageWidth);
        }
        // Keeping pageAnimator non-null for the whole run makes onTouchEvent ignore touches until
        // the end handler clears it.
        pageAnimator.setDuration(500);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragOffset = (float) animation.getAnimatedValue();
                applyOffsets();
            }
        });
        pageAnimator.start();
        pageAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pageAnimator = null;
                if (!touching) {
                    // animation not cancelled via an onTouchDown
                    if (direction == SCROLL_FORWARD) {
                        showNext();
                    } else {
                        showPrevious();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Measures at the exact page width with unbounded height, and raises height to the tallest
     * page seen so the carousel fits every page.
     */
    public void measurePage(View page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (page.getMeasuredHeight() > height) {
            height = page.getMeasuredHeight();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds only when the width actually changes, so ordinary relayouts keep the current
        // page and views. pageWidth must be set before loadPages and attachPages, which measure
        // and offset pages by it.
        if (getWidth() != pageWidth) {
            height = 0;
            pageWidth = getWidth();
            halfWidth = pageWidth / 2f;
            removeAllViews();
            pages.clear();
            setCurrentPage(0);
            // Drops any pending auto-scroll runnable from before the rebuild.
            handler.removeCallbacksAndMessages(null);
            loadPages();

            attachPages();

            updateIndicator();

            if (autoScroll) {
                scheduleAutoScrollAnim(SCROLL_FORWARD);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no neighbour on either side the event is declined, so the parent can handle it.
        if (nextView == null && previousView == null)
            return false;
        // A new touch cancels any pending auto-scroll; finishSwipe reschedules it on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoScrollRunnable);
        }
        // Touches are only handled while no settle or page animation is running; otherwise the
        // event is declined.
        if (settleAnimator == null && pageAnimator == null) {

            // A null velocity leaves the previous gestureVelocity in place.
            Float velocity = TouchEvent.calculateGestureVelocity(event, touchEvents, this, density);

            if (velocity != null) {
                gestureVelocity = velocity;
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onTouchMove(event);
                    break;
                // A cancel is treated like a final move followed by a release, so the pages still
                // settle on a valid page.
                case MotionEvent.ACTION_CANCEL:
                    onTouchMove(event);
                    touching = false;
                    finishSwipe();
                    return true;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    finishSwipe();
                    break;
            }
            // While the strip is displaced, the parent is asked not to intercept, so it can't take
            // over a horizontal drag already in progress.
            if (dragOffset != 0) {
                requestDisallowInterceptTouchEvent(true);
            } else {
                requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }
        return false;

    }

    /**
     * Starts a drag measured from this x position. A pending scroll listener is notified once and
     * cleared, as in animateScroll.
     */
    public final void onTouchDown(MotionEvent event) {
        touching = true;
        touchStartX = event.getX();
        dragOffset = 0;

        if (scrollListener != null) {
            scrollListener.onScroll();
            scrollListener = null;
        }
    }

    public final void onTouchMove(MotionEvent event) {

        // With fewer than two pages there is nothing to drag to, so the strip stays in place.
        if (pages.size() < 2) {
            dragOffset = 0;
        } else if (!circular && (currentPage == 0 && event.getX() - touchStartX >= 0 || currentPage == pages.size() - 1 && event.getX() - touchStartX <= 0)) {
            if (edgeResistance) {
                // The distance is damped in dp so the feel does not depend on screen density, then
                // converted back to pixels and given the drag's sign.
                float moveVal = Math.abs(event.getX() - touchStartX) / density;

                moveVal = applyResistance(moveVal);
                dragOffset = moveVal * density;

                if (!(event.getX() - touchStartX > 0)) {
                    dragOffset = -dragOffset;
                }
            } else {
                dragOffset = 0;
            }
        } else {
            dragOffset = event.getX() - touchStartX;
        }
        applyOffsets();
    }


    /**
     * Damps a dp distance so it approaches but never reaches 30 dp. For example, 30 dp of finger
     * movement gives 30 × (1 − 1 / (0.95 + 1)) ≈ 14.6 dp, and 0 gives 0. For pages wider than 60
     * dp this keeps an edge drag under half the width, so finishSwipe settles back.
     */
    public final float applyResistance(float moveVal) {
        float resistV = 30f;
        moveVal = (float) (resistV * (1.0 - (1.0 / ((moveVal * 0.95 / resistV) + 1.0))));
        return moveVal;
    }

    /**
     * Makes the previous page current, wrapping to the last page when circular. The old next view
     * is removed before the slots shift, so the old current becomes next, the old previous becomes
     * current, and a new previous neighbour is attached at −pageWidth.
     */
    public final void showPrevious() {
        if (currentPage > 0) {
            setCurrentPage(currentPage - 1);
        } else if (circular) {
            setCurrentPage(pages.size() - 1);
        }
        if (nextView != null) {
            removeView(nextView);
        }
        nextView = currentView;
        nextOffset = nextView.getTranslationX();
        currentView = previousView;
        // With two pages in circular mode there is no separate previous view. The page that
        // becomes current is the next view just removed, so it is added back.
        if (circular && pages.size() == 2) {
            addView(currentView = pages.get(currentPage));
        }
        currentOffset = currentView.getTranslationX();
        // With two circular pages the current and next views already hold both pages, so no
        // previous neighbour is built.
        if (circular && pages.size() == 2) {
            settleAnimator = null;
            return;
        } else if (currentPage > 0) {
            addView(previousView = pages.get(currentPage - 1));
            previousView.setTranslationX(-pageWidth);
            previousOffset = -pageWidth;
        } else if (circular) {
            previousView = (View) pages.get(pages.size() - 1);
            addView(previousView);
            previousView.setTranslationX(-pageWidth);
            previousOffset = -pageWidth;
        } else {
            previousView = null;
        }
        settleAnimator = null;

        if (positionChangedListener != null) {
            positionChangedListener.onRelease();
        }
    }

    /**
     * Makes the next page current, wrapping to page 0 when circular. The old previous view is
     * removed first, the old current becomes previous and the old next becomes current, and the
     * following page is attached at +pageWidth. With no following page in non-circular mode, next
     * becomes null.
     */
    public final void showNext() {
        if (currentPage + 1 < pages.size()) {
            setCurrentPage(currentPage + 1);
        } else if (circular) {
            setCurrentPage(0);
        }
        if (previousView != null) {
            removeView(previousView);
        }
        previousView = currentView;
        previousOffset = previousView.getTranslationX();
        // With two circular pages the old current page is also the next page to attach, so it
        // leaves the previous slot and is re-added below as next.
        if (circular && pages.size() == 2) {
            removeView(previousView);
            previousView = null;
        }
        currentView = nextView;
        currentOffset = currentView.getTranslationX();
        if (pages.size() > currentPage + 1) {
            nextView = pages.get(currentPage + 1);
            addView(nextView);
            nextView.setTranslationX(pageWidth);
            nextOffset = pageWidth;
        } else if (circular) {
            nextView = pages.get(0);
            addView(nextView);
            nextView.setTranslationX(pageWidth);
            nextOffset = pageWidth;
        } else {
            nextView = null;
        }
        settleAnimator = null;

        if (positionChangedListener != null) {
            positionChangedListener.onRelease();

        }
    }

    /**
     * Auto-scroll is rescheduled on every release, even one that did not move the strip.
     */
    public final void finishSwipe() {
        if (autoScroll) {
            scheduleAutoScrollAnim(SCROLL_FORWARD);
        }
        if (dragOffset == 0) {
            return;
        }


        // A fast flick wins over distance: velocity above 80 goes to previous and below −80 goes
        // to next, unless that would pass the first or last page in non-circular mode. Otherwise,
        // with pageWidth 400 (halfWidth 200), a drag of −250 settles to next, +250 settles to
        // previous, and −150 settles back.
        if (gestureVelocity > 80 && (circular || currentPage != 0)) {
            settleToPrevious();
        } else if (gestureVelocity < -80 && (circular || currentPage != pages.size() - 1)) {
            settleToNext();
        } else if (dragOffset < -halfWidth) {
            settleToNext();
        } else if (-dragOffset < -halfWidth) {
            settleToPrevious();
        } else {
            settleBack();
        }
    }

    /**
     * Animates from the current drag position to +pageWidth, moving the current view out to the
     * right with the previous view following one page behind, then shifts the slots with
     * showPrevious.
     */
    public final void settleToPrevious() {
        settleAnimator = ValueAnimator.ofFloat(dragOffset, pageWidth);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                currentView.setTranslationX(val);
                if (previousView != null)
                    previousView.setTranslationX(val - pageWidth);
                // With two circular pages the next view plays the previous page, so it slides in
                // from the left.
                if (circular && pages.size() == 2) {
                    nextView.setTranslationX(val - pageWidth);
                }
                updateIndicator();
            }
        });
        settleAnimator.start();
        settleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showPrevious();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Animates from the current drag position to −pageWidth, with the next view following one page
     * to the right, then shifts the slots with showNext.
     */
    public final void settleToNext() {
        settleAnimator = ValueAnimator.ofFloat(dragOffset, -pageWidth);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                currentView.setTranslationX(val);
                nextView.setTranslationX(val + pageWidth);
                updateIndicator();
            }
        });
        settleAnimator.start();
        settleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Returns the strip to offset 0 with neighbours back at ±pageWidth, without changing the
     * current page.
     */
    public final void settleBack() {
        settleAnimator = ValueAnimator.ofFloat(dragOffset, 0);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                currentView.setTranslationX(val);
                if (previousView != null)
                    previousView.setTranslationX(val - pageWidth);
                if (nextView != null)
                    nextView.setTranslationX(val + pageWidth);
                updateIndicator();
            }
        });
        settleAnimator.start();
        settleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (positionChangedListener != null) {
                    positionChangedListener.onRelease();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Places each attached view at its resting offset plus dragOffset.
     */
    public final void applyOffsets() {
        if (currentView != null)
            currentView.setTranslationX(currentOffset + dragOffset);
        if (nextView != null) {
            // circular with two pages: the next view also stands in as the previous one
            if (circular && pages.size() == 2) {
                //dragging from current to previous

                if (dragOffset > 0) {

                    // Dragging right with two circular pages moves the next view to the left side,
                    // so it appears as the previous page.
                    nextView.setTranslationX(dragOffset - pageWidth);
                } else {

                    nextView.setTranslationX(nextOffset + dragOffset);
                }
            } else {
                nextView.setTranslationX(nextOffset + dragOffset);
            }
        }
        if (previousView != null) {
            previousView.setTranslationX(previousOffset + dragOffset);
        }
        updateIndicator();
    }

    /**
     * Only runs when an indicator is set; without one the position listener also isn't called. The
     * listener gets the current view's offset in page widths, for example −100 / 400 = −0.25.
     */
    public final void updateIndicator() {
        if (pageIndicator == null) {
            return;
        }

        if (positionChangedListener != null) {
            positionChangedListener.onPositionChange(currentView.getTranslationX() / pageWidth);
        }

        // Builds a fraction per page: the current page gets its visible share, and the page being
        // dragged towards gets the rest. With pageWidth 400 and the current view at −100, the
        // current page gets 0.75 and the next page gets 0.25. In circular mode the share wraps to
        // page 0 or to the last page.
        float[] arr = new float[pages.size()];
        float cv = pageFraction(currentView);
        for (int i = 0; i < pages.size(); i++) {
            arr[i] = 0;
            if (i == currentPage) {
                arr[i] = cv;
            } else if (i == currentPage + 1 && dragOffset < 0) {
                arr[i] = 1f - cv;
            } else if (i == currentPage - 1 && dragOffset > 0) {
                arr[i] = 1f - cv;
            } else if (circular && dragOffset < 0 && currentPage == pages.size() - 1) {
                arr[0] = 1f - cv;
            } else if (circular && dragOffset > 0 && currentPage == 0) {
                arr[pages.size() - 1] = 1f - cv;
            }
        }
    }

    /**
     * Visible share of a view: 1 when centred, 0 when a full page away, for example 1 − 100 / 400
     * = 0.75. A zero width, before the first layout, gives 0 instead of dividing by zero.
     */
    public final float pageFraction(View view) {
        if (pageWidth == 0) {
            return 0f;
        } else {
            return 1f - (Math.abs(view.getTranslationX()) / pageWidth);
        }
    }

    public void setOnPositionChangedListener(CustomCarouselBase.OnPositionChangedListener positionChangedListener) {
        this.positionChangedListener = positionChangedListener;
    }

    /**
     * Each page is measured at the current width and given a hardware layer, which suits views
     * that are moved only by translation.
     */
    public final void loadPages() {
        final List<View> loadedPages = pagesProvider.getPages();
        for (View page : loadedPages) {
            measurePage(page);
            page.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            pages.add(page);
        }
        setLayoutParams();
    }

    @Override
    public void removeEventsOverLimit() {
        TouchEvent.removeEventsOverLimit(touchEvents);
    }

    /**
     * The height change is posted through the view's handler, so it is applied after the current
     * layout pass rather than inside onLayout, which calls this through loadPages.
     */
    public void setLayoutParams() {
        getHandler().post(() -> applyLayoutHeight());
    }

    /**
     * Needs at least two pages. Any earlier pending runnable is removed first, so only one
     * auto-scroll is queued at a time.
     */
    public void scheduleAutoScrollAnim(int dir) {
        if (pages.size() < 2) {
            return;
        }
        handler.removeCallbacks(autoScrollRunnable);
        autoScrollRunnable = new Runnable() {
            public void run() {
                animateScroll(dir);
            }
        };
        handler.postDelayed(autoScrollRunnable, SCROLL_STEP);
    }

    /**
     * Sets full width and the tallest measured page height as LinearLayout parameters.
     */
    private void applyLayoutHeight() {
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnScrollListener(final CustomCarouselBase.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setPageIndicator(NumberedPageIndicatorView pageIndicator) {
        this.pageIndicator = pageIndicator;
    }

    /**
     * Every page change, including the reset to 0 in onLayout, is reported to the page-switched
     * listener.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        if (pageSwitchedListener != null) {
            pageSwitchedListener.onPageSwitched(currentPage);
        }
    }
}
