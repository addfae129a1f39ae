/*
 * Binds a ConstraintLayout root to an ImageButton and a ScrollView found in it. inflate creates
 * the view tree and forwards its root to bind. bind fetches both views and checks each for null,
 * then either builds the binding or throws naming the missing ID.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityMyStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton myStoryBackButton;

  @NonNull
  public final ScrollView scrollView2;

  private ActivityMyStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton myStoryBackButton, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.myStoryBackButton = myStoryBackButton;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the add below dereferences it.
    View root = inflater.inflate(R.layout.activity_my_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every lookup one exit to the throw; a failed check skips the return
    // and goes straight to building the message.
    missingId: {
      id = R.id.my_story_back_button;
      ImageButton myStoryBackButton = rootView.findViewById(id);
      if (myStoryBackButton == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // The ScrollView can be anywhere under the root, since findViewById searches the whole
      // subtree.
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new ActivityMyStoryBinding((ConstraintLayout) rootView, myStoryBackButton,
          scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
