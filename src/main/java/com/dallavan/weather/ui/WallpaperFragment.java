/*
 * Lets the user choose a built-in wallpaper, remove it, or load an image from the device, and
 * stores the result as wallpaper_number. The value is an index of 0 or more for a built-in
 * picture, -1 for a custom image and -2 for none. A custom image is picked through the system
 * chooser after a media permission check. It is then scaled and saved on an IO thread while a
 * loading dialog is shown. When the save finishes while the fragment is stopped, applying the
 * result waits for onStart. Every applied choice restarts the notification service, refreshes both
 * widget types and closes the screen.
 */
package com.dallavan.weather.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.adapters.WallpaperAdapter;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import com.dallavan.weather.utils.UriUtils;
import com.dallavan.weather.utils.WeatherHelper;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.btbapps.core.utils.AnalyticsHelper;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.weather.forecast.accurate.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

/**
 * Extends the same wallpaper base class as the location screen.
 */
public class WallpaperFragment extends BaseWallpaperFragment {
    private WallpaperListener listener;
    private RxPermissions permissionRequester;
    private ProgressDialog progressDialog;
    private Disposable subscription;
    /**
     * These flags work together: onSaveResult sets pendingApply when a save completes between
     * onStop and onStart, and onStart then applies it.
     */
    private boolean stopped = false;
    private boolean pendingApply = false;

    public static WallpaperFragment newInstance(WallpaperListener listener) {
        WallpaperFragment fragment = new WallpaperFragment();
        fragment.listener = listener;
        return fragment;
    }

    private boolean onAddMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            requestImagePermission();
        }
        return false;
    }

    /**
     * Android 13 and later need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
     */
    private void requestImagePermission() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        int check = ContextCompat.checkSelfPermission(requireActivity(), permission);
        if (check == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            // When the request is denied, the user is offered the app settings page instead.
            permissionRequester.request(permission).subscribe(this::onPermissionResult);
        }
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            pickImage();
        } else {
            showPermissionDialog();
        }
    }

    private void onDoneClick(WallpaperAdapter adapter, View view) {
        // A negative selection means no picture was tapped yet, so a toast is shown and nothing is
        // saved.
        if (adapter.getSelectedPosition() >= 0) {
            AppPreferences.getInstance().putInt("wallpaper_number", adapter.getSelectedPosition());
            if (listener != null) {
                listener.onWallpaperChosen(adapter.getSelectedPosition());
            }
            refreshWidgets();
            goBack();
        } else {
            Toast.makeText(getContext(), getString(R.string.msg_choose_picture), Toast.LENGTH_SHORT).show();
        }
    }

    private void onRemoveClick(View view) {
        AppPreferences.getInstance().putInt("wallpaper_number", -2);
        if (listener != null) {
            listener.onWallpaperChosen(-2);
        }
        refreshWidgets();
        goBack();
    }

    /**
     * Runs off the main thread, so any exception turns into false rather than a crash. Q and later
     * decode through the Uri; older versions decode from the resolved file path.
     */
    private Boolean saveWallpaper(Uri uri) {
        try {
            String path = UriUtils.getFilePathFromUri(getContext(), uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Bitmap bitmap = WeatherHelper.loadScaledBitmapFromUri(getContext(), uri);
                WeatherHelper.saveBackground(getContext(), bitmap);
            } else {
                Bitmap bitmap = WeatherHelper.loadScaledBitmapByName(getContext(), path);
                WeatherHelper.saveBackground(getContext(), bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread. The dialog is closed first in every case, and a success is
     * only applied at once if the fragment is not stopped.
     */
    private void onSaveResult(Boolean result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result) {
            if (stopped) {
                pendingApply = true;
            } else {
                AppPreferences.getInstance().putInt("wallpaper_number", -1);
                if (listener != null) {
                    listener.onWallpaperChosen(-1);
                }
                refreshWidgets();
                goBack();
            }
        } else {
            Toast.makeText(getActivity(), R.string.msg_set_background_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system details page for this app's package so the permission can be granted there.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivityForResult(intent, 12);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any menu click can call requestImagePermission.
        permissionRequester = new RxPermissions(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_wallpaper, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        toolbar.inflateMenu(R.menu.menu_add_wallpaper);
        toolbar.setOnMenuItemClickListener(this::onAddMenuItem);
        // The adapter is only held in this method and reaches onDoneClick through the lambda.
        WallpaperAdapter adapter = new WallpaperAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_wallpaper);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_done).setOnClickListener(v -> onDoneClick(adapter, v));
        view.findViewById(R.id.text_remove).setOnClickListener(v -> onRemoveClick(v));
        AnalyticsHelper.logScreenView("screen_bg_settings");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps onSaveResult from running after the view is gone, so its loading
        // dialog is closed here.
        if (subscription != null) {
            subscription.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // Applies a save that finished while stopped, exactly as onSaveResult would have, clearing
        // the flag first so it runs once.
        if (pendingApply) {
            pendingApply = false;
            AppPreferences.getInstance().putInt("wallpaper_number", -1);
            if (listener != null) {
                listener.onWallpaperChosen(-1);
            }
            refreshWidgets();
            goBack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    private void loadWallpaper(Uri uri) {
        // The dialog cannot be cancelled, so it stays until onSaveResult or onDestroyView closes
        // it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.msg_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The subscription is kept so onDestroyView can dispose it.
        subscription = Observable.fromCallable(() -> saveWallpaper(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult);

    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialog);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.msg_need_permission);
        builder.setPositiveButton(R.string.goto_settings, this::onGoToSettingsClick);
        builder.setNegativeButton(android.R.string.cancel, WallpaperFragment::onCancelClick);
        builder.setCancelable(false);
        builder.show();
    }

    private void onGoToSettingsClick(DialogInterface dialog, int which) {
        openAppSettings();
    }

    private static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 11 is the one that onActivityResult checks.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted pick with code 11 is handled; a cancel or other code does nothing.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String path = UriUtils.getFilePathFromUri(requireContext(), uri);
            // The extension test ignores case, so "IMG.JPG" passes; a null path or another type
            // shows the failure toast.
            if (path != null && (
                    path.toLowerCase(Locale.ROOT).endsWith(".jpg")
                            || path.toLowerCase(Locale.ROOT).endsWith(".png")
                            || path.toLowerCase(Locale.ROOT).endsWith(".jpeg")
                            || path.toLowerCase(Locale.ROOT).endsWith(".heic")
            )
            ) {
                loadWallpaper(uri);
            } else {
                Toast.makeText(getActivity(), R.string.msg_set_background_failed,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Restarts the notification service and redraws both widget styles so they pick up the new
     * wallpaper_number.
     */
    private void refreshWidgets() {
        Intent intent = new Intent(requireContext(), WeatherService.class);
        intent.setAction("action_start_notification");
        ServiceHelper.startService(getActivity(), intent);
        updateWidgetType(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1);
        updateWidgetType(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2);
    }

    private void updateWidgetType(Class<?> widget, int layoutId) {
        Context context = requireContext();
        // Nothing is sent when no widget of this type is placed.
        int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widget));
        if (ids.length > 0) {
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
            ComponentName name = new ComponentName(context, widget);
            // The widgets first get their bare layout; the update broadcast with their ids then
            // asks the provider to redraw them.
            AppWidgetManager.getInstance(context).updateAppWidget(name, views);
            Intent intent = new Intent(context, widget);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Receives the new wallpaper_number value: 0 or more, -1, or -2.
     */
    public interface WallpaperListener {
        void onWallpaperChosen(int wallpaper);
    }
}
