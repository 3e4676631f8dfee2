/*
 * Exercises shipping addresses for a newly registered user: listing with the default marked,
 * switching the default, deleting, adding through the area picker, editing, a failed area fetch,
 * and the picker that returns an address to order confirmation. Each test seeds addresses straight
 * on the backend with address and opens the list from the My tab. It then checks both the screen
 * and the backend's stored list, read through held. In these tests the stored list keeps insert
 * order, so index 0 is the first address seeded and a new address goes at the end. Only one
 * address holds isDefault "1" at a time; making another one default turns the old one to "0".
 */
package com.online.store.mystore.my;

import static com.online.store.mystore.Screens.click;
import static com.online.store.mystore.Screens.row;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.Screens.type;
import static com.online.store.mystore.TestBackend.call;
import static com.online.store.mystore.TestBackend.newUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.investment.FinalConfirmDealActivity;
import com.online.store.mystore.investment.SelectShippingAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** Shipping addresses listed, made default, deleted, added and edited, and picked. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressJobsTest {

    /**
     * Set in setUp from the new user and passed on every backend call, so each test sees only its
     * own addresses.
     */
    private String userId;

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        userId = MyTab.logIn(newUser());
    }

    /**
     * Every seeded address uses the same phone and the same Beijing Chaoyang codes. Only the name
     * and isDefault vary: in these tests "1" marks the default and "2" does not.
     */
    private void address(String name, String isDefault) {
        call("userAddress/saveUserAddress.action", "userId", userId, "collectName", name, "mobile", "13900000000",
                "provinceCode", "110000", "provinceName", "北京市", "cityCode", "110100", "cityName", "北京市",
                "areaCode", "110105", "areaName", "朝阳区", "address", "建国路1号", "isDefault", isDefault);
    }

    /**
     * Reads the backend's current list on every call, so it picks up changes the screen made since
     * the last read.
     */
    private JsonObject held(int index) {
        return ((JsonArray) call("userAddress/getUserAddressList.action", "userId", userId)).get(index).getAsJsonObject();
    }

    private ActivityController<MyAddressActivity> openAddresses() {
        ActivityController<MyAddressActivity> screen = MyTab.open().tap(R.id.my_address_rel, MyAddressActivity.class);
        // The list loads asynchronously. Waiting for a first item keeps callers from reading an
        // empty adapter.
        TestBackend.waitFor(() -> screen.get().adapter.getItemCount() > 0);
        return screen;
    }

    /**
     * Returns the resource the default checkbox image was built from: checked on the default row,
     * no_check on the others.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.default_address_check)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addressesAreListedWithTheDefaultMarked() {
        address("王五", "1");
        address("赵六", "2");
        RecyclerView list = openAddresses().get().addressXRecyclerContentLayout.getRecyclerView();
        View first = row(list, 0);
        assertEquals("收货人姓名：王五", text(first, R.id.name));
        // The address line joins province, city, area and street with no separators: 北京市 + 北京市 +
        // 朝阳区 + 建国路1号.
        assertEquals("收货地址：北京市北京市朝阳区建国路1号", text(first, R.id.address));
        assertEquals(R.mipmap.checked, icon(first));
        assertEquals(R.mipmap.no_check, icon(row(list, 1)));
    }

    @Test
    public void tappingTheBoxMakesTheAddressTheDefault() {
        address("王五", "1");
        address("赵六", "2");
        RecyclerView list = openAddresses().get().addressXRecyclerContentLayout.getRecyclerView();
        row(list, 1).findViewById(R.id.default_address_check).performClick();

        TestBackend.waitFor(() -> icon(row(list, 1)) == R.mipmap.checked);
        assertEquals(R.mipmap.no_check, icon(row(list, 0)));
        // After row 1 is tapped, the backend holds the old default with "0" and the new one with
        // "1".
        assertEquals("0", held(0).get("isDefault").getAsString());
        assertEquals("1", held(1).get("isDefault").getAsString());
    }

    @Test
    public void deletedAddressLeavesTheListAndTheBackend() {
        address("王五", "1");
        address("赵六", "2");
        MyAddressActivity screen = openAddresses().get();
        row(screen.addressXRecyclerContentLayout.getRecyclerView(), 0).findViewById(R.id.tv_delete_address).performClick();
        // Delete asks for confirmation in a dialog, and its button is found by its text.
        MyTab.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        TestBackend.waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("赵六", held(0).get("collectName").getAsString());
    }

    @Test
    public void addressIsAddedWithTheAreaPicker() {
        address("王五", "1");
        ActivityController<MyAddressActivity> list = openAddresses();
        click(list.get(), R.id.add_new_address);
        AddAddressActivity add = TestBackend.next(list.get(), AddAddressActivity.class).get();
        assertEquals("新增收货地址", text(add, R.id.middle_title));
        // Area data loads behind a loading dialog, which must close before the form is filled in.
        TestBackend.waitFor(() -> !add.loadingDialog.isShowing());
        type(add, R.id.edit_user_name, "孙七");
        type(add, R.id.edit_user_phone, "13911112222");
        type(add, R.id.edit_address_detail, "长安街2号");
        click(add, R.id.select_district);
        // Confirming the popup without scrolling takes the picker's first entries. That gives the
        // district text checked next and area code 110101 in the saved address.
        MyTab.viewWithText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定")
                .performClick();
        assertEquals("北京市 北京市 东城区", text(add, R.id.select_district));
        ((CheckBox) add.findViewById(R.id.default_address_check)).setChecked(true);
        click(add, R.id.submit_area);

        TestBackend.waitFor(add::isFinishing);
        JsonObject saved = held(1);
        assertEquals("孙七", saved.get("collectName").getAsString());
        assertEquals("110101", saved.get("areaCode").getAsString());
        assertEquals("1", saved.get("isDefault").getAsString());
        // Adding a new default address takes the mark off the address that was seeded as default.
        assertEquals("0", held(0).get("isDefault").getAsString());
        // Pausing and resuming the list makes it reload, and it then holds both addresses.
        list.pause().resume();
        TestBackend.waitFor(() -> list.get().adapter.getItemCount() == 2);
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefault() {
        address("王五", "1");
        MyAddressActivity list = openAddresses().get();
        row(list.addressXRecyclerContentLayout.getRecyclerView(), 0).findViewById(R.id.tv_edit_address).performClick();
        AddAddressActivity edit = TestBackend.next(list, AddAddressActivity.class).get();
        assertEquals("修改收货地址", text(edit, R.id.middle_title));
        type(edit, R.id.edit_user_name, "王五一");
        click(edit, R.id.submit_area);

        TestBackend.waitFor(edit::isFinishing);
        assertEquals("王五一", held(0).get("collectName").getAsString());
        // Only the name was edited, yet the address keeps isDefault "1", so the edit sends the
        // default flag along.
        assertEquals("1", held(0).get("isDefault").getAsString());
    }

    @Test
    public void failedAreaFetchClosesTheLoadingDialog() {
        Backend backend = TestBackend.get();
        // put returns the route it replaced. The finally block puts it back so the failing route
        // cannot reach later tests.
        Backend.Route areas = backend.routes.put("areaData/getAllData.action", req -> {
            throw new Backend.Fail("服务繁忙");
        });
        try {
            MyAddressActivity list = MyTab.open().tap(R.id.my_address_rel, MyAddressActivity.class).get();
            click(list, R.id.add_new_address);
            AddAddressActivity add = TestBackend.next(list, AddAddressActivity.class).get();
            // The failure toast and the closed loading dialog are both required in one condition,
            // since both follow from the failed request.
            TestBackend.waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())
                    && !add.loadingDialog.isShowing());
        } finally {
            backend.routes.put("areaData/getAllData.action", areas);
        }
    }

    @Test
    public void pickerListsTheAddressesAndReturnsTheOneTapped() {
        address("王五", "2");
        address("赵六", "1");
        // As FinalConfirmDealActivity opens it through openSelectShippingAddressForResult.
        SelectShippingAddressActivity pick = Robolectric.buildActivity(SelectShippingAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectShippingAddressActivity.class).putExtra("type", "1"))
                .setup().get();
        RecyclerView list = ((XRecyclerContentLayout) pick.findViewById(R.id.address_XRecyclerContentLayout)).getRecyclerView();
        View second = row(list, 1);
        assertEquals("收货人：赵六", text(second, R.id.tv_consignee));
        // Only the default address shows the default tag. Here that is 赵六 in row 1, seeded second
        // with "1".
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_default_address).getVisibility());

        second.performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(FinalConfirmDealActivity.class.getName(), result.getComponent().getClassName());
        // The result carries the tapped address's id as stored on the backend; for row 1 that is
        // held(1).
        assertEquals(held(1).get("id").getAsString(), result.getStringExtra("addressId"));
    }
}
