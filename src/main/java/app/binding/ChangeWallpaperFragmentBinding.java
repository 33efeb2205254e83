/*
 * Wraps the wallpaper-change screen layout and holds typed references to its done and remove
 * labels, button row, wallpaper list and toolbar, so callers avoid repeated lookups. A caller gets
 * an instance from inflate, which builds the view tree and passes it to bind, or calls bind
 * directly on a tree it already has. bind resolves each child by id in a fixed order and fails on
 * the first one that is absent. All references are final and set once in the private constructor,
 * so an instance always reflects the tree it was bound against.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeWallpaperFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final Toolbar toolbar;

  private ChangeWallpaperFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull LinearLayout layoutButton, @NonNull RecyclerView rvWallpaper,
      @NonNull TextView textRemove, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutButton = layoutButton;
    this.rvWallpaper = rvWallpaper;
    this.textRemove = textRemove;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeWallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeWallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent to build layout params
    // without attaching the view; attaching happens below only when asked, and a true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeWallpaperFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.rv_wallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.text_remove;
      TextView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChangeWallpaperFragmentBinding((LinearLayout) rootView, btnDone, layoutButton,
          rvWallpaper, textRemove, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
