/*
 * Shows one line-art image for coloring: the image path arrives as an intent extra, its MD5
 * becomes the key of an ImageStatus row, and the row is created on first visit. A horizontal
 * palette of ColorInfo entries drives which regions ColorView targets. Every region fill reported
 * by ColorView is counted against the selected color. When that color is done, selection wraps
 * forward to the next unfinished color, or the completion dialog appears and the status is saved.
 * Fill and auto-fill stay locked behind a rewarded video, except on two hard-coded calendar days,
 * and auto-fill re-posts PaintLoadTask 200 ms after each fill.
 */
package com.zennevex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paint.action.ColorPickHandler;
import app.paint.action.PaintLoadTask;
import app.glide.FeatureFlags;
import app.paint.list.ColorAdapter;

import com.zennevex.R;
import com.zennevex.bean.ColorInfo;
import com.zennevex.bean.ImageStatus;
import com.zennevex.bean.RegionInfo;
import com.zennevex.db.AppDatabase;
import com.zennevex.view.ColorView;
import com.zennevex.view.NewImageView;
import com.zennevex.utils.AdManagerHolder;
import com.zennevex.utils.HashUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as NewImageView's SelectedColorProvider by handing back selectedColor, and routes every
 * toolbar button through the single onClick switch below.
 */
public class PaintActivity extends BaseActivity implements NewImageView.SelectedColorProvider, View.OnClickListener {
    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    public ColorView colorView;
    public ImageView backButton;
    public TextView fillAllView;
    public TextView eraseView;
    public ImageView autoFillButton;
    public ImageView fillButton;
    /**
     * While true, each completed region fill schedules another PaintLoadTask run, so filling
     * continues until this is cleared or no unfinished color remains.
     */
    public boolean autoFill;
    public Handler handler;
    /**
     * Created lazily on the first auto-filled region and then reused, so the same instance can be
     * cancelled with removeCallbacks in onPause and onClick.
     */
    public Runnable autoFillRunnable;
    public String path;
    /**
     * MD5 of path; used as the lookup key for the ImageStatus row in saveStatus and onCreate.
     */
    public String imageId;
    public RelativeLayout scaleHintLayout;
    /**
     * Searched by findUnfinishedIndex; when it is null or empty, that search returns -1 and the
     * picture is treated as complete.
     */
    public List<ColorInfo> colorInfos;
    public TTRewardVideoAd rewardVideoAd;

