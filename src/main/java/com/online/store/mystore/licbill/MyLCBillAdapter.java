/*
 * Shows a user's product orders in a RecyclerView, one row per order, and runs the actions each
 * row offers. onBindViewHolder formats the order's fields into the row and turns its state string
 * into a status index. That index decides which parts of the row are visible, the status label,
 * and the click handlers that open detail screens or dialogs. The cancel-order and cancel-transfer
 * dialogs call the server through HttpHelper; on success the order is removed from the shared list
 * and the whole adapter is refreshed. A monitor-data tap fetches environment readings and shows
 * the first reading in a dialog.
 */
package com.online.store.mystore.licbill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.EnvironmentInfoBean;
import com.online.store.mystore.model.MyLCBillBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.view.dialog.RxDialog;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyLCBillAdapter extends RecyclerView.Adapter<MyLCBillAdapter.MyViewHolder> {


    /**
     * Serves as the context for navigation, dialogs and Glide for as long as the adapter lives.
     */
    private Activity activity;
    /**
     * This is the caller's list itself, not a copy, so the removals in the cancel callbacks also
     * change the caller's data. It may be null, in which case getItemCount reports 0 and no row is
     * bound.
     */
    private List<MyLCBillBean.MyLCBillModel> bills;

    public MyLCBillAdapter(Activity activity, List<MyLCBillBean.MyLCBillModel> bills) {
        this.activity = activity;
        this.bills = bills;
    }

    /**
     * Inflates with parent for layout params but with attachToRoot false, because RecyclerView
     * adds the row to the parent itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_lc_bill, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Rows are recycled, so everything is bound again on each call: any text, visibility or
     * listener left unset here keeps what the row's previous bill gave it. A null entry at
     * position skips all binding and leaves that previous content in place.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        int status;
        final MyLCBillBean.MyLCBillModel bill = bills.get(position);
        if (bill != null) {
            // createTime must be in yyyy-MM-dd HH:mm:ss form. Only the date part is shown, because
            // the parsed value is reformatted without the time of day.
            String time = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", bill.createTime), "yyyy-MM-dd");
            holder.billTime.setText("时间：" + time);
            holder.billNum.setText("订单号：" + bill.orderNo);
            holder.investmentTitle.setText(bill.productName);
            // Values are joined into the labels as they are, so a null field shows up as the text
            // null.
            holder.cycle.setText("产品周期：" + bill.cycle + "个月");
            holder.num.setText(bill.claimNum + "只");
            holder.priceCygl.setText("饲养管理费：" + bill.raisePrice + "元/只/月");
            holder.priceCzfw.setText("称重服务费：" + bill.weighPrice + "元/5次/只");
            holder.priceRl.setText("认领费：" + bill.singlePrice + "元/只");
            holder.totalPrice.setText("¥" + bill.payAmount);
            holder.currentRate.setText(bill.currentRate + "%");
            holder.transferPrice.setText("转让金额：" + bill.backAmount + "元");

            // The listener captures this bill's monitorUrl. It is set on every bind, so it
            // replaces the one from the row's previous bill.
            holder.Video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityNavigator.openVideoDialog(activity, bill.monitorUrl);
                }
            });

            //环境数据
            holder.MonitorData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes bill.id as queryMonitorData's turnId. The result opens in a dialog
                    // and does not change this row.
                    queryMonitorData(bill.id);
                }
            });

            // profitType chooses the yield label: "1" shows fixedProfit, "2" the
            // minProfit-maxProfit range, and "3" a fixed text. For any other value shouyiNum is
            // not set here. Switching on a null String throws NullPointerException, and the same
            // holds for state below.
            switch (bill.profitType) {
                case "1":
                    holder.shouyiNum.setText("固定收益率：" + bill.fixedProfit + "%");
                    break;
                case "2":
                    holder.shouyiNum.setText("浮动收益率：" + bill.minProfit + "%-" + bill.maxProfit + "%");
                    break;
                case "3":
                    holder.shouyiNum.setText("收益率：产品");
                    break;
            }
            // status is the state string minus one, as an int: "1" gives 0 and "13" gives 12. Any
            // other string, such as "0" or "14", gives -1, which falls to the default of the next
            // switch.
            switch (bill.state) {
                case "1":
                    status = 0;
                    break;
                case "2":
                    status = 1;
                    break;
                case "3":
                    status = 2;
                    break;
                case "4":
                    status = 3;
                    break;
                case "5":
                    status = 4;
                    break;
                case "6":
                    status = 5;
                    break;
                case "7":
                    status = 6;
                    break;
                case "8":
                    status = 7;
                    break;
                case "9":
                    status = 8;
                    break;
                case "10":
                    status = 9;
                    break;
                case "11":
                    status = 10;
                    break;
                case "12":
                    status = 11;
                    break;
                case "13":
                    status = 12;
                    break;
                default:
                    status = -1;
                    break;
            }
            // A recycled row drops the previous bill's actions and shows its bottom bar again.
            // In every handled state a tap on the row opens a detail screen keyed by bill.id.
            holder.button1.setOnClickListener(null);
            holder.cancelBill.setOnClickListener(null);
            holder.bottomLin.setVisibility(View.VISIBLE);
            // Each case sets only the views it needs, on top of the reset just above. Only case 0
            // hides middleLin and only case 0 gives cancelBill a listener; every other handled
            // case shows middleLin.
            switch (status) {
                case 0:
                    holder.middleLin.setVisibility(View.GONE);
                    holder.billStatus.setText("待支付");
                    holder.transferPrice.setVisibility(View.GONE);
                    holder.button1.setText("立即支付");
                    holder.button1.setVisibility(View.VISIBLE);
                    holder.cancelBill.setVisibility(View.VISIBLE);
                    // For an order awaiting payment, the row and button1 open the same screen.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillDzf(activity, bill.id);
                        }
                    });
                    // Cancelling asks for confirmation first. Only the confirm button in
                    // showCancelDialog sends the request.
                    holder.cancelBill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCancelDialog(bill);
                        }
                    });
                    // The order is paid from its unpaid-order screen.
                    holder.button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillDzf(activity, bill.id);
                        }
                    });
                    break;
                // Status 1 (state "2") offers paying the feeding fee through button1 and hides
                // cancelBill. button1 and the row lead to the same screen.
                case 1:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("投资养殖中");
                    holder.transferPrice.setVisibility(View.GONE);
                    holder.button1.setText("支付饲养管理费");
                    holder.button1.setVisibility(View.VISIBLE);
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillYzz(activity, bill.id);
                        }
                    });
                    // The feeding fee is paid from the feeding-order screen.
                    holder.button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillYzz(activity, bill.id);
                        }
                    });
                    break;
                // Status 2 (state "3") is the one case whose button1 leads to a server call,
                // through showTurnDialog. From here on, the row tap opens the same detail screen
                // in every handled case.
                case 2:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("转让中");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setText("取消转让");
                    holder.button1.setVisibility(View.VISIBLE);
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTurnDialog(bill);
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                // The transfer is complete, so transferPrice shows the transfer label set before
                // the switch and no button is offered.
                case 3:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("转让完成");
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                // Termination is under review. The bottom bar is hidden and neither button gets a
                // listener, so tapping the row is the only action.
                case 4:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("终止申请-审核中");
                    holder.transferPrice.setVisibility(View.GONE);
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    holder.bottomLin.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("终止申请-审核通过");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    // Replaces the transfer label set before the switch with a refund label for
                    // the same backAmount. The next bind writes the transfer label again before
                    // the switch, so this text does not carry over to another bill.
                    holder.transferPrice.setText("退还金额：" + bill.backAmount + "元");
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 6:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("养殖完成");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    // The same backAmount is shown, this time labelled as the amount paid back
                    // when raising is complete.
                    holder.transferPrice.setText("回款金额：" + bill.backAmount + "元");
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.button1.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 7:
                    // Payment timed out. Uses the same amount label as status 6 and hides the
                    // bottom bar.
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("支付超时");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    holder.transferPrice.setText("回款金额：" + bill.backAmount + "元");
                    holder.cancelBill.setVisibility(View.GONE);
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                // Statuses 8 to 12 all hide bottomLin; tapping the row only opens the detail
                // screen.
                case 8:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("用户取消");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 9:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("支付失败");
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 10:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("终止审核不通过");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 11:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("用户终止");
                    holder.transferPrice.setVisibility(View.VISIBLE);
                    holder.button1.setVisibility(View.GONE);
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                case 12:
                    holder.middleLin.setVisibility(View.VISIBLE);
                    holder.billStatus.setText("转让失败");
                    holder.bottomLin.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLicBillEndTransfer(activity, bill.id);
                        }
                    });
                    break;
                // For an unknown state (status -1) only the reset above applies, and itemView's
                // click listener is not replaced here.
                default:
                    break;
            }
            // Loads firstPicture into pic for every non-null bill, whatever its state.
            // Glide.with(activity) ties the request to the activity's lifecycle.
            Glide.with(activity).load(bills.get(position).firstPicture).into(holder.pic);
        }
    }

    /**
     * Returns 0 for a null list, so RecyclerView never calls onBindViewHolder with it.
     */
    @Override
    public int getItemCount() {
        return bills == null ? 0 : bills.size();
    }


    /**
     * Holds one row's views. The fields are package-private so the binding class in this package
     * can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_time)
        TextView billTime;
        @BindView(R.id.bill_num)
        TextView billNum;
        @BindView(R.id.bill_status)
        TextView billStatus;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.investment_title)
        TextView investmentTitle;
        @BindView(R.id.shouyi_num)
        TextView shouyiNum;
        @BindView(R.id.cycle)
        TextView cycle;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.price_cygl)
        TextView priceCygl;
        @BindView(R.id.price_cygl_b)
        TextView priceCyglB;
        @BindView(R.id.price_czfw)
        TextView priceCzfw;
        @BindView(R.id.price_czfw_b)
        TextView priceCzfwB;
        @BindView(R.id.price_rl)
        TextView priceRl;
        @BindView(R.id.price_rl_b)
        TextView priceRlB;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.Monitor_data)
        TextView MonitorData;
        @BindView(R.id.middle_lin)
        LinearLayout middleLin;
        @BindView(R.id.transfer_price)
        TextView transferPrice;
        @BindView(R.id.cancel_bill)
        TextView cancelBill;
        @BindView(R.id.button_1)
        TextView button1;
        @BindView(R.id.currentRate)
        TextView currentRate;
        @BindView(R.id.lin_bottom)
        RelativeLayout bottomLin;
        @BindView(R.id.Video)
        TextView Video;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView before the constructor
            // returns. The returned Unbinder is not kept, so the views stay referenced for as long
            // as the holder lives.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cancel only closes the dialog. Confirm starts cancelTurn and closes the dialog at once
     * without waiting for the reply, so the result arrives later as a toast or a list change.
     */
    public void showTurnDialog(final MyLCBillBean.MyLCBillModel model) {
        final RxDialogSureCancel dialog = new RxDialogSureCancel(activity);
        dialog.setContent("确认取消转让吗？");
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTurn(model);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Sends the current user's id and the bill's orderNo to the cancel-transfer endpoint;
     * cancelOrder sends the id instead. The raw BaseJsonCallback hands onDataSuccess an Object,
     * which is cast to BaseBean.
     */
    public void cancelTurn(final MyLCBillBean.MyLCBillModel model) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", UserSession.getUserId());
        params.put("orderNo", model.orderNo);
        HttpHelper.get("turnProduct/cancelTurn.action", params, new BaseJsonCallback() {

            @Override
            public void onDataSuccess(Object data, int id) {
                removeBill((BaseBean) data, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Any failure is shown to the user as the exception's toString text.
                ToastUtils.showToast(e.toString());
            }

            // Ignores its arguments. It removes the captured model from the shared list using
            // equals, then refreshes every row, because the row's position is not known here. If
            // model is no longer in the list nothing is removed, but the refresh still runs.
            public void removeBill(BaseBean bean, int id) {
                bills.remove(model);
                notifyDataSetChanged();
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                // Shows the server's message when a bean arrives; a null bean is ignored.
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }
        });
    }


    /**
     * Works like showTurnDialog: cancel only closes the dialog, and confirm starts cancelOrder and
     * closes it without waiting for the reply.
     */
    public void showCancelDialog(final MyLCBillBean.MyLCBillModel model) {
        final RxDialogSureCancel dialog = new RxDialogSureCancel(activity);
        dialog.setContent("确认取消该订单吗？");
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(model);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Identifies the order by its id rather than its orderNo. On success the same
     * remove-and-refresh step as in cancelTurn runs.
     */
    public void cancelOrder(final MyLCBillBean.MyLCBillModel model) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", UserSession.getUserId());
        params.put("id", model.id);
        HttpHelper.get("order/cancelOrder.action", params, new BaseJsonCallback() {

            @Override
            public void onDataSuccess(Object data, int id) {
                removeBill((BaseBean) data, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            public void removeBill(BaseBean bean, int id) {
                // Removes by equals and refreshes all rows, exactly as in cancelTurn.
                bills.remove(model);
                notifyDataSetChanged();
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }
        });
    }

    /**
     * turnId is sent as the id parameter. The typed callback passes onDataSuccess an
     * EnvironmentInfoBean, and its data part goes to showEnvironmentInfo.
     */
    public void queryMonitorData(String turnId) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", UserSession.getUserId());
        params.put("id", turnId);
        HttpHelper.get("turnProduct/queryMonitorData.action", params, new BaseJsonCallback<EnvironmentInfoBean>() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(EnvironmentInfoBean data, int id) {

                // showEnvironmentInfo needs a non-null data.data, since it reads body and head
                // from it.
                showEnvironmentInfo(data.data);
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }
        });
    }

    /**
     * Only the first reading in info.body is shown. If body is null or empty, no dialog appears
     * and info.head.msg is shown as a toast instead.
     */
    private void showEnvironmentInfo(EnvironmentInfoBean.EnvironmentInfoData info) {

        final RxDialog dialog = new RxDialog (activity, R.style.dialogs);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the dialog becomes its parent through
        // setContentView.
        View view = inflater.inflate(R.layout.dialog_detail_environ_info, null);
        ImageView closeIv = view.findViewById(R.id.iv_close_float_window);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvTime = view.findViewById(R.id.tv_edass_line1);
        TextView tvTemp = view.findViewById(R.id.tv_edass_line2);
        TextView tvLight = view.findViewById(R.id.tv_edass_line3);
        TextView tvCh4 = view.findViewById(R.id.tv_edass_line4);
        TextView tvCo2 = view.findViewById(R.id.tv_edass_line5);
        TextView tvNh3 = view.findViewById(R.id.tv_edass_line6);
        TextView tvH2s = view.findViewById(R.id.tv_edass_line7);

        if (info.body != null && !info.body.isEmpty()) {
            tvTime.setText("记录时间：" + info.body.get(0).time);
            tvTemp.setText("温度：" + info.body.get(0).temperature);
            tvLight.setText("光照：" + info.body.get(0).beam);
            tvCh4.setText("甲烷浓度：" + info.body.get(0).ch4);
            tvCo2.setText("二氧化碳浓度：" + info.body.get(0).co2);
            tvNh3.setText("氨气浓度：" + info.body.get(0).nh3);
            tvH2s.setText("硫化氢浓度：" + info.body.get(0).h2s);
            dialog.setContentView(view);
            dialog.show();
            // The screen width in pixels, from which the margin is subtracted below.
            int width = RxDeviceTool.getScreenWidth(activity);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width is the screen width minus 42dp. For example, at 1080 px and density 3, 42dp
            // is 126 px, giving a width of 954 px.
            params.width = width - ConvertUtils.dp2px(42);
            // The edited params take effect only when they are written back to the window here.
            dialog.getWindow().setAttributes(params);
        } else {
            ToastUtils.showToast(info.head.msg);
        }
    }
}
