/*
 * Binds the activity_search_detail layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot returns LinearLayout and bind casts to it. inflate builds the tree
 * and hands it to bind, which finds five required children by id: a RelativeLayout, a back
 * ImageButton, an EditText, the searchDetailNothingView LinearLayout and a RecyclerView. Any
 * absent id ends binding with a NullPointerException naming it.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivitySearchDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageButton searchDetailBackButton;

    @NonNull
    public final EditText searchDetailEditText;

    @NonNull
    public final LinearLayout searchDetailNothingView;

    @NonNull
    public final RecyclerView searchDetailRecyclerView;

    private ActivitySearchDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ImageButton searchDetailBackButton,
            @NonNull EditText searchDetailEditText,
            @NonNull LinearLayout searchDetailNothingView,
            @NonNull RecyclerView searchDetailRecyclerView
    ) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.searchDetailBackButton = searchDetailBackButton;
        this.searchDetailEditText = searchDetailEditText;
        this.searchDetailNothingView = searchDetailNothingView;
        this.searchDetailRecyclerView = searchDetailRecyclerView;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the root without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout root itself, which bind must
        // receive. Attaching is done afterwards by addView, so attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.activity_search_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its id first, so after a break id names the first missing child.
        // For example, if relativeLayout and the back button exist but search_detail_editText does
        // not, the error names search_detail_editText and the last two are never looked up.
        missingId: {
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.search_detail_back_button;
            ImageButton searchDetailBackButton = rootView.findViewById(id);
            if (searchDetailBackButton == null) {
                break missingId;
            }

            id = R.id.search_detail_editText;
            EditText searchDetailEditText = rootView.findViewById(id);
            if (searchDetailEditText == null) {
                break missingId;
            }

            id = R.id.search_detail_nothing_view;
            LinearLayout searchDetailNothingView = rootView.findViewById(id);
            if (searchDetailNothingView == null) {
                break missingId;
            }

            id = R.id.search_detail_recyclerView;
            RecyclerView searchDetailRecyclerView = rootView.findViewById(id);
            if (searchDetailRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivitySearchDetailBinding((LinearLayout) rootView, relativeLayout,
                    searchDetailBackButton, searchDetailEditText, searchDetailNothingView,
                    searchDetailRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
