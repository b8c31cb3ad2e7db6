/*
 * Shows one horizontal strip of goods cards for a home-screen category, picked by the section
 * index fixed at construction. getItemCount, onBindViewHolder and the click handler each switch on
 * section to choose one of the five lists in MainInfo: 0 getRe, 1 getYan, 2 getHua, 3 getTi, 4
 * getYy. Binding fills name, price, time and image from that list, and a click opens the product
 * screen for the item's goods id. mainInfo is shared state that notifyData replaces; while it is
 * null the strip has no items.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.event.NoDoubleClickListener;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.Utils;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Activity context;
    /**
     * Must be 0 to 4 to show anything; any other value makes getItemCount return 0 and binding set
     * nothing.
     */
    private int section;//组
    /**
     * May be null; only getItemCount checks for null, and binding and clicks rely on a count of
     * zero while it is null.
     */
    private MainInfo mainInfo;

    public HomeAdapter(Activity context, int section, MainInfo mainInfo) {
        this.context = context;
        this.section = section;
        this.mainInfo=mainInfo;
    }

    /**
     * Clears mainInfo and signals a change, then stores the new data and signals again so counts
     * are recomputed against the new lists; passing null leaves the strip empty.
     */
    public void notifyData(MainInfo dataBeen) {
        mainInfo=null;
        notifyDataSetChanged();
        mainInfo = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so item_home's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The cast requires the item's layout view to sit inside a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.layout.getLayoutParams();
        // Only the first card gets a 12dp left margin, and every card gets 5dp on the right.
        // Position 0 gets (12dp, 0, 5dp, 0) and position 3 gets (0, 0, 5dp, 0). Margins are set on
        // every bind because holders are recycled across positions.
        lp.setMargins(0 == position ? Utils.dp2px(context, 12) : 0, 0, Utils.dp2px(context, 5), 0);
        viewHolder.layout.setLayoutParams(lp);
        switch (section) {
            case 0:
                // An empty list still counts as one row in getItemCount; this return leaves that
                // placeholder unfilled and also skips attaching the click listener below.
                if (mainInfo.getRe().size() == 0) {
                    return;
                }
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.goodsName.setText(mainInfo.getRe().get(position).getGoods_name());
                // Wraps the lowest price in a currency sign and a suffix, e.g. a price of 180
                // becomes "¥180起".
                viewHolder.lowestPrice.setText("¥" + mainInfo.getRe().get(position).getLowest_price() + "起");
                viewHolder.ycTime.setText(mainInfo.getRe().get(position).getYc_time());
                HttpHelper.loadImage(context, mainInfo.getRe().get(position).getGoods_img(), 2, viewHolder.goodsImg);
                break;
            // Cases 1 to 4 repeat case 0 against the other MainInfo lists.
            case 1:
                if (mainInfo.getYan().size() == 0) {
                    return;
                }
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.goodsName.setText(mainInfo.getYan().get(position).getGoods_name());
                viewHolder.lowestPrice.setText("¥" + mainInfo.getYan().get(position).getLowest_price() + "起");
                viewHolder.ycTime.setText(mainInfo.getYan().get(position).getYc_time());
                HttpHelper.loadImage(context, mainInfo.getYan().get(position).getGoods_img(), 2, viewHolder.goodsImg);
                break;
            case 2:
                if (mainInfo.getHua().size() == 0) {
                    return;
                }
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.goodsName.setText(mainInfo.getHua().get(position).getGoods_name());
                viewHolder.lowestPrice.setText("¥" + mainInfo.getHua().get(position).getLowest_price() + "起");
                viewHolder.ycTime.setText(mainInfo.getHua().get(position).getYc_time());
                HttpHelper.loadImage(context, mainInfo.getHua().get(position).getGoods_img(), 2, viewHolder.goodsImg);
                break;
            case 3:
                if (mainInfo.getTi().size() == 0) {
                    return;
                }
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.goodsName.setText(mainInfo.getTi().get(position).getGoods_name());
                viewHolder.lowestPrice.setText("¥" + mainInfo.getTi().get(position).getLowest_price() + "起");
                viewHolder.ycTime.setText(mainInfo.getTi().get(position).getYc_time());
                HttpHelper.loadImage(context, mainInfo.getTi().get(position).getGoods_img(), 2, viewHolder.goodsImg);
                break;
            case 4:
                if (mainInfo.getYy().size() == 0) {
                    return;
                }
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.goodsName.setText(mainInfo.getYy().get(position).getGoods_name());
                viewHolder.lowestPrice.setText("¥" + mainInfo.getYy().get(position).getLowest_price() + "起");
                viewHolder.ycTime.setText(mainInfo.getYy().get(position).getYc_time());
                HttpHelper.loadImage(context, mainInfo.getYy().get(position).getGoods_img(), 2, viewHolder.goodsImg);
                break;

        }
        // The listener captures the position of this bind; each bind of a non-empty list attaches
        // a new listener, so a recycled holder reports its current item.
        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (section) {
                    case 0:
                        // A holder bound while the list had items keeps that listener after the
                        // list turns empty, because the early return skips replacing it; this
                        // check stops such a click from indexing an empty list.
                        if (mainInfo.getRe().size() == 0) {
                            return;
                        }
                        UIHelper.showPrInfoActivity(context, mainInfo.getRe().get(position).getGoods_id());
                        break;
                    case 1:
                        if (mainInfo.getYan().size() == 0) {
                            return;
                        }
                        UIHelper.showPrInfoActivity(context, mainInfo.getYan().get(position).getGoods_id());
                        break;
                    case 2:
                        if (mainInfo.getHua().size() == 0) {
                            return;
                        }
                        UIHelper.showPrInfoActivity(context, mainInfo.getHua().get(position).getGoods_id());
                        break;
                    case 3:
                        if (mainInfo.getTi().size() == 0) {
                            return;
                        }
                        UIHelper.showPrInfoActivity(context, mainInfo.getTi().get(position).getGoods_id());
                        break;
                    case 4:
                        if (mainInfo.getYy().size() == 0) {
                            return;
                        }
                        UIHelper.showPrInfoActivity(context, mainInfo.getYy().get(position).getGoods_id());
                        break;
                }
            }
        });
    }

    /**
     * Returns 0 while mainInfo is null, otherwise at least 1, since an empty list counts as one
     * placeholder row: sizes 0, 1 and 6 give 1, 1 and 6.
     */
    @Override
    public int getItemCount() {
        int num = 0;
        if (mainInfo != null) {
            switch (section) {
                case 0:
                    num = mainInfo.getRe().size() == 0 ? 1 : mainInfo.getRe().size();
                    break;
                case 1:
                    num = mainInfo.getYan().size() == 0 ? 1 : mainInfo.getYan().size();
                    break;
                case 2:
                    num = mainInfo.getHua().size() == 0 ? 1 : mainInfo.getHua().size();
                    break;
                case 3:
                    num = mainInfo.getTi().size() == 0 ? 1 : mainInfo.getTi().size();
                    break;
                case 4:
                    num = mainInfo.getYy().size() == 0 ? 1 : mainInfo.getYy().size();
                    break;
            }
        }
        return num;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the matching ViewBinder, which
     * looks up each id in the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.yc_time)
        TextView ycTime;
        @Bind(R.id.lowest_price)
        TextView lowestPrice;
        @Bind(R.id.line1)
        LinearLayout line1;
        @Bind(R.id.line)
        LinearLayout line;
        @Bind(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field once per inflated view, before any
            // onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
