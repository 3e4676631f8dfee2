/*
 * Static launch helpers for the app's screens. Most methods build an explicit Intent for one
 * screen, put their arguments in as extras under string keys, and start it from the given
 * Activity. dialPhone instead hands a tel: URI to the system dialer from any Context. Eight
 * methods first read UserSession.getUserId() and open the login screen with an empty phone when no
 * user id is set. No method keeps state; the only fields are two int constants.
 */
package com.online.store.mystore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.common.SelectPayModeActivity;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.common.VideoViewDialogActivity;
import com.online.store.mystore.investment.FinalConfirmDealActivity;
import com.online.store.mystore.investment.InvestSearchGoodsListDetailActivity;
import com.online.store.mystore.investment.LookBackDetailActivity;
import com.online.store.mystore.investment.SelectShippingAddressActivity;
import com.online.store.mystore.licbill.LicBillDzfActivity;
import com.online.store.mystore.licbill.LicBillEndTransferActivity;
import com.online.store.mystore.licbill.LicBillYzzActivity;
import com.online.store.mystore.licbill.MyLCBillActivity;
import com.online.store.mystore.main.ChangePhoneActivity;
import com.online.store.mystore.main.LoginActivity;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.RegisterActivity;
import com.online.store.mystore.main.WebActivity;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.model.ConfirmOrderBean;
import com.online.store.mystore.my.AboutSysActivity;
import com.online.store.mystore.my.AddAddressActivity;
import com.online.store.mystore.my.HuodongDetailActivity;
import com.online.store.mystore.my.MyAddressActivity;
import com.online.store.mystore.my.MyBillActivity;
import com.online.store.mystore.my.MyFollowActivity;
import com.online.store.mystore.my.MyHuoDongActivity;
import com.online.store.mystore.my.MyNoticeActivity;
import com.online.store.mystore.my.MySetActivity;
import com.online.store.mystore.my.ProblemDetailActivity;
import com.online.store.mystore.my.UpDateUserInfoActivity;
import com.online.store.mystore.my.UserInfoActivity;
import com.online.store.mystore.transfer.TransferListDetailActivity;
import com.online.store.mystore.transfer.TurnFinalConfirmDealActivity;
import com.online.store.mystore.transfer.WeightDetailActivity;

public class ActivityNavigator {

    /**
     * The request code fits in the low 16 bits, which FragmentActivity.startActivityForResult
     * requires of a request code; a larger value makes it throw IllegalArgumentException.
     */
    public static final int REQUEST_SELECT_ADDRESS = 0x2222;
    /**
     * Paired with REQUEST_SELECT_ADDRESS as a result code; neither constant is read inside this
     * class, since openSelectShippingAddressForResult takes its request code as an argument.
     */
    public static final int RESULT_ADDRESS_SELECTED = 0x4444;

