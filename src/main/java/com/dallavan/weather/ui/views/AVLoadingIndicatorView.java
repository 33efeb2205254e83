/*
 * A ProgressBar that spins without a progress value; callers switch it with show and hide.
 */
package com.dallavan.weather.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinner shown while a search runs. */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE, not INVISIBLE, so the hidden spinner takes no layout space.
        setVisibility(GONE);
    }
}
