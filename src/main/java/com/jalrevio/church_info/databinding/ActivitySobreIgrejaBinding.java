/*
 * Binds the activity_sobre_igreja layout: it inflates the layout, finds 23 required child views by
 * id, and exposes them as final fields on one object whose root is a CoordinatorLayout. Both
 * inflate overloads lead into bind, which is the only path to the private constructor, so every
 * instance holds views that were all found. If any lookup fails, bind stops at the first missing
 * view and throws a NullPointerException naming its resource id instead of returning a partly
 * filled binding.
 */
package com.jalrevio.church_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalrevio.church_info.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A view binding class for the layout file activity_sobre_igreja.xml.
 *
 * This was generated automatically.
 */
public final class ActivitySobreIgrejaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These public fields are final and assigned only by the constructor, so callers can read them
   * directly without null checks once a binding exists.
   */
  @NonNull
  public final Button btnComoChegar;

  @NonNull
  public final ImageView btnCompartilhar;

  @NonNull
  public final LinearLayout btnCultos;

  @NonNull
  public final ConstraintLayout contentShare;

  @NonNull
  public final TextView endereco;

  @NonNull
  public final TextView historia;

  @NonNull
  public final CardView historiaCard;

  @NonNull
  public final TextView historiaLabel;

  @NonNull
  public final ImageView icMapa;

  @NonNull
  public final ImageView icSite;

  @NonNull
  public final ImageView icTelefone;

  /**
   * Typed as CirclePageIndicator from the com.viewpagerindicator library, so the view with id
   * indicator must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final CardView localCard;

  @NonNull
  public final TextView localLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redesSociaisLabel;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView telephoneInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView videoIgreja;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so only bind can create a binding; it stores the arguments without checking them and
   * relies on bind having rejected any null view.
   */
  private ActivitySobreIgrejaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnComoChegar,
      @NonNull ImageView btnCompartilhar, @NonNull LinearLayout btnCultos,
      @NonNull ConstraintLayout contentShare, @NonNull TextView endereco,
      @NonNull TextView historia, @NonNull CardView historiaCard, @NonNull TextView historiaLabel,
      @NonNull ImageView icMapa, @NonNull ImageView icSite, @NonNull ImageView icTelefone,
      @NonNull CirclePageIndicator indicator, @NonNull CardView localCard,
      @NonNull TextView localLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView redesSociaisLabel, @NonNull TextView share, @NonNull TextView site,
      @NonNull TextView telephoneInput, @NonNull Toolbar toolbar, @NonNull CardView videoIgreja,
      @NonNull ImageView videoThumb, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnComoChegar = btnComoChegar;
    this.btnCompartilhar = btnCompartilhar;
    this.btnCultos = btnCultos;
    this.contentShare = contentShare;
    this.endereco = endereco;
    this.historia = historia;
    this.historiaCard = historiaCard;
    this.historiaLabel = historiaLabel;
    this.icMapa = icMapa;
    this.icSite = icSite;
    this.icTelefone = icTelefone;
    this.indicator = indicator;
    this.localCard = localCard;
    this.localLabel = localLabel;
    this.recyclerView = recyclerView;
    this.redesSociaisLabel = redesSociaisLabel;
    this.share = share;
    this.site = site;
    this.telephoneInput = telephoneInput;
    this.toolbar = toolbar;
    this.videoIgreja = videoIgreja;
    this.videoThumb = videoThumb;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivitySobreIgrejaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySobreIgrejaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent still
    // supplies layout params while the view is added separately below.
    View root = inflater.inflate(R.layout.activity_sobre_igreja, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySobreIgrejaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run in which every view is found reaches the return inside.
    missingId: {
      // Lookups run in declaration order, so when several views are absent, the first one in this
      // sequence is the one reported.
      id = R.id.btnComoChegar;
      Button btnComoChegar = ViewBindings.findChildViewById(rootView, id);
      if (btnComoChegar == null) {
        break missingId;
      }

      id = R.id.btnCompartilhar;
      ImageView btnCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartilhar == null) {
        break missingId;
      }

      id = R.id.btnCultos;
      LinearLayout btnCultos = ViewBindings.findChildViewById(rootView, id);
      if (btnCultos == null) {
        break missingId;
      }

      // The resource name differs from the field name here: the id is content_share while the
      // field is contentShare; recycler_view below follows the same pattern.
      id = R.id.content_share;
      ConstraintLayout contentShare = ViewBindings.findChildViewById(rootView, id);
      if (contentShare == null) {
        break missingId;
      }

      id = R.id.endereco;
      TextView endereco = ViewBindings.findChildViewById(rootView, id);
      if (endereco == null) {
        break missingId;
      }

      id = R.id.historia;
      TextView historia = ViewBindings.findChildViewById(rootView, id);
      if (historia == null) {
        break missingId;
      }

      id = R.id.historiaCard;
      CardView historiaCard = ViewBindings.findChildViewById(rootView, id);
      if (historiaCard == null) {
        break missingId;
      }

      id = R.id.historiaLabel;
      TextView historiaLabel = ViewBindings.findChildViewById(rootView, id);
      if (historiaLabel == null) {
        break missingId;
      }

      id = R.id.icMapa;
      ImageView icMapa = ViewBindings.findChildViewById(rootView, id);
      if (icMapa == null) {
        break missingId;
      }

      id = R.id.icSite;
      ImageView icSite = ViewBindings.findChildViewById(rootView, id);
      if (icSite == null) {
        break missingId;
      }

      id = R.id.icTelefone;
      ImageView icTelefone = ViewBindings.findChildViewById(rootView, id);
      if (icTelefone == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.localCard;
      CardView localCard = ViewBindings.findChildViewById(rootView, id);
      if (localCard == null) {
        break missingId;
      }

      id = R.id.localLabel;
      TextView localLabel = ViewBindings.findChildViewById(rootView, id);
      if (localLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redesSociaisLabel;
      TextView redesSociaisLabel = ViewBindings.findChildViewById(rootView, id);
      if (redesSociaisLabel == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.telephoneInput;
      TextView telephoneInput = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoIgreja;
      CardView videoIgreja = ViewBindings.findChildViewById(rootView, id);
      if (videoIgreja == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // Last of the 23 lookups; passing it means every required view was found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a CoordinatorLayout; any other root
      // type throws ClassCastException here even though every child was found.
      return new ActivitySobreIgrejaBinding((CoordinatorLayout) rootView, btnComoChegar,
          btnCompartilhar, btnCultos, contentShare, endereco, historia, historiaCard,
          historiaLabel, icMapa, icSite, icTelefone, indicator, localCard, localLabel, recyclerView,
          redesSociaisLabel, share, site, telephoneInput, toolbar, videoIgreja, videoThumb,
          viewPager);
    }
    // Reached only after a break, so id still holds the failed lookup; e.g. if localCard is
    // absent, id is R.id.localCard and getResourceName returns the full package:type/entry form
    // ending in id/localCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a missing view fails at bind time rather than later,
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
