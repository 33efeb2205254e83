/*
 * Robolectric tests of the screens opened from the navigation drawer, each driven through its own
 * AppRunner, with LocalWeather started for Singapore before every test and stopped after it. They
 * pick a built-in wallpaper and then remove it, import a picture served by the Gallery provider
 * below, pin home-screen widgets or walk the guide shown when pinning is unsupported, gate a
 * locked tile on premium status, and apply a notification style. The helpers read the current
 * activity, the newest fragment's view and the home fragment's wallpaper view. Each tap that
 * changes the screen is followed by a main-looper run of a few hundred milliseconds.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWidgetsTest {
    private final AppRunner app = new AppRunner();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start("Singapore");
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    /**
     * The cast throws ClassCastException if the current activity is not a FragmentActivity, and
     * every helper below goes through it.
     */
    private FragmentActivity activity() {
        return (FragmentActivity) app.current();
    }

    /**
     * The last fragment in the manager's list is taken as the screen on top. An empty list makes
     * size() - 1 equal -1 and throws. requireView throws IllegalStateException while that fragment
     * has no view, so a screen needs its looper run before this is called.
     */
    private View top() {
        List<Fragment> screens = activity().getSupportFragmentManager().getFragments();
        return screens.get(screens.size() - 1).requireView();
    }

    /**
     * Fragment 0 is taken as the home screen, which stays first in the list while other screens
     * are added after it.
     */
    private ImageView homeWallpaper() {
        return activity().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.iv_wallpaper);
    }

    /**
     * The 500 ms run lets the screen opened by the drawer entry build its view before callers read
     * top().
     */
    private void open(String drawerItem) throws Exception {
        app.tap(drawerItem);
        app.run(Duration.ofMillis(500));
    }

    @Test
    public void aBuiltInWallpaperShowsAndRemoveClearsIt() throws Exception {
        app.home();
        open("nav_change_wallpaper");
        RecyclerView wallpapers = top().findViewById(R.id.rv_wallpaper);
        // Adapter position 2 is the third built-in picture. After Done, the picture is expected
        // stored as wallpaper_number 2 and shown from R.drawable.wallpaper2.
        wallpapers.findViewHolderForAdapterPosition(2).itemView.performClick();
        top().findViewById(R.id.btn_done).performClick();
        app.run(Duration.ofMillis(500));
        assertEquals(2, AppPreferences.getInstance().getInt("wallpaper_number", 0));
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // identifies the built-in picture without comparing pixels.
        assertEquals(R.drawable.wallpaper2, shadowOf(homeWallpaper().getDrawable()).getCreatedFromResId());

        open("nav_change_wallpaper");
        top().findViewById(R.id.text_remove).performClick();
        app.run(Duration.ofMillis(500));
        // Remove stores -2, unlike 2 for the pick above and -1 for an own picture in the next
        // test. The home view then keeps a BitmapDrawable whose bitmap is null, rather than losing
        // its drawable.
        assertEquals(-2, AppPreferences.getInstance().getInt("wallpaper_number", 0));
        assertNull(((BitmapDrawable) homeWallpaper().getDrawable()).getBitmap());
    }

    /** A gallery app's provider: one picture, with its name and file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered. Both query and openFile read it, so a
         * null here throws NullPointerException from either.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, projection, selection and order, and always returns exactly one row.
         * The row has the display name and the absolute path, so a reader can take either the name
         * or a file path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{picture.getName(), picture.getAbsolutePath()});
            return cursor;
        }

        /**
         * The mode is ignored, and the picture is always opened read-only.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Every uri reports image/png, matching the PNG the test writes.
         */
        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not served: insert gives null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anOwnPictureBecomesTheWallpaper() throws Exception {
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // A 40 by 60 ARGB_8888 bitmap, compressed to PNG at quality 100, gives a real image
            // file for the provider to serve.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        app.home();
        open("nav_change_wallpaper");
        ((Toolbar) top().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        // Robolectric records the start requested by the add action instead of running it. The
        // test then checks that the start was a chooser asking for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(app.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returns RESULT_OK to that same request, with the gallery uri as data, as if the photo
        // had been picked.
        shadowOf(app.current()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/photo.png")));
        app.run(Duration.ofSeconds(2));
        // -1 marks an own picture, against 2 for the third built-in and -2 after Remove in the
        // test above. The picture is expected copied to a cache file named background and shown as
        // a non-null bitmap.
        assertEquals(-1, AppPreferences.getInstance().getInt("wallpaper_number", 0));
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "background").exists());
        assertNotNull(((BitmapDrawable) homeWallpaper().getDrawable()).getBitmap());
    }

    /**
     * Opens the widgets screen, moves its pager to tab and waits 300 ms. It then reads rv_widgets
     * from the pager child at the same index, so it relies on that child being the page for that
     * tab.
     */
    private RecyclerView widgetTab(int tab) throws Exception {
        open("nav_widgets");
        ViewPager pager = top().findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        app.run(Duration.ofMillis(300));
        return (RecyclerView) ((View) pager.getChildAt(tab)).findViewById(R.id.rv_widgets);
    }

    @Test
    public void aWidgetTileRequestsItsPinOrOpensTheGuide() throws Exception {
        app.home();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app.current());
        // Robolectric's AppWidgetManager shadow is told pinning works. A tap on tile 0 must then
        // leave exactly one WeatherWidget4x1 id.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        RecyclerView tiles = widgetTab(0);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app.current(), WeatherWidget4x1.class)).length);
        // With pinning unsupported, the same tile opens a guide instead.
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(500));
        TextView next = top().findViewById(R.id.btn_next);
        // The button reads Next on pages 1 to 3, and three taps reach page 4, where it reads Got
        // it. One more tap closes the guide, so top() no longer has btn_next.
        for (int page = 0; page < 3; page++) {
            assertEquals(app.current().getString(R.string.next), next.getText().toString());
            next.performClick();
            app.run(Duration.ofMillis(300));
        }
        assertEquals(app.current().getString(R.string.got_it), next.getText().toString());
        next.performClick();
        app.run(Duration.ofMillis(300));
        assertNull(top().findViewById(R.id.btn_next));
    }

    @Test
    public void aLockedTileAsksAFreeUserToJoinAndPinsForAPremiumOne() throws Exception {
        app.home();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app.current());
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        // Tile 1 of tab 0, tapped by a free user, must add the fragment tagged AskGoVipDialog
        // rather than pin.
        widgetTab(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.run(Duration.ofMillis(300));
        assertNotNull(activity().getSupportFragmentManager().findFragmentByTag("AskGoVipDialog"));

        // After the switch to premium and the back-stack pop, the widgets tab is opened again. The
        // same tile on this newly built list must pin one WeatherWidget4x2.
        MyApplication.setPremium(true);
        activity().getSupportFragmentManager().popBackStack();
        app.run(Duration.ofMillis(300));
        widgetTab(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.run(Duration.ofMillis(300));
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app.current(), WeatherWidget4x2.class)).length);
    }

    @Test
    public void aNotificationStyleIsAppliedAndShown() throws Exception {
        app.home();
        RecyclerView styles = widgetTab(1);
        // Style 2 shows no VIP badge and style 1 does. Style 0 is then tapped, and the dialog's
        // btn_apply is pressed.
        assertEquals(View.GONE, styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_vip).getVisibility());
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        app.run(Duration.ofSeconds(1));
        // The read's default is 2, so if nothing was stored this returns 2 and fails against the
        // expected 0.
        assertEquals(0, AppPreferences.getInstance().getInt(AppPreferences.KEY_NOTIFICATION_POSITION, 2));
        // The services entry for WeatherService's class name gives, through get(), the running
        // service. Robolectric's service shadow keeps the last notification passed to
        // startForeground, whose content view must use weather_notification_1 for style 0.
        Notification shown = shadowOf(app.services.get(WeatherService.class.getName()).get()).getLastForegroundNotification();
        assertEquals(R.layout.weather_notification_1, shown.contentView.getLayoutId());
    }
}
