/*
 * Runs the launch screen. On API 23 and up it first gets the listed permissions. Then, if the
 * network is available, it counts down two seconds before opening the main screen, and fetches the
 * area list when no cached copy exists. A tap on the countdown text skips ahead, and the jumped
 * flag keeps the main screen from opening twice. The fetched flat area list is regrouped on a
 * worker thread into index-aligned province, city and district lists, then serialized with Gson
 * and stored through RxSPTool.
 */
package com.online.store.mystore.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.model.AreaBean;
import com.online.store.mystore.model.AreaSPData;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.ManagerPermissions;
import com.online.store.mystore.view.PermissionsCheck;
import com.vondear.rxtools.RxNetTool;
import com.vondear.rxtools.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Welcome screen: checks permissions, counts down before moving on,
 * and caches the province/city/district data.
 */
public class WelcomeActivity extends FragmentActivity {

    @BindView(R.id.Countdown_tv)
    TextView countdownTv;
    /**
     * Set by navigateToMain. Both callers check it first, so the countdown and the skip tap open
     * the main screen at most once.
     */
    public boolean jumped;


    private Unbinder unbinder;
    /**
     * Starts at 3 and is decremented before each display, so the first text shown reads 2 and the
     * screen moves on when it reaches 0.
     */
    int countdownSeconds = 3;

