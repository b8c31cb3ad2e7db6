/*
 * Shows saved addresses in a RecyclerView where each row is a swipe-to-reveal item with a delete
 * button. Each row's root is a SlidingButtonView that reports back to this adapter. The adapter
 * tracks the one open row in mMenu and closes it when another row is touched or when content is
 * tapped. Taps on the content and on delete are forwarded, with the row's current position, to the
 * hosting activity, which must implement IonSlidingViewClickListener. The activity can then call
 * removeData to drop the row.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.event.NoDoubleClickListener;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.ui.view.SlidingButtonView;
import com.lanmenex.app.utils.Utils;

import java.util.List;

public class AddrsAdapter extends RecyclerView.Adapter<AddrsAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Rows shown; may be null, in which case the adapter reports no items.
     */
    List<AddrsBean.AddsBean> list;
    private Activity context;
    //侧滑按钮的业务逻辑处理
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    //也是业务逻辑 侧滑删除按钮是否开启的逻辑参数
    private SlidingButtonView mMenu = null;
    private String action;

    //侧滑中caozuo的接口
    public interface IonSlidingViewClickListener {
        /**
         * Called with the holder's layout position when a row's content is tapped while no menu is
         * open.
         */
        void onItemClick(View view, int position);

        /**
         * Called with the holder's layout position when the revealed delete button is tapped; the
         * adapter removes nothing by itself.
         */
        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * The activity is cast to IonSlidingViewClickListener, so passing one that does not implement
     * it throws ClassCastException here.
     */
    public AddrsAdapter(Activity context, String action, List<AddrsBean.AddsBean> list) {
        this.context = context;
        this.list = list;
        this.action = action;
        //接口赋值
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    /**
     * Swaps in a new list reference and redraws every row; the previous list is left untouched.
     */
    public void notifyData(List<AddrsBean.AddsBean> dataBeen) {
        this.list = dataBeen;
        notifyDataSetChanged();
    }

    //itemview个数
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //itemview赋值
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // Sets the content part of the row to the full screen width each time the row is bound.
        viewHolder.layoutContent.getLayoutParams().width = Utils.getScreenWidth(context);
        // Shows the name and phone joined by a slash, for example "Ann/555".
        viewHolder.regName.setText(list.get(position).getReg_name() + "/" + list.get(position).getPhone());
        // A null or "0" default flag hides the default marker; any other value shows it.
        if (list.get(position).getDef() == null) {
            viewHolder.isdef.setVisibility(View.GONE);
        } else {
            viewHolder.isdef.setVisibility(list.get(position).getDef().equals("0") ? View.GONE : View.VISIBLE);
        }

        // Strips the province+city+district text out of the full address so it is not shown twice.
        // Example: pro "P", cit "C", dis "D" and address "PCD 5 Road" give addr " 5 Road", and the
        // row reads "PCD 5 Road". replace removes every occurrence, not only a leading one.
        String addr=list.get(position).getAddress().replace(list.get(position).getPro() + list.get(position).getCit() + list.get(position).getDis(),"");

        viewHolder.address.setText(list.get(position).getPro() + list.get(position).getCit() + list.get(position).getDis() + addr);
        //内容点击监听
        viewHolder.layoutContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // While any row's menu is open, a tap on content only closes that menu and is not
                // passed on.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it reflects rows removed since binding.
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v, n);
                }
            }
        });
        //删除按钮点击监听
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = viewHolder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
            }
        });


    }

    //imteview设置布局
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_addrs, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //itemview viewHolder,初始化itemview中的组件
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.reg_name)
        TextView regName;
        @Bind(R.id.isdef)
        TextView isdef;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        public MyViewHolder(View view) {
            super(view);
            // The inflated root must be a SlidingButtonView; its swipe callbacks come back to this
            // adapter.
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AddrsAdapter.this);
        }
    }

    /**
     * position must lie within the list. Only that row is animated out, and later rows report
     * their shifted positions on click through getLayoutPosition.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the row whose menu has just opened; only one row is tracked.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row closes the open one, so at most one menu stays open; touching
        // the open row itself leaves it alone.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Requires an open menu: mMenu must be non-null, so callers check menuIsOpen first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
