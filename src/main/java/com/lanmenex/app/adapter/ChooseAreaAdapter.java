/*
 * Shows time entries for a session dialog as a single-choice list. iscolor holds one flag per
 * entry, and exactly one flag is set after notifyData on a non-empty list. The selected row gets a
 * gold background and the others a black one, and pos remembers the selected index. Choosing a
 * different row moves the flag, redraws the list and asks the dialog for a price at the new
 * position. Callers read the current choice through getPos, and notifyData has to run before rows
 * are bound because the constructor leaves iscolor empty.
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
import com.lanmenex.app.model.SessionBean;
import com.lanmenex.app.view.dialog.SessioonDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaAdapter extends RecyclerView.Adapter<ChooseAreaAdapter.ViewHolder> {
    /**
     * Receives httpRequestPrice(position) each time the selection changes.
     */
    private final SessioonDialog dialog;
    List<SessionBean.TimeBean> list;
    /**
     * 选中的色号
     */
    List<Integer> iscolor = new ArrayList<>();
    private Context context;
    /**
     * 选中的日期位置
     */
    int pos = 0;

    public ChooseAreaAdapter(Context context, SessioonDialog dialog, List<SessionBean.TimeBean> list) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;
    }

    /**
     * Rebuilds the flags, one per entry with the first one selected, and selects position 0.
     * Example: 3 entries give 1, 0, 0. iscolor must have a flag for every bound position.
     */
    public void notifyData(List<SessionBean.TimeBean> dataBeen) {
        this.list = dataBeen;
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

    public int getPos(){
        return pos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChooseAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choosearea, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ChooseAreaAdapter.ViewHolder viewHolder, final int position) {
        // A flag of 1 picks the gold background and anything else the black one; every row is
        // redrawn after a change, so the old selection turns black.
        viewHolder.time.setBackground(iscolor.get(position) == 1 ?
                context.getResources().getDrawable(R.drawable.text_gold3_bg) :
                context.getResources().getDrawable(R.drawable.text_black3_bg));
        viewHolder.time.setText(list.get(position).getItem());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so no duplicate price
                // request is made.
                if (iscolor.get(position) != 1) {
                    // Clearing every flag before setting one keeps a single selection. Example:
                    // flags 1,0,0 and a tap on row 2 give 0,0,1 and pos 2.
                    for (int i = 0; i < iscolor.size(); i++) {
                        iscolor.set(i, 0);
                    }
                    iscolor.set(position, 1);
                    notifyDataSetChanged();
                    // The price request is made before pos is updated, so a getPos call made
                    // during this request still returns the old index.
                    dialog.httpRequestPrice(position);
                    pos = position;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null before the RecyclerView asks for a count.
        return list.size();
    }

}
