/*
 * RecyclerView adapter that shows ImageInfo thumbnails, loading each path as an SVG
 * PictureDrawable through one shared Glide request builder. Tapping a row is handled by
 * ImageClickListener, which may call showAdConfirm instead of opening the picture. Confirming that
 * dialog calls loadRewardAd, which requests a reward video from the ad SDK, keeps the loaded ad
 * and shows it once cached. When the video plays to completion, the ad stores today's date under
 * the "sp_first_shipad" preference that ImageClickListener reads.
 */
package app.paint.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.glide.AssetModel;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;
import app.glide.SvgRequestListener;

import com.zennevex.R;
import com.zennevex.bean.ImageInfo;
import com.zennevex.utils.AdManagerHolder;
import com.zennevex.utils.SpUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any images are added.
     */
    public List<ImageInfo> images = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Built once in the constructor and reused for every row's load.
     */
    public RequestBuilder<PictureDrawable> glide;
    public TTRewardVideoAd rewardAd;
    /**
     * Set to true on the first download-active callback and back to false on idle.
     */
    public boolean adLoading = false;

    public ImageAdapter(Context context, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        GlideRequestBuilder rb = ((GlideRequestManager) Glide.with(context)).as(PictureDrawable.class);
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // With cross-fade disabled, the new drawable fades in over 300 ms without the previous one
        // fading out.
        DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
        transition.transition(crossFade);
        rb.transition(transition);
        // The same listener instance is attached to every load made through this builder.
        SvgRequestListener listener = new SvgRequestListener();
        rb.listener(listener);
        this.glide = rb;
    }

    public final void showAdConfirm() {
        // The cancel button only closes the dialog, and the confirm button starts loading the
        // reward ad.
        new AlertDialog.Builder(this.context).setTitle("提示").setMessage("完整看完视频可解锁当天所有图案").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ImageAdapter.this.loadRewardAd("YOUR_REWARD_AD_CODE_ID", 1);
            }
        }).show();
    }

    public String getTodayDate() {
        // Formats as yyyy-MM-dd in the device's default zone. The same string is stored when a
        // video completes and compared in ImageClickListener.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageAdapter.ImageViewHolder holder = (ImageAdapter.ImageViewHolder) viewHolder;
        ImageInfo imageInfo = this.images.get(position);
        if (imageInfo != null) {
            // The path is wrapped in an AssetModel and loaded through the shared builder, so it
            // goes through the SVG listener and the fade transition.
            this.glide.load(new AssetModel(imageInfo.path)).into(holder.thumbnail);
            // Each bind gets a new listener that carries this adapter, which the listener uses for
            // the context, the date and the ad dialog.
            holder.itemView.setOnClickListener(new ImageClickListener(this, imageInfo));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_thumbnail, parent, false);
        ImageAdapter.ImageViewHolder holder = new ImageAdapter.ImageViewHolder(itemView);
        return holder;
    }

    public final void loadRewardAd(String codeId, int orientation) {
        // The slot carries the code id, a 1080x1920 accepted image size, a reward of one unit and
        // the orientation passed in.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setRewardName("转换币").setRewardAmount(1).setUserID("user123").setMediaExtra("media_extra").setOrientation(orientation).build();
        // A permission request goes through the ad manager before the native loader is created
        // from the same context.
        AdManagerHolder.get().requestPermissionIfNecessary(this.context);
        AdManagerHolder.get().createAdNative(this.context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) {
            }

            // Shows the ad stored by onRewardVideoAdLoad, which must have run first. The context
            // is cast to Activity here, so the adapter must be built with an Activity.
            public void onRewardVideoCached() {
                ImageAdapter.this.rewardAd.showRewardVideoAd((Activity) ImageAdapter.this.context);
            }

            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            // Keeps the loaded ad so the cached callback can show it, and attaches the interaction
            // and download listeners.
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ImageAdapter.this.rewardAd = ad;
                ImageAdapter.this.rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() {
                    }

                    public void onAdVideoBarClick() {
                    }

                    public void onAdClose() {
                    }

                    // Only full completion records the date. Once stored, the preference no longer
                    // holds its default "0", so later taps skip the prompt.
                    public void onVideoComplete() {
                        SpUtils.put(ImageAdapter.this.context, "sp_first_shipad", ImageAdapter.this.getTodayDate());
                    }

                    public void onVideoError() {
                    }

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    public void onSkippedVideo() {
                    }
                });
                ImageAdapter.this.rewardAd.setDownloadListener(new TTAppDownloadListener() {
                    public void onIdle() {
                        ImageAdapter.this.adLoading = false;
                    }

                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!ImageAdapter.this.adLoading) {
                            ImageAdapter.this.adLoading = true;
                        }

                    }

                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    public void onInstalled(String fileName, String appName) {
                    }

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
            }
        });
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The thumbnail view is looked up once per holder rather than on every bind.
            this.thumbnail = itemView.findViewById(R.id.img);
        }
    }
}
