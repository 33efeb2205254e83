/*
 * Binds the fragment_search_location layout, whose top view is a RelativeLayout, to seven typed
 * child-view fields. inflate creates the layout and delegates to bind. bind finds each child by ID
 * in a fixed order, throws NullPointerException naming the first missing ID, and otherwise builds
 * the instance through the private constructor, so no field of a constructed object is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallavan.weather.ui.views.AVLoadingIndicatorView;
import com.weather.forecast.accurate.R;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdBanner;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. The layout element with this
   * ID must be the AppCompat class or a subclass, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textNoItem;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdBanner, @NonNull ImageView ivWallpaper,
      @NonNull AVLoadingIndicatorView loadingIndicatorView, @NonNull RecyclerView rvLocation,
      @NonNull SearchView searchView, @NonNull TextView textNoItem, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flAdBanner = flAdBanner;
    this.ivWallpaper = ivWallpaper;
    this.loadingIndicatorView = loadingIndicatorView;
    this.rvLocation = rvLocation;
    this.searchView = searchView;
    this.textNoItem = textNoItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root for bind. A true
    // attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the searched ID, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.fl_ad_banner;
      FrameLayout flAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdBanner == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      AVLoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.text_no_item;
      TextView textNoItem = ViewBindings.findChildViewById(rootView, id);
      if (textNoItem == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID constant is read from the R class in
      // com.ironsource.sdk.mediation rather than the app's R. The layout's toolbar must carry that
      // same ID value to be found.
      id = com.ironsource.sdk.mediation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSearchLocationBinding((RelativeLayout) rootView, flAdBanner, ivWallpaper,
          loadingIndicatorView, rvLocation, searchView, textNoItem, toolbar);
    }
    // For example, if search_view is absent, id still holds R.id.search_view here and the message
    // ends with id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
