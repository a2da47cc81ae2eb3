/*
 * Stand-in for the SVGA player's view, which no registry here serves: an ImageView that layouts
 * inflate, with the loop count the app sets. It plays no SVGA animation.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int loops;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }
}
