// Stand-in for MaterialNavigationDrawer: an Activity with a fixed drawer panel (header image,
// username, user email, section rows, bottom-section rows) on the left 40% of the screen and a
// content frame for android.app.Fragment sections on the right. The layout is built in code.
package it.neokree.materialnavigationdrawer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

/**
 * Builds its whole layout in code, with a drawer panel always shown at two fifths of the width
 * beside the content frame, where the library hosts its drawer in a DrawerLayout that slides over
 * the content. onCreate lays out the views and then calls init, where the subclass adds its
 * sections. After that, the first row added through addSection that has a Fragment target is
 * selected and shown. A click on a row made by newSection swaps in that row's fragment or starts
 * its Intent. With back pattern 1, back returns to that first row.
 */
public abstract class MaterialNavigationDrawer extends Activity {

    /** Generated once per process so fragments restored after a recreation find their frame. */
    private static final int CONTENT_ID = View.generateViewId();

    private ImageView headerImage;
    private TextView username;
    private TextView userEmail;
    private LinearLayout sectionsLayout;
    private LinearLayout bottomSectionsLayout;

    private final List<MaterialSection> sections = new ArrayList<MaterialSection>();
    private MaterialSection firstSection;
    private MaterialSection currentSection;
    private int backPattern;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(Color.WHITE);
        root.addView(drawer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));

        // Header: the image with the username and email over its bottom edge.
        FrameLayout header = new FrameLayout(this);
        headerImage = new ImageView(this);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(headerImage, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout headerTexts = new LinearLayout(this);
        headerTexts.setOrientation(LinearLayout.VERTICAL);
        headerTexts.setPadding(padding, padding, padding, padding / 2);
        username = new TextView(this);
        username.setTextSize(16);
        headerTexts.addView(username);
        userEmail = new TextView(this);
        userEmail.setTextSize(14);
        headerTexts.addView(userEmail);
        header.addView(headerTexts, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        drawer.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (140 * density)));

        // Sections fill the middle (scrolling if needed), bottom sections sit at the bottom.
        ScrollView scroll = new ScrollView(this);
        sectionsLayout = new LinearLayout(this);
        sectionsLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(sectionsLayout);
        drawer.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bottomSectionsLayout = new LinearLayout(this);
        bottomSectionsLayout.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(bottomSectionsLayout);

        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        root.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));

        setContentView(root);

        init(savedInstanceState);

        for (MaterialSection section : sections) {
            if (section.isTargetFragment()) {
                firstSection = section;
                break;
            }
        }
        if (firstSection != null) {
            setCurrentSection(firstSection);
            setFragment(firstSection.getTargetFragment(), firstSection.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        if (backPattern == 1 && firstSection != null && currentSection != firstSection) {
            setCurrentSection(firstSection);
            setFragment(firstSection.getTargetFragment(), firstSection.getTitle());
        } else {
            super.onBackPressed();
        }
    }

    /** The drawer panel is always visible, so there is no opening hint to disable. */
    public void disableLearningPattern() {
    }

    public void setDrawerHeaderImage(int resId) {
        headerImage.setImageResource(resId);
    }

    public void setUsername(String name) {
        username.setText(name);
    }

    public void setUsernameTextColor(int color) {
        username.setTextColor(color);
    }

    public TextView getUserName() {
        return username;
    }

    public void setUserEmail(String email) {
        userEmail.setText(email);
    }

    public void setUserEmailTextColor(int color) {
        userEmail.setTextColor(color);
    }

    public TextView getUserEmail() {
        return userEmail;
    }

    public MaterialSection newSection(String title, Fragment target) {
        return registerRow(new MaterialSection(this, title, 0, target, null));
    }

    public MaterialSection newSection(String title, int icon, Intent target) {
        return registerRow(new MaterialSection(this, title, icon, null, target));
    }

    public MaterialSection newSection(String title, Intent target) {
        return registerRow(new MaterialSection(this, title, 0, null, target));
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        sectionsLayout.addView(section.getView());
    }

    public void addBottomSection(MaterialSection section) {
        bottomSectionsLayout.addView(section.getView());
    }

    /** 1: back on a section other than the first brings back the first one. */
    public void setBackPattern(int backPattern) {
        this.backPattern = backPattern;
    }

    public void setCurrentSection(MaterialSection section) {
        if (currentSection != null) {
            currentSection.setSelected(false);
        }
        currentSection = section;
        if (section != null) {
            section.setSelected(true);
        }
    }

    public void setFragment(Fragment fragment, String title) {
        getFragmentManager().beginTransaction()
                .replace(CONTENT_ID, fragment)
                .commitAllowingStateLoss();
        setTitle(title);
    }

    private MaterialSection registerRow(final MaterialSection section) {
        section.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSectionClick(section);
            }
        });
        return section;
    }

    private void onSectionClick(MaterialSection section) {
        if (section.isTargetFragment()) {
            if (section != currentSection) {
                setCurrentSection(section);
                setFragment(section.getTargetFragment(), section.getTitle());
            }
        } else if (section.getTargetIntent() != null) {
            startActivity(section.getTargetIntent());
        }
    }
}
