/*
 * Builds the home list: position 0 holds a supplied header view, and positions 1 to 5 are category
 * rows. Each row takes its heading from the fixed title list and holds a horizontal HomeAdapter
 * strip. A row at position p uses p - 1 as its section, so the title, the MainInfo list the strip
 * shows and the index sent to the "more" screen all match. notifyData stores the shared MainInfo
 * and rebinds every row, which creates fresh strips over it.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.ui.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    /**
     * TYPE_NORMAL's value 1 is also compared with position in onBindViewHolder, where it matches
     * the first category row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;
    /**
     * Index i here is section i in HomeAdapter, so a new title needs a matching case there, or its
     * strip stays empty.
     */
    List<String> title = new ArrayList<>();
    /**
     * Null until notifyData; strips created before then have no items.
     */
    MainInfo mainInfo=null;
    public MainAdapter(Activity context) {
        title.add("热门推荐");
        title.add("演唱会");
        title.add("话剧歌剧");
        title.add("体育赛事");
        title.add("音乐会");
        this.context = context;
    }

    public void notifyData(MainInfo mainInfo) {
        this.mainInfo=mainInfo;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whether or not setHeaderView has been called.
        if (position == 0)
            return TYPE_HEADER;

        return TYPE_NORMAL;
    }

    /**
     * Should run before position 0 is created, since onCreateViewHolder wraps mHeaderView and a
     * ViewHolder needs a non-null view.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType.
        if (i == TYPE_HEADER) return new Holder(mHeaderView);

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mian, viewGroup, false);
        NViewHolder vh = new NViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The header needs no binding. For category rows, colours compare position with
        // TYPE_NORMAL, so position 1 uses background_color and positions 2 to 5 use black. Titles
        // are read at position - 1, e.g. position 3 gives title index 2.
        if (getItemViewType(position) == TYPE_HEADER) {
        } else {
            ((NViewHolder) viewHolder).relative.setBackgroundColor(position==TYPE_NORMAL?context.getResources().getColor(R.color.background_color):context.getResources().getColor(R.color.black));
            ((NViewHolder) viewHolder).textItem.setText(title.get(position - 1));
            ((NViewHolder) viewHolder).recylerView.setBackgroundColor(position==TYPE_NORMAL?context.getResources().getColor(R.color.background_color):context.getResources().getColor(R.color.black));
            // A new LinearLayoutManager and HomeAdapter are made on every bind, so a recycled row
            // never keeps the strip of another row; nested scrolling is turned off for the inner
            // list.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            ((NViewHolder) viewHolder).recylerView.setNestedScrollingEnabled(false);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The strip gets mainInfo as it stands now; a later notifyData reaches it only through
            // the rebind that notifyData triggers.
            HomeAdapter homeAdapter = new HomeAdapter(context, position - 1,mainInfo);
            ((NViewHolder) viewHolder).recylerView.setLayoutManager(manager);
            ((NViewHolder) viewHolder).recylerView.setAdapter(homeAdapter);
            ((NViewHolder) viewHolder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same section index and its title, e.g. position 2 sends 1 and
                    // title index 1.
                    UIHelper.showWantperforActivity(context,position-1,title.get(position-1));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header plus the five titles makes 6 rows, whatever mainInfo holds.
        return title.size() + 1;
    }

    /**
     * Wraps the header view; it has no fields to bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
            }
        }
    }

    public static class NViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textItem)
        TextView textItem;
        @Bind(R.id.relative)
        RelativeLayout relative;
        @Bind(R.id.more)
        LinearLayout more;
        @Bind(R.id.recylerView)
        RecyclerView recylerView;

        public NViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
