/*
 * Fills a list row holder's view fields from an inflated row layout and later releases them. The
 * constructor looks up each view id under the source view, checks its class and stores it on the
 * target. unbind sets the same fields and the stored target to null, so the holder stops holding
 * the row's views. The constructor has to run first, and unbind can succeed only once per
 * instance.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyLCBillAdapter$MyViewHolder_ViewBinding<T extends MyLCBillAdapter.MyViewHolder> implements Unbinder {
   /**
    * The holder whose fields are filled. It is set by the constructor and cleared by unbind, which
    * treats null as meaning the bindings are already gone.
    */
   protected T target;

   /**
    * Runs on the UI thread, as the annotation requires. Each of the 23 lookups searches source's
    * view tree for the id and throws IllegalStateException naming the quoted field if the view is
    * missing or of another class. A layout that lacks any of these ids therefore fails when the
    * row is created, not when a field is first used.
    */
   @UiThread
   public MyLCBillAdapter$MyViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.billTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
      target.billNum = Utils.findRequiredViewAsType(source, R.id.bill_num, "field 'billNum'", TextView.class);
      target.billStatus = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'billStatus'", TextView.class);
      target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
      target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
      target.shouyiNum = Utils.findRequiredViewAsType(source, R.id.shouyi_num, "field 'shouyiNum'", TextView.class);
      target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
      target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
      target.priceCygl = Utils.findRequiredViewAsType(source, R.id.price_cygl, "field 'priceCygl'", TextView.class);
      target.priceCyglB = Utils.findRequiredViewAsType(source, R.id.price_cygl_b, "field 'priceCyglB'", TextView.class);
      target.priceCzfw = Utils.findRequiredViewAsType(source, R.id.price_czfw, "field 'priceCzfw'", TextView.class);
      target.priceCzfwB = Utils.findRequiredViewAsType(source, R.id.price_czfw_b, "field 'priceCzfwB'", TextView.class);
      target.priceRl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'priceRl'", TextView.class);
      target.priceRlB = Utils.findRequiredViewAsType(source, R.id.price_rl_b, "field 'priceRlB'", TextView.class);
      target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
      target.MonitorData = Utils.findRequiredViewAsType(source, R.id.Monitor_data, "field 'MonitorData'", TextView.class);
      // middleLin is the only LinearLayout here and bottomLin the only RelativeLayout. Changing
      // either tag in the row layout makes its type check fail.
      target.middleLin = Utils.findRequiredViewAsType(source, R.id.middle_lin, "field 'middleLin'", LinearLayout.class);
      target.transferPrice = Utils.findRequiredViewAsType(source, R.id.transfer_price, "field 'transferPrice'", TextView.class);
      target.cancelBill = Utils.findRequiredViewAsType(source, R.id.cancel_bill, "field 'cancelBill'", TextView.class);
      target.button1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button1'", TextView.class);
      target.currentRate = Utils.findRequiredViewAsType(source, R.id.currentRate, "field 'currentRate'", TextView.class);
      target.bottomLin = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'bottomLin'", RelativeLayout.class);
      target.Video = Utils.findRequiredViewAsType(source, R.id.Video, "field 'Video'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The null check and the clearing act on this local copy of the reference.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.billTime = null;
         target.billNum = null;
         target.billStatus = null;
         target.pic = null;
         target.investmentTitle = null;
         target.shouyiNum = null;
         target.cycle = null;
         target.num = null;
         target.priceCygl = null;
         target.priceCyglB = null;
         target.priceCzfw = null;
         target.priceCzfwB = null;
         target.priceRl = null;
         target.priceRlB = null;
         target.totalPrice = null;
         target.MonitorData = null;
         target.middleLin = null;
         target.transferPrice = null;
         target.cancelBill = null;
         target.button1 = null;
         target.currentRate = null;
         target.bottomLin = null;
         target.Video = null;
         // Clearing target last marks the binding as spent, which is what the check above detects
         // on a repeated call.
         this.target = null;
      }
   }
}
