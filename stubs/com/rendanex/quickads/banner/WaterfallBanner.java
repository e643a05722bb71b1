// Stand-in for the ads service's banner view: an empty view that loads and shows no ad, so it takes no height.
package com.rendanex.quickads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaterfallBanner extends View {
    public WaterfallBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void destroy() {
    }
}