    private static final int MSG_COUNTDOWN = 0;

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                if (countdownTv != null) {
                    countdownTv.setText("跳过" + decrementCountdown() + "S");
                }
                countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            }
        }
    };
    String rootAreaCode;
    private List<AreaBean.AreaModel> allAreas = new ArrayList<>();
    private List<AreaBean.AreaModel> provinces = new ArrayList<>();
    private List<List<AreaBean.AreaModel>> cities = new ArrayList<>();
    private List<List<List<AreaBean.AreaModel>>> districts = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> districtNames = new ArrayList<>();
    static String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS
    };
    private PermissionsCheck permissionsCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        unbinder = ButterKnife.bind(this);
        permissionsCheck = new PermissionsCheck(this);

        // Below API 23 permissions are granted at install time, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionsCheck.lacksPermissions(REQUIRED_PERMISSIONS)) {
                requestPermissions();
            } else {
                proceedAfterPermissions();
            }
        } else {
            proceedAfterPermissions();
        }
    }

    private void requestPermissions() {
        // onActivityResult matches request code 0 to read the outcome of this request.
        ManagerPermissions.startActivityForResult(
                this, 0, REQUIRED_PERMISSIONS);
    }

    private void proceedAfterPermissions() {
        // 判断网络是否可用
        if (RxNetTool.isNetworkAvailable(this)) {

            // The first tick is scheduled before the decrement shown here. The count goes from 3
            // to 2 now, to 1 after one second, and to 0 after two seconds, which opens the main
            // screen.
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            countdownTv.setText("跳过" + decrementCountdown() + "S");

            // fetchAreaData runs only when RxSPTool.getContent returns empty for these arguments.
            if (TextUtils.isEmpty(RxSPTool.getContent(this, "myStoreSp", "areaSPData"))) {
                LogUtils.i("+++++++++++++++");
                fetchAreaData();
            } else {
                LogUtils.i("++++++++不为空+++++++");
            }

        } else {
            ToastUtils.showToast("网络不可用");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so none run after the activity is destroyed.
        unbinder.unbind();
        countdownHandler.removeCallbacksAndMessages(null);
    }


    @OnClick(R.id.Countdown_tv)
    public void onViewClicked() {
        if (!jumped) {
            navigateToMain();
        }
    }

    private int decrementCountdown() {
        countdownSeconds--;
        // Only reaching exactly 0 navigates. Later ticks take the count negative, but jumped stops
        // a second navigation.
        if (countdownSeconds == 0 && !jumped) {
            navigateToMain();
        }
        return countdownSeconds;
    }

    /**
     * Does not check jumped itself. The flag is set after the main screen is opened and before
     * this one finishes.
     */
    public void navigateToMain() {
        ActivityNavigator.openMain(this);

        jumped = true;

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denied result closes this screen, and a granted one continues. Any other result or
        // request code leaves the screen waiting.
        if (requestCode == 0 && resultCode == ManagerPermissions.PERMISSIONS_DENIED) {
            finish();
        } else if (requestCode == 0 && resultCode == ManagerPermissions.PERMISSIONS_GRANTED) {
            proceedAfterPermissions();
        }
    }

    /**
     * 查询省市区数据的请求
     */
    public void fetchAreaData() {
        HashMap<String, String> requestHashMap = new HashMap<>();

        HttpHelper.get("areaData/getAllData.action", requestHashMap, new BaseJsonCallback<AreaBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(AreaBean response, int id) {

                // Entries are appended to allAreas, which is the only input cacheAreaData reads.
                if (response != null && response.data != null) {
                    allAreas.addAll(response.data);
                    //耗时的数据处理在子线程中执行
                    cacheAreaDataAsync();

                }
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }


    /**
     * 解析省市区数据并缓存（在子线程中调用）
     */
    public void cacheAreaData() {
        LogUtils.i("----", "=================");
        AreaSPData areaSPData = new AreaSPData();
        // The first entry whose parentCode is "0" gives the root code. If none has it,
        // rootAreaCode stays null, no entry matches below, and empty lists are cached.
        for (int i = 0; i < allAreas.size(); i++) {
            if ("0".equals(allAreas.get(i).parentCode)) {
                rootAreaCode = allAreas.get(i).areaCode;
                break;
            }
        }

        // Example: entries R (parent "0"), P (parent R), C (parent P) and D (parent C) give
        // provinces [P], cities [[C]] and districts [[[D]]].
        for (int i = 0; i < allAreas.size(); i++) {

            if (allAreas.get(i).parentCode.equals(rootAreaCode)) {
                provinces.add(allAreas.get(i));
                provinceNames.add(allAreas.get(i).areaName);
            }
        }
        //获取城市
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            List<AreaBean.AreaModel> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<String> cityNameList = new ArrayList<>();//该省的城市名字列表（第二级）
            for (int i1 = 0; i1 < allAreas.size(); i1++) {//遍历所有地区
                if (allAreas.get(i1).parentCode.equals(provinces.get(i).areaCode)) {
                    cityList.add(allAreas.get(i1));
                    cityNameList.add(allAreas.get(i1).areaName);
                }
            }
            // Each province gets a city list even when it is empty, so cities.get(i) always
            // matches provinces.get(i). Every level rescans all of allAreas.
            cities.add(cityList);
            cityNames.add(cityNameList);
        }
        //获取地区
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            List<List<AreaBean.AreaModel>> districtList = new ArrayList<>();//该省各城市的地区列表（第三级）
            List<List<String>> districtNameList = new ArrayList<>();//该省各城市的地区名字列表（第三级）
            for (int i1 = 0; i1 < cities.get(i).size(); i1++) {//遍历省份下的城市
                List<AreaBean.AreaModel> cityDistrictList = new ArrayList<>();//该城市的地区列表（第三级）
                List<String> cityDistrictNameList = new ArrayList<>();//该城市的地区名字列表（第三级）
                for (int i2 = 0; i2 < allAreas.size(); i2++) {//遍历地区
                    if (allAreas.get(i2).parentCode.equals(cities.get(i).get(i1).areaCode)) {
                        cityDistrictList.add(allAreas.get(i2));
                        cityDistrictNameList.add(allAreas.get(i2).areaName);
                    }
                }
                // A list is added for every city, empty or not, which keeps
                // districts.get(i).get(j) aligned with cities.get(i).get(j).
                districtList.add(cityDistrictList);
                districtNameList.add(cityDistrictNameList);
            }
            districts.add(districtList);
            districtNames.add(districtNameList);
        }


        areaSPData.provinceList = provinces;
        // cities is stored as areaItemList and districts as cityItemList; the name lists follow as
        // options1Items to options3Items.
        areaSPData.areaItemList = cities;
        areaSPData.cityItemList = districts;
        areaSPData.options1Items = provinceNames;
        areaSPData.options2Items = cityNames;
        areaSPData.options3Items = districtNames;

        // The aligned lists are turned into a Gson JSON string before being passed to RxSPTool.putContent.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String areaSpDataStr = gson.toJson(areaSPData);

        // On later launches, proceedAfterPermissions finds this stored string non-empty and skips
        // the fetch.
        RxSPTool.putContent(this, "myStoreSp", "areaSPData",
                areaSpDataStr);
    }

    /**
     * 在子线程中解析省市区数据
     */
    public void cacheAreaDataAsync() {
        // Nothing waits for this thread. It can still be running when the countdown opens the main
        // screen and finishes this activity.
        new Thread(new Runnable() { // 创建并启动子线程
            @Override
            public void run() {
                cacheAreaData();
            }
        }).start();
    }

}
