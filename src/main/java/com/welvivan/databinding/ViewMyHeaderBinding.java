/*
 * Binds the view_my_header layout, whose root is a RelativeLayout, to references for a gray view,
 * two login image buttons and a name text. inflate builds the layout and passes the root to bind;
 * bind resolves the four views by ID and either constructs the binding or throws naming the first
 * absent ID.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewMyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type with this ID.
   */
  @NonNull
  public final View myHeaderGray;

  @NonNull
  public final ImageButton myLoginButton;

  @NonNull
  public final ImageButton myLoginButtonSmall;

  @NonNull
  public final TextView myName;

  private ViewMyHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View myHeaderGray,
      @NonNull ImageButton myLoginButton, @NonNull ImageButton myLoginButtonSmall,
      @NonNull TextView myName) {
    this.rootView = rootView;
    this.myHeaderGray = myHeaderGray;
    this.myLoginButton = myLoginButton;
    this.myLoginButtonSmall = myLoginButtonSmall;
    this.myName = myName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: gray view, large button, small button, name. If both buttons are
    // absent, only my_login_button is reported.
    missingId: {
      id = R.id.my_header_gray;
      View myHeaderGray = rootView.findViewById(id);
      if (myHeaderGray == null) {
        break missingId;
      }

      id = R.id.my_login_button;
      ImageButton myLoginButton = rootView.findViewById(id);
      if (myLoginButton == null) {
        break missingId;
      }

      id = R.id.my_login_button_small;
      ImageButton myLoginButtonSmall = rootView.findViewById(id);
      if (myLoginButtonSmall == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws ClassCastException even
      // after all four IDs were found.
      return new ViewMyHeaderBinding((RelativeLayout) rootView, myHeaderGray, myLoginButton,
          myLoginButtonSmall, myName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
