/*
 * Binds the update-data layout, whose root is a RelativeLayout, to eight typed view fields.
 * inflate creates the view tree and always routes it through bind. bind checks each id in turn and
 * builds the binding only after every view is found, otherwise it throws naming the first missing
 * id. CPF and date are each bound twice, once as a TextInputEditText and once as a
 * TextInputLayout, each under its own id.
 */
package com.jalrevio.old.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrevio.old.R;
import com.jalrevio.old.utils.MyPhoneInput;

public final class FragmentAtualizaDadosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final TextInputEditText editCPF;

  @NonNull
  public final TextInputEditText editDate;

  @NonNull
  public final TextInputLayout macroEditTextCPF;

  @NonNull
  public final TextInputLayout macroEditTextDate;

  /**
   * Assigned from an unchecked generic lookup, so the view under R.id.telefone must be a
   * MyPhoneInput, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final MyPhoneInput telefone;

  @NonNull
  public final TextView titulo;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentAtualizaDadosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnSalvar,
      @NonNull TextInputEditText editCPF, @NonNull TextInputEditText editDate,
      @NonNull TextInputLayout macroEditTextCPF, @NonNull TextInputLayout macroEditTextDate,
      @NonNull MyPhoneInput telefone, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSalvar = btnSalvar;
    this.editCPF = editCPF;
    this.editDate = editDate;
    this.macroEditTextCPF = macroEditTextCPF;
    this.macroEditTextDate = macroEditTextDate;
    this.telefone = telefone;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtualizaDadosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtualizaDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atualiza_dados, parent, false);
    // Requires a non-null parent when true; the view is added after inflate returns, so it is
    // attached exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtualizaDadosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // The check order fixes which id is reported: if both btnClose and titulo are missing, the
      // message names btnClose.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.editCPF;
      TextInputEditText editCPF = ViewBindings.findChildViewById(rootView, id);
      if (editCPF == null) {
        break missingId;
      }

      id = R.id.editDate;
      TextInputEditText editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.macroEditTextCPF;
      TextInputLayout macroEditTextCPF = ViewBindings.findChildViewById(rootView, id);
      if (macroEditTextCPF == null) {
        break missingId;
      }

      id = R.id.macroEditTextDate;
      TextInputLayout macroEditTextDate = ViewBindings.findChildViewById(rootView, id);
      if (macroEditTextDate == null) {
        break missingId;
      }

      id = R.id.telefone;
      MyPhoneInput telefone = ViewBindings.findChildViewById(rootView, id);
      if (telefone == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new FragmentAtualizaDadosBinding((RelativeLayout) rootView, btnClose, btnSalvar,
          editCPF, editDate, macroEditTextCPF, macroEditTextDate, telefone, titulo);
    }
    // For example, if macroEditTextDate is absent, id still holds R.id.macroEditTextDate, and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
