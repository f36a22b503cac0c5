// Stand-in for MaterialNavigationDrawer's MaterialSection: a drawer row (a clickable TextView)
// with a title, an optional icon and a target, either a Fragment to show or an Intent to start.
package it.neokree.materialnavigationdrawer.elements;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A drawer row that is a single clickable TextView, with the icon drawn from a drawable resource
 * id left of the title. Selecting it only tints the background and bolds the text.
 */
public class MaterialSection {

    private final String title;
    private final Fragment targetFragment;
    private final Intent targetIntent;
    private final TextView view;

    public MaterialSection(Context context, String title, int icon, Fragment targetFragment, Intent targetIntent) {
        this.title = title;
        this.targetFragment = targetFragment;
        this.targetIntent = targetIntent;

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        view = new TextView(context);
        view.setText(title);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight((int) (48 * density));
        view.setPadding(padding, 0, padding, 0);
        view.setClickable(true);
        if (icon != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            view.setCompoundDrawablePadding(padding);
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isTargetFragment() {
        return targetFragment != null;
    }

    public Fragment getTargetFragment() {
        return targetFragment;
    }

    public Intent getTargetIntent() {
        return targetIntent;
    }

    public TextView getView() {
        return view;
    }

    /** Highlights the row of the current section. */
    public void setSelected(boolean selected) {
        view.setSelected(selected);
        view.setBackgroundColor(selected ? 0x22000000 : Color.TRANSPARENT);
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
