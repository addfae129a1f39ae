/*
 * Wraps the view_top_header layout, exposing its LinearLayout root and the one TextView found by
 * the top_sentence id. The inflate overloads build the tree, optionally attach it to a parent, and
 * pass the root to bind. bind resolves the text view and throws a NullPointerException naming the
 * id if that view is absent.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewTopHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topSentence;

    private ViewTopHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView topSentence) {
        this.rootView = rootView;
        this.topSentence = topSentence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. Attaching happens below, and
        // that step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_top_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopHeaderBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.top_sentence;
            TextView topSentence = rootView.findViewById(id);
            if (topSentence == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing child is reported
            // before a root of the wrong type would be.
            return new ViewTopHeaderBinding((LinearLayout) rootView, topSentence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
