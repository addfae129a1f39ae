/*
 * Binds the activity_safe_center layout to an object holding its ConstraintLayout root, a back
 * ImageButton and a RecyclerView. inflate creates the tree and defers to bind, which looks up both
 * children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivitySafeCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton safeCenterBackButton;

    @NonNull
    public final RecyclerView safeCenterRecyclerView;

    private ActivitySafeCenterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton safeCenterBackButton,
            @NonNull RecyclerView safeCenterRecyclerView
    ) {
        this.rootView = rootView;
        this.safeCenterBackButton = safeCenterBackButton;
        this.safeCenterRecyclerView = safeCenterRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns this layout's root for bind. Attaching,
        // when asked, goes through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_safe_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the throw below can name it. For example, with the
            // back button present but no safe_center_recyclerView, the message names
            // safe_center_recyclerView.
            id = R.id.safe_center_back_button;
            ImageButton safeBackButton = rootView.findViewById(id);
            if (safeBackButton == null) {
                break missingId;
            }

            id = R.id.safe_center_recyclerView;
            RecyclerView safeRecyclerView = rootView.findViewById(id);
            if (safeRecyclerView == null) {
                break missingId;
            }

            // Both lookups succeeded. The local names differ from the fields, but the arguments
            // map to safeCenterBackButton and safeCenterRecyclerView by position.
            return new ActivitySafeCenterBinding((ConstraintLayout) rootView, safeBackButton,
                    safeRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
