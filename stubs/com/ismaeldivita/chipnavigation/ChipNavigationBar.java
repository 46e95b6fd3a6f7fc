// Stand-in for chip-navigation-bar's ChipNavigationBar (library not served): a plain row of items
// read from a menu resource, one selected at a time; only the members the app calls. o is the
// library's setItemSelected, n the view of an item.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChipNavigationBar extends LinearLayout {
    private Function1<? super Integer, Unit> listener;
    private int selectedId = View.NO_ID;

    public ChipNavigationBar(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to LinearLayout, so a menu named in layout XML is never
     * inflated, unlike the library; only setMenuResource adds items.
     */
    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes one item view per menu item, in menu order. */
    public void setMenuResource(int menuRes) {
        removeAllViews();
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setAlpha(0.6f);
            final int id = item.getItemId();
            view.setOnClickListener(v -> o(id, true, true));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnItemSelectedListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        return selectedId;
    }

    /** Selects (or clears) an item; a newly selected item is reported to the listener when asked. */
    public void o(int id, boolean isSelected, boolean dispatchAction) {
        View view = n(id);
        if (view == null) {
            return;
        }
        if (!isSelected) {
            view.setSelected(false);
            view.setAlpha(0.6f);
            if (selectedId == id) {
                selectedId = View.NO_ID;
            }
            return;
        }
        if (selectedId == id) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == view);
            child.setAlpha(child == view ? 1f : 0.6f);
        }
        selectedId = id;
        if (dispatchAction && listener != null) {
            listener.invoke(id);
        }
    }

    /** The view of the item with this id, or null. */
    public View n(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
