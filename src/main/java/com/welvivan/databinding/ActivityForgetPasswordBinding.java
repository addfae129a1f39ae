/*
 * Wraps the forgotten-password screen's layout and exposes ten of its views. These include fields
 * for phone number, verification code and new password, clear buttons for two of those fields,
 * send-code and next buttons, a header image and an agreement text. The inflate overloads inflate
 * the layout and pass it to bind. bind can also be used on an existing view. bind resolves the
 * views in a fixed order and throws at the first missing one, so a returned instance never has a
 * null field. The root must be a ConstraintLayout.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPasswordAgreementTextView;

  @NonNull
  public final ImageButton forgetPasswordBackButton;

  @NonNull
  public final ImageView forgetPasswordHeader;

  @NonNull
  public final ImageButton forgetPasswordNewPasswordClearButton;

  @NonNull
  public final EditText forgetPasswordNewPasswordEdittext;

  @NonNull
  public final Button forgetPasswordNextButton;

  @NonNull
  public final ImageButton forgetPasswordPhoneNumberClearButton;

  @NonNull
  public final EditText forgetPasswordPhoneNumberEdittext;

  @NonNull
  public final Button forgetPasswordSentVerifyButton;

  @NonNull
  public final EditText forgetPasswordVerifyEdittext;

  /**
   * Private: only bind calls this, after confirming that each view exists under rootView.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPasswordAgreementTextView,
      @NonNull ImageButton forgetPasswordBackButton, @NonNull ImageView forgetPasswordHeader,
      @NonNull ImageButton forgetPasswordNewPasswordClearButton,
      @NonNull EditText forgetPasswordNewPasswordEdittext,
      @NonNull Button forgetPasswordNextButton,
      @NonNull ImageButton forgetPasswordPhoneNumberClearButton,
      @NonNull EditText forgetPasswordPhoneNumberEdittext,
      @NonNull Button forgetPasswordSentVerifyButton,
      @NonNull EditText forgetPasswordVerifyEdittext) {
    this.rootView = rootView;
    this.forgetPasswordAgreementTextView = forgetPasswordAgreementTextView;
    this.forgetPasswordBackButton = forgetPasswordBackButton;
    this.forgetPasswordHeader = forgetPasswordHeader;
    this.forgetPasswordNewPasswordClearButton = forgetPasswordNewPasswordClearButton;
    this.forgetPasswordNewPasswordEdittext = forgetPasswordNewPasswordEdittext;
    this.forgetPasswordNextButton = forgetPasswordNextButton;
    this.forgetPasswordPhoneNumberClearButton = forgetPasswordPhoneNumberClearButton;
    this.forgetPasswordPhoneNumberEdittext = forgetPasswordPhoneNumberEdittext;
    this.forgetPasswordSentVerifyButton = forgetPasswordSentVerifyButton;
    this.forgetPasswordVerifyEdittext = forgetPasswordVerifyEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. The manual addView below then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the identifier that
    // returned null. For example, if forget_password_header is absent, the agreement text and back
    // button are found first and the block exits at that check.
    missingId: {
      id = R.id.forget_password_agreementTextView;
      // findViewById searches rootView and its descendants. If the ID belongs to a view of another
      // class, this cast throws ClassCastException instead of reaching the null check.
      TextView forgetPasswordAgreementTextView = (TextView) rootView.findViewById(id);
      if (forgetPasswordAgreementTextView == null) {
        break missingId;
      }

      id = R.id.forget_password_backButton;
      ImageButton forgetPasswordBackButton = (ImageButton) rootView.findViewById(id);
      if (forgetPasswordBackButton == null) {
        break missingId;
      }

      id = R.id.forget_password_header;
      ImageView forgetPasswordHeader = (ImageView) rootView.findViewById(id);
      if (forgetPasswordHeader == null) {
        break missingId;
      }

      id = R.id.forget_password_newPassword_clearButton;
      ImageButton forgetPasswordNewPasswordClearButton = (ImageButton) rootView.findViewById(id);
      if (forgetPasswordNewPasswordClearButton == null) {
        break missingId;
      }

      id = R.id.forget_password_newPassword_edittext;
      EditText forgetPasswordNewPasswordEdittext = (EditText) rootView.findViewById(id);
      if (forgetPasswordNewPasswordEdittext == null) {
        break missingId;
      }

      // The Button lookups cast to Button. Views with these IDs must be Buttons or subclasses of
      // Button.
      id = R.id.forget_password_next_Button;
      Button forgetPasswordNextButton = (Button) rootView.findViewById(id);
      if (forgetPasswordNextButton == null) {
        break missingId;
      }

      id = R.id.forget_password_phoneNumber_clearButton;
      ImageButton forgetPasswordPhoneNumberClearButton = (ImageButton) rootView.findViewById(id);
      if (forgetPasswordPhoneNumberClearButton == null) {
        break missingId;
      }

      id = R.id.forget_password_phoneNumber_edittext;
      EditText forgetPasswordPhoneNumberEdittext = (EditText) rootView.findViewById(id);
      if (forgetPasswordPhoneNumberEdittext == null) {
        break missingId;
      }

      id = R.id.forget_password_sentVerify_Button;
      Button forgetPasswordSentVerifyButton = (Button) rootView.findViewById(id);
      if (forgetPasswordSentVerifyButton == null) {
        break missingId;
      }

      id = R.id.forget_password_verify_edittext;
      EditText forgetPasswordVerifyEdittext = (EditText) rootView.findViewById(id);
      if (forgetPasswordVerifyEdittext == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView,
          forgetPasswordAgreementTextView, forgetPasswordBackButton, forgetPasswordHeader,
          forgetPasswordNewPasswordClearButton, forgetPasswordNewPasswordEdittext,
          forgetPasswordNextButton, forgetPasswordPhoneNumberClearButton,
          forgetPasswordPhoneNumberEdittext, forgetPasswordSentVerifyButton,
          forgetPasswordVerifyEdittext);
    }
    // getResourceName resolves the failed numeric ID to its package:type/entry name. In the
    // example above, the message ends in id/forget_password_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
