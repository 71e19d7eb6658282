/*
 * Lays out a vertical, centred LinearLayout with an ImageView above a TextView holding the word;
 * setTabStyle then sets the icon and the text colour.
 */
package com.zennevex.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A bottom tab: an icon over a short word.
 */
public class TabView extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;

    public TabView(Context context, String word) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setText(word);
        textView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(textView);
    }

    /**
     * colorRes is a colour resource id, resolved through the context's resources; a colour state
     * list resource resolves to its default colour.
     */
    public void setTabStyle(int iconRes, int colorRes) {
        iconView.setImageResource(iconRes);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
