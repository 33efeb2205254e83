/*
 * Wraps the fragment_premium layout so callers reach its 26 child views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up each required child by ID, stops at the first one absent, and
 * otherwise passes the root and all children to the private constructor. A layout lacking any
 * listed ID therefore yields a NullPointerException naming that ID, not a partially filled object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallavan.weather.ui.NestedScrollableHost;
import com.weather.forecast.accurate.R;

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to
   * ConstraintLayout. bind casts the incoming root to this class, so a layout whose top view is
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind calls the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final TextView dayDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so it is the handle for showing or hiding a set of siblings together.
   */
  @NonNull
  public final Group groupBecomeVipMember;

  @NonNull
  public final Group groupIapOffer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView halfCircleBottom;

  @NonNull
  public final AppCompatImageView halfCircleTop;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final RecyclerView rvVipFeature;

  /**
   * Declared with a view type from the app's own ui package. The view carrying this ID in the
   * layout must be that class or a subclass, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollableHost rvVipFeatureContainer;

  @NonNull
  public final RecyclerView rvVipPlan;

  @NonNull
  public final ConstraintLayout saleOff;

  @NonNull
  public final TextView tvBecomeVipMember;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndingIn;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvIapHint;

  @NonNull
  public final TextView tvIapHint2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvVip;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout btnFreeTrial, @NonNull TextView dayDivider,
      @NonNull Group groupBecomeVipMember, @NonNull Group groupIapOffer,
      @NonNull Guideline guideline, @NonNull AppCompatImageView halfCircleBottom,
      @NonNull AppCompatImageView halfCircleTop, @NonNull ImageView ivDone,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout layoutDays,
      @NonNull RecyclerView rvVipFeature, @NonNull NestedScrollableHost rvVipFeatureContainer,
      @NonNull RecyclerView rvVipPlan, @NonNull ConstraintLayout saleOff,
      @NonNull TextView tvBecomeVipMember, @NonNull TextView tvDay, @NonNull TextView tvEndingIn,
      @NonNull TextView tvFreeTrial, @NonNull TextView tvHour, @NonNull TextView tvIapHint,
      @NonNull TextView tvIapHint2, @NonNull TextView tvMinute, @NonNull TextView tvSaleOff,
      @NonNull TextView tvSecond, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.dayDivider = dayDivider;
    this.groupBecomeVipMember = groupBecomeVipMember;
    this.groupIapOffer = groupIapOffer;
    this.guideline = guideline;
    this.halfCircleBottom = halfCircleBottom;
    this.halfCircleTop = halfCircleTop;
    this.ivDone = ivDone;
    this.ivVip = ivVip;
    this.layoutDays = layoutDays;
    this.rvVipFeature = rvVipFeature;
    this.rvVipFeatureContainer = rvVipFeatureContainer;
    this.rvVipPlan = rvVipPlan;
    this.saleOff = saleOff;
    this.tvBecomeVipMember = tvBecomeVipMember;
    this.tvDay = tvDay;
    this.tvEndingIn = tvEndingIn;
    this.tvFreeTrial = tvFreeTrial;
    this.tvHour = tvHour;
    this.tvIapHint = tvIapHint;
    this.tvIapHint2 = tvIapHint2;
    this.tvMinute = tvMinute;
    this.tvSaleOff = tvSaleOff;
    this.tvSecond = tvSecond;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_width and layout_height from the XML have no
   * container to resolve against and are dropped. Prefer the three-argument form when the future
   * parent is known.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout params. Inflation always
   * uses attachToRoot false, so LayoutInflater returns the layout's own root, which is what bind
   * needs, rather than the parent.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Attaching is done here by hand; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break out of the labeled block, it still holds
    // exactly the ID that failed.
    int id;
    // The labeled block is one shared exit for all failed lookups. Any null result jumps to the
    // error path after the block, and only a run in which every lookup succeeds reaches the return
    // inside it.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches beneath rootView, and its generic result is cast to the local's
      // declared type on assignment. A view with this ID but an incompatible class therefore
      // throws ClassCastException here instead of producing the missing-view message.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first absent ID wins. If btn_close exists but
      // btn_free_trial does not, the block is left here with id equal to R.id.btn_free_trial, and
      // any later missing IDs go unreported until this one is present.
      id = R.id.btn_free_trial;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.day_divider;
      TextView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.group_become_vip_member;
      Group groupBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (groupBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.group_iap_offer;
      Group groupIapOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupIapOffer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.half_circle_bottom;
      AppCompatImageView halfCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleBottom == null) {
        break missingId;
      }

      id = R.id.half_circle_top;
      AppCompatImageView halfCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleTop == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.rv_vip_feature;
      RecyclerView rvVipFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvVipFeature == null) {
        break missingId;
      }

      id = R.id.rv_vip_feature_container;
      NestedScrollableHost rvVipFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvVipFeatureContainer == null) {
        break missingId;
      }

      id = R.id.rv_vip_plan;
      RecyclerView rvVipPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlan == null) {
        break missingId;
      }

      id = R.id.sale_off;
      ConstraintLayout saleOff = ViewBindings.findChildViewById(rootView, id);
      if (saleOff == null) {
        break missingId;
      }

      id = R.id.tv_become_vip_member;
      TextView tvBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_ending_in;
      TextView tvEndingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndingIn == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint_2;
      TextView tvIapHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint2 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_sale_off;
      TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the cast assumes the layout's top view is a
      // ConstraintLayout, matching the rootView field.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btnClose, btnFreeTrial,
          dayDivider, groupBecomeVipMember, groupIapOffer, guideline, halfCircleBottom,
          halfCircleTop, ivDone, ivVip, layoutDays, rvVipFeature, rvVipFeatureContainer,
          rvVipPlan, saleOff, tvBecomeVipMember, tvDay, tvEndingIn, tvFreeTrial, tvHour, tvIapHint,
          tvIapHint2, tvMinute, tvSaleOff, tvSecond, tvVip);
    }
    // getResourceName converts the numeric ID to its package:type/entry form, so in the example
    // above the message ends with id/btn_free_trial rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and both inflate overloads therefore get an exception, never a null binding,
    // when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
