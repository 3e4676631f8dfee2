/*
 * Fills a RecyclerView with followed products, one item_invest_data row per model.
 * onCreateViewHolder inflates a row and binds its views through MyViewHolder. onBindViewHolder
 * then writes the name, unit price, cycle, remaining count, expected profit and picture from the
 * model at that position, and switches the sold-out look on the remaining count. The activity
 * passed in serves as the Glide context and as the context for opening a product's detail screen
 * on tap.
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

public class MyFollowAdapter1 extends RecyclerView.Adapter {

    private Activity activity;
    private List<UserFollowProductBean.UserFollowProductModel> models;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateViewHolder.
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Stores the list reference as given; a null list is allowed and shows no rows.
     */
    public MyFollowAdapter1(Activity activity, List<UserFollowProductBean.UserFollowProductModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_invest_data, parent, false);
        return new MyViewHolder(view);
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {
        holder.tvTitleDesc.setText(models.get(position).productName);
        holder.tvPriceDesc.setText(String.valueOf(models.get(position).singlePrice) + "元/只");
        holder.tvPeroidDesc.setText("产品周期：" + String.valueOf(models.get(position).cycle) +"个月");
        holder.tvResidueDesc.setText("余" + String.valueOf(models.get(position).surNum) + "只");
        holder.tvRatioDesc.setText(String.valueOf(models.get(position).expectProfit) + "%");
        Glide.with(activity)
                .load(models.get(position).firstPicture)
                .into(holder.ivDefaultPic);
        // Both branches set visibility and background because holders are reused, so a row that
        // last showed a sold-out item must be reset. For example, surNum 1 hides the sold-out
        // image, while 0 or below shows it with the other background.
        if(models.get(position).surNum>0){
            holder.ivSellOut.setVisibility(View.GONE);
            holder.tvInvestBtn.setBackgroundResource(R.drawable.bg_dca_rectangle_26r);
        }else{
            holder.ivSellOut.setVisibility(View.VISIBLE);
            holder.tvInvestBtn.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
        }
        // Each bind replaces the row's click listener, so a reused row opens the product now bound
        // to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openInvestGoodsDetail(activity,models.get(position).id
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_default_pic)
        ImageView ivDefaultPic;
        @BindView(R.id.iv_sell_out)
        ImageView ivSellOut;
        @BindView(R.id.tv_title_desc)
        TextView tvTitleDesc;
        @BindView(R.id.tv_price_desc)
        TextView tvPriceDesc;
        @BindView(R.id.tv_peroid_desc)
        TextView tvPeroidDesc;
        @BindView(R.id.tv_residue_desc)
        TextView tvResidueDesc;
        @BindView(R.id.tv_ratio_desc)
        TextView tvRatioDesc;
        @BindView(R.id.tv_expect_desc)
        TextView tvExpectDesc;
        @BindView(R.id.tv_invest_btn)
        TextView tvInvestBtn;

        View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyFollowAdapter1$MyViewHolder_ViewBinding; they
            // must be set before bindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }
}
