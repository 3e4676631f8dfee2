/*
 * Shows a searchable, filterable, paged list of investment products, plus a badge on the message
 * icon. onActivityCreated builds the filter option lists first, then four drop-down ListViews and
 * the product RecyclerView inside the DropDownMenu. Every filter pick, search, text edit, retry,
 * refresh and load-more ends in loadProducts with a page number. loadProducts builds the request
 * from the shared filter fields and requests that page. On success it replaces the shared products
 * list for page 1, or appends to it for later pages, then refreshes the adapter.
 */
package com.online.store.mystore.investment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.NoticeCountLoader;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.GetProductsByPageBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.dropdownmenu.DropDownMenu;
import com.online.store.mystore.view.dropdownmenu.GirdDropDownAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

public class InvestmentFragment extends BaseFragment {

    @BindView(R.id.et_search_container)
    EditText mEtSearchContainer;
    private static final String TAG = "InvestmentFragment";
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    // The one badge on the message icon, bound in onActivityCreated; each count only updates its number.
    QBadgeView badgeView;

    /**
     * Looked up by id in rootView rather than bound; its tabs come from headerTitles and
     * popupViews, whose indexes must line up.
     */
    private DropDownMenu dropDownMenu;
    private Unbinder unbinder;
    private List<String> headerTitles;//排列选项
    private List<String> typeList;//品类
    private List<String> cycleList;//周期
    private List<String> profitList;//预计收益
    private List<String> sortList;//排序
    /**
     * Holds the popups in tab order: type, cycle, profit, sort. It is cleared before it is filled,
     * so a second initDropDownMenu call does not stack extra views.
     */
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter typeAdapter;
    private ListView typeListView;
    private GirdDropDownAdapter cycleAdapter;
    private ListView cycleListView;
    private GirdDropDownAdapter profitAdapter;
    private ListView profitListView;
    private GirdDropDownAdapter sortAdapter;
    private ListView sortListView;
    private CommonAdapter<GetProductsByPageBean.DataBean.ProductsBean> productAdapter;
    /**
     * The one list object handed to productAdapter; loadProducts changes it in place so the
     * adapter sees new rows after notifyDataSetChanged, and assigning a new list here would leave
     * the adapter showing the old one.
     */
    private ArrayList<GetProductsByPageBean.DataBean.ProductsBean> products = new ArrayList<>();
    private XRecyclerContentLayout contentLayout;
    private LinearLayout netErrorLayout;
    /**
     * Each filter stays null until its menu is clicked, then holds the clicked item's text;
     * picking index 0 stores "不限", which is non-empty and is therefore sent to the server.
     */
    private String typeFilter;
    private String cycleFilter;
    private String profitFilter;
    private String selectedSort;
    private String searchKeyword;
    /**
     * Sent with every request; the server's pageCount is based on it.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept because onActivityCreated later searches it for the DropDownMenu.
        rootView = inflater.inflate(R.layout.fragment_investment, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the two bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
        dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
        badgeView = new QBadgeView(activity);
        // Anchors the badge to the top-end corner of the message icon.
        badgeView.bindTarget(mIvMsg).setBadgeGravity(Gravity.END | Gravity.TOP);
        mIvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored notice count is reset to "0" before the count is emptied on the
                // backend and the notice screen is opened.
                UserSession.setNoticeNum("0");
                badgeView.setBadgeNumber(0);
                NoticeCountLoader.clearNoticeCount(activity);
                ActivityNavigator.openMyNotice(activity);
            }
        });
        // Must run before initDropDownMenu, which builds its adapters and tab titles from these
        // lists; in the other order they would still be null.
        initFilterData();
        initDropDownMenu();
        //点击搜索按钮的监听
        mEtSearchContainer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts either the keyboard's search action or a hardware Enter key; event is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //关闭已经打开的下拉列表
                    if (dropDownMenu != null && dropDownMenu.isShowing()) {
                        dropDownMenu.closeMenu();
                    }
                    // The keyword is trimmed here, unlike afterTextChanged, which stores the raw
                    // text.
                    searchKeyword = mEtSearchContainer.getText().toString().trim();
                    loadProducts(1);
                    handled = true;
                }
                return handled;
            }
        });

        mEtSearchContainer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit requests page 1 again with the untrimmed text. Clearing the field
                // leaves an empty keyword, which loadProducts then leaves out of the request.
                searchKeyword = s.toString();
                loadProducts(1);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // While offline only the error layout is shown and no request is made; the null checks
        // cover the case where initDropDownMenu has not yet created these views.
        if (!isNetworkAvailable()) {
            if (netErrorLayout != null) {
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Online, page 1 is reloaded on every resume, so the list resets to the first page.
            loadProducts(1);
            if (!TextUtils.isEmpty(UserSession.getNoticeNum())) {
                // The stored count is parsed with Integer.valueOf; only emptiness is checked
                // first, so the stored value must be numeric.
                badgeView.setBadgeNumber(Integer.valueOf(UserSession.getNoticeNum()));
            }
            Log.d(TAG, "onResume: ");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the two ButterKnife-bound views; the views built in code keep their
        // references.
        unbinder.unbind();
        Log.d(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * 初始化筛选按钮的数据
     */
    private void initDropDownMenu() {

        //init type menu
        typeListView = new ListView(activity);
        // Each of the four menus is a divider-less ListView whose adapter wraps the matching
        // option list.
        typeAdapter = new GirdDropDownAdapter(activity, typeList);
        typeListView.setDividerHeight(0);
        typeListView.setAdapter(typeAdapter);
        //init cycle menu
        cycleListView = new ListView(activity);
        cycleAdapter = new GirdDropDownAdapter(activity, cycleList);
        cycleListView.setDividerHeight(0);
        cycleListView.setAdapter(cycleAdapter);
        //init profit menu
        profitListView = new ListView(activity);
        profitAdapter = new GirdDropDownAdapter(activity, profitList);
        profitListView.setDividerHeight(0);
        profitListView.setAdapter(profitAdapter);
        //初始化排序
        sortListView = new ListView(activity);
        sortAdapter = new GirdDropDownAdapter(activity, sortList);
        sortListView.setDividerHeight(0);
        sortListView.setAdapter(sortAdapter);

        // Index order here must match headerTitles, because the click handlers use fixed header
        // indexes 0 to 3.
        popupViews.clear();
        popupViews.add(typeListView);
        popupViews.add(cycleListView);
        popupViews.add(profitListView);
        popupViews.add(sortListView);

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row checked, stores its text as the filter and closes the menu, then
                // reloads page 1. The tab shows the header title for index 0 and the item itself
                // otherwise: picking "羊" at 2 shows "羊", while picking 0 restores "种类".
                typeAdapter.setCheckItem(position);
                typeFilter = typeList.get(position);
                String title = (position == 0 ? headerTitles.get(0) : typeList.get(position));
                dropDownMenu.setTabText(title);
                dropDownMenu.closeMenu();
                loadProducts(1);
            }
        });

        cycleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the type menu, with header index 1 restoring "产品周期".
                cycleAdapter.setCheckItem(position);
                cycleFilter = cycleList.get(position);
                String title = (position == 0 ? headerTitles.get(1) : cycleList.get(position));
                dropDownMenu.setTabText(title);
                dropDownMenu.closeMenu();
                loadProducts(1);
            }
        });

        profitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern, with header index 2 restoring "预期收益".
                profitAdapter.setCheckItem(position);
                profitFilter = profitList.get(position);
                String title = (position == 0 ? headerTitles.get(2) : profitList.get(position));
                dropDownMenu.setTabText(title);
                dropDownMenu.closeMenu();
                loadProducts(1);
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern, with header index 3; here index 0 is "最新", so choosing it shows
                // "排序" on the tab while still sending "最新".
                sortAdapter.setCheckItem(position);
                selectedSort = sortList.get(position);
                String title = (position == 0 ? headerTitles.get(3) : sortList.get(position));
                dropDownMenu.setTabText(title);
                dropDownMenu.closeMenu();
                loadProducts(1);
            }
        });

        // Inflated with no parent; it becomes the DropDownMenu's content area through
        // setDropDownMenu at the end of this method.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_invest_content, null);

        ImageView toTopButton = contentView.findViewById(R.id.ib_to_top_btn);
        contentLayout = contentView.findViewById(R.id.contentLayout);
        netErrorLayout = contentView.findViewById(R.id.ll_net_error);
        ImageView tryAgainImageView = contentView.findViewById(R.id.iv_try_again);
        tryAgainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests page 1 directly; it does not check the network first, as onResume
                // does.
                loadProducts(1);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentLayout.getRecyclerView().setLayoutManager(manager);
        toTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.getRecyclerView().scrollToPosition(0);
            }
        });
        LogUtils.d(TAG, "======" + products.size());
        // The adapter is given the products field itself, which is why loadProducts never
        // reassigns it.
        productAdapter = new CommonAdapter<GetProductsByPageBean.DataBean.ProductsBean>(activity,
                R.layout.item_invest_data, products) {
            // Left empty; row binding happens in the two-argument convert below.
            @Override
            protected void convert(ViewHolder viewHolder, GetProductsByPageBean.DataBean.ProductsBean productsBean, int position) {

            }

            @Override
            public void convert(ViewHolder holder, final GetProductsByPageBean.DataBean.ProductsBean product) {
                // The base convert runs first, then this override fills in the row's views.
                super.convert(holder, product);
                Glide.with(activity).load(product.firstPicture).into((ImageView) holder.getView(R.id
                        .iv_default_pic));
                holder.setText(R.id.tv_title_desc, product.name);
                // Prices and counts are joined with unit text, for example singlePrice 3000 gives
                // "3000元/只" and surNum 5 gives "余5只".
                holder.setText(R.id.tv_price_desc, product.singlePrice + "元/只");
                holder.setText(R.id.tv_peroid_desc, "产品周期：" + product.cycle + "个月");
                holder.setText(R.id.tv_residue_desc, "余" + product.surNum + "只");
                holder.setText(R.id.tv_ratio_desc, product.expectProfit + "%");
                View itemRootView = holder.getView(R.id.ll_item_root_id);

                // A product with none left shows the sold-out mark and the other button
                // background. Both branches set both views, so recycled rows never keep a previous
                // product's state.
                if (product.surNum == 0) {
                    holder.setVisible(R.id.iv_sell_out, true);
                    holder.setBackgroundRes(R.id.tv_invest_btn, R.drawable.bg_ca_rectangle_26r);
                } else {
                    holder.setVisible(R.id.iv_sell_out, false);
                    holder.setBackgroundRes(R.id.tv_invest_btn, R.drawable.bg_dca_rectangle_26r);
                }
                itemRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row opens the detail screen for its own product id, whether or not
                        // it is sold out.
                        ActivityNavigator.openInvestGoodsDetail(activity, product.id);
                    }
                });
            }
        };
        contentLayout.getRecyclerView().setAdapter(productAdapter);
        // Pull-to-refresh reloads page 1, replacing the list; load-more passes on the page number
        // from XRecyclerView, and that page is appended.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadProducts(1);
            }

            @Override
            public void onLoadMore(int page) {
                LogUtils.d("#######","下拉的 。。 "+page);
                loadProducts(page);
            }
        });

        contentLayout.loadingView(View.inflate(activity, R.layout.view_loading, null));
        contentLayout.getRecyclerView().useDefLoadMoreView();

        LogUtils.d(TAG, "======header=======" + headerTitles.size() + "====popupViews=======" + popupViews.size());
        //init dropdownview

        dropDownMenu.setDropDownMenu(headerTitles, popupViews, contentView);
    }

    /**
     * 初始化下拉菜单的筛选项
     */
    private void initFilterData() {
        // Index 0 of the type, cycle and profit lists is the "不限" entry, which the click handlers
        // map back to the header title.
        headerTitles = new ArrayList<>();
        headerTitles.clear();
        headerTitles.add("种类");
        headerTitles.add("产品周期");
        headerTitles.add("预期收益");
        headerTitles.add("排序");

        typeList = new ArrayList<>();
        typeList.clear();
        typeList.add("不限");
        typeList.add("牛");
        typeList.add("羊");

        cycleList = new ArrayList<>();
        cycleList.clear();
        cycleList.add("不限");
        // Cycle ranges are sent as these exact strings; only the "≥" of the last entry is removed
        // in loadProducts.
        cycleList.add("1-6月");
        cycleList.add("6-10月");
        cycleList.add("≥10月");

        profitList = new ArrayList<>();
        profitList.clear();
        profitList.add("不限");
        profitList.add("8%-9%");
        profitList.add("9%-10%");
        profitList.add("10%-11%");
        profitList.add("11%-12%");
        profitList.add("12%-13%");
        profitList.add("13%-14%");
        profitList.add("≥14%");

        sortList = new ArrayList<>();
        sortList.clear();
        sortList.add("最新");
        sortList.add("预计收益高");
        sortList.add("周期短");
    }

    /**
     * Gathers the current filters into query parameters and fetches one page. The three callbacks
     * cover transport failure, a non-data reply, and data.
     */
    private void loadProducts(final int pageNum) {
        LogUtils.d("###", "=======当前请求的pageNum=====" + pageNum);
        HashMap<String, String> params = new HashMap<>();
        // Only non-empty filters become parameters, so untouched menus and an empty search add
        // nothing.
        if (!TextUtils.isEmpty(typeFilter)) {
            params.put("type", typeFilter);
        }
        if (!TextUtils.isEmpty(cycleFilter)) {
            // The "≥" sign is removed before sending: "≥10月" goes out as "10月" and "≥14%" as
            // "14%", while ranges such as "1-6月" are sent unchanged.
            params.put("cycle", cycleFilter.replace("≥", ""));
        }
        if (!TextUtils.isEmpty(profitFilter)) {
            params.put("profit", profitFilter.replace("≥", ""));
        }
        if (!TextUtils.isEmpty(selectedSort)) {
            params.put("sort", selectedSort);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("search", searchKeyword);
        }
        // Page number and page size go out on every request, even when no filter is set.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.getWithDialog(activity, "product/getProductsByPage.action", params, new BaseJsonCallback<GetProductsByPageBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
                // A failed request shows the exception text and switches the list to its error
                // state.
                contentLayout.showError();
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                // A reply without usable data shows its message, if any, and the error state
                // either way.
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
                contentLayout.showError();
            }

            @Override
            public void onDataSuccess(GetProductsByPageBean response, int id) {
                // When the response or its data is null, nothing changes and no error state is
                // shown.
                if (null != response && null != response.data) {
                    if (netErrorLayout != null) {
                        netErrorLayout.setVisibility(View.GONE);
                    }
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    // Later pages are appended and page 1 replaces the list: after pages 1 and 2
                    // of 10 items each, the list holds 20, and a fresh page 1 brings it back to
                    // 10.
                    if (pageNum > 1) {
                        products.addAll(response.data.products);
                    } else {
                        products.clear();
                        products.addAll(response.data.products);
                    }
                    LogUtils.d(TAG, "获取网络请求之后的集合size " + products.size());
                    productAdapter.notifyDataSetChanged();
                    // Tells the recycler view the current page and the server's pageCount, so it
                    // knows whether another load-more is possible.
                    contentLayout.getRecyclerView().setPage(pageNum, response.data.pageCount);
                    // Shows the empty state when the list has no rows after this page is merged.
                    if (productAdapter.getItemCount() < 1) {
                        contentLayout.showEmpty();
                    }

                }
            }
        });
    }

}
