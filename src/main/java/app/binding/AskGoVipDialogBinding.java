/*
 * Gives typed access to the dialog_ask_go_vip layout: a cancel text view, the btnJoinVip and
 * premiumFeatures linear layouts, the tvJoinVip text view and a content field. The inflate
 * overloads create the tree and delegate to bind, which searches four children beneath the
 * ConstraintLayout root, fails on the first one absent and otherwise builds the holder. The
 * content field is not searched for; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AskGoVipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnJoinVip;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout premiumFeatures;

  @NonNull
  public final TextView tvJoinVip;

  private AskGoVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnJoinVip, @NonNull ConstraintLayout content,
      @NonNull LinearLayout premiumFeatures, @NonNull TextView tvJoinVip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoinVip = btnJoinVip;
    this.content = content;
    this.premiumFeatures = premiumFeatures;
    this.tvJoinVip = tvJoinVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskGoVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskGoVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; the optional attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ask_go_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskGoVipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_join_vip;
      LinearLayout btnJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinVip == null) {
        break missingId;
      }

      id = R.id.premium_features;
      LinearLayout premiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatures == null) {
        break missingId;
      }

      id = R.id.tv_join_vip;
      TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      // Taken from the root without a null check, so content can never be the reported missing
      // view; a root of another type fails this cast with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new AskGoVipDialogBinding((ConstraintLayout) rootView, btnCancel, btnJoinVip, content,
          premiumFeatures, tvJoinVip);
    }
    // Each break leaves id at the failed lookup: with both btn_cancel and btn_join_vip present but
    // premium_features absent, the message names premium_features.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
