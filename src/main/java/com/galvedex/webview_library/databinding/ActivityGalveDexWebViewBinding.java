/*
 * Inflates the web-view layout and binds its ConstraintLayout root, close button and WebView into
 * final fields for callers. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and fails at once if one is absent. A binding that is returned therefore always
 * holds non-null views.
 */
package com.galvedex.webview_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvedex.webview_library.R;

public final class ActivityGalveDexWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final WebView webview;

  private ActivityGalveDexWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeBtn, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalveDexWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalveDexWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so the returned
    // root is the inflated view.
    View root = inflater.inflate(R.layout.activity_app_luck_web_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalveDexWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block before the constructor and falls to the error path, with id still
    // holding the child that was not found.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityGalveDexWebViewBinding((ConstraintLayout) rootView, closeBtn, webview);
    }
    // For example, if the button exists but the WebView does not, id is R.id.webview and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
