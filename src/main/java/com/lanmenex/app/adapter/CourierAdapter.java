/*
 * Shows a parcel's trace events, one CourierBean.TraceBean per row, in the order the list holds
 * them. Rows use the platform two-line list item: the holder finds text1 and text2 once, and each
 * bind fills them with the event text and its time. notifyData replaces the list and redraws.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmenex.app.model.CourierBean;

import java.util.List;

/**
 * 物流轨迹: each event's text over its time.
 */
public class CourierAdapter extends RecyclerView.Adapter<CourierAdapter.ViewHolder> {
    /**
     * May be null, and getItemCount then reports no rows.
     */
    List<CourierBean.TraceBean> list;
    private Activity context;

    public CourierAdapter(Activity context, List<CourierBean.TraceBean> list) {
        this.context = context;
        this.list = list;
    }

    public void notifyData(List<CourierBean.TraceBean> dataBeen) {
        this.list = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching it, so the parent's layout params apply
        // while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.context.setText(list.get(position).getContext());
        viewHolder.time.setText(list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView context;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            context = (TextView) view.findViewById(android.R.id.text1);
            time = (TextView) view.findViewById(android.R.id.text2);
        }
    }
}
