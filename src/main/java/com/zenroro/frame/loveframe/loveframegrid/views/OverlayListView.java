/*
 * Builds the overlay picker panel and reports choices to an OnOverlayChange callback. It starts
 * with a "none" tile tagged with an empty string. It then adds one 80dp tile per URL from
 * StaticApi.getOverlayPhotos, loads each with Picasso and tags it with its URL. Tapping a tile
 * clears the highlight on every tile in listLL, highlights the tapped one, and sends its tag plus
 * the current seek value to onChanged. The seek bar, from 0 to 100, sends each change to
 * onChangedAlpha.
 */
package com.zenroro.frame.loveframe.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.api.StaticApi;
import com.zenroro.frame.loveframe.loveframegrid.helpers.UIHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class OverlayListView implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    public View view;

    private Context context;

    private OnOverlayChange             onOverlayChange;

    private DiscreteSeekBar             discreteSeekBar;

    /**
     * Holds every selectable tile, the none tile included, so cleanSelected can reset all of them.
     */
    private List<View>                  listLL;

    /**
     * The API level is read once and used to choose between setBackground and
     * setBackgroundDrawable.
     */
    private int                         sdk;

    @SuppressLint("NewApi") public OverlayListView(Context context, OnOverlayChange onOverlayChange){

        this.onOverlayChange        = onOverlayChange;
        this.context                = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view    = inflater.inflate(R.layout.view_overlay_tool, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout llViewOverlayTools   = (LinearLayout) view.findViewById(R.id.llViewOverlayTools);
        listLL  = new ArrayList<>();

        View   v = view.findViewById(R.id.llNone);
        discreteSeekBar                 = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        discreteSeekBar.setMax(100);
        discreteSeekBar.setMin(0);
        // The start value of 25 is set before the listener is attached, so the first report comes
        // only when a tile is tapped or the bar moves.
        discreteSeekBar.setProgress(25);
        discreteSeekBar.setOnProgressChangeListener(this);

        v.setOnClickListener(this);
        // The empty tag is what onChanged receives when "none" is tapped; v is the same view added
        // to listLL on the next line.
        v.setTag("");
        listLL.add(view.findViewById(R.id.llNone));

        sdk = Build.VERSION.SDK_INT;

        ArrayList<String>   overlays    = StaticApi.getOverlayPhotos(context);

        // 80dp is converted to pixels, so tiles keep the same physical size on different screen
        // densities.
        int size    = UIHelper.getPxFromDp(context,80);

        for(int i =0;i<overlays.size();i++){
            LinearLayout linearLayout   = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(size,size));

            ImageView   imageView   = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size,size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Picasso.with(context).load(overlays.get(i)).into(imageView);

            // The tag holds the URL that onClick passes back to the callback.
            linearLayout.setTag(overlays.get(i));
            linearLayout.addView(imageView);
            llViewOverlayTools.addView(linearLayout);

            listLL.add(linearLayout);
            linearLayout.setOnClickListener(this);
        }

    }

    @SuppressLint("NewApi")
    private void cleanSelected(){
        for(int i =0;i<listLL.size();i++){
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable.
            if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                listLL.get(i).setBackgroundDrawable( context.getResources().getDrawable(R.drawable.chuwxntc_empty));
            } else {
                listLL.get(i).setBackground( context.getResources().getDrawable(R.drawable.chuwxntc_empty));
            }
        }
    }

    @Override @SuppressLint("NewApi") public void onClick(View v) {
        cleanSelected();
        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.chuwxntc_while_border));
        } else {
            v.setBackground( context.getResources().getDrawable(R.drawable.chuwxntc_while_border));
        }

        // The progress is passed as a float but stays on the 0–100 scale, so the default 25
        // arrives as 25.0f, not 0.25.
        onOverlayChange.onChanged(v.getTag().toString(),discreteSeekBar.getProgress());
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
        // Fires for both user and programmatic changes, and sends the raw 0–100 value.
        onOverlayChange.onChangedAlpha(discreteSeekBar.getProgress());
    }

    @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    public interface OnOverlayChange{

        void onChanged(String url,float opacity);

        void onChangedAlpha(float opacity);
    }
}
