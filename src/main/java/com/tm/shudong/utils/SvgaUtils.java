package com.tm.shudong.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Sets up the avatar frame animation view.
 */
public class SvgaUtils {

    private final SVGAImageView svgaImageView;

    public SvgaUtils(Context context, SVGAImageView svgaImageView) {
        this.svgaImageView = svgaImageView;
    }

    /**
     * The frame animation loops until the view goes.
     */
    public void initAnimator() {
        svgaImageView.setLoops(0);
    }
}
