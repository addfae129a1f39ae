/*
 * Gives typed, non-null access to a ConstraintLayout root and ten views inside it. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every view by ID, stops
 * at the first one not found, and calls the private constructor only when all ten exist, so no
 * instance ever holds a missing view. Every field is final and set once, so a binding stays tied
 * to the single tree it was built from and holds no other state.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityLoginByPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginByPhoneAgreementTextView;

  @NonNull
  public final ImageButton loginByPhoneBackButton;

  @NonNull
  public final CheckBox loginByPhoneCheckBox;

  @NonNull
  public final TextView loginByPhoneForgetPasswordTextview;

  @NonNull
  public final ImageView loginByPhoneHeader;

  @NonNull
  public final Button loginByPhoneLoginButton;

  @NonNull
  public final ImageButton loginByPhoneNumberClearButton;

  @NonNull
  public final EditText loginByPhoneNumberEdittext;

  @NonNull
  public final ImageButton loginByPhonePasswordClearButton;

  @NonNull
  public final EditText loginByPhonePasswordEdittext;

  /**
   * Private, so bind is the sole way to create an instance, and every argument reaching here has
   * already passed its null check.
   */
  private ActivityLoginByPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginByPhoneAgreementTextView,
      @NonNull ImageButton loginByPhoneBackButton, @NonNull CheckBox loginByPhoneCheckBox,
      @NonNull TextView loginByPhoneForgetPasswordTextview,
      @NonNull ImageView loginByPhoneHeader, @NonNull Button loginByPhoneLoginButton,
      @NonNull ImageButton loginByPhoneNumberClearButton,
      @NonNull EditText loginByPhoneNumberEdittext,
      @NonNull ImageButton loginByPhonePasswordClearButton,
      @NonNull EditText loginByPhonePasswordEdittext) {
    this.rootView = rootView;
    this.loginByPhoneAgreementTextView = loginByPhoneAgreementTextView;
    this.loginByPhoneBackButton = loginByPhoneBackButton;
    this.loginByPhoneCheckBox = loginByPhoneCheckBox;
    this.loginByPhoneForgetPasswordTextview = loginByPhoneForgetPasswordTextview;
    this.loginByPhoneHeader = loginByPhoneHeader;
    this.loginByPhoneLoginButton = loginByPhoneLoginButton;
    this.loginByPhoneNumberClearButton = loginByPhoneNumberClearButton;
    this.loginByPhoneNumberEdittext = loginByPhoneNumberEdittext;
    this.loginByPhonePasswordClearButton = loginByPhonePasswordClearButton;
    this.loginByPhonePasswordEdittext = loginByPhonePasswordEdittext;
  }

  /**
   * Returns the root with its ConstraintLayout type, narrowing the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to make layout params for the root, so the
   * root's own layout_ attributes from the XML are not applied until something adds it to a
   * parent.
   */
  @NonNull
  public static ActivityLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root rather than
    // parent, which is the view bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_login_by_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the shared throw below, with id still
    // holding the ID that was not found. Because id is assigned before every break, Java's
    // definite-assignment rule is met for the code after the block.
    missingId: {
      id = R.id.login_by_phone_agreement_TextView;
      TextView loginByPhoneAgreementTextView = rootView.findViewById(id);
      if (loginByPhoneAgreementTextView == null) {
        break missingId;
      }

      id = R.id.login_by_phone_back_button;
      ImageButton loginByPhoneBackButton = rootView.findViewById(id);
      if (loginByPhoneBackButton == null) {
        break missingId;
      }

      id = R.id.login_by_phone_CheckBox;
      CheckBox loginByPhoneCheckBox = rootView.findViewById(id);
      if (loginByPhoneCheckBox == null) {
        break missingId;
      }

      id = R.id.login_by_phone_forget_password_textview;
      TextView loginByPhoneForgetPasswordTextview = rootView.findViewById(id);
      if (loginByPhoneForgetPasswordTextview == null) {
        break missingId;
      }

      id = R.id.login_by_phone_header;
      ImageView loginByPhoneHeader = rootView.findViewById(id);
      if (loginByPhoneHeader == null) {
        break missingId;
      }

      id = R.id.login_by_phone_login_button;
      Button loginByPhoneLoginButton = rootView.findViewById(id);
      if (loginByPhoneLoginButton == null) {
        break missingId;
      }

      id = R.id.login_by_phone_number_clear_button;
      ImageButton loginByPhoneNumberClearButton = rootView.findViewById(id);
      if (loginByPhoneNumberClearButton == null) {
        break missingId;
      }

      id = R.id.login_by_phone_number_edittext;
      EditText loginByPhoneNumberEdittext = rootView.findViewById(id);
      if (loginByPhoneNumberEdittext == null) {
        break missingId;
      }

      id = R.id.login_by_phone_password_clear_button;
      ImageButton loginByPhonePasswordClearButton = rootView.findViewById(id);
      if (loginByPhonePasswordClearButton == null) {
        break missingId;
      }

      id = R.id.login_by_phone_password_edittext;
      EditText loginByPhonePasswordEdittext = rootView.findViewById(id);
      if (loginByPhonePasswordEdittext == null) {
        break missingId;
      }

      return new ActivityLoginByPhoneNumberBinding((ConstraintLayout) rootView,
          loginByPhoneAgreementTextView, loginByPhoneBackButton, loginByPhoneCheckBox,
          loginByPhoneForgetPasswordTextview, loginByPhoneHeader, loginByPhoneLoginButton,
          loginByPhoneNumberClearButton, loginByPhoneNumberEdittext,
          loginByPhonePasswordClearButton, loginByPhonePasswordEdittext);
    }
    // If, say, both clear buttons are missing, only the number clear button is reported, because
    // lookups stop at the first failure in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
