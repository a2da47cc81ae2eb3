/*
 * Connects a LikeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it in the fragment, then routes clicks on like_iv to
 * onViewClicked through a debouncing listener that filters rapid repeat taps. unbind reverses this
 * by nulling the fragment's fields and removing the click listener; it works only once, and a
 * second call throws IllegalStateException.
 */
package com.tm.shudong.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.shudong.R;

public class LikeFragment_ViewBinding implements Unbinder {
    private LikeFragment target;

    /**
     * Kept here so unbind can remove the click listener after target.like_iv has already been
     * nulled.
     */
    private View likeIvView;

    public LikeFragment_ViewBinding(final LikeFragment target, View source) {
        this.target = target;

        target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
        View view;
        // The description string goes into the error that is raised when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.like_iv, "field 'like_iv' and method 'onViewClicked'");
        target.like_iv = Utils.castView(view, R.id.like_iv, "field 'like_iv'", LinearLayout.class);
        likeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
        target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        LikeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstChildRv = null;
        target.refreshFind = null;
        target.orderLayout = null;
        target.like_iv = null;
        target.dz_layout = null;
        target.dz_tv = null;

        likeIvView.setOnClickListener(null);
        likeIvView = null;

    }
}
