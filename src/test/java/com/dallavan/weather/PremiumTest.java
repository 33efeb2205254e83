/*
 * Robolectric tests of the premium screen, and of how the premium flag changes the home screen,
 * against the local server with Hanoi as its ipCity. openPremium goes home, taps the drawer's pro
 * item and checks that PremiumActivity is on top. planMark tells the selected plan apart by the
 * drawable resource its mark was created from. MyApplication's premium flag is read and set
 * directly.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.ui.PremiumActivity;
import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final AppRunner app = new AppRunner();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start("Hanoi");
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    private void openPremium() throws Exception {
        app.home();
        app.tap("nav_pro_version");
        app.run(Duration.ofSeconds(1));
        assertEquals(PremiumActivity.class, app.current().getClass());
    }

    private int planMark(RecyclerView plans, int position) {
        ImageView mark = plans.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_select);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is
        // compared with the select and unselect ids.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void thePremiumScreenOffersThreePlansWithYearlySelected() throws Exception {
        openPremium();
        RecyclerView plans = app.current().findViewById(R.id.rv_vip_plan);
        assertEquals(3, plans.getAdapter().getItemCount());
        // Row 1 starts selected and row 0 not. Tapping row 0 moves the mark to it.
        assertEquals(R.drawable.ic_plan_select, planMark(plans, 1));
        assertEquals(R.drawable.ic_plan_unselect, planMark(plans, 0));
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(300));
        assertEquals(R.drawable.ic_plan_select, planMark(plans, 0));
        assertEquals(R.drawable.ic_plan_unselect, planMark(plans, 1));
    }

    @Test
    public void theSaleFromTheRemoteConfigShowsItsBadgeAndCountdown() throws Exception {
        openPremium();
        // Two seconds let the sale settings arrive before the badge and countdown are read.
        app.run(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.sale_off).getVisibility());
        assertEquals("-40%", ((TextView) app.current().findViewById(R.id.tv_sale_off)).getText().toString());
        // Only the minute field's length is checked: it must be two digits.
        assertEquals(2, ((TextView) app.current().findViewById(R.id.tv_minute)).getText().length());
    }

    @Test
    public void buyingWithoutABillingServiceLeavesTheAppUnpaid() throws Exception {
        openPremium();
        // The trial button must leave isPremium false and the plan list still shown.
        app.tap("btn_free_trial");
        app.run(Duration.ofSeconds(1));
        assertFalse(MyApplication.isPremium());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.rv_vip_plan).getVisibility());
    }

    @Test
    public void aPremiumUserSeesNoAdsNorOffer() throws Exception {
        // The flag is set before home, so the home screen is built for a premium user.
        MyApplication.setPremium(true);
        app.home();
        assertEquals(View.GONE, app.current().findViewById(R.id.fl_ad_banner).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.nav_pro_version).getVisibility());
        ((MainActivity) app.current()).startActivity(new android.content.Intent(app.current(), PremiumActivity.class));
        app.run(Duration.ofMillis(500));
        // For a premium user the premium screen shows the member text and hides the plans.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_become_vip_member).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.rv_vip_plan).getVisibility());
    }

    @Test
    public void backFromHomeAsksAndQuitFinishes() throws Exception {
        app.home();
        // Back on the home screen must show a quit prompt, not finish at once.
        app.current().onBackPressed();
        app.run(Duration.ofMillis(500));
        assertTrue(app.current().findViewById(R.id.btn_quit).isShown());
        app.tap("btn_quit");
        // Tapping quit must start finishing the activity.
        assertTrue(app.current().isFinishing());
    }
}
