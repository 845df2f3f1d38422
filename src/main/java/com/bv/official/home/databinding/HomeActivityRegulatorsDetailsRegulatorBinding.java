/*
 * Holds the seven text views of a details layout whose root is a LinearLayoutCompat. inflate
 * creates the view and delegates to bind. bind confirms all seven ids in a fixed order and throws
 * on the first gap, so a returned binding always has every field set. The fields are final, and
 * callers write text into them directly.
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

public final class HomeActivityRegulatorsDetailsRegulatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All seven public fields share the AppCompatTextView type. bind only checks that a view with
   * each id exists and can be assigned to that type.
   */
  @NonNull
  public final AppCompatTextView tvFound;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvOperated;

  @NonNull
  public final AppCompatTextView tvProtection;

  @NonNull
  public final AppCompatTextView tvRegulators;

  @NonNull
  public final AppCompatTextView tvSupervision;

  @NonNull
  public final AppCompatTextView tvWebsite;

  /**
   * Takes the root plus the seven text views in the same order bind finds them. Since every view
   * argument has the same type, a swapped pair here would compile and quietly connect fields to
   * the wrong views.
   */
  private HomeActivityRegulatorsDetailsRegulatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvFound, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView tvOperated, @NonNull AppCompatTextView tvProtection,
      @NonNull AppCompatTextView tvRegulators, @NonNull AppCompatTextView tvSupervision,
      @NonNull AppCompatTextView tvWebsite) {
    this.rootView = rootView;
    this.tvFound = tvFound;
    this.tvLeverage = tvLeverage;
    this.tvOperated = tvOperated;
    this.tvProtection = tvProtection;
    this.tvRegulators = tvRegulators;
    this.tvSupervision = tvSupervision;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsRegulatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result has no parent, and its XML layout width and height go unused until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsRegulatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout and not the parent, which bind
    // needs in order to search and cast correctly.
    View root = inflater.inflate(R.layout.home_activity_regulators_details_regulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsRegulatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from tv_found through tv_website. That order
      // decides which id a broken layout reports.
      id = R.id.tv_found;
      AppCompatTextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_operated;
      AppCompatTextView tvOperated = ViewBindings.findChildViewById(rootView, id);
      if (tvOperated == null) {
        break missingId;
      }

      id = R.id.tv_protection;
      AppCompatTextView tvProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvProtection == null) {
        break missingId;
      }

      id = R.id.tv_regulators;
      AppCompatTextView tvRegulators = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulators == null) {
        break missingId;
      }

      id = R.id.tv_supervision;
      AppCompatTextView tvSupervision = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervision == null) {
        break missingId;
      }

      id = R.id.tv_website;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. Every argument after the
      // root is an AppCompatTextView, so the compiler cannot catch a swap.
      return new HomeActivityRegulatorsDetailsRegulatorBinding((LinearLayoutCompat) rootView,
          tvFound, tvLeverage, tvOperated, tvProtection, tvRegulators, tvSupervision, tvWebsite);
    }
    // For example, a layout with tv_found, tv_leverage and tv_operated but no tv_protection passes
    // three lookups and then throws with a message naming tv_protection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
