// Stand-in for the colour-picker library's picker view: a preview bar above a grid of swatch Views
// (the initial colour, `density` hues, then their lighter tints: the FLOWER layout, the only type); tapping one selects it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends LinearLayout {
    /**
     * This stub has only FLOWER, while the library's WHEEL_TYPE also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final View preview;
    private final List<View> swatches = new ArrayList<>();
    private int selected;
    private final boolean alphaSlider;

    public ColorPickerView(Context context, int initialColor, int density, boolean alphaSlider) {
        super(context);
        this.alphaSlider = alphaSlider;
        setOrientation(VERTICAL);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setPadding(16 * dp, 16 * dp, 16 * dp, 0);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, 48 * dp));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        addView(grid);
        int n = density;
        List<Integer> colors = new ArrayList<>();
        colors.add(initialColor);
        for (int i = 0; i < 2 * n; i++) {
            colors.add(Color.HSVToColor(new float[] {360f * (i % n) / n, i < n ? 1f : 0.45f, 1f}));
        }
        for (int c : colors) {
            View v = new View(context);
            v.setTag(c);
            v.setContentDescription(String.format("#%08X", c));
            v.setOnClickListener(x -> select(swatches.indexOf(x)));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = lp.height = 36 * dp;
            lp.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
            grid.addView(v, lp);
            swatches.add(v);
        }
        select(0);
    }

    /** Marks swatch i as selected (View.isSelected(), thick outline) and shows it in the preview. */
    private void select(int i) {
        selected = i;
        int dp = Math.round(getResources().getDisplayMetrics().density);
        for (View v : swatches) {
            boolean on = v == swatches.get(selected);
            GradientDrawable d = new GradientDrawable();
            d.setColor((Integer) v.getTag());
            d.setStroke((on ? 4 : 1) * dp, on ? Color.BLACK : Color.GRAY);
            v.setBackground(d);
            v.setSelected(on);
        }
        preview.setBackgroundColor(getSelectedColor());
    }

    /** The selected swatch's colour, made opaque unless alphaSlider was asked for. */
    public int getSelectedColor() {
        int c = (Integer) swatches.get(selected).getTag();
        return alphaSlider ? c : c | 0xFF000000;
    }
}
