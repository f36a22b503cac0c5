/*
 * Lets the user type and style one piece of text in a dialog, then returns it as a Bitmap. The
 * bold, italic, underline and colour icons all go to one onClick handler, and the spinner's
 * selection is routed there too. The seek bar sets the text size, and the spinner chooses a font
 * from the assets' "fonts" folder. Every change is applied directly to the EditText, which acts as
 * the preview. On OK the caret is hidden and the EditText is captured through ImageHelper and
 * handed to OnResult; Cancel returns nothing. The spinner labels and listTypeface share the same
 * indices, with a null "None" typeface at position 0.
 */
package com.zenroro.frame.loveframe.loveframegrid.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import chuwxntc.image.processing.ImageHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.adapters.SpinnerTextAdapter;
import com.zenroro.frame.loveframe.loveframegrid.api.StaticApi;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The dialog is its own click listener and seek bar listener, so every button and slider event is
 * handled in this class.
 */
public class TextViewHelperDialog implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {
    public MaterialDialog dialog;
    EditText editText;
    ImageView ivBold, ivItalic, ivUnderline, ivTextColor;
    Spinner spinner;
    Context context;
    /**
     * Toggle states start false, and the onClick handler keeps each one in step with its icon's
     * highlight.
     */
    boolean bBold, bItalic, bUnderline;
    private DiscreteSeekBar discreteSeekBar;

    ArrayList<Typeface> listTypeface;
    /**
     * Paint flags taken at construction, before any underline is added. Turning underline off
     * restores exactly these flags, and turning it on adds UNDERLINE_TEXT_FLAG to them.
     */
    int iCurrentPaint;
    OnResult onResult;

    public TextViewHelperDialog(Context context, OnResult onResult) {
        this.context = context;
        this.onResult = onResult;
        this.dialog = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.dialog_add_text).toUpperCase())
                .customView(R.layout.dialog_text_helper, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The caret is hidden before capture so that it is not drawn into the
                        // resulting bitmap.
                        editText.setCursorVisible(false);
                        Bitmap bitmap = ImageHelper.loadBitmapFromView(editText);
                        TextViewHelperDialog.this.onResult.onBitmap(bitmap);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                })
                .build();
        View view = dialog.getCustomView();
        editText = (EditText) view.findViewById(R.id.editText);


        ivBold = (ImageView) view.findViewById(R.id.ivBold);
        ivItalic = (ImageView) view.findViewById(R.id.ivItalic);
        ivUnderline = (ImageView) view.findViewById(R.id.ivUnderline);
        ivTextColor = (ImageView) view.findViewById(R.id.ivColor);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        ivBold.setOnClickListener(this);
        ivItalic.setOnClickListener(this);
        ivUnderline.setOnClickListener(this);
        ivTextColor.setOnClickListener(this);

        // The icons start black with no background, which matches the false toggle states.
        ivBold.setColorFilter(Color.BLACK);
        ivItalic.setColorFilter(Color.BLACK);
        ivUnderline.setColorFilter(Color.BLACK);
        iCurrentPaint = editText.getPaintFlags();

        discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        // Range 1 to 100, starting at 20. The listener is attached afterwards, so this initial
        // setProgress does not resize the text. The text keeps its layout size until the slider is
        // moved.
        discreteSeekBar.setMax(100);
        discreteSeekBar.setMin(1);
        discreteSeekBar.setProgress(20);
        discreteSeekBar.setOnProgressChangeListener(this);

        ArrayList<String> data = StaticApi.getListFont(context);
        ArrayList<String> strings = new ArrayList<>();
        listTypeface = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + data.get(i));
            listTypeface.add(tf);
            // Drops everything from the first dot onward, so "My.Font.ttf" is labelled "My". Every
            // font file name must contain a dot, or indexOf returns -1 and substring throws.
            String fontName = data.get(i).substring(0, data.get(i).indexOf("."));
            strings.add(fontName);
        }
        // Inserting at index 0 in both lists keeps the spinner position equal to the listTypeface
        // index used in onClick.
        strings.add(0, "None");
        listTypeface.add(0, null);

        SpinnerTextAdapter adapter = new SpinnerTextAdapter(context, R.layout.item_spinner, R.id.tvFontName, strings, listTypeface);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 passes a null typeface. onClick rebuilds the text's typeface from the
                // new font with the bold and italic flags still set.
                onClick(parent);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The spinner's id matches none of these cases and falls to default, so a font change only
        // runs the typeface rebuild below.
        switch (v.getId()) {
            case R.id.ivBold:
                bBold = !bBold;
                if (bBold){
                    // Passing 0 to setBackgroundResource in the else branch removes the highlight
                    // again.
                    v.setBackgroundResource(R.drawable.chuwxntc_background_pressed);
                    ivBold.setColorFilter(Color.WHITE);
                }
                else{
                    v.setBackgroundResource(0);
                    ivBold.setColorFilter(Color.BLACK);
                }
                break;
            case R.id.ivItalic:
                bItalic = !bItalic;
                if (bItalic){
                    v.setBackgroundResource(R.drawable.chuwxntc_background_pressed);
                    ivItalic.setColorFilter(Color.WHITE);
                }
                else{
                    v.setBackgroundResource(0);
                    ivItalic.setColorFilter(Color.BLACK);
                }
                break;
            case R.id.ivUnderline:
                bUnderline = !bUnderline;
                if (bUnderline){
                    ivUnderline.setColorFilter(Color.WHITE);
                    v.setBackgroundResource(R.drawable.chuwxntc_background_pressed);
                    // Underline is a paint flag, separate from the typeface style, so it is set
                    // here rather than in the rebuild below.
                    editText.setPaintFlags(iCurrentPaint | Paint.UNDERLINE_TEXT_FLAG);
                }
                else{
                    v.setBackgroundResource(0);
                    ivUnderline.setColorFilter(Color.BLACK);
                    editText.setPaintFlags(iCurrentPaint);
                }
                break;
            case R.id.ivColor:
                // The colour dialog opens on the current text colour. The chosen colour is applied
                // later from its callback, after this method has returned.
                ColorSelectorDialog csd = new ColorSelectorDialog(context, editText.getCurrentTextColor(), new ColorSelectorDialog.OnSelectedColor() {
                    @Override
                    public void colorSelected(int color) {
                        editText.setTextColor(color);
                    }
                });
                csd.show();
                break;
            default:
                break;
        }

        // Runs after every click, colour included, and rebuilds the style from both flags on the
        // font chosen in the spinner, so bold and italic combine and switch off again.
        Typeface typeface = listTypeface.get(spinner.getSelectedItemPosition());
        // When the typeface is null (the "None" item), TextView.setTypeface picks the default
        // family in the requested style.
        if (bBold && bItalic)
            editText.setTypeface(typeface, Typeface.BOLD_ITALIC);
        else if (bBold)
            editText.setTypeface(typeface, Typeface.BOLD);
        else if (bItalic)
            editText.setTypeface(typeface, Typeface.ITALIC);
        else {
            editText.setTypeface(typeface, Typeface.NORMAL);
        }
        editText.invalidate();
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The one-argument setTextSize uses sp units, so a value of 20 means 20sp.
        editText.setTextSize(value);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Receives the captured text bitmap, called once for each press of OK.
     */
    public interface OnResult {
        void onBitmap(Bitmap bitmap);

    }

}
