package com.selvenor.ratemodule;

import com.rendanex.lindowallpaper.R;

/**
 * Layout resource ids for the rate module's fragments.
 */
public final class RatingLayouts {
    /**
     * Each field repeats the app's R.layout id of the same name.
     */
    public static final int fragment_first = R.layout.fragment_first;
    public static final int fragment_rate = R.layout.fragment_rate;
    public static final int fragment_second = R.layout.fragment_second;
}
