package com.example.maidumall.address.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maidumall.address.model.ItemAddressReq;
import com.example.maidumall.address.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Region picker: a row of tabs (province, city, area) above the list of the current level.
 * Picking an entry names the current tab, drops the tabs after it, opens the next tab as
 * "请选择" and reports the pick; the listener then supplies the next level with setCities.
 * Tapping an earlier tab reports it, so the listener can show that level's list again.
 */
public class AddressSelector extends LinearLayout {

    private static final String EMPTY_TAB = "请选择";
    private static final int LIST_TEXT_COLOR = Color.parseColor("#262626");

    private LinearLayout tabRow;
    private ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /** Entries of the current level as shown, sorted by initial when every entry has one. */
    private final List<ItemAddressReq> cities = new ArrayList<>();
    private boolean showInitials;
    private int currentIndex;
    private int tabAmount = 3;

    private int textEmptyColor = Color.parseColor("#262626");
    private int textSelectedColor = Color.parseColor("#EF240F");
    private int listTextSelectedColor = Color.parseColor("#EF240F");
    private int listTextSize = 14;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        super(context);
        init(context);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addTab();
    }

    /** Number of levels, 3 for province, city and area. */
    public void setTabAmount(int tabAmount) {
        this.tabAmount = tabAmount;
    }

    /** Shows the entries of the current tab's level. The caller's list is not reordered. */
    public void setCities(ArrayList<ItemAddressReq> cities) {
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        showInitials = !this.cities.isEmpty();
        for (ItemAddressReq req : this.cities) {
            if (req.getInitial() == null) {
                showInitials = false;
                break;
            }
        }
        if (showInitials) {
            // Stable sort: entries with the same initial keep the server's order.
            Collections.sort(this.cities, new PinyinComparator());
        }
        adapter.notifyDataSetChanged();
        int picked = pickedPosition();
        listView.setSelection(picked < 0 ? 0 : picked);
    }

    /** Colour of the tabs that are not the current one. */
    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        refreshTabs();
    }

    /** Colour of the current tab. */
    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        refreshTabs();
    }

    /** Colour of the list entry already picked on the current tab. */
    public void setListTextSelectedColor(int color) {
        listTextSelectedColor = color;
        adapter.notifyDataSetChanged();
    }

    /** List text size in sp. */
    public void setListTextSize(int sp) {
        listTextSize = sp;
        adapter.notifyDataSetChanged();
    }

    /**
     * Names the current tab, as when its entry is picked: later tabs are dropped and, below the
     * last level, a new "请选择" tab becomes current. Used to show an earlier pick again.
     */
    public void setTabsCount(String name) {
        tabs.get(currentIndex).name = name;
        while (tabs.size() > currentIndex + 1) {
            tabRow.removeView(tabs.remove(tabs.size() - 1).view);
        }
        if (currentIndex + 1 < tabAmount) {
            addTab();
            currentIndex++;
        }
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    private void pick(int position) {
        ItemAddressReq req = cities.get(position);
        int index = currentIndex;
        setTabsCount(req.getName());
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, req, index, position);
        }
    }

    private void addTab() {
        final Tab tab = new Tab(tabs.size(), new TextView(getContext()));
        int padding = dp(12);
        tab.view.setPadding(padding, padding, padding, padding);
        tab.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.view.setSingleLine(true);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tabs.add(tab);
        tabRow.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshTabs();
    }

    private void selectTab(Tab tab) {
        if (tab.index == currentIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        currentIndex = tab.index;
        refreshTabs();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void refreshTabs() {
        for (Tab tab : tabs) {
            tab.view.setText(tab.name == null ? EMPTY_TAB : tab.name);
            tab.view.setTextColor(tab.index == currentIndex ? textSelectedColor : textEmptyColor);
        }
    }

    /** Position of the entry already picked on the current tab, or -1. */
    private int pickedPosition() {
        String name = tabs.get(currentIndex).name;
        if (name != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (name.equals(cities.get(i).getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * A level of the picker; getIndex() is 0 for province, 1 for city and 2 for area.
     */
    public static class Tab {
        private final int index;
        private final TextView view;
        /** Name picked on this tab, null while it reads "请选择". */
        private String name;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }
    }

    public interface OnItemClickListener {
        /**
         * @param index    level of the pick: 0 province, 1 city, 2 area
         * @param position row of the pick in the shown list
         */
        void onItemClick(AddressSelector selector, ItemAddressReq req, int index, int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /** Rows: the initial of each group's first entry, then the name. */
    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(12), dp(16), dp(12));
                TextView initial = new TextView(parent.getContext());
                initial.setTextColor(Color.parseColor("#878787"));
                row.addView(initial, new LinearLayout.LayoutParams(dp(24), ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            ItemAddressReq req = cities.get(position);
            TextView initial = (TextView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            boolean firstOfGroup = showInitials
                    && (position == 0 || !req.getInitial().equals(cities.get(position - 1).getInitial()));
            initial.setText(firstOfGroup ? req.getInitial() : "");
            initial.setVisibility(showInitials ? VISIBLE : GONE);
            initial.setTextSize(TypedValue.COMPLEX_UNIT_SP, listTextSize);
            name.setText(req.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, listTextSize);
            name.setTextColor(position == pickedPosition() ? listTextSelectedColor : LIST_TEXT_COLOR);
            return row;
        }
    }
}
