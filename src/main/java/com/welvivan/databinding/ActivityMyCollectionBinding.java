/*
 * Binds a ConstraintLayout root to the ImageButton and RecyclerView it must contain. The inflate
 * overloads create the tree and call bind, which finds both views by ID and builds the binding. If
 * it cannot find one, it throws a NullPointerException naming the first missing ID.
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

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton myCollectionBackButton;

  @NonNull
  public final RecyclerView myCollectionRecyclerView;

  private ActivityMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton myCollectionBackButton,
      @NonNull RecyclerView myCollectionRecyclerView) {
    this.rootView = rootView;
    this.myCollectionBackButton = myCollectionBackButton;
    this.myCollectionRecyclerView = myCollectionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Two lookups, each followed by a break on null; reaching the return below means both views
    // were found.
    missingId: {
      id = R.id.my_collection_back_button;
      ImageButton myCollectionBackButton = rootView.findViewById(id);
      if (myCollectionBackButton == null) {
        break missingId;
      }

      id = R.id.my_collection_recyclerView;
      RecyclerView myCollectionRecyclerView = rootView.findViewById(id);
      if (myCollectionRecyclerView == null) {
        break missingId;
      }

      return new ActivityMyCollectionBinding((ConstraintLayout) rootView, myCollectionBackButton,
          myCollectionRecyclerView);
    }
    // For example, a layout lacking my_collection_recyclerView passes the first check and breaks
    // at the second, so the message names com.welvivan:id/my_collection_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
