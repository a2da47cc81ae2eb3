/*
 * Connects a NoPayOrderFragment to its layout. The constructor finds the title, tab strip, pager
 * and parent layout by id and stores them in the fragment. It also wires xundan_iv, dt_iv and
 * hb_iv to onViewClicked through debouncing listeners. Only xundan_iv is also kept as a fragment
 * field; dt_iv and hb_iv serve here only as click sources. unbind nulls the five fields and
 * detaches the three listeners, and it throws IllegalStateException if run a second time.
 */
package com.tm.shudong.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.shudong.R;
import com.tm.shudong.common.widget.CustomViewPager;

public class NoPayOrderFragment_ViewBinding implements Unbinder {
    private NoPayOrderFragment target;

    /**
     * Each clickable view is held here so unbind can detach its listener; this class holds the
     * only reference to dt_iv and hb_iv.
     */
    private View xundanIvView;
    private View dtIvView;
    private View hbIvView;

    public NoPayOrderFragment_ViewBinding(final NoPayOrderFragment target, View source) {
        this.target = target;

        target.activity_title_include_center_tv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activity_title_include_center_tv'", TextView.class);
        target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id._slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
        target.firstVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'firstVp'", CustomViewPager.class);
        target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.xundan_iv, "field 'xundan_iv' and method 'onViewClicked'");
        target.xundan_iv = Utils.castView(view, R.id.xundan_iv, "field 'xundan_iv'", ImageView.class);
        xundanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A layout without dt_iv or hb_iv still fails this lookup, because the method binding
        // requires those views.
        view = Utils.findRequiredView(source, R.id.dt_iv, "method 'onViewClicked'");
        dtIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hb_iv, "method 'onViewClicked'");
        hbIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoPayOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail the check above.
        this.target = null;

        target.activity_title_include_center_tv = null;
        target.fragmentSlideTl = null;
        target.firstVp = null;
        target.order_parent_layout = null;
        target.xundan_iv = null;

        xundanIvView.setOnClickListener(null);
        xundanIvView = null;
        dtIvView.setOnClickListener(null);
        dtIvView = null;
        hbIvView.setOnClickListener(null);
        hbIvView = null;

    }
}
