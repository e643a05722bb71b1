package com.selvenor.ratemodule;

import com.rendanex.lindowallpaper.R;

/**
 * Colour resource ids for the rate module's labels.
 */
public final class RatingColors {
    /**
     * Each field repeats the app's R.color id of the same name.
     */
    public static final int colorAccent = R.color.colorAccent;
    public static final int text_color = R.color.text_color;
}
