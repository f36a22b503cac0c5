/*
 * Wraps a colour wheel in a dialog with OK and Cancel. Only OK calls back, passing the wheel's
 * colour at the moment it is pressed.
 */
package com.zenroro.frame.loveframe.loveframegrid.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * A colour wheel starting at the given colour; OK reports the picked colour.
 */
public class ColorSelectorDialog {
    public MaterialDialog dialog;
    private ColorPicker picker;

    public ColorSelectorDialog(Context context, int color, final OnSelectedColor onSelectedColor) {
        picker = new ColorPicker(context);
        // Hiding the old centre colour leaves the wheel showing only the current choice.
        picker.setShowOldCenterColor(false);
        picker.setColor(color);
        dialog = new MaterialDialog.Builder(context)
                .customView(picker, false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Reads the picker when OK is pressed, so it reports the last colour
                        // chosen; Cancel reports nothing.
                        onSelectedColor.colorSelected(picker.getColor());
                    }
                })
                .build();
    }

    /**
     * The built dialog can be shown more than once, and the picker keeps its last colour between
     * showings.
     */
    public void show() {
        dialog.show();
    }

    public interface OnSelectedColor {
        void colorSelected(int color);
    }
}
