/*
 * Lets a scrolling child sit inside a ViewPager2 by deciding, per touch gesture, whether the pager
 * ancestors may intercept touches. On the first pre-draw the host walks up its parents to find the
 * nearest ViewPager2 and keeps it. Each intercepted touch is then measured against the pager's
 * orientation: gestures across the pager's axis go to the parents, and gestures along it stay with
 * the first child while that child can still scroll in the dragged direction.
 */
package com.dallavan.weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled touch slop in pixels; a move must exceed it before any decision is made.
     */
    private int touchSlop = 0;
    /**
     * Touch position recorded on ACTION_DOWN; each ACTION_MOVE is measured from here.
     */
    private float startX = 0f, startY = 0f;
    /**
     * Nearest ViewPager2 ancestor; stays null until the first pre-draw finds one, and handleTouch
     * does nothing while it is null.
     */
    private ViewPager2 viewPager;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    // Any exception during the walk, such as a parent that fails the cast to View,
                    // leaves viewPager unset.
                    View parent = (View) getParent();
                    while (parent != null && !(parent instanceof ViewPager2)) {
                        parent = (View) parent.getParent();
                    }
                    NestedScrollableHost.this.viewPager = (ViewPager2) parent;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Removing the listener keeps the ancestor lookup to a single run.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        // handleTouch only changes the parents' interception; the host keeps the default
        // behaviour, so the child still gets the events.
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canScroll(int orientation, float delta) {
        // Only the sign matters: a finger moving right (dx = 20) gives -20, which asks whether the
        // content can still scroll toward its start.
        int direction = (int) -delta;
        // Requires at least one child; the first child is the view whose scrolling is checked.
        View child = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(direction);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void handleTouch(MotionEvent event) {
        if (viewPager == null) {
            return;
        }
        final int orientation = viewPager.getOrientation();

        // A child that cannot scroll either way has nothing to protect, so the parents keep their
        // normal interception.
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            // Blocks the pager from taking the gesture before its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - startX;
            float dy = event.getY() - startY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Movement along the pager's axis counts half
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // With touchSlop 16, a horizontal pager, dx 40 and dy 25: scaledDx 20 and scaledDy 25
            // both pass the slop, and since dy dominates the gesture counts as perpendicular.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}
