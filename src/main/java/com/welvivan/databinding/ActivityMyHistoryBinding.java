/*
 * Binds a ConstraintLayout root to the ImageButton and RecyclerView inside it. bind carries out
 * both lookups, and both inflate overloads finish by calling it, so every instance comes with both
 * views present and a root that is a ConstraintLayout.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityMyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton myHistoryBackButton;

  @NonNull
  public final RecyclerView myHistoryRecyclerView;

  /**
   * Private; values come only from bind and stay fixed for the life of the binding.
   */
  private ActivityMyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton myHistoryBackButton, @NonNull RecyclerView myHistoryRecyclerView) {
    this.rootView = rootView;
    this.myHistoryBackButton = myHistoryBackButton;
    this.myHistoryRecyclerView = myHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater but not attached here, so the returned view is the layout
    // root that bind must search.
    View root = inflater.inflate(R.layout.activity_my_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.my_history_back_button;
      ImageButton myHistoryBackButton = rootView.findViewById(id);
      if (myHistoryBackButton == null) {
        break missingId;
      }

      id = R.id.my_history_recyclerView;
      RecyclerView myHistoryRecyclerView = rootView.findViewById(id);
      if (myHistoryRecyclerView == null) {
        break missingId;
      }

      return new ActivityMyHistoryBinding((ConstraintLayout) rootView, myHistoryBackButton,
          myHistoryRecyclerView);
    }
    // Runs only after a break; id then holds the lookup that returned null, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
