/*
 * Binds the home_activity_broker_vs_recommend layout, a LinearLayoutCompat holding a submit
 * button, an image grid and a text view. Besides its own inflate methods, its bind is reused by
 * the broker-vs and compared screens on their included copies of this layout, and each call wraps
 * only the view it is given. bind checks btSubmit, rvRecommend and tvLike in that order and throws
 * for the first one that is absent.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.image.UiImageGridView;

public final class HomeActivityBrokerVsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final LinearLayoutCompat llAddBroker;

  @NonNull
  public final UiImageGridView rvRecommend;

  @NonNull
  public final AppCompatTextView tvLike;

  private HomeActivityBrokerVsRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiButton btSubmit, @NonNull LinearLayoutCompat llAddBroker,
      @NonNull UiImageGridView rvRecommend, @NonNull AppCompatTextView tvLike) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llAddBroker = llAddBroker;
    this.rvRecommend = rvRecommend;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBrokerVsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBrokerVsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_broker_vs_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBrokerVsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // No lookup happens here because the add-broker container is the root itself. llAddBroker
      // and getRoot() therefore return the same object, and this field can never be reported
      // missing. The cast throws ClassCastException if the root is another type.
      LinearLayoutCompat llAddBroker = (LinearLayoutCompat) rootView;

      id = R.id.rv_recommend;
      UiImageGridView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      return new HomeActivityBrokerVsRecommendBinding((LinearLayoutCompat) rootView, btSubmit,
          llAddBroker, rvRecommend, tvLike);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so for the text view
    // the message ends in id/tv_like rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
