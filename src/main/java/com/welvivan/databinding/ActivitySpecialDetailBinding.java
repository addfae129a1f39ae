/*
 * Binds the activity_special_detail layout. inflate builds the tree and passes its root to bind,
 * which needs a ConstraintLayout root and three children found by id: a back ImageButton, a
 * RecyclerView and a SwipeRefreshLayout. The root is stored twice, as the private rootView behind
 * getRoot and as the public constrainLayout field. A missing child ends binding with a
 * NullPointerException naming its id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivitySpecialDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout constrainLayout;

    @NonNull
    public final ImageButton specialDetailBackButton;

    @NonNull
    public final RecyclerView specialDetailRecyclerView;

    @NonNull
    public final SwipeRefreshLayout specialDetailSwipeRefreshLayout;

    private ActivitySpecialDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constrainLayout,
            @NonNull ImageButton specialDetailBackButton,
            @NonNull RecyclerView specialDetailRecyclerView,
            @NonNull SwipeRefreshLayout specialDetailSwipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.constrainLayout = constrainLayout;
        this.specialDetailBackButton = specialDetailBackButton;
        this.specialDetailRecyclerView = specialDetailRecyclerView;
        this.specialDetailSwipeRefreshLayout = specialDetailSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate; the caller places getRoot() on screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the inflater return the layout root rather than parent. addView
        // attaches it afterwards only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_special_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialDetailBinding bind(@NonNull View rootView) {
        int id;
        // Because the root cast happens before any lookup, a root of another type fails with
        // ClassCastException rather than the missing-id exception. A null rootView passes the cast
        // and fails at the first findViewById.
        missingId: {
            // The root view itself is the constrain_layout view
            ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

            // id is set before each lookup, so if the RecyclerView is found but
            // special_detail_swipeRefreshLayout is not, id still equals that SwipeRefreshLayout id
            // when the block is left.
            id = R.id.special_detail_back_button;
            ImageButton specialDetailBackButton = rootView.findViewById(id);
            if (specialDetailBackButton == null) {
                break missingId;
            }

            id = R.id.special_detail_recyclerView;
            RecyclerView specialDetailRecyclerView = rootView.findViewById(id);
            if (specialDetailRecyclerView == null) {
                break missingId;
            }

            id = R.id.special_detail_swipeRefreshLayout;
            SwipeRefreshLayout specialDetailSwipeRefreshLayout = rootView.findViewById(id);
            if (specialDetailSwipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivitySpecialDetailBinding((ConstraintLayout) rootView, constrainLayout,
                    specialDetailBackButton, specialDetailRecyclerView, specialDetailSwipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
