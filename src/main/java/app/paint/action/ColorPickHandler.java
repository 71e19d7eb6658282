/*
 * Handles ColorView callbacks for a PaintActivity. refreshColors copies the color view's current
 * list into the activity and its adapter, then either selects and scrolls to the first unfinished
 * color or shows the finish dialog when none is left, and finally dismisses the loading dialog.
 * onSelectionCleared does nothing.
 */
package app.paint.action;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.paint.list.ColorAdapter;

import com.zennevex.activity.PaintActivity;
import com.zennevex.bean.ColorInfo;
import com.zennevex.view.ColorView;

import java.util.List;

public class ColorPickHandler implements ColorView.ColorViewListener {
    public final PaintActivity activity;

    public ColorPickHandler(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void refreshColors() {
        this.activity.colorInfos = this.activity.colorView.getColorInfoList();
        ColorAdapter adapter = this.activity.adapter;
        List<ColorInfo> colors = this.activity.colorInfos;
        // Empties the list the adapter held before the adapter switches to the activity's new
        // list.
        if (adapter.colors != null) {
            adapter.colors.clear();
        }

        adapter.colors = colors;
        adapter.notifyDataSetChanged();
        // The search starts at index 0, and -1 means every color is finished.
        int index = this.activity.findUnfinishedIndex(this.activity.colorInfos, 0);
        if (index == -1) {
            this.activity.showFinishDialog();
        } else {
            this.activity.adapter.selectItem(index);
            this.activity.scrollToItem(this.activity.recyclerView, index);
        }

        // Runs after both branches, so the loading dialog closes whether or not the picture is
        // finished.
        QMUITipDialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
