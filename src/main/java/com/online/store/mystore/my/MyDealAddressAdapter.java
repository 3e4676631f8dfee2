/*
 * Shows addresses for selection in a RecyclerView: each row shows the consignee, phone and full
 * address, and a default marker only when isDefault is "1". Tapping a row passes the tapped view
 * and its position to the listener set through setOnItemClickListener, if one has been set. The
 * caller maps that position back into its own list, since the adapter keeps the list it was given
 * by reference.
 */
package com.online.store.mystore.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.util.ActivityNavigator;

import java.util.List;

public class MyDealAddressAdapter extends RecyclerView.Adapter<MyDealAddressAdapter.MyViewHolder> {
    private List<AddressBean.AddressModel> addresses;
    private Activity activity;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyDealAddressAdapter(Activity activity, List<AddressBean.AddressModel> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_select_address, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText("收货人："+addresses.get(position).collectName);
        holder.phone.setText(addresses.get(position).mobile);
        holder.address.setText("收货地址："+addresses.get(position).provinceName + addresses.get(position).cityName + addresses.get(position).areaName + addresses.get(position).address);
        // Visibility is set both ways so a recycled row never keeps the marker from a default
        // address it showed before.
        if("1".equals(addresses.get(position).isDefault)){
            holder.mTvDefaultAddress.setVisibility(View.VISIBLE);
        }else{
            holder.mTvDefaultAddress.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if(listener  != null)
                listener.onItemClick(v,position);
            }
        }) ;

    }

    /**
     * Implemented by the screen using this adapter to learn which row was chosen.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view , final int position);
    }

    /**
     * Opens the add-address screen with the address captured when the listener was made.
     */
    public class EditClickListener implements View.OnClickListener {
        AddressBean.AddressModel address;

        public EditClickListener(AddressBean.AddressModel address) {
            this.address = address;
        }


        @Override
        public void onClick(View v) {
            ActivityNavigator.openAddAddress(activity, address);
        }
    }
    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consignee)
        TextView name;
        @BindView(R.id.tv_default_address)
        TextView mTvDefaultAddress;
        @BindView(R.id.tv_consignee_phone)
        TextView phone;
        @BindView(R.id.tv_consignee_address)
        TextView address;
        /**
         * Plain View, since only its presence in the layout is needed.
         */
        @BindView(R.id.view_divider)
        View mViewDivider;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
