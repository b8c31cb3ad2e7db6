/*
 * Lists a session's price options with exactly one selected at a time. iscolor runs parallel to
 * list and holds each row's code (available or not, selected or not), which onBindViewHolder turns
 * into a background. notifyData preselects the first row and a tap moves the selection, each time
 * telling the dialog through lack(1) that the chosen row is available or lack(0) that it is not;
 * getPos returns the chosen index.
 */
package com.lanmenex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.model.SessionpriceBean;
import com.lanmenex.app.view.dialog.SessioonDialog;

import java.util.ArrayList;
import java.util.List;

public class SessionPriceAdapter extends RecyclerView.Adapter<SessionPriceAdapter.ViewHolder> {
    private Context context; // 上下文
    /**
     * Must be non-null when the list is non-empty, since the constructor's notifyData call already
     * invokes lack on it.
     */
    SessioonDialog dialog;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
    // 0 有货未选中  1 有货已选中  2 无货未选中  3 无货已选中
    List<Integer> iscolor;

    List<SessionpriceBean.ListBean> list;

    public SessionPriceAdapter(Context context, SessioonDialog mSessioonDialog , List<SessionpriceBean.ListBean> list) {
        this.context = context;
        // The adapter fills its own list so later clears never touch the caller's list.
        this.list = new ArrayList<SessionpriceBean.ListBean>();
        iscolor = new ArrayList<Integer>();
        this.dialog = mSessioonDialog;
        notifyData(list);
    }

    /**
     * Copies the new list into the adapter's own list and rebuilds iscolor to match it. An entry
     * is unavailable when its status is 1 or its store count is 0 or less; both fields must parse
     * as integers. The first entry starts selected, and lack(0) or lack(1) reports whether it is
     * available. An empty list leaves iscolor empty.
     */
    public void notifyData(List<SessionpriceBean.ListBean> dataBeen) {
        list.clear();
        iscolor.clear();
        list.addAll(dataBeen);
        pos = 0;
        for (int i=0;i<list.size();i++){
            if (i==0){
                if (Integer.valueOf(list.get(i).getStatus())==1||Integer.valueOf(list.get(i).getStore_count())<=0){
                    iscolor.add(3);
                    dialog.lack(0);
                }
                else {
                    iscolor.add(1);
                    dialog.lack(1);
                }
            }
            else {
                if (Integer.valueOf(list.get(i).getStatus()) == 1 || Integer.valueOf(list.get(i).getStore_count()) <= 0) {
                    iscolor.add(2);
                } else {
                    iscolor.add(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_sessionprice, viewGroup, false);
        // 设置view的layout属性
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Index of the last tapped entry. It stays 0 until a tap, matching the preselected first row,
     * and notifyData resets it to 0.
     */
    int pos = 0;
    public int getPos(){
        return pos;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int positon) {

        // Code 0 uses text_black3_bg, 1 text_gold3_bg, 2 bt_empty and 3 bt_empty_hover.
        switch (iscolor.get(positon)){
            case 0:
                holder.time.setBackgroundResource(R.drawable.text_black3_bg);
                break;
            case 1:
                holder.time.setBackgroundResource(R.drawable.text_gold3_bg);
                break;
            case 2:
                holder.time.setBackgroundResource(R.mipmap.bt_empty);
                break;
            case 3:

                holder.time.setBackgroundResource(R.mipmap.bt_empty_hover);
                break;
            default:
        }

        holder.time.setText(list.get(positon).getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // positon is captured at bind time, so the tap records the index this row had when
                // last bound.
                pos = positon;

                // Recomputes every row to its unselected code from current status and stock, which
                // clears the previous selection before the tapped row is marked. Example: tapping
                // row 2 whose store_count is "0" resets all rows, finds code 2 at row 2, calls
                // lack(0) and sets it to 3.
                for (int i=0;i<list.size();i++){
                    if (Integer.valueOf(list.get(i).getStatus())==1||Integer.valueOf(list.get(i).getStore_count())<=0){
                        iscolor.set(i,2);
                    }else {
                        iscolor.set(i,0);
                    }
                }

                switch (iscolor.get(positon)){
                    case 0:
                        dialog.lack(1);
                        iscolor.set(positon,1);
                        break;
                    case 2:
                        dialog.lack(0);
                        iscolor.set(positon,3);
                        break;
                }
                // Every row is redrawn because the old selected row changed as well as the new
                // one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
