/*
 * Lists city names. Tapping one saves the name in SharedPreferences under "city" and returns it to
 * the calling activity with result code 3 and a "city" extra. The activity is then finished.
 * notifyData replaces the list wholesale.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.utils.SharedPreferences;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    List<MainInfo.CityBean> list;
    private Activity context;

    public CityAdapter(Activity context, List<MainInfo.CityBean> list) {
        this.context = context;
        this.list = list;
    }

    public void notifyData(List<MainInfo.CityBean> dataBeen) {
        this.list = dataBeen;
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.city.setText(list.get(position).getY_name());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persists the chosen name, so it is still available after this screen closes.
                SharedPreferences.getInstance().putString("city", list.get(position).getY_name());
                // The caller must check for result code 3 to read the chosen city.
                int resultCode = 3;
                // Reuses the intent that started this activity as the result data, adding the
                // "city" extra to it.
                Intent intent = context.getIntent();
                intent.putExtra("city", list.get(position).getY_name());
                context.setResult(resultCode, intent);
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be set before a count is requested.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.city)
        TextView city;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
