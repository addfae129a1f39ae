/*
 * Wraps the agreement screen's layout and exposes its root ConstraintLayout and its back button.
 * The inflate overloads inflate the layout and hand the result to bind; bind can also be called
 * directly on a view that is already inflated. bind throws if the button is absent, so any
 * instance holds a non-null button.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agreementBackButton;

  private ActivityAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton agreementBackButton) {
    this.rootView = rootView;
    this.agreementBackButton = agreementBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it. Attachment happens in the next step, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last identifier looked up, so after a break the exception names the view that
    // was not found.
    missingId: {
      id = R.id.agreement_back_button;
      ImageButton agreementBackButton = (ImageButton) rootView.findViewById(id);
      if (agreementBackButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAgreementBinding((ConstraintLayout) rootView, agreementBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
