/*
 * Lists followed transfer offers in a RecyclerView, one item_home_transfer row per model. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder with the name, cycle, transfer
 * count, transfer amount and picture. The sold-out image and the button background follow the
 * model's surNum. Tapping a row opens the transfer detail screen for that model's id, using the
 * activity given at construction, which also serves as the Glide context.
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
import com.online.store.mystore.model.UserFollowProductBean;
import com.online.store.mystore.util.ActivityNavigator;

import java.util.List;

/**
 * 我的投资转让关注
 */

public class MyFollowAdapter2 extends RecyclerView.Adapter {

    private Activity activity;

    private List<UserFollowProductBean.UserFollowProductModel> models;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is created by inflateViewHolder, so the cast matches.
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The list reference is stored as passed; null gives an empty list.
     */
    public MyFollowAdapter2(Activity activity, List<UserFollowProductBean.UserFollowProductModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_home_transfer, parent, false);

        return new MyViewHolder(view);

    }

    public void bindViewHolder(MyViewHolder holder, final int position) {
        holder.investmentTitle.setText(models.get(position).productName);
        holder.cycle.setText("产品周期：" + String.valueOf(models.get(position).cycle) + "个月");
        holder.num.setText("共" + String.valueOf(models.get(position).turnNum) + "只");
        // Concatenating with an empty string makes the argument a String, so setText takes it as
        // text and never as a resource id.
        holder.price.setText(models.get(position).turnMoney + "");
        Glide.with(activity)
                .load(models.get(position).firstPicture)
                .into(holder.pic);
        // Visibility and background are set in both branches so a recycled row never keeps the
        // previous item's sold-out state; surNum 2 hides the image, 0 shows it.
        if(models.get(position).surNum>0){
            holder.ivSellOut.setVisibility(View.GONE);
            holder.tvTransferBtn.setBackgroundResource(R.drawable.bg_dca_rectangle_26r);
        }else{
            holder.ivSellOut.setVisibility(View.VISIBLE);
            holder.tvTransferBtn.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
        }
        // The listener is replaced on every bind, so a reused row opens the model it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openTransferDetail(activity, models.get(position).id);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return models == null ? 0 : models.size();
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
        View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyFollowAdapter2$MyViewHolder_ViewBinding before
            // any bind uses them.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }

}