    /**
     * The phone goes under "userPhone", the same key openLogin uses, and "flag" is passed through
     * unchanged for RegisterActivity to read.
     */
    public static void openRegister(Activity activity, String flag,String phone) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("userPhone",phone);
        activity.startActivity(intent);
    }
    /**
     * The current number travels under "oldPhone".
     */
    public static void openChangePhone(Activity activity, String phone) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("oldPhone", phone);
        activity.startActivity(intent);
    }
    /**
     * The gated methods below call this with an empty phone, so LoginActivity gets "" under
     * "userPhone" rather than a missing extra.
     */
    public static void openLogin(Activity activity,String phone) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("userPhone",phone);
        activity.startActivity(intent);
    }
    /**
     * Starts MainActivity1 with no flags and no extras, unlike openMainWithTab.
     */
    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity1.class));
    }
    public static void openMainWithTab(Activity activity, String tabId) {
        Intent intent = new Intent(activity, MainActivity1.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity1 is already in the task, the activities
        // above it are finished instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("currentCheck", tabId);
        activity.startActivity(intent);
    }

    public static void openInvestGoodsDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, InvestSearchGoodsListDetailActivity.class);
        // Goods detail and transfer detail both read the id from the same "productId" key.
        intent.putExtra("productId", id);
        activity.startActivity(intent);
    }

    public static void openTransferDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, TransferListDetailActivity.class);
        intent.putExtra("productId", id);
        activity.startActivity(intent);
    }

    public static void openMySet(Activity activity,String mobile) {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank user id routes to
        // login and the target screen is not started.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            Intent intent = new Intent(activity, MySetActivity.class);
            // Writes the mobile value to the log before it is attached.
            LogUtils.i("====1111",mobile);
            intent.putExtra("mobile",mobile);
            activity.startActivity(intent);
        }
    }
    public static void openMyBill(Activity activity,String type) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            Intent intent = new Intent(activity, MyBillActivity.class);
            // The type argument is stored under the key "flag".
            intent.putExtra("flag",type);
            activity.startActivity(intent);
        }
    }
    public static void openMyLCBill(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            Intent intent = new Intent(activity, MyLCBillActivity.class);
            activity.startActivity(intent);
        }
    }
    public static void openMyLCBillNewTask(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            Intent intent = new Intent(activity, MyLCBillActivity.class);
            // Same target as openMyLCBill, but CLEAR_TOP makes an existing bill screen in the task
            // drop the activities stacked above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
    public static void openMyFollow(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            activity.startActivity(new Intent(activity, MyFollowActivity.class));
        }
    }
    public static void openMyHuodong(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            activity.startActivity(new Intent(activity, MyHuoDongActivity.class));
        }
    }
    public static void openMyAddress(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            activity.startActivity(new Intent(activity, MyAddressActivity.class));
        }
    }
    public static void openMyNotice(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            openLogin(activity,"");
        } else {
            activity.startActivity(new Intent(activity, MyNoticeActivity.class));
        }
    }

    public static void openAddAddress(Activity activity, AddressBean.AddressModel addressModel) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        // The putExtra overload chosen here requires AddressModel to be Serializable or
        // Parcelable.
        intent.putExtra("addressModel", addressModel);
        activity.startActivity(intent);
    }

    public static void openFinalConfirmDeal(Activity activity, String goodId, ConfirmOrderBean.DataBean data, boolean isHasAddress) {
        Intent intent = new Intent(activity, FinalConfirmDealActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("productId", goodId);
        // The boolean goes under "addressShow", while openTurnFinalConfirmDeal uses "showAddress",
        // so the two confirm screens' keys are not interchangeable.
        intent.putExtra("addressShow", isHasAddress);
        activity.startActivity(intent);
    }

    public static void openVideoDialog(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoViewDialogActivity.class);
        // The URL is sent under "monitorUrl" for the video dialog screen.
        intent.putExtra("monitorUrl", url);
        activity.startActivity(intent);
    }

    public static void openAboutSys(Activity activity) {
        Intent intent = new Intent(activity, AboutSysActivity.class);
        activity.startActivity(intent);
    }

    /**
     * @param id       活动id
     */
    public static void openHuodongDetail(Activity activity, String id) {
        {
            Intent intent = new Intent(activity, HuodongDetailActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    public static void openLicBillDzf(Activity activity, String id) {
        {
            // The three LicBill screens all receive their id under the same plain "id" key.
            Intent intent = new Intent(activity, LicBillDzfActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    public static void openLicBillYzz(Activity activity, String id) {
        {
            Intent intent = new Intent(activity, LicBillYzzActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    public static void openLicBillEndTransfer(Activity activity, String id) {
        {
            Intent intent = new Intent(activity, LicBillEndTransferActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    public static void openUserInfo(Activity activity) {
        {
            Intent intent = new Intent(activity, UserInfoActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openUpdateUserInfo(Activity activity, String flag) {
        {
            Intent intent = new Intent(activity, UpDateUserInfoActivity.class);
            // flag is passed through unchanged.
            intent.putExtra("flag", flag);
            activity.startActivity(intent);
        }
    }

    public static void openProblemDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, ProblemDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void dialPhone(Context context, String phone) {
        // An empty or null phone shows a long toast and starts nothing.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "没有获取到手机号", Toast.LENGTH_LONG).show();
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLookBackDetail(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, LookBackDetailActivity.class);
        // Both detail screens read their id under "earconId", and this one also receives a display
        // name.
        intent.putExtra("earconId", id);
        intent.putExtra("productName", name);
        activity.startActivity(intent);
    }

    public static void openWeightDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, WeightDetailActivity.class);
        intent.putExtra("earconId", id);
        activity.startActivity(intent);
    }

    public static void openTurnFinalConfirmDeal(FragmentActivity activity,String earconId, boolean isHasAddress) {
        Intent intent = new Intent(activity, TurnFinalConfirmDealActivity.class);
        // The earconId argument is stored under "productId", not "earconId".
        intent.putExtra("productId", earconId);
        intent.putExtra("showAddress", isHasAddress);
        activity.startActivity(intent);
    }

    public static void openSelectShippingAddressForResult(FragmentActivity activity, int requestCode,String flag){
        Intent intent = new Intent(activity, SelectShippingAddressActivity.class);
        intent.putExtra("type", flag);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        // REQUEST_SELECT_ADDRESS is a value within the allowed range.
        activity.startActivityForResult(intent, requestCode);
    }
    public static void openSelectPayMode(FragmentActivity activity, String orderNo,String payType,String payNo,String payMoney){
        Intent intent = new Intent(activity, SelectPayModeActivity.class);
        // All four payment values are passed as strings under matching key names.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payType", payType);
        intent.putExtra("payNo", payNo);
        intent.putExtra("payMoney", payMoney);
        activity.startActivity(intent);
    }

    public static void openAgreementWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        // WebActivity gets the page under "agreementUrl"; openWeb starts it with no extra at all.
        intent.putExtra("agreementUrl", url);
        activity.startActivity(intent);
    }

    public static void openWeb(Activity activity) {
        activity.startActivity(new Intent(activity, WebActivity.class));
    }

}
