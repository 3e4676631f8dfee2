/*
 * Shows a list of order items as checkboxes labelled with each item's earconId, and records each
 * tick in that item's isCheck flag. The adapter shares the list it was given: rows read from it,
 * the checkbox listeners write back into it, and getCheckedEarconIds later reads those flags to
 * build one comma-separated string of the ticked ids.
 */
package com.online.store.mystore.licbill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.model.OrderDetailModel;

import java.util.List;

public class BillErBiaoAdapter extends RecyclerView.Adapter  {
    private List<OrderDetailModel> orderList;
    private Activity activity;

    public BillErBiaoAdapter(Activity activity, List<OrderDetailModel> orderList) {
        this.activity = activity;
        this.orderList = orderList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    /**
     * Inflates item_order_zz_submit without attaching it to parent, because RecyclerView attaches
     * each row itself; ButterKnife.bind in the holder then fills earconId.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_zz_submit, parent, false);
        return new MyViewHolder(view);
    }

    public void bindViewHolder(final MyViewHolder holder, final int position) {
        holder.earconId.setText("耳标号：" + orderList.get(position).earconId);
        // Each bind restores the box from the model's isCheck, not from whatever the recycled view
        // last showed. The previous item's listener is dropped first, so restoring the box does
        // not write into that item.
        holder.earconId.setOnCheckedChangeListener(null);
        holder.earconId.setChecked(orderList.get(position).isCheck);
        // The listener keeps the position from bind time and sets that list item's isCheck to
        // match the box on every change.
        holder.earconId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    orderList.get(position).isCheck = true;
                } else {
                    orderList.get(position).isCheck = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter reports an empty list rather than failing
        // when built before data exists.
        return orderList == null ? 0 : orderList.size();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.erbiaohao_id)
        CheckBox earconId;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     获取耳标号
     */

    public String getCheckedEarconIds() {

        // Appends each checked item's earconId followed by a comma, in list order: for items A, B
        // and C with A and C checked the result is "A,C,", and with none checked it is an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i=0;i<orderList.size();i++){
            if (orderList.get(i).isCheck) {
                stringBuilder.append(orderList.get(i).earconId).append(",");
            }
        }

        return stringBuilder.toString();


    }


}
