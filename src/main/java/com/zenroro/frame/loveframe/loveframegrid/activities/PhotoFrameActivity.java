/*
 * Builds a square collage editor whose canvas children mirror the layers list one for one. Toolbar
 * handlers open picker screens as dialogs. Each picker leaves its result in DataSingletonHelper,
 * and onResume turns it into a layer through setFrame, setGrid, addPhoto or addSticker. Every new
 * layer goes in through addLayer, which selects it, so at any moment only one layer is enabled.
 * Grid cells report taps through their tags, which set selectedCell before the photo picker opens,
 * so the photo that comes back fills that cell. Saving renders the canvas view to a PNG.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import chuwxntc.image.processing.ChuwxNTCImageView;
import chuwxntc.image.processing.ImageHelper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.adapters.RankingAdapter;
import com.zenroro.frame.loveframe.loveframegrid.dialogs.PhotoDetailDialog;
import com.zenroro.frame.loveframe.loveframegrid.dialogs.TextViewHelperDialog;
import com.zenroro.frame.loveframe.loveframegrid.helpers.AndroidHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.ConstantHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DateHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel;
import com.zenroro.frame.loveframe.loveframegrid.views.GridToolView;
import com.zenroro.frame.loveframe.loveframegrid.views.GridView;
import com.zenroro.frame.loveframe.loveframegrid.views.OverlayListView;

import org.appsroid.fxpro.bitmap.BitmapLoader;
import org.appsroid.fxpro.library.Toaster;
import org.appsroid.fxpro.library.UriToUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor: a square canvas of layers (frame, grid, photos, stickers, texts) under an overlay
 * image, with one button a tool. What a picker leaves in DataSingletonHelper is taken on resume.
 */
public class PhotoFrameActivity extends Activity implements View.OnClickListener, ChuwxNTCImageView.OnCustomTouch {

    public static final String EXTRA_FROM_GRID = "EXTRA_FROM_GRID";

    RelativeLayout rlCanvas;
    ImageView ivOverlay;
    FrameLayout flTools;

    /**
     * In z-order, bottom first; the canvas holds their views in the same order, the overlay above.
     */
    List<LayerModel> layers = new ArrayList<>();
    /**
     * Built on the layers list itself, so adapter positions are layer indices; it is refreshed
     * after every selection change or bitmap load.
     */
    RankingAdapter layerAdapter;
    /**
     * The current grid's helper; replaced whenever a grid is set, and read by addPhoto and the
     * grid tool.
     */
    GridView gridView;
    /**
     * Built on first use and kept, so the overlay tool keeps its state between openings.
     */
    OverlayListView overlayListView;
    /**
     * Side of the square canvas in pixels, also used as the bitmap load size and the bound in fit.
     */
    int canvasSize;

