// Stand-in for the colour-picker library's dialog builder: an AlertDialog around a ColorPickerView whose
// positive button hands the selected colour to the ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final int theme;
    private int initialColor = 0xFFFFFFFF;
    private int density = 10;
    private boolean alphaSlider;
    private int positiveRes;
    private int negativeRes;
    private ColorPickerClickListener positive;
    private DialogInterface.OnClickListener negative;

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder initialColor(int c) { initialColor = c; return this; }
    /** FLOWER, the only type, is what ColorPickerView draws. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE t) { return this; }
    /**
     * Here density is the hue count of a swatch grid of 2·density + 1 swatches; the library
     * instead uses it for its colour wheel.
     */
    public ColorPickerDialogBuilder density(int d) { density = d; return this; }
    /**
     * This stub only stores the flag; no alpha slider is added to the dialog, unlike the library.
     */
    public ColorPickerDialogBuilder showAlphaSlider(boolean b) { alphaSlider = b; return this; }

    public ColorPickerDialogBuilder setPositiveButton(int textRes, ColorPickerClickListener l) {
        positiveRes = textRes;
        positive = l;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener l) {
        negativeRes = textRes;
        negative = l;
        return this;
    }

    /** AlertDialog.Builder(context, theme) with a ColorPickerView as its custom view. */
    public AlertDialog build() {
        ColorPickerView picker = new ColorPickerView(context, initialColor, density, alphaSlider);
        return new AlertDialog.Builder(context, theme).setView(picker)
                .setPositiveButton(positiveRes, (d, which) -> {
                    int c = picker.getSelectedColor();
                    positive.onClick(d, c, new Integer[] {c});
                })
                .setNegativeButton(negativeRes, negative)
                .create();
    }
}
