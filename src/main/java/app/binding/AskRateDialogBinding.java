/*
 * Gives typed access to the dialog_ask_rate layout: btnCancel and btnOk text views, the
 * iconEmotion image, the tvContent text view, and a content field that is the root itself. The
 * inflate overloads create the tree and hand it to bind, which looks up the four searched children
 * in a fixed order, stops at the first absent one and otherwise builds an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AskRateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView iconEmotion;

  @NonNull
  public final TextView tvContent;

  private AskRateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView iconEmotion, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.content = content;
    this.iconEmotion = iconEmotion;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the dialog root, and a non-null parent only
    // lends layout params; attaching happens below and needs that parent.
    View root = inflater.inflate(R.layout.dialog_ask_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskRateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.icon_emotion;
      AppCompatImageView iconEmotion = ViewBindings.findChildViewById(rootView, id);
      if (iconEmotion == null) {
        break missingId;
      }

      // No search happens here, so placing this between lookups does not change which missing id
      // can be reported, though a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AskRateDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk, content,
          iconEmotion, tvContent);
    }
    // id is the last value assigned before the break: if the three earlier views exist and
    // tv_content does not, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
