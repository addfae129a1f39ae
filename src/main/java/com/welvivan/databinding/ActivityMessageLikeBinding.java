/*
 * Binds a ConstraintLayout root to an ImageButton, a RecyclerView, a SwipeRefreshLayout and a
 * RelativeLayout found under it. Both inflate overloads end in bind, which fetches the four views
 * in order and leaves the labeled block at the first null. Otherwise it passes all of them to the
 * private constructor.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityMessageLikeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root is read with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton messageLikeBackButton;

  @NonNull
  public final RecyclerView messageLikeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout messageLikeSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityMessageLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton messageLikeBackButton,
      @NonNull RecyclerView messageLikeRecyclerView,
      @NonNull SwipeRefreshLayout messageLikeSwipeRefreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.messageLikeBackButton = messageLikeBackButton;
    this.messageLikeRecyclerView = messageLikeRecyclerView;
    this.messageLikeSwipeRefreshLayout = messageLikeSwipeRefreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this call returns the inflated root itself; with true it
    // would return parent, and bind would search from that view instead.
    View root = inflater.inflate(R.layout.activity_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLikeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message_like_back_button;
      // findViewById searches this view and all its descendants, so the four views may sit at any
      // depth under the root; if two share an ID, the first one found is used.
      ImageButton messageLikeBackButton = rootView.findViewById(id);
      if (messageLikeBackButton == null) {
        break missingId;
      }

      id = R.id.message_like_recyclerView;
      RecyclerView messageLikeRecyclerView = rootView.findViewById(id);
      if (messageLikeRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_like_swipeRefreshLayout;
      SwipeRefreshLayout messageLikeSwipeRefreshLayout = rootView.findViewById(id);
      if (messageLikeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ActivityMessageLikeBinding((ConstraintLayout) rootView, messageLikeBackButton,
          messageLikeRecyclerView, messageLikeSwipeRefreshLayout, relativeLayout);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing
    // RelativeLayout produces a message ending in id/relativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
