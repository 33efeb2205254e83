/*
 * Binds the dialog_in_app_purchase layout, which has a LinearLayout root, to three TextView
 * fields. Either inflate overload inflates the layout detached, adds it to the parent if asked,
 * and passes the root to bind. bind finds each TextView by id and builds the binding only when all
 * three exist; otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class DialogInAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNoThank;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDef;

  /**
   * Private, so instances come only from bind after its null checks. The three TextViews share a
   * type, so swapping arguments here would still compile but would bind the wrong views.
   */
  private DialogInAppPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNoThank, @NonNull TextView textPrice, @NonNull TextView textPriceDef) {
    this.rootView = rootView;
    this.textNoThank = textNoThank;
    this.textPrice = textPrice;
    this.textPriceDef = textPriceDef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; when attachToParent is true, the root is added through
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text_no_thank, text_price, then text_price_def. id holds the last id tried, so a
    // break reports the first one that is missing.
    missingId: {
      id = R.id.text_no_thank;
      TextView textNoThank = ViewBindings.findChildViewById(rootView, id);
      if (textNoThank == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_def;
      TextView textPriceDef = ViewBindings.findChildViewById(rootView, id);
      if (textPriceDef == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of the wrong type fails with a
      // ClassCastException only when every child was found.
      return new DialogInAppPurchaseBinding((LinearLayout) rootView, textNoThank, textPrice,
          textPriceDef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
