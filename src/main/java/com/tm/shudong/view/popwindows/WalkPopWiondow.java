/*
 * Builds a focusable, full-width popup from a layout and shows it at the bottom of the parent's
 * window from inside the constructor. A tap on sure_tv closes it and then passes its type to the
 * listener. The public constructor uses the pay layout with type 2; subclasses pass their own
 * layout and type, as CategoryPopWiondow does with 1.
 */
package com.tm.shudong.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tm.shudong.R;

/**
 * The pay prompt, shown at the bottom as soon as it is made. Its pay choice reports type 2.
 */
public class WalkPopWiondow extends PopupWindow {

    private TgListener tg_listener;

    public WalkPopWiondow(Activity activity, View parent) {
        this(activity, parent, R.layout.walkpopwiondow, 2);
    }

    WalkPopWiondow(Activity activity, View parent, int layout, int type) {
        super(LayoutInflater.from(activity).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, so only the layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.sure_tv).setOnClickListener(v -> {
            // Dismissed before the callback, so a listener that opens another popup will not find
            // this one still on screen.
            dismiss();
            // A listener can be set only after the constructor returns, so a tap made before
            // setTg_listener closes the popup without reporting anything.
            if (tg_listener != null) {
                tg_listener.Onclick(type);
            }
        });
        // Shown from the constructor, so the parent must already be attached to a window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setTg_listener(TgListener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface TgListener {
        void Onclick(int type);
    }
}
