/*
 * RecyclerView adapter for a list of ColorInfo entries, one row per color with a progress view, a
 * finished icon and a border on the selected row. Selection lives in selectedIndex and changes
 * either through selectItem or by tapping a row. Both paths refresh the old and the new row and
 * pass the chosen ColorInfo to clickListener. setAllFinished rewrites the finished counts of every
 * entry and redraws the whole list.
 */
package app.paint.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevex.R;
import com.zennevex.bean.ColorInfo;
import com.zennevex.view.ColorProcessView;

import java.util.Iterator;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
    public ColorSelectListener selectListener;
    public ColorClickListener clickListener;
    /**
     * -1 means no row is selected yet.
     */
    public int selectedIndex = -1;
    public List<ColorInfo> colors;
    public LayoutInflater inflater;

    public ColorAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Negative indexes are ignored. Otherwise colors must contain the index and clickListener must
     * be set, because both are dereferenced without checks.
     */
    public void selectItem(int selectedIndex) {
        if (selectedIndex >= 0) {
            // The old row is refreshed first so it loses its border on rebind, then the new row is
            // refreshed so it gains it.
            this.notifyItemChanged(this.selectedIndex);
            this.selectedIndex = selectedIndex;
            this.notifyItemChanged(this.selectedIndex);

            ColorInfo colorInfo = this.colors.get(selectedIndex);
            this.clickListener.onColorClicked(colorInfo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.colors == null ? 0 : this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        ColorInfo colorInfo;
        if (this.colors != null && this.colors.size() > 0) {
            // The selected state and the border both come from selectedIndex == position, so only
            // the row at that index is drawn as selected.
            holder.itemView.setSelected(this.selectedIndex == position);
            if(this.selectedIndex == position){
                holder.selectedBorder.setVisibility(View.VISIBLE);
            } else {
                holder.selectedBorder.setVisibility(View.GONE);
            }
            colorInfo = this.colors.get(position);
            if (colorInfo != null) {
                // A color counts as finished only when the counts are equal: 12 of 12 shows the
                // status icon, 11 of 12 hides it. Both branches pass the same values to the
                // progress view.
                if (colorInfo.finishedCount == colorInfo.totalCount) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.colorProcess.setProgress(colorInfo.number, colorInfo.totalCount, colorInfo.finishedCount, colorInfo.color);
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.colorProcess.setProgress(colorInfo.number, colorInfo.totalCount, colorInfo.finishedCount, colorInfo.color);
                }

                // The listener is set again on every bind because holders are recycled, and it
                // captures the position and ColorInfo of this bind.
                holder.itemView.setOnClickListener(view -> {
                    // Without a click listener a tap changes nothing, not even the selection.
                    if (this.clickListener != null) {
                        this.notifyItemChanged(this.selectedIndex);
                        this.selectedIndex = position;
                        this.notifyItemChanged(this.selectedIndex);

                        this.clickListener.onColorClicked(colorInfo);
                    }

                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = this.inflater.inflate(R.layout.item_color, parent, false);
        ColorViewHolder holder = new ColorViewHolder(itemView);
        holder.colorProcess = itemView.findViewById(R.id.cpv);
        holder.statusIcon = itemView.findViewById(R.id.ivStatus);
        holder.container = itemView.findViewById(R.id.layContainer);
        holder.selectedBorder = itemView.findViewById(R.id.selectedBorder);
        return holder;
    }

    // true marks every color as finished, false resets every color's progress
    public void setAllFinished(boolean finished) {
        // A null list is skipped entirely and sends no change notification.
        if (this.colors != null) {
            Iterator<ColorInfo> iterator = this.colors.iterator();

            while (iterator.hasNext()) {
                ColorInfo colorInfo = iterator.next();
                // false resets the count to 0, and true sets it to totalCount, which is the
                // equality onBindViewHolder treats as finished.
                if (!finished) {
                    colorInfo.finishedCount = 0;
                } else {
                    colorInfo.finishedCount = colorInfo.totalCount;
                }
            }

            // A full refresh is used because every row's progress may have changed.
            this.notifyDataSetChanged();
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorProcessView colorProcess;
        public ImageView statusIcon;
        public RelativeLayout container;
        public View selectedBorder;

        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ColorSelectListener {
        void onColorSelected(int position);
    }

    public interface ColorClickListener {
        void onColorClicked(ColorInfo colorInfo);
    }
}
