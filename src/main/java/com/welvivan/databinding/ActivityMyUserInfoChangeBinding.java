/*
 * Binds a ConstraintLayout root to six views it must contain: a Button, three ImageButtons and two
 * TextViews. inflate builds the tree and passes its root to bind, which looks up the six in a
 * fixed order. It reaches the private constructor only if every lookup returns a view; otherwise
 * the first missing ID is reported in a NullPointerException. The instance holds nothing besides
 * these final references.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityMyUserInfoChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ImageButton myChangeUserinfoIcon;

  @NonNull
  public final TextView myChangeUserinfoName;

  @NonNull
  public final TextView myChangeUserinfoNameTitle;

  @NonNull
  public final ImageButton myChangeUserinfoPenButton;

  @NonNull
  public final ImageButton myInfoChageeBackButton;

  /**
   * Parameter order must match the call in bind, because several parameters share a type; swapping
   * two ImageButton arguments would still compile and bind the wrong views.
   */
  private ActivityMyUserInfoChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button logoutButton, @NonNull ImageButton myChangeUserinfoIcon,
      @NonNull TextView myChangeUserinfoName, @NonNull TextView myChangeUserinfoNameTitle,
      @NonNull ImageButton myChangeUserinfoPenButton,
      @NonNull ImageButton myInfoChageeBackButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.myChangeUserinfoIcon = myChangeUserinfoIcon;
    this.myChangeUserinfoName = myChangeUserinfoName;
    this.myChangeUserinfoNameTitle = myChangeUserinfoNameTitle;
    this.myChangeUserinfoPenButton = myChangeUserinfoPenButton;
    this.myInfoChageeBackButton = myInfoChageeBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityMyUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, and parent, if
    // non-null, still gives that root its layout params.
    View root = inflater.inflate(R.layout.activity_my_user_info_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserInfoChangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The six checks run in the order of the constructor's parameters; if, for example, the
    // logout_button view is missing, none of the other five lookups run.
    missingId: {
      id = R.id.logout_button;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.my_change_userinfo_icon;
      ImageButton myChangeUserinfoIcon = rootView.findViewById(id);
      if (myChangeUserinfoIcon == null) {
        break missingId;
      }

      id = R.id.my_change_userinfo_name;
      TextView myChangeUserinfoName = rootView.findViewById(id);
      if (myChangeUserinfoName == null) {
        break missingId;
      }

      id = R.id.my_change_userinfo_name_title;
      TextView myChangeUserinfoNameTitle = rootView.findViewById(id);
      if (myChangeUserinfoNameTitle == null) {
        break missingId;
      }

      id = R.id.my_change_userinfo_pen_button;
      ImageButton myChangeUserinfoPenButton = rootView.findViewById(id);
      if (myChangeUserinfoPenButton == null) {
        break missingId;
      }

      id = R.id.my_info_changee_back_button;
      ImageButton myInfoChageeBackButton = rootView.findViewById(id);
      if (myInfoChageeBackButton == null) {
        break missingId;
      }

      return new ActivityMyUserInfoChangeBinding((ConstraintLayout) rootView, logoutButton,
          myChangeUserinfoIcon, myChangeUserinfoName, myChangeUserinfoNameTitle,
          myChangeUserinfoPenButton, myInfoChageeBackButton);
    }
    // getResourceName can be called here because id always holds the ID from this block's last
    // attempted lookup, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
