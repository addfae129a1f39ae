/*
 * Binds a ConstraintLayout root to four views found inside it: an ImageButton, a RecyclerView, a
 * SwipeRefreshLayout and a RelativeLayout. inflate creates the tree and delegates to bind, which
 * checks the four lookups in that order. The binding is built only when none is null; otherwise a
 * NullPointerException names the first missing ID.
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

public final class ActivityMessageCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton messageCommentBackButton;

  @NonNull
  public final RecyclerView messageCommentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout messageCommentSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  private ActivityMessageCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton messageCommentBackButton,
      @NonNull RecyclerView messageCommentRecyclerView,
      @NonNull SwipeRefreshLayout messageCommentSwipeRefreshLayout,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.messageCommentBackButton = messageCommentBackButton;
    this.messageCommentRecyclerView = messageCommentRecyclerView;
    this.messageCommentSwipeRefreshLayout = messageCommentSwipeRefreshLayout;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a tree with no parent; it neither attaches the root nor gives it
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
    // The manual add comes after inflating so that bind still receives the layout root. If parent
    // is null while attachToParent is true, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, but the root must be a ConstraintLayout, or the cast
   * at the constructor call throws ClassCastException once all four lookups have passed.
   */
  @NonNull
  public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message_comment_back_button;
      ImageButton messageCommentBackButton = rootView.findViewById(id);
      if (messageCommentBackButton == null) {
        break missingId;
      }

      id = R.id.message_comment_recyclerView;
      RecyclerView messageCommentRecyclerView = rootView.findViewById(id);
      if (messageCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_comment_swipeRefreshLayout;
      SwipeRefreshLayout messageCommentSwipeRefreshLayout = rootView.findViewById(id);
      if (messageCommentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      return new ActivityMessageCommentBinding((ConstraintLayout) rootView, messageCommentBackButton,
          messageCommentRecyclerView, messageCommentSwipeRefreshLayout, relativeLayout2);
    }
    // For example, if the RecyclerView and the RelativeLayout are both absent, id holds the
    // message_comment_recyclerView ID when the break happens, and the message ends with that
    // resource's full name, com.welvivan:id/message_comment_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
