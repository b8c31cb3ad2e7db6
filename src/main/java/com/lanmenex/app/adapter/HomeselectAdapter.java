/*
 * Lists recommended goods from a PrInfoBean recommend list, one row per entry. Binding fills the
 * image, name, time, v_name and price text for the row's position. Clicking a row starts the
 * product screen for that entry's goods id and then finishes the hosting activity.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.model.PrInfoBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.ui.UIHelper;

import java.util.List;

public class HomeselectAdapter extends RecyclerView.Adapter<HomeselectAdapter.ViewHolder> {
    /**
     * Must be non-null, since getItemCount and binding read it with no check.
     */
    List<PrInfoBean.RecommendBean> list;
    private Activity context;

    public HomeselectAdapter(Activity context, List<PrInfoBean.RecommendBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Stores the given reference without copying it, so later changes to that list appear on the
     * next notify.
     */
    public void notifyData(List<PrInfoBean.RecommendBean> dataBeen) {
        list = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        HttpHelper.loadImage(context, list.get(position).getGoods_img(), 2, viewHolder.goodsImg);
        viewHolder.goodsName.setText(list.get(position).getGoods_name());
        viewHolder.ycTime.setText(list.get(position).getYc_time());
        viewHolder.vName.setText(list.get(position).getV_name());
        // For example, a lowest price of 99 is shown as "¥99起".
        viewHolder.lowestPrice.setText("¥" + list.get(position).getLowest_price() + "起");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; finish() closes the current activity
                // after the product screen is started.
                UIHelper.showPrInfoActivity(context, list.get(position).getGoods_id());
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.yc_time)
        TextView ycTime;
        @Bind(R.id.lowest_price)
        TextView lowestPrice;
        @Bind(R.id.v_name)
        TextView vName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
