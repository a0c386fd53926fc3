/*
 * Feeds a two-column table of float pairs to a ListView, optionally with a heading row placed
 * before the data. When headings are given, position 0 is the heading and every later position
 * maps to list[position - 1]. For example, 3 data rows give a count of 4, and position 2 shows row
 * 1. Each row view caches its two TextViews in a ViewHolder stored as the view's tag.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListViewAdapter extends BaseAdapter {

    private final MainActivity activity;
    /**
     * Each row needs at least two entries: index 0 fills the first column and index 1 the second.
     */
    public float[][] list;
    /**
     * Needs at least two entries when headings are shown: one for each column.
     */
    public String headings[];
    boolean isToShowHeading = false;

    public ListViewAdapter(MainActivity activity, float[][] list) {
        this.activity = activity;
        this.list = list;
        isToShowHeading = false;
    }

    public ListViewAdapter(MainActivity activity, float[][] list, String[] headings) {
        this.activity = activity;
        this.list = list;
        this.headings = headings;
        isToShowHeading = true;
    }

    @Override
    public int getCount() {
        if (isToShowHeading) {
            return list.length + 1;
        } else {
            return list.length;
        }
    }

    @Override
    public String getItem(int position) {
        if (isToShowHeading) {
            if (position == 0) {
                return "";
            } else {
                return String.valueOf(list[position - 1][0]);
            }
        } else {
            return String.valueOf(list[position][0]);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Reusing view
        ViewHolder holder;
        if (convertView == null) {
            // A view is inflated only when the ListView has none to recycle; recycled views reuse
            // the cached holder.
            convertView = inflater.inflate(R.layout.saturation_table_list_item, null);
            holder = new ViewHolder();
            holder.tv_temperature = convertView.findViewById(R.id.tv_temperature);
            holder.tv_pressure = convertView.findViewById(R.id.tv_pressure);
            convertView.setTag(holder);

            convertView.setLongClickable(true);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isToShowHeading) {
            if (position == 0) {
                holder.tv_temperature.setText(headings[0]);
                holder.tv_pressure.setText(headings[1]);
                // The heading and data branches both set the text color. A recycled view that last
                // showed the heading is switched back to black for data.
                holder.tv_temperature.setTextColor(activity.getResources().getColor(R.color.heading_textcolor));
                holder.tv_pressure.setTextColor(activity.getResources().getColor(R.color.heading_textcolor));
            } else {
                holder.tv_temperature.setText(String.valueOf(list[position - 1][0]));
                holder.tv_pressure.setText(String.valueOf(list[position - 1][1]));
                holder.tv_temperature.setTextColor(activity.getResources().getColor(R.color.black));
                holder.tv_pressure.setTextColor(activity.getResources().getColor(R.color.black));
            }
        } else {
            // Without headings no color is set, so rows keep whatever color the layout defines.
            holder.tv_temperature.setText(String.valueOf(list[position][0]));
            holder.tv_pressure.setText(String.valueOf(list[position][1]));
        }


        return convertView;
    }

    private class ViewHolder {
        TextView tv_temperature;
        TextView tv_pressure;
    }

}
