/*
 * Binds a ConstraintLayout root to an EditText and two ImageButtons it contains. inflate builds
 * the tree and hands it to bind, whose three lookups must all succeed before the private
 * constructor runs. Otherwise the first failed lookup ends in a NullPointerException that names
 * its ID.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityMyChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText changeNameEditText;

  @NonNull
  public final ImageButton myChangeNameBackButton;

  @NonNull
  public final ImageButton myChangeNameSentButton;

  /**
   * Receives views only from bind, after their null checks, and stores them in final fields.
   */
  private ActivityMyChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText changeNameEditText, @NonNull ImageButton myChangeNameBackButton,
      @NonNull ImageButton myChangeNameSentButton) {
    this.rootView = rootView;
    this.changeNameEditText = changeNameEditText;
    this.myChangeNameBackButton = myChangeNameBackButton;
    this.myChangeNameSentButton = myChangeNameSentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params at this point. Attaching
    // comes next, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChangeNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: with both the EditText and the
    // my_change_name_sent_button view missing, the error names change_name_edit_text, since the
    // break comes at the first check.
    missingId: {
      id = R.id.change_name_edit_text;
      EditText changeNameEditText = rootView.findViewById(id);
      if (changeNameEditText == null) {
        break missingId;
      }

      id = R.id.my_change_name_back_button;
      ImageButton myChangeNameBackButton = rootView.findViewById(id);
      if (myChangeNameBackButton == null) {
        break missingId;
      }

      id = R.id.my_change_name_sent_button;
      ImageButton myChangeNameSentButton = rootView.findViewById(id);
      if (myChangeNameSentButton == null) {
        break missingId;
      }

      return new ActivityMyChangeNameBinding((ConstraintLayout) rootView, changeNameEditText,
          myChangeNameBackButton, myChangeNameSentButton);
    }
    // The message uses the resource name of the ID that failed rather than the field name, so it
    // matches the ID used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
