/*
 * Form for adding or editing a delivery address. An "addressModel" intent extra switches it to
 * edit mode. In that mode the form is prefilled, the title changes, and submit calls the update
 * action with the address id instead of the save action. The province/city/district picker reads
 * three index-parallel trees. loadAreaData restores them from a cached JSON string in shared
 * preferences. If nothing is cached, fetchAreaData downloads the flat area list, and buildAreaData
 * builds the trees on a worker thread and caches them. The six code/name fields carry the chosen
 * area from fillAddress or the picker into saveAddress.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;
import cn.jeesoft.widget.pickerview.CharacterPickerWindow;
import cn.jeesoft.widget.pickerview.OnOptionChangedListener;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.online.store.mystore.R;
import com.online.store.mystore.base.LoadingDialog;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.model.AreaBean;
import com.online.store.mystore.model.AreaSPData;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;
import com.vondear.rxtools.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AddAddressActivity extends XActivity {
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    public LoadingDialog loadingDialog;
    /**
     * These start null for a new address. fillAddress or a picker choice sets them, and
     * saveAddress puts them into the params as they are.
     */
    String provinceCode, provinceName, cityCode, cityName, areaCode, areaName;
    /**
     * Holds the areaCode of the first entry whose parentCode is "0". Provinces are the entries
     * whose parentCode equals it.
     */
    String rootAreaCode;

    /**
     * allAreas is the flat server list. The rest are index-parallel: provinceList[i] pairs with
     * options1Items[i], cityList[i][j] with options2Items[i][j], and districtList[i][j][k]
     * with options3Items[i][j][k]. Picker indexes are applied to the model lists, so this must
     * hold.
     */
    private List<AreaBean.AreaModel> allAreas = new ArrayList<>();
    private List<AreaBean.AreaModel> provinceList = new ArrayList<>();
    private List<List<AreaBean.AreaModel>> cityList = new ArrayList<>();
    private List<List<List<AreaBean.AreaModel>>> districtList = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.select_district)
    TextView selectDistrict;
    @BindView(R.id.edit_address_detail)
    EditText editAddressDetail;
    @BindView(R.id.default_address_check)
    CheckBox defaultAddressCheck;
    @BindView(R.id.submit_area)
    TextView submitArea;

    /**
     * A null value means add mode. Otherwise it selects the title, the prefill and the update
     * endpoint.
     */
    AddressBean.AddressModel addressModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        addressModel = (AddressBean.AddressModel) getIntent().getSerializableExtra("addressModel");
        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed, so the user waits while the area data is fetched and
        // built.
        loadingDialog.setCancelable(false);

        // fillAddress does not depend on the area lists. It copies the stored codes and names, so
        // it can run before the lists are ready.
        loadAreaData();
        if (addressModel != null) {
            fillAddress();
        }
        initTitle();
    }


    @OnClick({R.id.select_district, R.id.submit_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_district:
                // options1Items is never null, but it stays empty until the cache is read or
                // buildAreaData has filled it.
                if (options1Items != null && options1Items.size() > 0) {
                    selectCity(view);
                }else {
                    ToastUtils.showToast("正在初始化地址信息 请稍后重试~");
                }
                break;
            case R.id.submit_area:
                // In edit mode the existing id is sent. In add mode null is passed, and
                // saveAddress then leaves out the id param.
                if(addressModel!=null){
                    saveAddress("userAddress/updateUserAddress.action",addressModel.id);
                }else {
                    saveAddress("userAddress/saveUserAddress.action",null);
                }
                break;
        }
    }

    public void initTitle() {
        if(addressModel!=null){
            commonTitle.setMiddleText("修改收货地址");
        }
        else {
            commonTitle.setMiddleText("新增收货地址");
        }
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void fillAddress() {
        provinceCode = addressModel.provinceCode;
        provinceName = addressModel.provinceName;
        cityCode = addressModel.cityCode;
        cityName = addressModel.cityName;
        areaCode = addressModel.areaCode;
        areaName = addressModel.areaName;
        editUserName.setText(addressModel.collectName);
        editUserPhone.setText(addressModel.mobile);
        editAddressDetail.setText(addressModel.address);
        selectDistrict.setText(provinceName + " " + cityName + " " + areaName);
        // Only "1" checks the box. Any other value, including null, leaves it unchecked.
        // saveAddress writes the same "1"/"2" pair back.
        defaultAddressCheck.setChecked("1".equals(addressModel.isDefault));
    }

    public void saveAddress(String url,String id) {
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so the save action never receives an id key.
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        params.put("userId", UserSession.getUserId());
        params.put("collectName", editUserName.getText().toString());
        params.put("mobile", editUserPhone.getText().toString());
        params.put("provinceCode", provinceCode);
        params.put("provinceName", provinceName);
        params.put("cityCode", cityCode);
        params.put("cityName", cityName);
        params.put("areaCode", areaCode);
        params.put("areaName", areaName);
        params.put("address", editAddressDetail.getText().toString());
        // "1" when checked and "2" otherwise. No third value is sent.
        if(defaultAddressCheck.isChecked()){
            params.put("isDefault", "1");
        }
        else {
            params.put("isDefault", "2");
        }
        // Only onDataSuccess closes the screen. onBeanSuccess shows the server message and onFailure
        // shows the exception text, both leaving the form open.
        HttpHelper.getWithDialog(this, url, params, new BaseJsonCallback() {
            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if(bean!=null){
                    ToastUtils.showToast(bean.message );
                }
            }

            @Override
            public void onDataSuccess(Object bean, int id) {
                onSaved((BaseBean) bean, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            // onDataSuccess casts the data to BaseBean before calling here. The only effect is
            // closing the screen.
            public void onSaved(BaseBean bean, int id) {
                finish();
            }
        });
    }

    /**
     * A non-empty string under "myStoreSp"/"areaSPData" is the same JSON buildAreaData hands to
     * RxSPTool.putContent. Only a null or empty value triggers fetchAreaData.
     */
    public void loadAreaData() {
        Gson gson = new Gson();
        String areaData = RxSPTool.getContent(this, "myStoreSp", "areaSPData");
        if (!TextUtils.isEmpty(areaData)) {
            LogUtils.i("=====不为空+++++++");
            // Each list is cleared before addAll, so reading the cache again replaces the lists
            // rather than doubling them. allAreas is not restored, because only buildAreaData
            // needs it.
            AreaSPData areaSPData = gson.fromJson(areaData, AreaSPData.class);
            provinceList.clear();
            provinceList.addAll(areaSPData.provinceList);

            cityList.clear();
            cityList.addAll(areaSPData.areaItemList);

            districtList.clear();
            districtList.addAll(areaSPData.cityItemList);

            options1Items.clear();
            options1Items.addAll(areaSPData.options1Items);
            options2Items.clear();
            options2Items.addAll(areaSPData.options2Items);
            options3Items.clear();
            options3Items.addAll(areaSPData.options3Items);

        }else {
            fetchAreaData();
        }
    }

    public void fetchAreaData() {
        HashMap<String, String> params = new HashMap<>();

        // Dismissed at the end of buildAreaData, or here when no area list arrives.
        loadingDialog.show();
        // This uses plain get, not getWithDialog, so the activity's own non-cancelable dialog
        // covers the fetch and the later build.
        HttpHelper.get("areaData/getAllData.action", params, new BaseJsonCallback<AreaBean>() {
            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                loadingDialog.dismiss();
                if(bean!=null){
                    ToastUtils.showToast(bean.message );
                }
            }

            @Override
            public void onDataSuccess(AreaBean bean, int id) {

                if(bean!=null&&bean.data!=null){
                    // The server list is appended to allAreas, which is never cleared. The build
                    // therefore expects a single fetch per screen.
                    allAreas.addAll(bean.data);
                    // The build runs off the main thread because it rescans allAreas once per
                    // province and once per city. For example, 30 provinces with 10 cities each
                    // cost 330 full passes over the list.
                    startBuildThread();
                }else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showToast(e.toString());
            }
        });
    }

    public void selectCity(View view) {
        LogUtils.i("----", options1Items.size() + "---" + options2Items.size());
        CharacterPickerWindow pvOptions = new CharacterPickerWindow(this);
        // The picker shows only names. The indexes it reports are applied to the parallel model
        // lists in the listener below.
        pvOptions.getPickerView().setPicker(options1Items, options2Items, options3Items);
        // The picker always opens at the first province, city and district, not at the current
        // selection.
        pvOptions.setSelectOptions(0,0,0);
        pvOptions.setOnoptionsSelectListener(new OnOptionChangedListener() {
            @Override
            public void onOptionChanged(int options1, int options2, int options3) {
                // The three indexes walk the model trees in step with the name trees. For example,
                // (1, 2, 0) gives provinceList[1], cityList[1][2] and districtList[1][2][0].
                provinceCode=provinceList.get(options1).areaCode;
                provinceName=provinceList.get(options1).areaName;
                cityCode=cityList.get(options1).get(options2).areaCode;
                cityName=cityList.get(options1).get(options2).areaName;
                areaCode=districtList.get(options1).get(options2).get(options3).areaCode;
                areaName=districtList.get(options1).get(options2).get(options3).areaName;
                // Same "province city district" format that fillAddress shows for a stored
                // address.
                selectDistrict.setText(provinceName+" "+cityName+" "+areaName);
            }
        });
        pvOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    // Builds the three-level picker lists from the flat area list and caches them
    public void buildAreaData() {
        LogUtils.i("----", "=================");
        AreaSPData data = new AreaSPData();

        for (int i = 0; i < allAreas.size(); i++) {
            // break keeps the first root found. If no entry has parentCode "0", rootAreaCode keeps
            // its old value and no province matches.
            if ("0".equals(allAreas.get(i).parentCode)) {
                rootAreaCode = allAreas.get(i).areaCode;
                break;
            }
        }

        // Each province's model and name are added together, so provinceList[i] and
        // options1Items[i] stay paired.
        for (int i = 0; i < allAreas.size(); i++) {
            if (allAreas.get(i).parentCode.equals(rootAreaCode)) {
                provinceList.add(allAreas.get(i));
                options1Items.add(allAreas.get(i).areaName);
            }
        }

        // One city list per province is added even when it is empty, so cityList.get(i) exists for
        // every province index.
        for (int i = 0; i < provinceList.size(); i++) {
            List<AreaBean.AreaModel> cityItems = new ArrayList<AreaBean.AreaModel>();
            List<String> cityNames = new ArrayList<String>();
            for (int j = 0; j < allAreas.size(); j++) {
                if (allAreas.get(j).parentCode.equals(provinceList.get(i).areaCode)) {
                    cityItems.add(allAreas.get(j));
                    cityNames.add(allAreas.get(j).areaName);
                }
            }
            cityList.add(cityItems);
            options2Items.add(cityNames);
        }

        // One district list per city in the same order, so districtList[i][j] lines up with
        // cityList[i][j].
        for (int i = 0; i < provinceList.size(); i++) {
            List<List<AreaBean.AreaModel>> districtItems = new ArrayList<List<AreaBean.AreaModel>>();//（区集合）
            List<List<String>> districtNames = new ArrayList<>();//区名称集合
            for (int j = 0; j < cityList.get(i).size(); j++) {
                List<AreaBean.AreaModel> areaItems = new ArrayList<AreaBean.AreaModel>();
                List<String> areaNames = new ArrayList<String>();
                for (int k = 0; k < allAreas.size(); k++) {
                    if (allAreas.get(k).parentCode.equals(cityList.get(i).get(j).areaCode)) {
                        areaItems.add(allAreas.get(k));
                        areaNames.add(allAreas.get(k).areaName);
                    }
                }
                districtItems.add(areaItems);
                districtNames.add(areaNames);
            }

            districtList.add(districtItems);
            options3Items.add(districtNames);
        }


        // The live lists are assigned, not copies, so Gson serializes their contents at this
        // point.
        data.provinceList = provinceList;
        // AreaSPData's stored names are swapped: areaItemList holds the cities and cityItemList the
        // districts.
        data.areaItemList = cityList;
        data.cityItemList = districtList;
        data.options1Items = options1Items;
        data.options2Items = options2Items;
        data.options3Items = options3Items;
        // This writes the JSON that loadAreaData reads back on later visits.
        RxSPTool.putContent(this, "myStoreSp", "areaSPData", new Gson().toJson(data));
        // This closes the dialog that fetchAreaData opened, once the build and the cache write are
        // done.
        loadingDialog.dismiss();
    }

    public void startBuildThread() {
        // Each call starts a new thread. buildAreaData appends to the lists without clearing them,
        // so it must run only once per screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildAreaData();
            }
        }).start();
    }
}
