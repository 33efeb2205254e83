/*
 * Dialog that lets the user either pick a built-in wallpaper from a two-column grid or import an
 * image from the device as a custom background. Picking from the grid stores the adapter's
 * selected position under wallpaper_number. Importing goes through a permission check, a system
 * chooser, a file-suffix check and a background save, then stores -1. Both paths notify the
 * optional listener, start WeatherService with a notification action and refresh both widget types
 * before dismissing. The progress dialog and the save subscription are fields shared by
 * startSavingImage, onWallpaperSaved and onDestroyView.
 */
package com.dallavan.weather.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.weather.forecast.accurate.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangeWallpaperDialog extends DialogFragment {
    /**
     * Created in onCreate so it is ready before any button can request a permission.
     */
    private RxPermissions permissions;
    /**
     * Held only in a field set by newInstance, so a dialog the system recreates has no listener;
     * every use checks for null.
     */
    private WallpaperListener listener;
    private Disposable loadingDisposable;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissions = new RxPermissions(this);
    }

    public static ChangeWallpaperDialog newInstance(WallpaperListener listener) {
        ChangeWallpaperDialog changeWallpaperDialog = new ChangeWallpaperDialog();
        changeWallpaperDialog.listener = listener;
        return changeWallpaperDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to run before the window receives its content, which is why it
            // sits here and not in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_change_wallpaper, container, false);

        WallpaperAdapter adapter = new WallpaperAdapter(this);
        RecyclerView rv = root.findViewById(R.id.rv_wallpaper);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(adapter);

        root.findViewById(R.id.btn_done).setOnClickListener(view -> applyWallpaper(adapter, view));
        root.findViewById(R.id.text_no_thank).setOnClickListener(this::onCancelClicked);
        root.findViewById(R.id.btn_select_image).setOnClickListener(this::onSelectImageClicked);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops onWallpaperSaved from running after the dialog's view is gone, so
        // its loading dialog is closed here.
        if (this.loadingDisposable != null) {
            this.loadingDisposable.dispose();
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void onCancelClicked(View view) {
        getDialog().dismiss();
    }

    private void applyWallpaper(WallpaperAdapter adapter, View view) {
        // The choice is written first, so anything that reads wallpaper_number during the listener
        // call or the widget refresh sees the new index.
        AppPreferences.getInstance().putInt("wallpaper_number", adapter.getSelectedPosition());
        if (this.listener != null) {
            this.listener.onWallpaperChanged(adapter.getSelectedPosition());
        }
        updateWidgets();
        getDialog().dismiss();
    }

    private void onSelectImageClicked(View view) {
        final String permission;
        // From API 33, image access needs READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // An already granted permission goes straight to the picker. Otherwise RxPermissions asks
        // and passes a single Boolean to onPermissionResult, where a refusal opens the settings
        // prompt instead of asking again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            this.permissions.request(permission)
                    .subscribe(this::onPermissionResult);
        }
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) openImagePicker();
        else showPermissionDialog();
    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 11 is the only code onActivityResult acts on.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();
            // The content Uri is turned into a file path because the save step loads the image by
            // path.
            String file = UriUtils.getFilePathFromUri(getContext(), imageUri);

            // Only exact lowercase or all-uppercase suffixes pass. For example, photo.jpeg and
            // PHOTO.PNG are accepted, while photo.Jpg or a null path shows the failure toast.
            if (file == null || (!file.endsWith(".jpg")
                    && !file.endsWith(".png")
                    && !file.endsWith(".jpeg")
                    && !file.endsWith(".JPG")
                    && !file.endsWith(".PNG")
                    && !file.endsWith(".JPEG"))) {
                Toast.makeText(getActivity(), R.string.msg_set_background_failed, Toast.LENGTH_SHORT).show();
            } else {
                startSavingImage(file);
            }
        }

    }

    private void startSavingImage(String filePath) {
        // The non-cancelable progress dialog stays up until onWallpaperSaved or onDestroyView
        // dismisses it.
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.setMessage(getString(R.string.msg_loading));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Loading and saving run on the io scheduler, and the Boolean comes back on the main
        // thread, where the dialogs and views can be touched.
        this.loadingDisposable = Observable.fromCallable(() -> saveWallpaperImage(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWallpaperSaved);
    }

    private Boolean saveWallpaperImage(String path) {
        // Any exception while scaling or saving becomes false, so a failure reaches
        // onWallpaperSaved as a toast rather than through an error callback.
        try {
            Bitmap bm = WeatherHelper.loadScaledBitmap(getContext(), path);
            WeatherHelper.saveBackground(getContext(), bm);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void onWallpaperSaved(Boolean saved) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (saved) {
            // -1 is the value the wallpaper readers treat as the saved custom image, which they
            // load with WeatherHelper.loadBackground.
            AppPreferences.getInstance().putInt("wallpaper_number", -1);
            if (this.listener != null) this.listener.onWallpaperChanged(-1);
            updateWidgets();
            getDialog().dismiss();
        } else {
            Toast.makeText(getActivity(), R.string.msg_set_background_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateWidgets() {
        // The service is started with action_start_notification before the widgets are refreshed,
        // on both the grid path and the import path.
        Intent notiIntent = new Intent(requireContext(), WeatherService.class);
        notiIntent.setAction("action_start_notification");
        ServiceHelper.startService(getActivity(), notiIntent);
        // Update the widget
        updateWidgetType(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1);
        updateWidgetType(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2);
    }

    private void updateWidgetType(Class<?> widget, @LayoutRes int layoutId) {
        Context context = requireContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // If no widget of this provider is placed, nothing is sent.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, widget));

        if (ids.length > 0) {
            // An empty RemoteViews of the widget layout is pushed first. The update broadcast then
            // carries every placed id to the provider class, so it can rebuild them.
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
            ComponentName thisWidget = new ComponentName(context, widget);

            appWidgetManager.updateAppWidget(thisWidget, views);
            Intent updateIntent = new Intent(context, widget);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(updateIntent);
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialog);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.msg_need_permission);
        builder.setPositiveButton(R.string.goto_settings, this::onGotoSettingsClicked);
        builder.setNegativeButton(android.R.string.cancel, ChangeWallpaperDialog::onDismissClicked);
        // The prompt is not cancelable, so it closes only through its settings or cancel button.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri opens this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        // onActivityResult ignores code 12, so returning from settings does nothing here; the user
        // has to tap the select-image button again.
        startActivityForResult(intent, 12);
    }

    private void onGotoSettingsClicked(DialogInterface dialogInterface, int i) {
        openAppSettings();
    }

    private static void onDismissClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Receives the value just stored in wallpaper_number: a grid position, or -1 for an imported
     * image.
     */
    public interface WallpaperListener {
        void onWallpaperChanged(int wallpaperId);
    }
}
