// Stand-in for the toggle switch widget: a row of two tappable labels taken from the layout's
// android:entries; the checked one is teal with white text, the other light grey with dark text.
// Position 0 is checked at first; a tap that changes the position tells the listener.
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ToggleSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private static final int CHECKED_BACKGROUND = Color.rgb(0, 150, 136);
    private static final int CHECKED_TEXT = Color.WHITE;
    private static final int UNCHECKED_BACKGROUND = Color.rgb(224, 224, 224);
    private static final int UNCHECKED_TEXT = Color.rgb(66, 66, 66);

    /**
     * The stub always builds exactly two toggles, and any further labels in the layout's
     * android:entries are dropped; the library's ToggleSwitch makes one toggle for each entry.
     */
    private final TextView[] toggles = new TextView[2];
    private int checkedPosition;
    private OnChangeListener listener;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        CharSequence[] labels = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            labels = a.getTextArray(0);
            a.recycle();
        }

        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < toggles.length; i++) {
            TextView toggle = new TextView(context);
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(padding, padding, padding, padding);
            toggle.setText(labels != null && i < labels.length ? labels[i] : "");
            final int position = i;
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            toggles[i] = toggle;
        }
        refresh();
    }

    /** Checks the given position without calling the listener. */
    public void setCheckedPosition(int position) {
        checkedPosition = position;
        refresh();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** Height in pixels of each toggle. */
    public void setToggleHeight(int height) {
        for (TextView toggle : toggles) {
            toggle.getLayoutParams().height = height;
        }
        requestLayout();
    }

    /** Margin in pixels around each toggle. */
    public void setToggleMargin(int margin) {
        for (TextView toggle : toggles) {
            ((LayoutParams) toggle.getLayoutParams()).setMargins(margin, margin, margin, margin);
        }
        requestLayout();
    }

    private void select(int position) {
        if (position == checkedPosition) {
            return;
        }
        setCheckedPosition(position);
        if (listener != null) {
            listener.onToggleSwitchChanged(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < toggles.length; i++) {
            boolean checked = i == checkedPosition;
            toggles[i].setBackgroundColor(checked ? CHECKED_BACKGROUND : UNCHECKED_BACKGROUND);
            toggles[i].setTextColor(checked ? CHECKED_TEXT : UNCHECKED_TEXT);
        }
    }
}
