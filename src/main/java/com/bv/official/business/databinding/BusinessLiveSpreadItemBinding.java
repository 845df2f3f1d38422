/*
 * Binds one row of the business_live_spread_item layout: eight text views and a bottom divider
 * View under a ConstraintLayout root. Each inflate path inflates the row detached, attaches it to
 * the parent only when asked, and hands the root to bind. bind looks up all nine children by id in
 * a fixed order and constructs the binding only when every lookup succeeds. The first missing id
 * stops the search and is reported through a NullPointerException.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessLiveSpreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAvg;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvLimitStop;

  @NonNull
  public final AppCompatTextView tvMaxSpread;

  @NonNull
  public final AppCompatTextView tvSell;

  @NonNull
  public final AppCompatTextView tvSpread;

  @NonNull
  public final AppCompatTextView tvSwapLong;

  @NonNull
  public final AppCompatTextView tvSwapShort;

  /**
   * Typed as plain View, so any view class under v_bottom_line is accepted without a cast failure.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private, so instances come only from bind, which passes in the nine children it has already
   * checked for null.
   */
  private BusinessLiveSpreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAvg, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvLimitStop, @NonNull AppCompatTextView tvMaxSpread,
      @NonNull AppCompatTextView tvSell, @NonNull AppCompatTextView tvSpread,
      @NonNull AppCompatTextView tvSwapLong, @NonNull AppCompatTextView tvSwapShort,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvAvg = tvAvg;
    this.tvBuy = tvBuy;
    this.tvLimitStop = tvLimitStop;
    this.tvMaxSpread = tvMaxSpread;
    this.tvSell = tvSell;
    this.tvSpread = tvSpread;
    this.tvSwapLong = tvSwapLong;
    this.tvSwapShort = tvSwapShort;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent to supply layout params, and
   * nothing is attached.
   */
  @NonNull
  public static BusinessLiveSpreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLiveSpreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the returned root is the row itself. If
    // the inflater attached to a parent, it would return that parent, and bind would receive the
    // parent instead of the row.
    View root = inflater.inflate(R.layout.business_live_spread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLiveSpreadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is tv_avg, tv_buy, tv_limit_stop, tv_max_spread, tv_sell, tv_spread,
    // tv_swap_long, tv_swap_short, v_bottom_line. If tv_sell and tv_swap_long are both missing,
    // the call fails at tv_sell after four successful lookups and never reaches tv_swap_long.
    missingId: {
      id = R.id.tv_avg;
      AppCompatTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_limit_stop;
      AppCompatTextView tvLimitStop = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitStop == null) {
        break missingId;
      }

      id = R.id.tv_max_spread;
      AppCompatTextView tvMaxSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpread == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      AppCompatTextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_swap_long;
      AppCompatTextView tvSwapLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapLong == null) {
        break missingId;
      }

      id = R.id.tv_swap_short;
      AppCompatTextView tvSwapShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapShort == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new BusinessLiveSpreadItemBinding((ConstraintLayout) rootView, tvAvg, tvBuy,
          tvLimitStop, tvMaxSpread, tvSell, tvSpread, tvSwapLong, tvSwapShort, vBottomLine);
    }
    // id still holds the value set just before the failed lookup, so the exception text carries
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
