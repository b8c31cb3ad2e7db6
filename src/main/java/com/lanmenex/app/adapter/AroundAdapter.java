/*
 * Binds each AroundBean.GoodsBean to a row inflated from item_main and reuses AllGoodsAdapter's
 * view holder type, so both lists share one row layout and holder. The constructor sets the list,
 * and notifyData replaces it wholesale and redraws every row. A tap on a row reads that row's
 * goods id and passes it, with the activity, to UIHelper.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmenex.app.R;
import com.lanmenex.app.model.AroundBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.ui.UIHelper;

import java.util.List;

/**
 * 周边商城商品列表; tapping a row opens the goods' detail screen.
 */
public class AroundAdapter extends RecyclerView.Adapter<AllGoodsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. It may be null, which getItemCount reports as zero rows.
     */
    List<AroundBean.GoodsBean> list;
    private Activity context;

    public AroundAdapter(Activity context, List<AroundBean.GoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list, where null gives an empty view, and rebinds every row instead of
     * diffing.
     */
    public void notifyData(List<AroundBean.GoodsBean> dataBeen) {
        this.list = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public AllGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        return new AllGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllGoodsAdapter.ViewHolder viewHolder, final int position) {
        HttpHelper.loadImage(context, list.get(position).getGoods_img(), 2, viewHolder.goodsImg);
        viewHolder.goodsName.setText(list.get(position).getGoods_name());
        viewHolder.ycTime.setText(list.get(position).getYc_time());
        viewHolder.vName.setText(list.get(position).getC_name());
        // The server value is wrapped in fixed text, so a lowest price of 39 shows as ¥39起.
        viewHolder.lowestPrice.setText("¥" + list.get(position).getLowest_price() + "起");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showAroundInfoActivity(context, list.get(position).getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
