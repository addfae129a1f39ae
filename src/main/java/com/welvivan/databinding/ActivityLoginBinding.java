/*
 * Wraps the login screen's layout and exposes seven of its views. These are the agreement and
 * register texts, a checkbox, a close button, two login image buttons and one plain view. inflate
 * builds the tree and hands it to bind. bind finds each view in turn and throws at the first
 * missing ID, so a returned object has every field set. The root must be a ConstraintLayout.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginAgreementTextView;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final CheckBox loginCheckBox;

  @NonNull
  public final ImageButton loginCloseButton;

  @NonNull
  public final TextView loginRegisterTextView;

  @NonNull
  public final View view;

  @NonNull
  public final ImageButton wechatLoginButton;

  /**
   * Private: instances come only from bind, in the same argument order as the lookups.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginAgreementTextView, @NonNull ImageButton loginButton,
      @NonNull CheckBox loginCheckBox, @NonNull ImageButton loginCloseButton,
      @NonNull TextView loginRegisterTextView, @NonNull View view,
      @NonNull ImageButton wechatLoginButton) {
    this.rootView = rootView;
    this.loginAgreementTextView = loginAgreementTextView;
    this.loginButton = loginButton;
    this.loginCheckBox = loginCheckBox;
    this.loginCloseButton = loginCloseButton;
    this.loginRegisterTextView = loginRegisterTextView;
    this.view = view;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false applies the parent's layout params
    // but defers attachment. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id. A null result breaks out of the block with that ID
    // kept for the error message, and the remaining lookups are skipped.
    missingId: {
      id = R.id.login_agreementTextView;
      TextView loginAgreementTextView = (TextView) rootView.findViewById(id);
      if (loginAgreementTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      ImageButton loginButton = (ImageButton) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_checkBox;
      // A view with this ID that is not a CheckBox makes the cast throw ClassCastException rather
      // than reaching the null check.
      CheckBox loginCheckBox = (CheckBox) rootView.findViewById(id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.login_closeButton;
      ImageButton loginCloseButton = (ImageButton) rootView.findViewById(id);
      if (loginCloseButton == null) {
        break missingId;
      }

      id = R.id.login_registerTextView;
      TextView loginRegisterTextView = (TextView) rootView.findViewById(id);
      if (loginRegisterTextView == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast, so any view class with this ID satisfies the check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wechat_login_button;
      ImageButton wechatLoginButton = (ImageButton) rootView.findViewById(id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast requires a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAgreementTextView,
          loginButton, loginCheckBox, loginCloseButton, loginRegisterTextView, view,
          wechatLoginButton);
    }
    // For example, if login_registerTextView is missing, getResourceName yields a
    // package:type/entry name ending in id/login_registerTextView, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
