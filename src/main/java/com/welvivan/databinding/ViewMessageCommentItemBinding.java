/*
 * Wraps one comment row of the view_message_comment_item layout, keeping direct references to its
 * content text, icon, name text and time text so a caller can fill the row without repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind, and bind can also
 * be called alone on a view inflated elsewhere. bind either returns a complete object or throws,
 * so every public field is non-null once construction succeeds.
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

public final class ViewMessageCommentItemBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root must be a LinearLayout or binding fails
   * with ClassCastException.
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

  private ViewMessageCommentItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewMessageCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, while the
    // parent still shapes its layout params; attaching is then done here, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_message_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view in this
    // order.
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

      return new ViewMessageCommentItemBinding((LinearLayout) rootView, messageCommentItemContent,
          messageCommentItemIcon, messageCommentItemName, messageCommentItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
