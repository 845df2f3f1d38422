/*
 * Wraps a layout rooted in a ConstraintLayout that holds a single text view, tvLetter. inflate
 * creates the tree from its layout resource and hands it to bind. bind stops with the missing
 * view's resource name if the id is not found.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiItemAreaLetterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLetter;

  private StlUiItemAreaLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiItemAreaLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiItemAreaLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. The code then adds that
    // root to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.stl_ui_item_area_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiItemAreaLetterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception
    int id;
    // The only lookup is tv_letter. A null result jumps past the return to the exception, which is
    // built from id.
    missingId: {
      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root throws ClassCastException even
      // when tv_letter exists.
      return new StlUiItemAreaLetterBinding((ConstraintLayout) rootView, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
