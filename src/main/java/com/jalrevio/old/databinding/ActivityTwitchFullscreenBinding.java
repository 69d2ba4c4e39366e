/*
 * Gives typed access to the fullscreen layout's single frame. inflate builds the view tree from
 * the layout resource, adds it to a parent if asked, and hands it to bind. bind looks up the frame
 * by id and wraps it together with the root. A missing frame ends in a NullPointerException naming
 * its resource, so callers get either a complete binding or an exception.
 */
package com.jalrevio.old.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.old.R;

public final class ActivityTwitchFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameWebViewFullscreen;

  private ActivityTwitchFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameWebViewFullscreen) {
    this.rootView = rootView;
    this.frameWebViewFullscreen = frameWebViewFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwitchFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwitchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can still derive layout params from it while
    // attachToRoot is false; attaching is done once, below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_twitch_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwitchFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.frame_web_view_fullscreen;
      FrameLayout frameWebViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (frameWebViewFullscreen == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityTwitchFullscreenBinding((ConstraintLayout) rootView,
          frameWebViewFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
