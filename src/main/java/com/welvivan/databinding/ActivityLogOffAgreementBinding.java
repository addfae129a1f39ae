/*
 * Wraps a layout whose root is a CoordinatorLayout and exposes a back button and two action
 * buttons. inflate produces the view tree and passes it to bind, which looks up each of the three
 * buttons in turn. bind throws at the first ID it cannot find, so any instance has all three
 * buttons set.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityLogOffAgreementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton safeCenterAgreementBackButton;

  @NonNull
  public final Button safeCenterLogOff;

  @NonNull
  public final Button safeCenterLogOut;

  /**
   * Private: bind is the only caller, and it passes only views it has found.
   */
  private ActivityLogOffAgreementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton safeCenterAgreementBackButton, @NonNull Button safeCenterLogOff,
      @NonNull Button safeCenterLogOut) {
    this.rootView = rootView;
    this.safeCenterAgreementBackButton = safeCenterAgreementBackButton;
    this.safeCenterLogOff = safeCenterLogOff;
    this.safeCenterLogOut = safeCenterLogOut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. Attachment is done by hand
    // just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_off_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break leaves id at that view's identifier. For example, if
    // safe_center_log_off is missing, id equals that value and the log-out lookup never runs.
    missingId: {
      id = R.id.safe_center_agreement_backButton;
      ImageButton safeCenterAgreementBackButton = (ImageButton) rootView.findViewById(id);
      if (safeCenterAgreementBackButton == null) {
        break missingId;
      }

      id = R.id.safe_center_log_off;
      Button safeCenterLogOff = (Button) rootView.findViewById(id);
      if (safeCenterLogOff == null) {
        break missingId;
      }

      id = R.id.safe_center_log_out;
      Button safeCenterLogOut = (Button) rootView.findViewById(id);
      if (safeCenterLogOut == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityLogOffAgreementBinding((CoordinatorLayout) rootView,
          safeCenterAgreementBackButton, safeCenterLogOff, safeCenterLogOut);
    }
    // Resolves the failed ID to its package:type/entry name, so the message ends in, for example,
    // id/safe_center_log_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
