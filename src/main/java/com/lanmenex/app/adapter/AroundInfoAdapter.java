/*
 * Shows recommended goods in a RecyclerView using the same item_main row as the goods list.
 * Tapping a row opens the product info screen for that goods id and finishes the current activity.
 * The list given to the constructor is read directly on every bind and count.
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
import com.lanmenex.app.model.AroundInfoBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.ui.UIHelper;

import java.util.List;

public class AroundInfoAdapter extends RecyclerView.Adapter<AroundInfoAdapter.ViewHolder> {
    List<AroundInfoBean.RecommendBean> list;
    private Activity context;

    public AroundInfoAdapter(Activity context, List<AroundInfoBean.RecommendBean> list) {
        this.context = context;
        this.list = list;
    }

    public void notifyData(List<AroundInfoBean.RecommendBean> dataBeen) {
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Reuses the item_main row layout, so this ViewHolder binds the same ids as the goods list
        // row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Loads goods_img into the row's ImageView through HttpHelper.
        HttpHelper.loadImage(context, list.get(position).getGoods_img(), 2, viewHolder.goodsImg);
        viewHolder.goodsName.setText(list.get(position).getGoods_name());
        viewHolder.ycTime.setText(list.get(position).getYc_time());
        viewHolder.vName.setText(list.get(position).getV_name());
        // A lowest price of 99 shows as "¥99起".
        viewHolder.lowestPrice.setText("¥" + list.get(position).getLowest_price() + "起");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showPrInfoActivity(context, list.get(position).getGoods_id());
                // Finishing after starting the info screen takes this screen off the back stack,
                // so back does not return here.
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list from the constructor must be non-null.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.yc_time)
        TextView ycTime;
        @Bind(R.id.v_name)
        TextView vName;
        @Bind(R.id.lowest_price)
        TextView lowestPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
