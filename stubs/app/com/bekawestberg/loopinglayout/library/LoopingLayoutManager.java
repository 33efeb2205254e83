// Stand-in for LoopingLayoutManager (not served by any registry): it hands on to RecyclerView's
// LinearLayoutManager, so the list scrolls in one direction without looping.
package com.bekawestberg.loopinglayout.library;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LoopingLayoutManager extends LinearLayoutManager {
    public LoopingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