    public QMUITipDialog loadingDialog;
    /**
     * Stays white until a palette click copies the tapped color's value here.
     */
    public String selectedColor = "#FFFFFF";
    /**
     * Stays 0 until onVideoComplete sets it to 1; as an instance field it starts again at 0 for
     * each new activity.
     */
    public int rewardUnlocked = 0;
    /**
     * Set while the ad download listener reports an active download and cleared when it reports
     * idle.
     */
    public boolean downloading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        // The tip dialog is assembled by hand: a QMUI loading spinner plus a text line, each
        // tinted from theme attributes and registered with the skin helper so their colors follow
        // the skin.
        if (loadingDialog == null) {//内部的dialog只初始化一次
            final QMUITipDialog dialog = new QMUITipDialog(PaintActivity.this, com.qmuiteam.qmui.R.style.QMUI_TipDialog);
            dialog.setCancelable(true);
            dialog.setSkinManager(null);
            final Context context = dialog.getContext();
            LinearLayout layout = new QMUITipDialogView(context);
            // One builder is acquired here, cleared before it is reused for the text view, and
            // released once both views are configured.
            QMUISkinValueBuilder skinConfig = QMUISkinValueBuilder.acquire();
            QMUILoadingView loadingView = new QMUILoadingView(context);
            loadingView.setColor(QMUIResHelper.getAttrColor(context.getTheme(), com.qmuiteam.qmui.R.attr.qmui_skin_support_tip_dialog_loading_color));
            loadingView.setSize(QMUIResHelper.getAttrDimen(context, com.qmuiteam.qmui.R.attr.qmui_tip_dialog_loading_size));
            skinConfig.progressColor(com.qmuiteam.qmui.R.attr.qmui_skin_support_tip_dialog_loading_color);
            QMUISkinHelper.setSkinValue(loadingView, skinConfig);
            layout.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            final String msg = "正在加载";
            // The text view, with its top margin from the theme, is added under the spinner only
            // when the message is non-empty.
            if (msg.length() > 0) {
                TextView textView = new QMUISpanTouchFixTextView(context);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIResHelper.getAttrDimen(context, com.qmuiteam.qmui.R.attr.qmui_tip_dialog_text_size));
                textView.setTextColor(QMUIResHelper.getAttrColor(context.getTheme(), com.qmuiteam.qmui.R.attr.qmui_skin_support_tip_dialog_text_color));
                textView.setText(msg);
                skinConfig.clear();
                skinConfig.textColor(com.qmuiteam.qmui.R.attr.qmui_skin_support_tip_dialog_text_color);
                QMUISkinHelper.setSkinValue(textView, skinConfig);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = QMUIResHelper.getAttrDimen(context, com.qmuiteam.qmui.R.attr.qmui_tip_dialog_text_margin_top);
                layout.addView(textView, layoutParams);
            }
            skinConfig.release();
            dialog.setContentView(layout);
            loadingDialog = dialog;
        }
        // Shown right away so the loading indicator covers the screen while ColorView decodes the
        // image.
        loadingDialog.show();
        handler = new Handler();

        recyclerView = findViewById(R.id.list);

        backButton = findViewById(R.id.backImageView);
        colorView = findViewById(R.id.colorView);
        fillAllView = findViewById(R.id.fillAllView);
        fillButton = findViewById(R.id.fillView);
        eraseView = findViewById(R.id.eraseView);
        scaleHintLayout = findViewById(R.id.scaleHintLayout);
        autoFillButton = findViewById(R.id.autoFillView);

        colorView.setOnImageCommandsListener(PaintActivity.this);
        // ColorView receives its own image callbacks.
        colorView.setOnImageCallbackListener(colorView);
        // Runs after each region fill. A fill counts only if the region's number is in the
        // selected color's region list, and null regions or an unselected palette are ignored.
        colorView.setRegionFillListener(region -> {
            if (region == null) {
                return;
            }
            int selectedIndex = adapter.selectedIndex;
            if (selectedIndex >= 0) {
                ColorInfo color = adapter.colors.get(selectedIndex);
                if (color != null) {
                    // 判断填充的区域是否属于当前选中的颜色
                    boolean isMatch = false;
                    // Example: if the selected color owns regions numbered 4, 9 and 12 and region
                    // 9 is filled, isMatch becomes true; filling region 7 leaves the count
                    // unchanged.
                    List<RegionInfo> regions = color.regions;
                    int number = region.number;
                    if (regions != null && regions.size() > 0) {
                        for (RegionInfo regionInfo : regions) {
                            if (regionInfo != null && regionInfo.number == number) {
                                isMatch = true;
                                break;
                            }
                        }
                    }
                    // Only matching fills advance finishedCount, and only the selected palette
                    // item is redrawn.
                    if (isMatch) {
                        color.finishedCount++;
                        adapter.notifyItemChanged(adapter.selectedIndex);
                    }
                    // When the counts meet, the select listener is asked to move on, passing
                    // number - 1 as the search start. For example, color number 3 starts the
                    // search at index 2, which is now finished and is skipped.
                    if (color.totalCount == color.finishedCount) {
                        ColorAdapter.ColorSelectListener colorSelectListener = adapter.selectListener;
                        if (colorSelectListener != null) {
                            colorSelectListener.onColorSelected(color.number - 1);
                        }
                    }
                }
            }
            // Auto-fill chains itself: each fill re-posts the same runnable 200 ms later, so it
            // stops only when autoFill turns false or its callbacks are removed.
            if (autoFill) {
                if (autoFillRunnable == null) {
                    autoFillRunnable = new PaintLoadTask(this);
                }
                handler.postDelayed(autoFillRunnable, 200);
            }
        });

        backButton.setOnClickListener(this);
        fillAllView.setOnClickListener(this);
        eraseView.setOnClickListener(this);
        fillButton.setOnClickListener(this);
        autoFillButton.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        AppDatabase.getInstance();

        // 在页面开始的时候，判断一下是否有历史保存记录
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("path");
            // With no path, nothing is loaded and adapter stays null.
            if (!TextUtils.isEmpty(path)) {
                imageId = HashUtils.md5(path);
                ImageStatus status = AppDatabase.getInstance().imageStatusDao()
                        .findByImageId(imageId);
                // On a first visit a row with status -1 is inserted and the unfinished-list flag
                // is raised.
                if (status == null) {
                    status = new ImageStatus();
                    status.path = path;
                    status.imageId = imageId;
                    status.status = -1;
                    AppDatabase.getInstance().imageStatusDao().insert(status);
                    FeatureFlags.unfinishedChanged = true;
                }
                adapter = new ColorAdapter(getApplicationContext());
                recyclerView.setAdapter(adapter);
                // A palette tap records the color's value for getSelectedColor and restricts
                // ColorView to that color's regions.
                adapter.clickListener = colorInfo -> {
                    if (colorInfo == null) {
                        return;
                    }
                    selectedColor = colorInfo.color;
                    colorView.setRegions(colorInfo.regions);
                };
                // Called with a starting index when a color completes. It jumps to the next
                // unfinished color, wrapping to the start of the list, or, when none is left,
                // stops auto-fill, shows the finish dialog and saves status -2.
                adapter.selectListener = index -> {
                    int position = findUnfinishedIndex(colorInfos, index);
                    if (position == -1) {
                        autoFill = false;
                        showFinishDialog();
                        saveStatus(-2);
                    } else {
                        adapter.selectItem(position);
                        scrollToItem(recyclerView, position);
                    }
                };
                colorView.setLoadListener(new ColorPickHandler(this));
                // The zoom hint shows only below 1.5× scale; for example, 1.2 shows it and 2.0
                // hides it.
                colorView.setOnScaleChangeListener((scale, focusX, focusY) -> {
                    scaleHintLayout.setVisibility(scale < 1.5 ? View.VISIBLE : View.GONE);
                });
                colorView.loadImage(path);
            }

        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);

    }

    @Override
    public void onPause() {
        // Auto-fill is stopped here so no PaintLoadTask runs while the activity is not in the
        // foreground.
        super.onPause();
        // 停止自动倒色
        if (autoFill) {
            autoFill = false;
            if (handler != null) {
                handler.removeCallbacks(autoFillRunnable);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets ColorView free whatever it holds for the loaded image.
        colorView.release();
    }

    @Override
    public String getSelectedColor() {
        return selectedColor;
    }

    /**
     * Points ColorView at the selected color's region. If nothing is selected yet, the first
     * palette item is selected first, so index 0 is used.
     */
    public final void focusCurrentRegion() {
        int selectedIndex = adapter.selectedIndex;
        // 默认选中第一个
        if (selectedIndex == -1) {
            adapter.selectItem(0);
            selectedIndex = 0;
        }
        colorView.focusRegion(selectedIndex);
    }

    /**
     * Negative positions are ignored. A target before or after the visible children is reached
     * with smoothScrollToPosition, and a visible one is scrolled by its child's top offset.
     */
    public final void scrollToItem(RecyclerView target, int position) {
        if (position < 0) {
            return;
        }
        // Adapter positions of the first and last children currently attached to the RecyclerView.
        int first = target.getChildLayoutPosition(target.getChildAt(0));
        int last = target.getChildLayoutPosition(target.getChildAt(target.getChildCount() - 1));
        if (position < first) {
            target.smoothScrollToPosition(position);
        } else if (position <= last) {
            // Converts the adapter position into a child index. For example, with first = 2 and
            // position 4, the child at index 2 is used.
            int movePosition = position - first;
            if (movePosition >= 0 && movePosition < target.getChildCount()) {
                int top = target.getChildAt(movePosition).getTop();
                target.smoothScrollBy(0, top);
            }
        } else {
            target.smoothScrollToPosition(position);
        }
    }

    /**
     * Wrap-around search for a color with totalCount != finishedCount: first [currentIndex, size),
     * then [0, currentIndex). Example: with size 5, currentIndex 3, colors 3 and 4 finished, color
     * 0 finished and color 1 not, the first pass gives -1 and the second returns 1. A negative
     * currentIndex, or one beyond size, makes both passes return -1.
     */
    public final int findUnfinishedIndex(List<ColorInfo> colors, int currentIndex) {
        if (colors == null) {
            return -1;
        }
        int size = colors.size();
        if (size <= 0) {
            return -1;
        }
        // 从当前选中位置开始往后遍历
        int index = findUnfinishedInRange(colors, currentIndex, size);
        if (index == -1) {
            // 从0开始遍历到index
            index = findUnfinishedInRange(colors, 0, currentIndex);
        }
        return index;
    }

    /**
     * Scans the half-open range [start, end) and returns the first non-null color whose counts
     * differ. Reversed or negative bounds, start >= size, or end > size return -1 without
     * scanning, and start == end finds nothing.
     */
    public final int findUnfinishedInRange(List<ColorInfo> colors, int start, int end) {
        if (colors == null) {
            return -1;
        }
        if (start < 0 || end < 0 || start > end) {
            return -1;
        }
        int size = colors.size();
        if (start >= size || end > size) {
            return -1;
        }
        for (int index = start; index < end; index++) {
            ColorInfo color = colors.get(index);
            if (color == null) {
                continue;
            }
            // A color whose finishedCount has reached totalCount is complete and is skipped.
            if (color.totalCount == color.finishedCount) {
                continue;
            }
            return index;
        }
        return -1;
    }

    /**
     * Upserts the ImageStatus row for imageId: it inserts with the given status when the row is
     * absent and otherwise updates only the status. Callers pass -2 on completion and -1 after
     * fill-all.
     */
    public final void saveStatus(int status) {
        ImageStatus item = AppDatabase.getInstance().imageStatusDao().findByImageId(imageId);
        if (item == null) {
            item = new ImageStatus();
            item.path = path;
            item.imageId = imageId;
            item.status = status;
            AppDatabase.getInstance().imageStatusDao().insert(item);
        } else {
            item.status = status;
            AppDatabase.getInstance().imageStatusDao().update(item);
        }
        // Both list flags are raised on every save, whichever status was written.
        FeatureFlags.unfinishedChanged = true;
        FeatureFlags.finishedChanged = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.autoFillView: // 不填就提示看激励视频
                // Toggling on requires the reward unlock outside the two fixed days. Without it
                // the toggle is flipped straight back and the unlock dialog is shown instead.
                autoFill = !autoFill;
                if (autoFill) {
                    if (getTodayDate().equals("2022-01-06") || getTodayDate().equals("2022-01-07")) {
                        focusCurrentRegion();
                    } else {
                        if (rewardUnlocked == 0) {
                            autoFill = !autoFill;
                            showUnlockDialog();
                        } else {
                            focusCurrentRegion();
                        }
                    }
                } else {
                    // Toggling off cancels any pending auto-fill run, even one already posted.
                    handler.removeCallbacks(autoFillRunnable);
                }
                break;
            case R.id.fillView:
                // 不填就提示看激励视频
                if (getTodayDate().equals("2022-01-06") || getTodayDate().equals("2022-01-07")) {
                    // Fills the selected color's regions directly; the index comes from the
                    // adapter and may be -1 if nothing is selected.
                    int colorIndex = adapter.selectedIndex;
                    colorView.fillColor(colorIndex);
                } else {
                    if (rewardUnlocked == 0) {
                        showUnlockDialog();
                    } else {
                        int colorIndex = adapter.selectedIndex;
                        colorView.fillColor(colorIndex);
                    }
                }
                break;
            case R.id.fillAllView:
                // Colors the whole picture, marks every palette entry finished, hides this button
                // and saves status -1. The button comes back only through showFinishDialog.
                colorView.fillAll();
                adapter.setAllFinished(true);
                fillAllView.setVisibility(View.GONE);
                saveStatus(-1);
                break;
            case R.id.eraseView:
                // Clears every fill and marks all palette entries unfinished; the saved status is
                // left as it is.
                colorView.clearFill();
                adapter.setAllFinished(false);
                break;
        }

    }

    /**
     * Formats the current time with the device's default time zone and locale, so the day
     * comparison in onClick follows local time.
     */
    public String getTodayDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }


    /**
     * Besides congratulating the user, it makes the fill-all button visible again.
     */
    public final void showFinishDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示");
        builder.setMessage("恭喜你，图片填色完成啦！");
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
        fillAllView.setVisibility(View.VISIBLE);
    }


    /**
     * Only the positive button requests the rewarded video; cancelling leaves everything locked.
     */
    public final void showUnlockDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("完整看完视频可解锁此功能")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestRewardVideo("YOUR_REWARD_VIDEO_CODE_ID", 1);
                    }
                })
                .show();
    }

    /**
     * Builds an ad slot with the given code id, a one-unit reward and the given orientation,
     * requests any needed permissions, then loads the video. Load errors are ignored, so nothing
     * unlocks on failure.
     */
    public final void requestRewardVideo(String vnid, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vnid) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("转换币").setRewardAmount(1)
                .setUserID("user123") //用户id
                .setMediaExtra("media_extra").setOrientation(orientation)
                .build();
        AdManagerHolder.get().requestPermissionIfNecessary(this);
        AdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                //加载失败时回调
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //视频广告加载后回调
                rewardVideoAd = ad;
                // Of these callbacks, only full video completion changes state, by unlocking fill
                // and auto-fill for this activity.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告显示

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告点击

                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成
                        rewardUnlocked = 1;
                    }

                    @Override
                    public void onVideoError() {
                        //视频播放失败

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频播放跳过
                    }
                });
                // Only tracks whether an ad-triggered download is in progress through the
                // downloading flag.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }


            @Override
            public void onRewardVideoCached() {
                // The video is shown as soon as the no-argument cached callback fires, using the
                // ad stored in onRewardVideoAdLoad.
                rewardVideoAd.showRewardVideoAd(PaintActivity.this);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                //视频广告素材缓存成功
            }

        });
    }
}
