/*
 * Stand-in for hongyang base-rvadapter's MultiItemTypeAdapter: a RecyclerView adapter over a list of items. Binding
 * a row calls convert(holder, item); a tap or long press on a row goes to the OnItemClickListener with the row's
 * position.
 */
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    /** Position of the row being bound, for the convert call that takes it. */
    protected int bindingPosition;
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Sends taps and long presses on the holder's row to the item click listener. */
    protected void setListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null
                        && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindingPosition = position;
        convert(holder, mDatas.get(position));
    }

    public void convert(ViewHolder holder, T t) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows in this stub, unlike the library's MultiItemTypeAdapter,
        // which reads the list's size directly and so throws on a null list.
        return mDatas == null ? 0 : mDatas.size();
    }
}
