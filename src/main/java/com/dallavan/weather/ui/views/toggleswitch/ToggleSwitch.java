/*
 * Builds one TextView per label in a horizontal row and keeps one checked index that sets each
 * entry's selection, background and text colour. setLabels rebuilds the row and reapplies the
 * stored padding and index, so labels, padding and selection can be set in any order.
 */
package com.dallavan.weather.ui.views.toggleswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of labelled segments of which one is checked. The labels come from android:entries or
 * setLabels; tapping a segment checks it and tells the listener.
 */
public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChanged(int position, boolean isChecked);
    }

    private final List<TextView> entries = new ArrayList<>();
    private OnToggleSwitchChangeListener listener;
    /**
     * -1 means nothing checked; the value is kept even when it falls outside a new, shorter label
     * list.
     */
    private int checkedPosition = -1;
    /**
     * Left, top, right, bottom in dp, turned into pixels for each entry by applyPadding.
     */
    private final int[] padding = {16, 6, 16, 6};

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Reads only android:entries from the XML; index 0 is that attribute, and getTextArray
        // gives null when it is absent, leaving the row empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        if (labels != null) {
            List<String> list = new ArrayList<>();
            for (CharSequence label : labels) list.add(label.toString());
            setLabels(list);
        }
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        entries.clear();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView entry = new TextView(getContext());
            entry.setText(labels.get(i));
            entry.setGravity(Gravity.CENTER);
            // The listener always gets isChecked true, also when the tapped entry was already
            // checked.
            entry.setOnClickListener(v -> {
                setCheckedTogglePosition(position);
                if (listener != null) listener.onToggleSwitchChanged(position, true);
            });
            entries.add(entry);
            addView(entry);
        }
        applyPadding();
        setCheckedTogglePosition(checkedPosition);
    }

    public void setEntryPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        applyPadding();
    }

    private void applyPadding() {
        float density = getResources().getDisplayMetrics().density;
        for (TextView entry : entries) {
            // Truncates after scaling: at density 1.75, 6 dp gives 10.5 and so 10 px; at 2.0, 16
            // dp gives 32 px.
            entry.setPadding((int) (padding[0] * density), (int) (padding[1] * density), (int) (padding[2] * density), (int) (padding[3] * density));
        }
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        // Any index outside 0..size-1, such as -1, leaves every entry unchecked, with white text
        // on a clear background.
        for (int i = 0; i < entries.size(); i++) {
            boolean checked = i == position;
            entries.get(i).setSelected(checked);
            entries.get(i).setBackgroundColor(checked ? ContextCompat.getColor(getContext(), R.color.colorAccent) : Color.TRANSPARENT);
            entries.get(i).setTextColor(checked ? Color.BLACK : Color.WHITE);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }
}
