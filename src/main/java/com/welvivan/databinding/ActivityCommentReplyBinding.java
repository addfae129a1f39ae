/*
 * Wraps the comment-reply screen's layout and exposes seven of its views as public final fields.
 * The two inflate overloads inflate the layout and pass its root to bind. bind can also be called
 * directly on a view that is already inflated. bind looks each view up by ID in a fixed order and
 * stops at the first one that is absent. It then throws instead of building a partial object, so
 * every field of an instance refers to a view that was found under the root.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton commentReplyCloseButton;

  @NonNull
  public final EditText commentReplyEditText;

  @NonNull
  public final RecyclerView commentReplyRecyclerView;

  @NonNull
  public final RelativeLayout commentReplyRelativeLayout;

  @NonNull
  public final RelativeLayout commentReplyRelativeLayout3;

  @NonNull
  public final TextView commentReplyTitle;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance, and each argument it passes has already
   * been checked as non-null.
   */
  private ActivityCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton commentReplyCloseButton, @NonNull EditText commentReplyEditText,
      @NonNull RecyclerView commentReplyRecyclerView,
      @NonNull RelativeLayout commentReplyRelativeLayout,
      @NonNull RelativeLayout commentReplyRelativeLayout3, @NonNull TextView commentReplyTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.commentReplyCloseButton = commentReplyCloseButton;
    this.commentReplyEditText = commentReplyEditText;
    this.commentReplyRecyclerView = commentReplyRecyclerView;
    this.commentReplyRelativeLayout = commentReplyRelativeLayout;
    this.commentReplyRelativeLayout3 = commentReplyRelativeLayout3;
    this.commentReplyTitle = commentReplyTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with a null parent the root gets no layout params from a parent, and it is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while attachToRoot stays false, and the view is added
    // by hand below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the identifier in id before the lookup. For example, if
    // comment_reply_edit_text is missing, the break happens with id still set to that identifier.
    // The close button was already found before that step.
    missingId: {
      id = R.id.comment_reply_close_button;
      // findViewById searches the root and its descendants. A view of the wrong class under this
      // ID makes the cast throw ClassCastException.
      ImageButton commentReplyCloseButton = (ImageButton) rootView.findViewById(id);
      if (commentReplyCloseButton == null) {
        break missingId;
      }

      id = R.id.comment_reply_edit_text;
      EditText commentReplyEditText = (EditText) rootView.findViewById(id);
      if (commentReplyEditText == null) {
        break missingId;
      }

      id = R.id.comment_reply_recyclerView;
      RecyclerView commentReplyRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (commentReplyRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_reply_relativeLayout;
      RelativeLayout commentReplyRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (commentReplyRelativeLayout == null) {
        break missingId;
      }

      id = R.id.comment_reply_relativeLayout3;
      RelativeLayout commentReplyRelativeLayout3 = (RelativeLayout) rootView.findViewById(id);
      if (commentReplyRelativeLayout3 == null) {
        break missingId;
      }

      id = R.id.comment_reply_title;
      TextView commentReplyTitle = (TextView) rootView.findViewById(id);
      if (commentReplyTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast here, so any view class with this ID is accepted.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new ActivityCommentReplyBinding((ConstraintLayout) rootView, commentReplyCloseButton,
          commentReplyEditText, commentReplyRecyclerView, commentReplyRelativeLayout,
          commentReplyRelativeLayout3, commentReplyTitle, view2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For the example
    // above, the message ends in id/comment_reply_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
