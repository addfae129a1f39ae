/*
 * Wraps the view_top_image layout, exposing its LinearLayout root, the topImageView image and the
 * topTitle and topBody text views. The inflate overloads build the tree from the layout and pass
 * its root to bind. bind looks up body, image and title in that order, stops at the first absent
 * one, and throws a NullPointerException naming its resource id. Nothing is looked up again later,
 * so the references always belong to the tree passed to bind.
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

public final class ViewTopImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topBody;

    @NonNull
    public final ImageView topImageView;

    @NonNull
    public final TextView topTitle;

    private ViewTopImageBinding(@NonNull LinearLayout rootView, @NonNull TextView topBody,
        @NonNull ImageView topImageView, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.topBody = topBody;
        this.topImageView = topImageView;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used here only to give the root its layout parameters. When
        // attachToParent is true the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.view_top_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopImageBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.top_body;
            TextView topBody = rootView.findViewById(id);
            if (topBody == null) {
                break missingId;
            }

            // Example: if both the image and the title are absent, id holds top_imageView when the
            // break runs, so only that view is named.
            id = R.id.top_imageView;
            ImageView topImageView = rootView.findViewById(id);
            if (topImageView == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = rootView.findViewById(id);
            if (topTitle == null) {
                break missingId;
            }

            // The root is cast only now, so a missing child is reported ahead of a root of the
            // wrong type.
            return new ViewTopImageBinding((LinearLayout) rootView, topBody, topImageView,
                topTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