    /**
     * The grid cell waiting for a photo from the selection screen, or -1 for a new photo layer.
     */
    private int selectedCell = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);

        rlCanvas = (RelativeLayout) findViewById(R.id.rlCanvas);
        ivOverlay = (ImageView) findViewById(R.id.ivOverlay);
        flTools = (FrameLayout) findViewById(R.id.flTools);
        // Half the screen height caps the square so the tools fit below it: a 1080 x 1920 screen
        // gives min(1080, 960) = 960.
        canvasSize = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels / 2);
        rlCanvas.getLayoutParams().width = canvasSize;
        rlCanvas.getLayoutParams().height = canvasSize;

        layerAdapter = new RankingAdapter(this, R.layout.item_layer, layers);

        // A frame passed in is applied at once. Otherwise, coming from the grid entry, the grid
        // picker opens straight away and its choice arrives in onResume.
        String frame = getIntent().getStringExtra(ConstantHelper.Extras.FRAME_SELECTED);
        if (frame != null) {
            setFrame(frame);
        } else if (getIntent().getBooleanExtra(EXTRA_FROM_GRID, false)) {
            AndroidHelper.startActivityAsDialog(this, new Intent(this, SelectionGirdActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each picker's result is taken once and cleared.
        DataSingletonHelper data = DataSingletonHelper.getInstance();
        // The order matters: the frame goes first so that photoIndex can place the grid and photos
        // under it, and the grid goes before the photo so that a photo meant for a cell finds the
        // grid.
        if (data.selectedFrame != null) {
            setFrame(data.selectedFrame);
            data.selectedFrame = null;
        }
        if (data.selectedGrid != null) {
            setGrid(data.selectedGrid);
            data.selectedGrid = null;
        }
        if (data.selectedUri != null) {
            addPhoto(data.selectedUri);
            data.selectedUri = null;
        }
        if (data.selectedSticker != null) {
            addSticker(data.selectedSticker);
            data.selectedSticker = null;
        }
        // Reset after the photo is used, so a later photo that is not from a cell tap becomes a
        // new layer.
        selectedCell = -1;
    }

    /**
     * Adds the layer at index in z-order and selects it.
     */
    void addLayer(LayerModel layer, int index) {
        // The same index is used for the list and the canvas children, keeping the two aligned;
        // removeLayer and photoIndex rely on this.
        layers.add(index, layer);
        rlCanvas.addView(layer.view, index, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        selectLayer(layer);
    }

    /**
     * The selected layer is the only one that takes touches.
     */
    void selectLayer(LayerModel selected) {
        for (LayerModel layer : layers) {
            // Each layer's selected flag is also what the layer list shows, hence the adapter
            // refresh below.
            layer.selected = layer == selected;
            layer.view.setEnabled(layer.selected);
            layer.view.setClickable(layer.selected);
        }
        layerAdapter.notifyDataSetChanged();
    }

    /**
     * Layers loaded from a URL start with a null bitmap until loadInto's callback fills it.
     */
    static LayerModel newLayer(LayerModel.LayerType type, View view, Bitmap bitmap, String imageUrl) {
        LayerModel layer = new LayerModel();
        layer.layerType = type;
        layer.view = view;
        layer.bitmap = bitmap;
        layer.imageUrl = imageUrl;
        return layer;
    }

    /**
     * Photos and grids go below the frame, so it stays above them; other layers go on top.
     */
    int photoIndex() {
        LayerModel frame = LayerModel.findLayerFromType(LayerModel.LayerType.FRAME, layers);
        // For example, with [GRID, PHOTO, FRAME] this returns 2, so a new photo goes in at 2 and
        // the frame moves to 3.
        return frame == null ? layers.size() : layers.indexOf(frame);
    }

    /**
     * Removes the old layer of that type, if any, returning its place in z-order.
     */
    int removeLayer(LayerModel.LayerType type, int otherwise) {
        LayerModel old = LayerModel.findLayerFromType(type, layers);
        if (old == null) {
            return otherwise;
        }
        // The index is read before removal so that the replacement takes the same slot: removing a
        // FRAME at 2 of [GRID, PHOTO, FRAME] returns 2.
        int index = layers.indexOf(old);
        layers.remove(old);
        rlCanvas.removeView(old.view);
        return index;
    }

    void setFrame(String url) {
        // A first frame goes on top; a replacement keeps the old frame's place.
        int index = removeLayer(LayerModel.LayerType.FRAME, layers.size());
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayerModel layer = newLayer(LayerModel.LayerType.FRAME, imageView, null, url);
        addLayer(layer, index);
        loadInto(layer, false);
    }

    void setGrid(GridItemModel model) {
        // A first grid goes just under the frame; a replacement keeps the old grid's slot. The old
        // cells and their photos are dropped with it.
        int index = removeLayer(LayerModel.LayerType.GRID, photoIndex());
        // Border of 5 px per cell; the colour is the grid's starting background.
        gridView = new GridView(this, model.numPhoto, model.type, 5, 0xff01579B);
        for (int i = 0; i < gridView.itemViews.size(); i++) {
            // Both the cell and its inner image carry index i, because onClick and onDoubleTouch
            // read the tag of whichever view fired.
            gridView.itemViews.get(i).setTag(i);
            gridView.itemViews.get(i).cnv.setTag(i);
            gridView.itemViews.get(i).cnv.setOnCustomTouch(this);
            gridView.itemViews.get(i).setOnClickListener(this);
        }
        addLayer(newLayer(LayerModel.LayerType.GRID, gridView.view, null, null), index);
    }

    void addPhoto(Uri uri) {
        Bitmap bitmap;
        try {
            // Decoded with the canvas size as the target. Any failure shows a toast and leaves the
            // layers unchanged.
            bitmap = new BitmapLoader().load(this, new int[]{canvasSize, canvasSize}, UriToUrl.get(this, uri));
        } catch (Exception e) {
            Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            return;
        }
        // A waiting cell is filled only while a grid exists; otherwise the photo becomes a movable
        // layer under the frame.
        if (selectedCell >= 0 && gridLayer() != null) {
            gridView.itemViews.get(selectedCell).setBitmap(bitmap);
        } else {
            ChuwxNTCImageView imageView = newMovable();
            imageView.setImageBitmap(bitmap);
            fit(imageView, bitmap);
            addLayer(newLayer(LayerModel.LayerType.PHOTO, imageView, bitmap, uri.toString()), photoIndex());
        }
    }

    void addSticker(String url) {
        // The view is added before its image arrives; loadInto fits it once the bitmap is there.
        LayerModel layer = newLayer(LayerModel.LayerType.STICKER, newMovable(), null, url);
        addLayer(layer, layers.size());
        loadInto(layer, true);
    }

    void addText(Bitmap bitmap) {
        ChuwxNTCImageView imageView = newMovable();
        imageView.setImageBitmap(bitmap);
        fit(imageView, bitmap);
        // Texts go on top, so they stay above the frame.
        addLayer(newLayer(LayerModel.LayerType.TEXT, imageView, bitmap, null), layers.size());
    }

    ChuwxNTCImageView newMovable() {
        ChuwxNTCImageView imageView = new ChuwxNTCImageView(this);
        // MATRIX scale type makes the view draw with the matrix set in fit and changed by touch.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        return imageView;
    }

    /**
     * Starts a movable image centred, scaled down to fit the canvas.
     */
    void fit(ImageView imageView, Bitmap bitmap) {
        // The image is never enlarged, only shrunk. On a 960 canvas, a 1920 x 1080 bitmap gets
        // scale 0.5 and becomes 960 x 540.
        float scale = Math.min(1f, (float) canvasSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // This centres the scaled image: for 960 x 540 the offset is ((960 - 960) / 2, (960 - 540)
        // / 2) = (0, 210).
        matrix.postTranslate((canvasSize - bitmap.getWidth() * scale) / 2, (canvasSize - bitmap.getHeight() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Loads the layer's URL into its view, uncached: a deleted layer's bitmap is recycled.
     */
    void loadInto(final LayerModel layer, final boolean movable) {
        final ImageView imageView = (ImageView) layer.view;
        Picasso.with(this).load(layer.imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The bitmap Picasso set on the view becomes the layer's bitmap. Frames
                        // keep FIT_XY and are not fitted.
                        layer.bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        if (movable) {
                            fit(imageView, layer.bitmap);
                        }
                        layerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    LayerModel gridLayer() {
        return LayerModel.findLayerFromType(LayerModel.LayerType.GRID, layers);
    }

    /**
     * A grid cell asks for its photo, as on the grid screen.
     */
    @Override
    public void onClick(View v) {
        // The tag is the Integer cell index set in setGrid. The picker's photo then fills this
        // cell in onResume.
        selectedCell = (int) v.getTag();
        openPhotoSelection();
    }

    @Override
    public void onDoubleTouch(View v) {
        // A double touch on a cell's image acts like a tap on the cell.
        onClick(v);
    }

    void openPhotoSelection() {
        Intent intent = new Intent(this, SelectionPhotoActivity.class);
        // In change-photo mode the picker only finishes, so its result comes back here through
        // onResume rather than through a new editor.
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(this, intent);
    }

    public void onFrameClick(View v) {
        AndroidHelper.startActivityAsDialog(this, new Intent(this, SelectionFrameActivity.class));
    }

    public void onPhotoClick(View v) {
        // Clears any earlier cell tap, so the photo becomes a new layer.
        selectedCell = -1;
        openPhotoSelection();
    }

    public void onStickerClick(View v) {
        AndroidHelper.startActivityAsDialog(this, new Intent(this, SelectionStickersActivity.class));
    }

    public void onTextClick(View v) {
        // The dialog hands back the text already rendered as a bitmap.
        new TextViewHelperDialog(this, new TextViewHelperDialog.OnResult() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                addText(bitmap);
            }
        }).show();
    }

    void showTool(View tool) {
        // Only one tool shows at a time; the old one is taken out first.
        flTools.removeAllViews();
        flTools.addView(tool);
    }

    public void onOverlayClick(View v) {
        if (overlayListView == null) {
            overlayListView = new OverlayListView(this, new OverlayListView.OnOverlayChange() {
                @Override
                public void onChanged(String url, float opacity) {
                    // An empty URL clears the overlay image; otherwise the URL is loaded into it.
                    if (url.isEmpty()) {
                        ivOverlay.setImageDrawable(null);
                    } else {
                        Picasso.with(PhotoFrameActivity.this).load(url).into(ivOverlay);
                    }
                    // Opacity is divided by 100 to give an alpha, so 50 becomes 0.5.
                    ivOverlay.setAlpha(opacity / 100);
                }

                @Override
                public void onChangedAlpha(float opacity) {
                    ivOverlay.setAlpha(opacity / 100);
                }
            });
        }
        showTool(overlayListView.view);
    }

    public void onGridToolClick(View v) {
        // The grid tool shows only while a grid layer exists.
        if (gridLayer() == null) {
            return;
        }
        showTool(new GridToolView(this, new GridToolView.OnDataChange() {
            @Override
            public void onChangedColor(int color) {
                // The colour shows through the cells' padding, which the border tool sets.
                gridView.view.setBackgroundColor(color);
            }

            @Override
            public void onChangedBorder(int number) {
                for (int i = 0; i < gridView.itemViews.size(); i++) {
                    // Every cell gets the same border, applied as its padding.
                    gridView.itemViews.get(i).setBorderSize(number);
                }
            }
        }).view);
    }

    public void onLayersClick(View v) {
        ListView listView = new ListView(this);
        listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.item_height_small)));
        // A new list each time, sharing layerAdapter, so a row position is an index into layers.
        listView.setAdapter(layerAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLayer(layers.get(position));
            }
        });
        showTool(listView);
    }

    /**
     * Writes the canvas as a PNG into the photo folder, tells the drawer to show the gallery and
     * offers the detail screen.
     */
    public void onSaveClick(View v) {
        // Named by the current timestamp. The whole canvas view is drawn as it looks at that
        // moment.
        File file = new File(FileManagerHelper.getPhotoFramePath(), DateHelper.getCurrentTimestamp() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            ImageHelper.loadBitmapFromView(rlCanvas).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            // On any failure a toast shows, and no broadcast or dialog follows.
            Toaster.make(getApplicationContext(), R.string.error_photo_not_saved);
            return;
        }
        // Broadcast on an action named after NavigationDrawerActivity, whose extra asks for the
        // photo gallery to open.
        Intent intent = new Intent(NavigationDrawerActivity.class.getName());
        intent.putExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER, ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY);
        sendBroadcast(intent);
        new PhotoDetailDialog(this, file).show(getString(R.string.message_photo_saved, file.getName()));
    }
}
