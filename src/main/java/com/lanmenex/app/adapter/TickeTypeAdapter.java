/*
 * Shows each shopping item's tpname as a chip in a RecyclerView where exactly one row is
 * highlighted at a time. The iscolor list holds 1 at the selected index and 0 elsewhere, and it is
 * kept the same length as the data list. pos mirrors that index. Tapping an unselected row
 * rewrites iscolor, redraws every row, stores pos and then calls the activity's setTitle, which
 * can read the choice back through getPos.
 */
package com.lanmenex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.model.CartBean;
import com.lanmenex.app.view.acitivity.SureorderActivity;

import java.util.ArrayList;
import java.util.List;

public class TickeTypeAdapter extends RecyclerView.Adapter<TickeTypeAdapter.ViewHolder> {

    private SureorderActivity context;
    List<CartBean.ShoppingBean> list;
    /**
     * Runs parallel to list: entry i is 1 when row i is selected. It is built with index 0
     * preselected, so three items start as [1, 0, 0], and an empty list gives an empty iscolor.
     */
    List<Integer> iscolor = new ArrayList<>();
    /**
     * Index of the selected row. It stays 0 even when the list is empty, so callers of getPos need
     * to check the list size before using it as an index.
     */
    int pos = 0;

    public TickeTypeAdapter(SureorderActivity context, List<CartBean.ShoppingBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                iscolor.add(1);
            } else {
                iscolor.add(0);
            }
        }
    }

    public void notifyData(List<CartBean.ShoppingBean> dataBeen) {
        this.list = dataBeen;
        // reset selection state so it matches the new list
        iscolor.clear();
        pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                iscolor.add(1);
            } else {
                iscolor.add(0);
            }
        }
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    @Override
    public TickeTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ticket_type, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(TickeTypeAdapter.ViewHolder viewHolder, final int position) {
        // iscolor must hold at least position+1 entries here, which the constructor and notifyData
        // ensure by rebuilding it from the same list.
        viewHolder.time.setBackground(iscolor.get(position)==1?context.getResources().getDrawable(R.drawable.text_gold3_bg)
                :context.getResources().getDrawable(R.drawable.text_black3_bg));
        viewHolder.time.setText(list.get(position).getTpname());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so setTitle only runs on
                // a real change. pos is assigned before setTitle so the activity reads the new
                // index.
                if (iscolor.get(position) != 1) {
                    for (int i = 0; i < iscolor.size(); i++) {
                        iscolor.set(i, 0);
                    }
                    iscolor.set(position, 1);
                    notifyDataSetChanged();
                    pos = position;
                    context.setTitle();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
