/*
 * Shows layout choices grouped by how many photos each one holds. onCreate builds nine item lists
 * and pairs each with a title entry in one flat list. It hands that list to a GirdAdapter set on
 * the injected ListView, and the back key leaves with a fade and zoom-out transition.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.adapters.GirdAdapter;
import com.zenroro.frame.loveframe.loveframegrid.models.GirdModel;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;

import java.util.ArrayList;
import java.util.List;

public class SelectionGirdActivity extends Activity {

    @InjectView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_selection);
        ButterKnife.inject(this);

        // One list per photo count, li1 for one photo through li9 for nine.
        ArrayList<GridItemModel> li1=new ArrayList<>();
        ArrayList<GridItemModel> li2=new ArrayList<>();
        ArrayList<GridItemModel> li3=new ArrayList<>();
        ArrayList<GridItemModel> li4=new ArrayList<>();
        ArrayList<GridItemModel> li5=new ArrayList<>();
        ArrayList<GridItemModel> li6=new ArrayList<>();
        ArrayList<GridItemModel> li7=new ArrayList<>();
        ArrayList<GridItemModel> li8=new ArrayList<>();
        ArrayList<GridItemModel> li9=new ArrayList<>();

        // Each GridItemModel gets the section's photo count first and a running index from 0
        // second; the loop bounds give 1, 4, 6, 7, 12, 11, 19, 9 and 1 items for sections 1
        // through 9.
        li1.add(new GridItemModel(1,0));

        for(int i=0;i<4;i++) {
            li2.add(new GridItemModel(2,i));
        }

        for(int i=0;i<6;i++) {
            li3.add(new GridItemModel(3,i));
        }

        for(int i=0;i<7;i++) {
            li4.add(new GridItemModel(4,i));
        }

        for(int i=0;i<12;i++) {
            li5.add(new GridItemModel(5,i));
        }

        for(int i=0;i<11;i++) {
            li6.add(new GridItemModel(6,i));
        }

        for(int i=0;i<19;i++) {
            li7.add(new GridItemModel(7,i));
        }

        for(int i=0;i<9;i++) {
            li8.add(new GridItemModel(8,i));
        }

        for(int i=0;i<1;i++) {
            li9.add(new GridItemModel(9,i));
        }

        // Entries alternate between a title-only GirdModel and a GirdModel holding that section's
        // items, so the list ends with 18 entries in photo-count order.
        List<GirdModel> lis=new ArrayList<>();

        lis.add(new GirdModel("For 1 Photo"));
        lis.add(new GirdModel(li1));

        lis.add(new GirdModel("For 2 Photos"));
        lis.add(new GirdModel(li2));

        lis.add(new GirdModel("For 3 Photos"));
        lis.add(new GirdModel(li3));

        lis.add(new GirdModel("For 4 Photos"));
        lis.add(new GirdModel(li4));

        lis.add(new GirdModel("For 5 Photos"));
        lis.add(new GirdModel(li5));

        lis.add(new GirdModel("For 6 Photos"));
        lis.add(new GirdModel(li6));

        lis.add(new GirdModel("For 7 Photos"));
        lis.add(new GirdModel(li7));

        lis.add(new GirdModel("For 8 Photos"));
        lis.add(new GirdModel(li8));

        lis.add(new GirdModel("For 9 Photos"));
        lis.add(new GirdModel(li9));

        GirdAdapter girdAdapter=new GirdAdapter(this,lis);

        listView.setAdapter(girdAdapter);
    }


    @Override
    public void onBackPressed() {
        // The transition is set right after super.onBackPressed so it replaces the default exit
        // animation for this screen.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }
}
