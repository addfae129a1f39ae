/*
 * Wraps one row of the view_message_like_item layout with references to a content text, an icon, a
 * name text and a time text. Either inflate overload builds the layout and hands the root to bind,
 * which resolves all four views or throws, so the object exists only with every field set. The
 * field names and IDs used here are the message_comment_item ones, so this layout must define
 * those same four IDs.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewMessageLikeItemBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageCommentItemContent;

  @NonNull
  public final ImageView messageCommentItemIcon;

  @NonNull
  public final TextView messageCommentItemName;

  @NonNull
  public final TextView messageCommentItemTime;

  private ViewMessageLikeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageCommentItemContent, @NonNull ImageView messageCommentItemIcon,
      @NonNull TextView messageCommentItemName, @NonNull TextView messageCommentItemTime) {
    this.rootView = rootView;
    this.messageCommentItemContent = messageCommentItemContent;
    this.messageCommentItemIcon = messageCommentItemIcon;
    this.messageCommentItemName = messageCommentItemName;
    this.messageCommentItemTime = messageCommentItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and the inflater has no container from
    // which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageLikeItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view for the exception.
    int id;
    missingId: {
      id = R.id.message_comment_item_content;
      TextView messageCommentItemContent = rootView.findViewById(id);
      if (messageCommentItemContent == null) {
        break missingId;
      }

      id = R.id.message_comment_item_icon;
      ImageView messageCommentItemIcon = rootView.findViewById(id);
      if (messageCommentItemIcon == null) {
        break missingId;
      }

      id = R.id.message_comment_item_name;
      TextView messageCommentItemName = rootView.findViewById(id);
      if (messageCommentItemName == null) {
        break missingId;
      }

      id = R.id.message_comment_item_time;
      TextView messageCommentItemTime = rootView.findViewById(id);
      if (messageCommentItemTime == null) {
        break missingId;
      }

      return new ViewMessageLikeItemBinding((LinearLayout) rootView, messageCommentItemContent,
          messageCommentItemIcon, messageCommentItemName, messageCommentItemTime);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
