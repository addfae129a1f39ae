/*
 * Wraps the view_special_top_header layout, whose LinearLayout root is the only view it exposes.
 * The inflate overloads build the tree and hand its root to bind, which only stores it.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewSpecialTopHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewSpecialTopHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpecialTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpecialTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since the root is added to it
        // here rather than by the inflater.
        View root = inflater.inflate(R.layout.view_special_top_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpecialTopHeaderBinding bind(@NonNull View rootView) {
        // No child is searched here, so only a null root is rejected. A root that is not a
        // LinearLayout fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewSpecialTopHeaderBinding((LinearLayout) rootView);
    }
}
