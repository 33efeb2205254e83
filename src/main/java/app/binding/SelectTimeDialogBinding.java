/*
 * Binds the select-time dialog layout: a relative-layout root with up and down arrow buttons and
 * their surrounding views, a time label, a day row, and cancel and yes labels. inflate produces
 * the tree and passes it to bind. bind resolves the eight children in a fixed order, so the first
 * absent one in that order is the one named in the thrown exception. Fields are final and public,
 * so callers read them directly after a successful bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectTimeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView txtTime;

  /**
   * Declared as a plain View, so the layout may use any view type for this id; the same holds for
   * viewUp.
   */
  @NonNull
  public final View viewDown;

  @NonNull
  public final LinearLayout viewSetTimeDay;

  @NonNull
  public final View viewUp;

  /**
   * Takes views already found by bind; because the constructor is private, an instance can only
   * come from bind or inflate.
   */
  private SelectTimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnDown, @NonNull ImageView btnUp, @NonNull TextView btnYes,
      @NonNull TextView txtTime, @NonNull View viewDown, @NonNull LinearLayout viewSetTimeDay,
      @NonNull View viewUp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.btnYes = btnYes;
    this.txtTime = txtTime;
    this.viewDown = viewDown;
    this.viewSetTimeDay = viewSetTimeDay;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A labeled block lets each failed lookup jump past the constructor straight to the error
    // while id keeps the failing step; for example, if txt_time is absent, the four earlier
    // lookups succeed and the message names txt_time.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.view_set_time_day;
      LinearLayout viewSetTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (viewSetTimeDay == null) {
        break missingId;
      }

      id = R.id.view_up;
      View viewUp = ViewBindings.findChildViewById(rootView, id);
      if (viewUp == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      return new SelectTimeDialogBinding((RelativeLayout) rootView, btnCancel, btnDown, btnUp,
          btnYes, txtTime, viewDown, viewSetTimeDay, viewUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
