package judi.com.kottlinbase;

import com.rendanex.lindowallpaper.R;

/**
 * Styleables read by the custom views; DashItemButton holds icon background, icon, title.
 */
public final class StyleableAttrs {
    /**
     * Index it with the generated R.styleable.DashItemButton_* constants.
     */
    public static final int[] DashItemButton = R.styleable.DashItemButton;
}
