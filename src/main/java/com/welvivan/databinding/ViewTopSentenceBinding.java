/*
 * Wraps the view_top_sentence layout, giving typed access to its LinearLayout root and its one
 * top_sentence TextView. The inflate overloads build the tree and pass the root to bind. bind
 * resolves that text view and throws a NullPointerException naming the id when it is absent. bind
 * can also be used on its own with a tree that is already inflated.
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

public final class ViewTopSentenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topSentence;

    private ViewTopSentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView topSentence) {
        this.rootView = rootView;
        this.topSentence = topSentence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopSentenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root to it without adding it. addView
        // below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_top_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopSentenceBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.top_sentence;
            TextView topSentence = rootView.findViewById(id);
            if (topSentence == null) {
                break missingId;
            }

            return new ViewTopSentenceBinding((LinearLayout) rootView, topSentence);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
