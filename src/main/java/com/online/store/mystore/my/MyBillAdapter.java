/*
 * Lists bill entries in a RecyclerView, filling each row's title, order number, time and picture,
 * and choosing pay or profit wording from the billType given at construction. Glide, tied to the
 * activity, loads each row's picture into its ImageView. billType is fixed per adapter, so one
 * adapter shows only one kind of row.
 */
package com.online.store.mystore.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.model.MyBillBean;

import java.util.List;

public class MyBillAdapter extends RecyclerView.Adapter<MyBillAdapter.MyViewHolder>{
    private Activity activity;
    private List<MyBillBean.MyBillModel> bills;
    private String billType;

    /**
     * The list is kept as passed, and null means no rows.
     */
    public MyBillAdapter(Activity activity, List<MyBillBean.MyBillModel> bills, String billType) {
        this.activity = activity;
        this.bills = bills;
        this.billType = billType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_bill, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.investmentTitle.setText(bills.get(position).orderName);
        holder.orderNum.setText("订单编号："+bills.get(position).orderNo);
        holder.time.setText(bills.get(position).createTime);
        // Only the exact string "pay" selects the expense wording; any other value, including
        // null, uses the profit wording.
        if("pay".equals(billType)){
            // Visibility is set in both branches, so a recycled holder never keeps the state of
            // the row it showed before; here the text is still set even though the view is hidden.
            holder.receivePrice.setVisibility(View.GONE);
            holder.receivePrice.setText("支出内容："+bills.get(position).payDescription);
            holder.earnings.setText("支出金额："+bills.get(position).payMoney+"元");
        }else {
            holder.receivePrice.setVisibility(View.VISIBLE);
            holder.receivePrice.setText("回款："+bills.get(position).backAmount);
            holder.earnings.setText("收益："+bills.get(position).profitAmount);
        }
        // Glide is given the activity, so the image load follows that activity's lifecycle.
        Glide.with(activity).load(bills.get(position).firstPicture).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return bills == null ? 0 : bills.size();
    }

    /**
     * Holds one bill row's views; package-visible so the binding class can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.investment_title)
        TextView investmentTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.receive_price)
        TextView receivePrice;
        @BindView(R.id.earnings)
        TextView earnings;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
