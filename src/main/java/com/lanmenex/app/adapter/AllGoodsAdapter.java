/*
 * Lists goods in a RecyclerView. Each row shows an image, name, yc_time text, v_name text and a
 * starting price. Tapping a row opens the product info screen for that row's goods id. notifyData
 * refills the list the adapter was built with rather than replacing it, and every bind reads from
 * that same list.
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
import com.lanmenex.app.model.LikelistBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.ui.UIHelper;

import java.util.List;

public class AllGoodsAdapter extends RecyclerView.Adapter<AllGoodsAdapter.ViewHolder> {
    List<LikelistBean.ListBean> list;
    private Activity context;

    public AllGoodsAdapter(Activity context, List<LikelistBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Refills the adapter's own list with dataBeen (null counts as empty). If dataBeen is that same
     * list, it is kept as it is.
     */
    public void notifyData(List<LikelistBean.ListBean> dataBeen) {
        if (dataBeen != this.list) {
            // this.list is the list handed to the constructor, so clearing it also empties the
            // caller's copy; it must be non-null at this point.
            this.list.clear();
            if (dataBeen != null) this.list.addAll(dataBeen);
        }
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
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
                // Uses the position captured at bind time to look up the goods id.
                UIHelper.showPrInfoActivity(context, list.get(position).getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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
