/*
 * Binds the home_rv_item_evaluation_detial_symbol layout, whose root and single tvSymbol text view
 * are exposed once bind has found them. Both inflate overloads create the layout and finish in
 * bind.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

/**
 * Binding for home_rv_item_evaluation_detial_symbol; every listed view must exist or bind throws.
 */
public final class HomeRvItemEvaluationDetialSymbolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSymbol;

  private HomeRvItemEvaluationDetialSymbolBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatTextView tvSymbol) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationDetialSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationDetialSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the addView call below does any
    // attaching.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_detial_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationDetialSymbolBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_symbol breaks to the throw, with id still holding R.id.tv_symbol.
    missingId: {
      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new HomeRvItemEvaluationDetialSymbolBinding((ConstraintLayout) rootView, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
