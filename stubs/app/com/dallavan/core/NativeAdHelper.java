// Stand-in for the maker's core library (not served by any registry): native ads. The ad service
// is not rebuilt, so no ad loads and the container stays empty.
package com.dallavan.core;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdHelper {
    public static class Builder {
        private FrameLayout container;

        public Builder(Context context) {
        }

        public Builder setAdUnitId(String adUnitId) {
            return this;
        }

        public Builder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder setLayout(int layoutId) {
            return this;
        }

        public Builder build() {
            return this;
        }

        public void load() {
            if (container != null) container.removeAllViews();
        }
    }
}
