/*
 * Shows the user's shipping addresses in a RecyclerView and lets each row open the edit screen,
 * delete the address after a confirm dialog, or make it the default. onBindViewHolder attaches
 * fresh listeners that capture the row's address object. The delete and set-default listeners call
 * deleteAddress and setDefaultAddress, which send a GET request and, in the data callback, change
 * the shared addresses list and call notifyDataSetChanged to redraw every row. The list passed to
 * the constructor is changed in place, so the caller's list sees the same removals and default
 * flags.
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

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MyViewHolder> {
    /**
     * Kept by reference and changed in place by the request callbacks below; null gives zero rows
     * through getItemCount.
     */
    private List<AddressBean.AddressModel> addresses;
    private Activity activity;

    public MyAddressAdapter(Activity activity, List<AddressBean.AddressModel> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText("收货人姓名：" + addresses.get(position).collectName);
        holder.phone.setText("" + addresses.get(position).mobile);
        // Province, city, area and street are joined with no separator, e.g. parts "A", "B", "C",
        // "D" show as "ABCD" after the label.
        holder.address.setText("收货地址：" + addresses.get(position).provinceName + addresses.get(position).cityName + addresses.get(position).areaName + addresses.get(position).address);
        // Only the exact string "1" counts as default; any other value, including null, shows the
        // unchecked icon, and the constant-first equals avoids a NullPointerException.
        if ("1".equals(addresses.get(position).isDefault)) {
            holder.defaultAddressCheck.setImageResource(R.mipmap.checked);
        } else {
            holder.defaultAddressCheck.setImageResource(R.mipmap.no_check);
        }
        // New listeners are made on every bind, so a recycled holder acts on the address now at
        // this position rather than the one it showed before.
        holder.tvDeleteAddress.setOnClickListener(new DeleteClickListener(addresses.get(position)));
        holder.tvEditAddress.setOnClickListener(new EditClickListener(addresses.get(position)));
        holder.defaultAddressCheck.setOnClickListener(new SetDefaultClickListener(addresses.get(position)));
    }

    /**
     * Opens the add-address screen with the address captured at bind time.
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

    public class DeleteClickListener implements View.OnClickListener {
        AddressBean.AddressModel address;

        public DeleteClickListener(AddressBean.AddressModel address) {
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // A new dialog is built for each click. Only the getSureView() listener deletes; the getCancelView()
            // listener just dismisses.
            final RxDialogSureCancel dialog = new RxDialogSureCancel(activity);
            dialog.setContent("确认删除？");
            dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request starts before the dialog closes; the row stays visible until the
                    // data callback removes it.
                    deleteAddress(address);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    public class SetDefaultClickListener implements View.OnClickListener {
        AddressBean.AddressModel address;

        public SetDefaultClickListener(AddressBean.AddressModel address) {
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            setDefaultAddress(address);
        }
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Sends userId and the address id. Only onDataSuccess removes the row; onBeanSuccess only
     * shows the server's message and onFailure shows the exception text.
     */
    public void deleteAddress(final AddressBean.AddressModel address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("id", address.id);
        HttpHelper.get("userAddress/delUserAddress.action", params, new BaseJsonCallback() {
            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }

            @Override
            public void onDataSuccess(Object response, int id) {
                removeAddress((BaseBean) response, id);
            }

            public void removeAddress(BaseBean response, int id) {
                // Removes by object with List.remove(Object), not by index, so the right entry
                // goes even if positions shifted between the click and the reply.
                addresses.remove(address);
                // A full refresh is used because the removed index is not tracked.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }

    /**
     * Same parameters as deleteAddress, sent to the set-default action; only onDataSuccess changes
     * the list.
     */
    public void setDefaultAddress(final AddressBean.AddressModel address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("id", address.id);
        HttpHelper.get("userAddress/setUserIsDefault.action", params, new BaseJsonCallback() {
            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }

            @Override
            public void onDataSuccess(Object response, int id) {
                updateDefaultAddress((BaseBean) response, id);
            }

            public void updateDefaultAddress(BaseBean response, int id) {
                // Matches by id, so rows whose id equals the chosen one get "1" and every other
                // row gets "0"; e.g. ids 5, 7, 9 with 7 chosen become "0", "1", "0".
                for (int i = 0; i < addresses.size(); i++) {
                    if (address.id.equals(addresses.get(i).id)) {
                        addresses.get(i).isDefault = "1";
                    } else {
                        addresses.get(i).isDefault = "0";
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }

    /**
     * Holds one row's views; the fields are package-visible so the binding class in this package
     * can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.default_address_check)
        ImageView defaultAddressCheck;
        @BindView(R.id.tv_delete_address)
        TextView tvDeleteAddress;
        @BindView(R.id.tv_edit_address)
        TextView tvEditAddress;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must happen before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
