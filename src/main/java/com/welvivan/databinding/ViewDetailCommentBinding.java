/*
 * Gives typed access to the thirteen child views of the view_detail_comment layout, whose root is
 * a LinearLayout: user icon and name, content and date, like, comment and more buttons, a
 * like-count text, a more-replies button, a reply container, two line views and a top
 * RelativeLayout. inflate loads the layout and always ends in bind. bind checks every id in turn
 * and only then builds the instance, so all public fields are non-null. A caller that already has
 * an inflated root can go to bind directly.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name follows the id Detail_comment_top_bottom_line as the layout spells
   * it; renaming the id renames this field.
   */
  @NonNull
  public final View DetailCommentTopBottomLine;

  @NonNull
  public final ImageView commentUserIcon;

  @NonNull
  public final ImageButton detailCommentCommentButton;

  @NonNull
  public final TextView detailCommentContent;

  @NonNull
  public final TextView detailCommentDate;

  @NonNull
  public final ImageButton detailCommentLike;

  @NonNull
  public final TextView detailCommentLikeText;

  @NonNull
  public final ImageButton detailCommentMoreButton;

  @NonNull
  public final Button detailCommentMoreReCommentButton;

  /**
   * Only the container itself is bound. Views placed inside it at runtime get no fields here and
   * must be reached through this LinearLayout.
   */
  @NonNull
  public final LinearLayout detailCommentReplayLinearlayout;

  @NonNull
  public final View detailCommentTopLine;

  @NonNull
  public final RelativeLayout detailCommentTopRelativeLayout;

  @NonNull
  public final TextView detailCommentUserName;

  private ViewDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View DetailCommentTopBottomLine, @NonNull ImageView commentUserIcon,
      @NonNull ImageButton detailCommentCommentButton, @NonNull TextView detailCommentContent,
      @NonNull TextView detailCommentDate, @NonNull ImageButton detailCommentLike,
      @NonNull TextView detailCommentLikeText, @NonNull ImageButton detailCommentMoreButton,
      @NonNull Button detailCommentMoreReCommentButton,
      @NonNull LinearLayout detailCommentReplayLinearlayout, @NonNull View detailCommentTopLine,
      @NonNull RelativeLayout detailCommentTopRelativeLayout,
      @NonNull TextView detailCommentUserName) {
    this.rootView = rootView;
    this.DetailCommentTopBottomLine = DetailCommentTopBottomLine;
    this.commentUserIcon = commentUserIcon;
    this.detailCommentCommentButton = detailCommentCommentButton;
    this.detailCommentContent = detailCommentContent;
    this.detailCommentDate = detailCommentDate;
    this.detailCommentLike = detailCommentLike;
    this.detailCommentLikeText = detailCommentLikeText;
    this.detailCommentMoreButton = detailCommentMoreButton;
    this.detailCommentMoreReCommentButton = detailCommentMoreReCommentButton;
    this.detailCommentReplayLinearlayout = detailCommentReplayLinearlayout;
    this.detailCommentTopLine = detailCommentTopLine;
    this.detailCommentTopRelativeLayout = detailCommentTopRelativeLayout;
    this.detailCommentUserName = detailCommentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the parent only supplies layout params. When
    // attachToParent is true, addView attaches the root, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order. Each one sets id first, so the first null breaks
    // out with id still naming that view. If the date and the user name were both missing, only
    // detail_comment_date would be reported.
    missingId: {
      id = R.id.Detail_comment_top_bottom_line;
      View DetailCommentTopBottomLine = rootView.findViewById(id);
      if (DetailCommentTopBottomLine == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      ImageView commentUserIcon = rootView.findViewById(id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.detail_comment_comment_button;
      ImageButton detailCommentCommentButton = rootView.findViewById(id);
      if (detailCommentCommentButton == null) {
        break missingId;
      }

      id = R.id.detail_comment_content;
      TextView detailCommentContent = rootView.findViewById(id);
      if (detailCommentContent == null) {
        break missingId;
      }

      id = R.id.detail_comment_date;
      TextView detailCommentDate = rootView.findViewById(id);
      if (detailCommentDate == null) {
        break missingId;
      }

      id = R.id.detail_comment_like;
      ImageButton detailCommentLike = rootView.findViewById(id);
      if (detailCommentLike == null) {
        break missingId;
      }

      id = R.id.detail_comment_like_text;
      TextView detailCommentLikeText = rootView.findViewById(id);
      if (detailCommentLikeText == null) {
        break missingId;
      }

      id = R.id.detail_comment_more_button;
      ImageButton detailCommentMoreButton = rootView.findViewById(id);
      if (detailCommentMoreButton == null) {
        break missingId;
      }

      id = R.id.detail_comment_more_re_comment_button;
      Button detailCommentMoreReCommentButton = rootView.findViewById(id);
      if (detailCommentMoreReCommentButton == null) {
        break missingId;
      }

      id = R.id.detail_comment_replay_linearlayout;
      LinearLayout detailCommentReplayLinearlayout = rootView.findViewById(id);
      if (detailCommentReplayLinearlayout == null) {
        break missingId;
      }

      // The capital L in detail_comment_top_Line is part of the id as declared and must match the
      // layout exactly.
      id = R.id.detail_comment_top_Line;
      View detailCommentTopLine = rootView.findViewById(id);
      if (detailCommentTopLine == null) {
        break missingId;
      }

      id = R.id.detail_comment_top_relative_layout;
      RelativeLayout detailCommentTopRelativeLayout = rootView.findViewById(id);
      if (detailCommentTopRelativeLayout == null) {
        break missingId;
      }

      id = R.id.detail_comment_user_name;
      TextView detailCommentUserName = rootView.findViewById(id);
      if (detailCommentUserName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ViewDetailCommentBinding((LinearLayout) rootView, DetailCommentTopBottomLine,
          commentUserIcon, detailCommentCommentButton, detailCommentContent, detailCommentDate,
          detailCommentLike, detailCommentLikeText, detailCommentMoreButton,
          detailCommentMoreReCommentButton, detailCommentReplayLinearlayout, detailCommentTopLine,
          detailCommentTopRelativeLayout, detailCommentUserName);
    }
    // Converts the failing numeric id into its resource name, so the NullPointerException text
    // shows the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
