/*
 * Gives typed access to the views of the view_comment_reply_item layout, whose root is a
 * LinearLayout: reply text, date, name, icon, a like button with its count text, a reply button,
 * two divider views and a RelativeLayout. inflate loads the layout and passes the root to bind,
 * and bind can also be called on a root that was inflated elsewhere. bind resolves all ten
 * children before it calls the private constructor, so a returned binding never holds a null
 * field.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewCommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentDetailLikeText;

  @NonNull
  public final ImageButton commentDetailReplyButton;

  @NonNull
  public final ImageButton commentDetailReplyLike;

  /**
   * Typed only as View, so callers get View methods such as setVisibility without a cast.
   */
  @NonNull
  public final View commentReplyBottomHalfLineView;

  /**
   * Also a plain View. It is kept separate from the half-line view so that each divider can be
   * changed on its own.
   */
  @NonNull
  public final View commentReplyBottomLineView;

  @NonNull
  public final TextView commentReplyContent;

  @NonNull
  public final TextView commentReplyDate;

  @NonNull
  public final ImageView commentReplyIcon;

  @NonNull
  public final TextView commentReplyName;

  @NonNull
  public final RelativeLayout commentReplyRelativeLayout2;

  private ViewCommentReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentDetailLikeText, @NonNull ImageButton commentDetailReplyButton,
      @NonNull ImageButton commentDetailReplyLike, @NonNull View commentReplyBottomHalfLineView,
      @NonNull View commentReplyBottomLineView, @NonNull TextView commentReplyContent,
      @NonNull TextView commentReplyDate, @NonNull ImageView commentReplyIcon,
      @NonNull TextView commentReplyName,
      @NonNull RelativeLayout commentReplyRelativeLayout2) {
    this.rootView = rootView;
    this.commentDetailLikeText = commentDetailLikeText;
    this.commentDetailReplyButton = commentDetailReplyButton;
    this.commentDetailReplyLike = commentDetailReplyLike;
    this.commentReplyBottomHalfLineView = commentReplyBottomHalfLineView;
    this.commentReplyBottomLineView = commentReplyBottomLineView;
    this.commentReplyContent = commentReplyContent;
    this.commentReplyDate = commentReplyDate;
    this.commentReplyIcon = commentReplyIcon;
    this.commentReplyName = commentReplyName;
    this.commentReplyRelativeLayout2 = commentReplyRelativeLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and its layout params come
    // from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the parent only shapes the layout params.
    // attachToParent is honoured by the addView call below, and that call throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id always holds
    // the id of the view being searched, so the error names exactly the view that failed; lookups
    // that come later are not tried.
    missingId: {
      id = R.id.comment_detail_like_text;
      TextView commentDetailLikeText = rootView.findViewById(id);
      if (commentDetailLikeText == null) {
        break missingId;
      }

      // The id is used with its double underscore exactly as the layout declares it.
      id = R.id.comment_detail_reply__button;
      ImageButton commentDetailReplyButton = rootView.findViewById(id);
      if (commentDetailReplyButton == null) {
        break missingId;
      }

      id = R.id.comment_detail_reply_like;
      ImageButton commentDetailReplyLike = rootView.findViewById(id);
      if (commentDetailReplyLike == null) {
        break missingId;
      }

      id = R.id.comment_reply_bottom_half_line_view;
      View commentReplyBottomHalfLineView = rootView.findViewById(id);
      if (commentReplyBottomHalfLineView == null) {
        break missingId;
      }

      id = R.id.comment_reply_bottom_line_view;
      View commentReplyBottomLineView = rootView.findViewById(id);
      if (commentReplyBottomLineView == null) {
        break missingId;
      }

      id = R.id.comment_reply_content;
      TextView commentReplyContent = rootView.findViewById(id);
      if (commentReplyContent == null) {
        break missingId;
      }

      id = R.id.comment_reply_date;
      TextView commentReplyDate = rootView.findViewById(id);
      if (commentReplyDate == null) {
        break missingId;
      }

      id = R.id.comment_reply_icon;
      ImageView commentReplyIcon = rootView.findViewById(id);
      if (commentReplyIcon == null) {
        break missingId;
      }

      id = R.id.comment_reply_name;
      TextView commentReplyName = rootView.findViewById(id);
      if (commentReplyName == null) {
        break missingId;
      }

      id = R.id.comment_reply_relativeLayout2;
      RelativeLayout commentReplyRelativeLayout2 = rootView.findViewById(id);
      if (commentReplyRelativeLayout2 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewCommentReplyItemBinding((LinearLayout) rootView, commentDetailLikeText,
          commentDetailReplyButton, commentDetailReplyLike, commentReplyBottomHalfLineView,
          commentReplyBottomLineView, commentReplyContent, commentReplyDate, commentReplyIcon,
          commentReplyName, commentReplyRelativeLayout2);
    }
    // getResourceName turns the numeric id into its package:id/name form, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
