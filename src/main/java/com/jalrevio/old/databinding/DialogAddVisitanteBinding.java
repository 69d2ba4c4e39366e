/*
 * Gives typed access to the nine views of the add-visitor dialog layout. inflate creates the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and, once
 * all are found, stores them with the root in final fields. The first lookup that returns null
 * stops construction with a NullPointerException naming that id. The fields are public and
 * non-null, so callers read them straight after creating the binding.
 */
package com.jalrevio.old.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.old.R;
import com.jalrevio.old.utils.MyPhoneInput;

public final class DialogAddVisitanteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton botaoCancela;

  @NonNull
  public final Button botaoRegistrar;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextNome;

  /**
   * The lookup result is cast on assignment, so the view under this id must be a MyPhoneInput,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final MyPhoneInput editTextTelefone;

  @NonNull
  public final TextView novoVisitante;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textNome;

  @NonNull
  public final TextView textTelefone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogAddVisitanteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton botaoCancela, @NonNull Button botaoRegistrar,
      @NonNull EditText editTextEmail, @NonNull EditText editTextNome,
      @NonNull MyPhoneInput editTextTelefone, @NonNull TextView novoVisitante,
      @NonNull TextView textEmail, @NonNull TextView textNome, @NonNull TextView textTelefone) {
    this.rootView = rootView;
    this.botaoCancela = botaoCancela;
    this.botaoRegistrar = botaoRegistrar;
    this.editTextEmail = editTextEmail;
    this.editTextNome = editTextNome;
    this.editTextTelefone = editTextTelefone;
    this.novoVisitante = novoVisitante;
    this.textEmail = textEmail;
    this.textNome = textNome;
    this.textTelefone = textTelefone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and the caller
    // is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_visitante, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation, so it
    // is attached exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddVisitanteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, starting with botaoCancela.
      id = R.id.botaoCancela;
      ImageButton botaoCancela = ViewBindings.findChildViewById(rootView, id);
      if (botaoCancela == null) {
        break missingId;
      }

      id = R.id.botaoRegistrar;
      Button botaoRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (botaoRegistrar == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextNome;
      EditText editTextNome = ViewBindings.findChildViewById(rootView, id);
      if (editTextNome == null) {
        break missingId;
      }

      id = R.id.editTextTelefone;
      MyPhoneInput editTextTelefone = ViewBindings.findChildViewById(rootView, id);
      if (editTextTelefone == null) {
        break missingId;
      }

      id = R.id.novoVisitante;
      TextView novoVisitante = ViewBindings.findChildViewById(rootView, id);
      if (novoVisitante == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textNome;
      TextView textNome = ViewBindings.findChildViewById(rootView, id);
      if (textNome == null) {
        break missingId;
      }

      id = R.id.textTelefone;
      TextView textTelefone = ViewBindings.findChildViewById(rootView, id);
      if (textTelefone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new DialogAddVisitanteBinding((ConstraintLayout) rootView, botaoCancela,
          botaoRegistrar, editTextEmail, editTextNome, editTextTelefone, novoVisitante, textEmail,
          textNome, textTelefone);
    }
    // For example, if editTextEmail is absent, id still holds R.id.editTextEmail, and
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
