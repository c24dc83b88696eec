/*
 * Wraps the inflated pre-load layout and exposes only its root view, which must be a
 * ConstraintLayout. Both inflate overloads end in bind, which casts the view and keeps it.
 */
package com.galvedex.webview_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvedex.webview_library.R;

public final class ActivityGalveDexPreLoadWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGalveDexPreLoadWebViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalveDexPreLoadWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalveDexPreLoadWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned root as the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_luck_pre_load_web_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalveDexPreLoadWebViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so it is checked here; a root that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGalveDexPreLoadWebViewBinding((ConstraintLayout) rootView);
  }
}
