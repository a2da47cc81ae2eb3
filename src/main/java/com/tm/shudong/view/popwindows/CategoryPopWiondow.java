package com.tm.shudong.view.popwindows;

import android.app.Activity;
import android.view.View;

import com.tm.shudong.R;

/**
 * Mode 3, the one its callers use: the heart top-up offer, whose choice reports type 1.
 */
public class CategoryPopWiondow extends WalkPopWiondow {

    public CategoryPopWiondow(Activity activity, View parent, int mode) {
        super(activity, parent, R.layout.categorypopwiondow, 1);
    }
}
