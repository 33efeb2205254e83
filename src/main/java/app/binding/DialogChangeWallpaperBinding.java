/*
 * Wraps the views of the dialog_change_wallpaper layout in one object, so callers reach them as
 * typed fields instead of looking each one up by id. Both inflate overloads end in bind. bind
 * checks that each required child exists, casts the root to RelativeLayout and hands every view to
 * the private constructor. A missing child ends in a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weather.forecast.accurate.R;

public final class DialogChangeWallpaperBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind fills it by casting rootView, so a root that
   * is not a RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final FloatingActionButton btnSelectImage;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView textNoThank;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogChangeWallpaperBinding(@NonNull RelativeLayout root, @NonNull TextView btnDone,
      @NonNull FloatingActionButton btnSelectImage, @NonNull ConstraintLayout layoutButton,
      @NonNull RecyclerView rvWallpaper, @NonNull TextView textNoThank) {
    this.root = root;
    this.btnDone = btnDone;
    this.btnSelectImage = btnSelectImage;
    this.layoutButton = layoutButton;
    this.rvWallpaper = rvWallpaper;
    this.textNoThank = textNoThank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the inflated view is left detached for the caller to
   * attach.
   */
  @NonNull
  public static DialogChangeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_change_wallpaper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      FloatingActionButton btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.layout_button;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.rv_wallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.text_no_thank;
      TextView textNoThank = ViewBindings.findChildViewById(rootView, id);
      if (textNoThank == null) {
        break missingId;
      }

      return new DialogChangeWallpaperBinding((RelativeLayout) rootView, btnDone, btnSelectImage,
          layoutButton, rvWallpaper, textNoThank);
    }
    // Reached only after a break, with id holding the first missing view. For example, if
    // btn_select_image and rv_wallpaper are both absent, only btn_select_image is named, because
    // the lookups run in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
