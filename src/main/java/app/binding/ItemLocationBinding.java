/*
 * Binds item_location, a LinearLayout row with two ImageViews and a TextView. bind looks up
 * btn_more, iv_location and text_location in order, and constructs the binding only when all three
 * exist. The inflate overloads inflate the layout detached, add it to the parent if asked, and
 * route the root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView textLocation;

  /**
   * btnMore and ivLocation are both ImageViews, so swapping them here or in bind would compile yet
   * bind the wrong views.
   */
  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull ImageView ivLocation, @NonNull TextView textLocation) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivLocation = ivLocation;
    this.textLocation = textLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's LayoutParams. Attaching is done afterwards with addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view, so only the earliest
    // missing view appears in the exception.
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children were found.
      return new ItemLocationBinding((LinearLayout) rootView, btnMore, ivLocation, textLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
