/*
 * Fills a RecyclerView with transfer products from item_home_transfer rows. For each row,
 * onBindViewHolder writes the name, cycle, count and transfer price, loads the first picture with
 * Glide, and switches the sold-out mark and button background by the remaining count. A tap opens
 * the transfer detail screen for that product id through ActivityNavigator.
 */
package com.online.store.mystore.home;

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
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.model.HomeDataBean;

import java.util.ArrayList;

public class HomeTransferAdapter extends RecyclerView.Adapter<HomeTransferAdapter.MyViewHolder> {
    private Activity activity;
    public ArrayList<HomeDataBean.HomeIndexTurnProductModel> productList = new ArrayList<>();

    /**
     * The given list is kept as is; if it is null, getItemCount returns 0 and no row is bound.
     */
    public HomeTransferAdapter(Activity activity, ArrayList<HomeDataBean.HomeIndexTurnProductModel> productList) {
        this.activity = activity;
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_transfer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.cycle.setText("产品周期：" + productList.get(position).cycle + "个月");
        holder.investmentTitle.setText(productList.get(position).productName);
        holder.num.setText("共" + productList.get(position).surNum + "只");
        // Both branches set the sold-out image and the background, because a recycled holder keeps
        // the state of the row it showed before. A count of 0 or less counts as sold out.
        if (productList.get(position).surNum > 0){
            holder.ivSellOut.setVisibility(View.GONE);
            holder.tvTransferBtn.setBackgroundResource(R.drawable.bg_dca_rectangle_26r);
        }else {
            holder.ivSellOut.setVisibility(View.VISIBLE);
            holder.tvTransferBtn.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
        }
        // Appending an empty string turns turnMoney into a String for setText.
        holder.price.setText(productList.get(position).turnMoney + "");
        // Glide ties the load to the activity and fills pic once the image arrives, replacing any
        // earlier request on that view.
        Glide.with(activity)
                .load(productList.get(position).firstPicture)
                .into(holder.pic);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openTransferDetail(activity, productList.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.investment_title)
        TextView investmentTitle;
        @BindView(R.id.cycle)
        TextView cycle;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_transfer_btn)
        TextView tvTransferBtn;
        @BindView(R.id.iv_sell_out)
        ImageView ivSellOut;
        View rootView;

        MyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }


}
