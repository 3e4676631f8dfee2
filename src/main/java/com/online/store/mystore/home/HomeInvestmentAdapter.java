/*
 * Fills a RecyclerView with investment products. Each row is inflated from item_home_investment
 * and its holder is bound by ButterKnife. onBindViewHolder then copies one product's name, cycle,
 * price, expected profit and stock into the row. A tap on a row opens that product's detail screen
 * through ActivityNavigator, using the adapter's activity.
 */
package com.online.store.mystore.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.model.HomeDataBean;

import java.util.ArrayList;

public class HomeInvestmentAdapter extends RecyclerView.Adapter<HomeInvestmentAdapter.MyViewHolder> {
    private Activity activity;
    public ArrayList<HomeDataBean.HomeIndexProductModel> productList = new ArrayList<>();

    /**
     * The given list replaces the default empty one and is used as is; a null list gives zero
     * rows.
     */
    public HomeInvestmentAdapter(Activity activity, ArrayList<HomeDataBean.HomeIndexProductModel> productList) {
        this.activity = activity;
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_investment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.investmentTitle.setText(productList.get(position).name);
        holder.cycle.setText("产品周期：" + productList.get(position).cycle + " 个月");
        // Appending an empty string makes the value a String, so setText never takes a number as a
        // resource id.
        holder.price.setText(productList.get(position).singlePrice + "");
        holder.profitNum.setText(productList.get(position).expectProfit + "%");
        // Shows remaining and total stock, e.g. surNum 3 and count 10 give 余3只/共10只.
        holder.num.setText("余" + productList.get(position).surNum + "只/共" + productList.get(position).count + "只");
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openInvestGoodsDetail(activity, productList.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profit_num)
        TextView profitNum;
        @BindView(R.id.investment_title)
        TextView investmentTitle;
        @BindView(R.id.cycle)
        TextView cycle;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.price)
        TextView price;
        /**
         * The item's root view, kept so onBindViewHolder can attach the click listener to the
         * whole row.
         */
        View rootView;

        MyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

}
