/*
 * Walks the user through adding a home-screen widget, using a four-page ViewPager of step text and
 * images. A dot indicator is bound to the pager. The single button advances one page, or closes
 * the guide from the last page, and its label switches to the "got it" text whenever the last page
 * is selected. The toolbar back arrow and that final button both pop the back stack.
 */
package com.dallavan.weather.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ironsource.sdk.mediation.R;

import me.relex.circleindicator.CircleIndicator;

public class WidgetGuideFragment extends BaseWallpaperFragment {
    /**
     * This count drives getCount, the last-page checks, and the indexing of both step arrays, so
     * it must match their length.
     */
    private static final int PAGE_COUNT = 4;
    private ViewPager viewPager;
    private TextView nextButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.weather.forecast.accurate.R.layout.fragment_widget_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(com.weather.forecast.accurate.R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(WidgetGuideFragment.this::onBackClick);
        viewPager = view.findViewById(com.weather.forecast.accurate.R.id.view_pager);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page turns the button into a confirmation
                if (position == PAGE_COUNT - 1) {
                    // onPageSelected reads nextButton, which is assigned a few lines further down.
                    // That is fine because the callback only fires after the user changes page.
                    nextButton.setText(com.weather.forecast.accurate.R.string.got_it);
                } else {
                    nextButton.setText(com.weather.forecast.accurate.R.string.next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        CircleIndicator indicator = view.findViewById(com.weather.forecast.accurate.R.id.indicator);
        indicator.setViewPager(viewPager);
        nextButton = view.findViewById(com.weather.forecast.accurate.R.id.btn_next);
        nextButton.setOnClickListener(WidgetGuideFragment.this::onNextClick);
    }

    private void onNextClick(View view) {
        int i = viewPager.getCurrentItem();
        // On the last page, for example index 3 when PAGE_COUNT is 4, the button closes the guide.
        // On any earlier page it moves forward by one.
        if (i == PAGE_COUNT - 1) {
            goBack();
        } else {
            viewPager.setCurrentItem(i + 1);
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    @Override
    public void goBack() {
        final FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    /**
     * Each page is built on demand from the two parallel arrays, which are indexed by page
     * position 0 to 3.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        private final int[] stepTextIds = new int[]{
                com.weather.forecast.accurate.R.string.widget_step_1,
                com.weather.forecast.accurate.R.string.widget_step_2,
                com.weather.forecast.accurate.R.string.widget_step_3,
                com.weather.forecast.accurate.R.string.widget_step_4
        };

        private final int[] stepImageIds = new int[]{
                com.weather.forecast.accurate.R.drawable.step_1,
                com.weather.forecast.accurate.R.drawable.step_2,
                com.weather.forecast.accurate.R.drawable.step_3,
                com.weather.forecast.accurate.R.drawable.step_4
        };

        GuidePagerAdapter() {
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works here because instantiateItem returns the page view itself
            // as the key object.
            return view == object;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this for pages that leave its retained range, so each view is
            // removed from the container it was added to.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(com.weather.forecast.accurate.R.layout.layout_widget_step, container, false);
            TextView textView = itemView.findViewById(com.weather.forecast.accurate.R.id.text_view);
            textView.setText(stepTextIds[position]);
            ImageView imageView = itemView.findViewById(com.applovin.mediation.R.id.image_view);
            imageView.setImageResource(stepImageIds[position]);
            // The page is added to the container by hand here, not by the inflate call, which
            // passes false for attaching.
            container.addView(itemView);
            return itemView;
        }
    }
}
