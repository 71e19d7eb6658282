/*
 * Click handler for one thumbnail that starts PaintActivity with the image's path. On the listed
 * days it first checks whether a reward video completion has been recorded, and if none has, it
 * shows the adapter's ad prompt instead of opening the picture.
 */
package app.paint.list;

import android.content.Intent;
import android.view.View;

import com.zennevex.utils.SpUtils;

import com.zennevex.activity.PaintActivity;
import com.zennevex.bean.ImageInfo;

public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter holder;
    public final ImageInfo image;

    public ImageClickListener(ImageAdapter holder, ImageInfo image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // on these dates a reward video has to be watched before a picture opens
        if (holder.getTodayDate().equals("2021-11-06") || holder.getTodayDate().equals("2021-11-07") ||
                holder.getTodayDate().equals("2021-11-10") || holder.getTodayDate().equals("2021-11-11") ||
                holder.getTodayDate().equals("2021-11-12")) {
            // "0" is the default when nothing is stored. Any stored date, even one from an earlier
            // day, lets the click through.
            String adD = (String) SpUtils.get(holder.context, "sp_first_shipad", "0");
            if (adD.equals("0")) {
                holder.showAdConfirm();
                return;
            }
        }

        // The image path travels to PaintActivity as the "path" extra.
        Intent i = new Intent(this.holder.context, PaintActivity.class);
        i.putExtra("path", this.image.path);
        this.holder.context.startActivity(i);

    }
}
