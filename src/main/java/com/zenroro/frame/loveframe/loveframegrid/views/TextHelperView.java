/*
 * Inflates the text helper layout with wrap-content params and exposes it as the public view. It
 * has no behaviour beyond that; the context is only stored.
 */
package com.zenroro.frame.loveframe.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class TextHelperView{

    public View view;

    private Context context;

    @SuppressLint("NewApi")
    public TextHelperView(Context context){

        this.context    = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.dialog_text_helper, null);
        // The inflation uses a null parent, so layout params must be set explicitly here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
