/*
 * Binds grid_redesocial_layout, a CardView root holding an icon and a text view, which are found
 * by id and exposed as final fields. Inflating always goes through bind, which either returns a
 * complete binding or throws an exception naming the first missing id.
 */
package com.jalrevio.church_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.church_info.R;

/**
 * A view binding class for the layout file grid_redesocial_layout.xml.
 *
 * This was generated automatically.
 */
public final class GridRedesocialLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView redeSocialIcon;

  @NonNull
  public final TextView redeSocialText;

  /**
   * Private, so instances exist only through bind, which guarantees both views are non-null.
   */
  private GridRedesocialLayoutBinding(@NonNull CardView rootView, @NonNull ImageView redeSocialIcon,
      @NonNull TextView redeSocialText) {
    this.rootView = rootView;
    this.redeSocialIcon = redeSocialIcon;
    this.redeSocialText = redeSocialText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRedesocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRedesocialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_redesocial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRedesocialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is looked up first, so if both views are missing, the error names redeSocialIcon.
      id = R.id.redeSocialIcon;
      ImageView redeSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeSocialIcon == null) {
        break missingId;
      }

      id = R.id.redeSocialText;
      TextView redeSocialText = ViewBindings.findChildViewById(rootView, id);
      if (redeSocialText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when both children were
      // found.
      return new GridRedesocialLayoutBinding((CardView) rootView, redeSocialIcon, redeSocialText);
    }
    // id holds whichever lookup broke out of the block, e.g. R.id.redeSocialText when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
