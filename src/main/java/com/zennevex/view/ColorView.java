/*
 * loadImage empties the view with release, hashes the asset path into imageId and walks the SVG
 * with a pull parser. Each path is handed to addRegion, which builds its region, bounds, hit area
 * and ColorInfo. Fills stored in RegionRepository are then marked in filled, and the picture size
 * is posted to the main thread, where NewImageView fits it and onImageReady asks loadListener to
 * refresh the colours. Taps, fillColor and focusRegion all end in fill, which marks, stores,
 * redraws and notifies. drawImage paints filled regions in their colour and the others white or
 * light grey, topped with their colour's number.
 */
package com.zennevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import app.region.repo.RegionRepository;

import com.zennevex.bean.ColorInfo;
import com.zennevex.bean.RegionInfo;
import com.zennevex.utils.HashUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Paint-by-number picture: every filled path of an SVG asset is a region, grouped by its colour.
 * Unfilled regions show their colour's number; filled ones are stored per picture and restored
 * when it is opened again.
 */
public class ColorView extends NewImageView implements NewImageView.OnImageCallbackListener {
    /**
     * Regions are kept in parse order, and a region's number is its index here. Stored fills are
     * keyed on that number, so restoring works only while the SVG yields the same paths in the
     * same order.
     */
    public final List<RegionInfo> regions = new ArrayList<>();
    public final List<ColorInfo> colorInfoList = new ArrayList<>();
    /**
     * Pixel areas of each path in picture coordinates, used to hit-test taps.
     */
    public final Map<RegionInfo, Region> hitAreas = new HashMap<>();
    public final Map<RegionInfo, RectF> bounds = new HashMap<>();
    /**
     * Case-insensitive keys, so fills "#ff0000" and "#FF0000" share one ColorInfo and one number.
     */
    public final Map<String, ColorInfo> colorsByFill = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Numbers of the filled regions; the tap and colour paths check it before filling.
     */
    public final Set<Integer> filled = new HashSet<>();
    public List<RegionInfo> selectedRegions = new ArrayList<>();
    public String imageId;
    public RegionRepository repository;
    public ColorViewListener loadListener;
    public RegionFillListener regionFillListener;
    /**
     * Carries the picture size back to the main thread; release drops anything still pending, so a
     * previous load's size cannot land on the next picture.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLoadListener(ColorViewListener listener) {
        this.loadListener = listener;
    }

    public void setRegionFillListener(RegionFillListener listener) {
        this.regionFillListener = listener;
    }

    public List<ColorInfo> getColorInfoList() {
        return colorInfoList;
    }

    /**
     * Reads the SVG asset at path into regions and colours, marks the regions stored for it as
     * filled, then reports the colours on the main thread.
     */
    public void loadImage(String path) {
        // Emptied first, so region numbers restart at 0 and colour numbers at 1.
        release();
        // Stamped on every region and used by clearFill to delete this picture's stored fills.
        imageId = HashUtils.md5(path);
        repository = new RegionRepository();
        float width = 0;
        float height = 0;
        // A read or parse failure is only logged: the regions parsed so far stay, and width and
        // height stay 0 if the svg element was not read.
        try (InputStream in = getContext().getAssets().open(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("svg".equals(parser.getName())) {
                    float[] size = parseSize(parser);
                    width = size[0];
                    height = size[1];
                } else if ("path".equals(parser.getName())) {
                    addRegion(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "fill"),
                            parser.getAttributeValue(null, "d"));
                }
            }
        } catch (Exception e) {
            Log.e("ColorView", "Cannot read " + path, e);
        }
        // Looked up by path; as DataTest shows, the repository matches it to regions stored under
        // the MD5 of that path, the same value as imageId.
        List<RegionInfo> stored = repository.getRegionsByImage(path);
        for (RegionInfo region : stored) {
            filled.add(region.number);
        }
        // Counts restored fills into their colour's finishedCount; the lookup always succeeds,
        // because addRegion registered every region's fill.
        for (RegionInfo region : regions) {
            if (filled.contains(region.number)) {
                colorsByFill.get(region.color).finishedCount++;
            }
        }
        // Copied into effectively final locals so the lambda can capture them.
        float imageWidth = width;
        float imageHeight = height;
        // setImageSize fits the picture and then fires onImageReady, both on the main thread.
        mainHandler.post(() -> setImageSize(imageWidth, imageHeight));
    }

    /**
     * Width and height from the svg element's width and height, else from its viewBox.
     */
    public float[] parseSize(XmlPullParser parser) {
        // A viewBox of "0 0 800 600" gives 800 × 600. When both width and height are present they
        // override it, with "px" stripped, so "1024px" reads as 1024. Any other text that is not a
        // number throws, and loadImage's catch logs it.
        String viewBox = parser.getAttributeValue(null, "viewBox");
        float[] size = new float[2];
        if (viewBox != null) {
            String[] parts = viewBox.trim().split("[\\s,]+");
            size[0] = Float.parseFloat(parts[2]);
            size[1] = Float.parseFloat(parts[3]);
        }
        String width = parser.getAttributeValue(null, "width");
        String height = parser.getAttributeValue(null, "height");
        if (width != null && height != null) {
            size[0] = Float.parseFloat(width.replace("px", ""));
            size[1] = Float.parseFloat(height.replace("px", ""));
        }
        return size;
    }

    public void addRegion(String regionId, String fill, String pathData) {
        // A path with no fill, a fill of none or no d attribute becomes no region and takes no
        // number.
        if (fill == null || "none".equals(fill) || pathData == null) {
            return;
        }
        RegionInfo region = new RegionInfo();
        region.path = PathParser.createPathFromPathData(pathData);
        region.regionId = regionId;
        region.color = fill;
        region.number = regions.size();
        region.imageId = imageId;
        regions.add(region);

        RectF box = new RectF();
        region.path.computeBounds(box, true);
        bounds.put(region, box);
        // Region.setPath needs a clip, so the bounds are rounded outward: 2.3 to 7.6 becomes 2 to
        // 8, and no edge pixel is cut off.
        Region clip = new Region(new Rect((int) Math.floor(box.left), (int) Math.floor(box.top),
                (int) Math.ceil(box.right), (int) Math.ceil(box.bottom)));
        Region area = new Region();
        area.setPath(region.path, clip);
        hitAreas.put(region, area);

        ColorInfo color = colorsByFill.get(fill);
        if (color == null) {
            color = new ColorInfo();
            color.color = fill;
            // Colours are numbered 1, 2, 3 and so on in the order their fill first appears.
            color.number = colorInfoList.size() + 1;
            color.regions = new ArrayList<>();
            colorsByFill.put(fill, color);
            colorInfoList.add(color);
        }
        color.regions.add(region);
        // totalCount is the number of regions painted in this colour.
        color.totalCount++;
    }

    /**
     * The picture is ready: the colour list can be built from it.
     */
    @Override
    public void onImageReady() {
        if (loadListener != null) {
            loadListener.refreshColors();
        }
    }

    /**
     * Marks the selected colour's regions so they can be found.
     */
    public void setRegions(List<RegionInfo> regions) {
        // A null list becomes an empty one, so drawImage can always call contains on it.
        this.selectedRegions = regions == null ? new ArrayList<>() : regions;
        invalidate();
    }

    @Override
    public void onImageTap(float x, float y) {
        // Walks from the last region, which is drawn on top, and stops at the first hit even if
        // that region cannot be filled, so a tap never falls through to a region underneath.
        for (int i = regions.size() - 1; i >= 0; i--) {
            RegionInfo region = regions.get(i);
            if (hitAreas.get(region).contains((int) x, (int) y)) {
                // Only an unfilled region whose fill matches the selected colour, ignoring case,
                // gets filled. With no provider, selected is null and equalsIgnoreCase is false,
                // so nothing fills.
                String selected = colorProvider == null ? null : colorProvider.getSelectedColor();
                if (!filled.contains(region.number) && region.color.equalsIgnoreCase(selected)) {
                    fill(region);
                }
                return;
            }
        }
    }

    public void fill(RegionInfo region) {
        // Marks the region, stores it, redraws, then tells regionFillListener.
        filled.add(region.number);
        repository.saveRegion(region);
        invalidate();
        if (regionFillListener != null) {
            regionFillListener.onRegionFilled(region);
        }
    }

    /**
     * Fills every unfilled region of the colour at index.
     */
    public void fillColor(int index) {
        if (index < 0 || index >= colorInfoList.size()) {
            return;
        }
        for (RegionInfo region : colorInfoList.get(index).regions) {
            if (!filled.contains(region.number)) {
                fill(region);
            }
        }
    }

    /**
     * Brings the next unfilled region of the colour at index into view and fills it.
     */
    public void focusRegion(int index) {
        if (index < 0 || index >= colorInfoList.size()) {
            return;
        }
        for (RegionInfo region : colorInfoList.get(index).regions) {
            if (!filled.contains(region.number)) {
                // Centres on the region's bounding-box centre before filling it; each call handles
                // only the first unfilled region of the colour.
                RectF box = bounds.get(region);
                centerOn(box.centerX(), box.centerY());
                fill(region);
                return;
            }
        }
    }

    /**
     * Fills and stores every region without telling the fill listener.
     */
    public void fillAll() {
        for (RegionInfo region : regions) {
            // add returns true only for a number not yet present, so regions that are already
            // filled are not saved again.
            if (filled.add(region.number)) {
                repository.saveRegion(region);
            }
        }
        invalidate();
    }

    /**
     * Clears every fill and deletes the stored regions.
     */
    public void clearFill() {
        filled.clear();
        // Deletes by imageId, the MD5 hash, while loadImage reads back by path.
        repository.deleteRegionsByImage(imageId);
        invalidate();
    }

    public void release() {
        // Pending size posts from an earlier load are dropped along with all the parsed state.
        mainHandler.removeCallbacksAndMessages(null);
        regions.clear();
        colorInfoList.clear();
        hitAreas.clear();
        bounds.clear();
        colorsByFill.clear();
        filled.clear();
        selectedRegions = new ArrayList<>();
    }

    @Override
    public void drawImage(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        linePaint.setStrokeWidth(Math.max(imageWidth, imageHeight) / 300f);
        for (RegionInfo region : regions) {
            if (filled.contains(region.number)) {
                fillPaint.setColor(parseColor(region.color));
            } else {
                // Unfilled regions of the selected colour show light grey; all others show white.
                fillPaint.setColor(selectedRegions.contains(region) ? Color.LTGRAY : Color.WHITE);
            }
            canvas.drawPath(region.path, fillPaint);
            canvas.drawPath(region.path, linePaint);
        }
        // Numbers are drawn in a second pass, so no later region's fill covers them.
        for (RegionInfo region : regions) {
            if (!filled.contains(region.number)) {
                RectF box = bounds.get(region);
                // The text height is a third of the box's shorter side, at least 1: a 30 × 60 box
                // gets 10. The baseline goes 10/3 below the centre so the digits sit about
                // mid-height.
                textPaint.setTextSize(Math.max(1f, Math.min(box.width(), box.height()) / 3f));
                canvas.drawText(String.valueOf(colorsByFill.get(region.color).number), box.centerX(),
                        box.centerY() + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    public int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // A fill that Color cannot parse is drawn grey instead of throwing.
            return Color.GRAY;
        }
    }

    public interface ColorViewListener {
        void onSelectionCleared();

        void refreshColors();
    }

    public interface RegionFillListener {
        void onRegionFilled(RegionInfo region);
    }
}
