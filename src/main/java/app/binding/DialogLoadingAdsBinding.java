/*
 * Wraps the dialog_loading_ads layout, whose LinearLayout root holds a Material
 * LinearProgressIndicator. The inflate overloads inflate the layout and pass the root to bind.
 * bind requires the indicator and throws a NullPointerException with its resource name if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.weather.forecast.accurate.R;

public final class DialogLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.progressIndicator. This id is camelCase, unlike the snake_case ids used by
   * the other bindings, and must be written that way.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private DialogLoadingAdsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Attaching is done with parent.addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block either returns the binding or breaks to the throw,
    // with id still set to R.id.progressIndicator.
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the indicator was found; a root of another type
      // throws a ClassCastException.
      return new DialogLoadingAdsBinding((LinearLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
