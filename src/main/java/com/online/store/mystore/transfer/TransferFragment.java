/*
 * Shows a paged list of transfer products under a four-tab drop-down filter bar (kind, period,
 * expected profit, sort) and a search box, and reloads the list from the server when a filter, the
 * search text, a refresh or a load-more changes. onActivityCreated builds the option lists, then
 * the menu and list views, then wires the search box, and onResume either loads the list or shows
 * the network-error layout. Each filter handler stores its pick in a field, and loadProducts turns
 * those fields into request parameters for one page of pageSize items. Page 1 replaces
 * productList, later pages append to it, and the adapter is then refreshed.
 */
package com.online.store.mystore.transfer;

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
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.NoticeCountLoader;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.GetIndexTurnProDataBean;
import com.online.store.mystore.view.dropdownmenu.DropDownMenu;
import com.online.store.mystore.view.dropdownmenu.GirdDropDownAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

public class TransferFragment extends BaseFragment {

    private static final String TAG = "TransferFragment";

    /**
     * Hosts the four filter tabs and contentView; each filter handler sets its tab text and closes
     * it after a pick.
     */
    private DropDownMenu dropDownMenu;

    private Unbinder unbinder;

    //定义顶部标题
    private List<String> tabTitles;

    /**
     * loadProducts matches picked labels against the exact strings added in initFilterOptions, so
     * changing an option's text here stops its parameters from being sent.
     */
    private List<String> typeOptions;

    private List<String> periodOptions;

    private List<String> profitOptions;

    private List<String> sortOptions;

    /**
     * One ListView per tab, cleared and refilled in setupDropDownMenu in the same order as
     * tabTitles.
     */
    private List<View> popupViews = new ArrayList<>();

    private GirdDropDownAdapter typeAdapter;
    private GirdDropDownAdapter periodAdapter;
    private GirdDropDownAdapter profitAdapter;
    private GirdDropDownAdapter sortAdapter;

    private ListView typeListView;
    private ListView periodListView;
    private ListView profitListView;
    private ListView sortListView;

    ImageView msgIcon;
    // The one badge on the message icon, bound in onActivityCreated; each count only updates its number.
    QBadgeView badgeView;

    /**
     * Labels picked from the drop-down menus. selectedType holds the shown label, while typeCode
     * holds the code sent to the server: "1", "2", "3" or "" when the label has no code.
     */
    private String selectedType;
    private String selectedMonthRange;
    private String selectedProfitRange;
    /**
     * Set both by the search key and by every text change; an empty value sends no productName.
     */
    private String searchKeyword;
    /**
     * Ordering clause sent as orderVal; it stays null, and is not sent, until a sort option is
     * picked.
     */
    private String sortOrder;
    private String typeCode;

    /**
     * Holds the product RecyclerView; null until setupDropDownMenu runs.
     */
    private XRecyclerContentLayout contentLayout;
    private CommonAdapter<GetIndexTurnProDataBean.DataBean.ListBean> productAdapter;
    /**
     * Backing list shared with productAdapter; loadProducts changes it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<GetIndexTurnProDataBean.DataBean.ListBean> productList = new ArrayList<>();

    /*加载网络错误界面*/
    private LinearLayout networkErrorLayout;

    /**
     * This field is never reassigned here, so filter picks, retry and onResume request page 1; the
     * loadProducts parameter of the same name shadows it.
     */
    private int pageNum = 1;
    /**
     * Number of items asked for per request, sent as pageSize.
     */
    private int pageSize = 10;

    @BindView(R.id.et_search_container)
    EditText mEtSearchContainer;

    public TransferFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer, container, false);
        // Fills mEtSearchContainer through the generated binding; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
        msgIcon = rootView.findViewById(R.id.iv_msg);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");

        // onResume calls setBadgeNumber on this badge, so it has to be created before the fragment
        // resumes.
        badgeView = new QBadgeView(activity);
        badgeView.bindTarget(msgIcon).setBadgeGravity(Gravity.END | Gravity.TOP); // 徽章附着目标view，位于其右上方
        msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the count in the session, on the badge and through NoticeCountLoader
                // before opening the notice screen, so the next onResume sets the badge to 0.
                UserSession.setNoticeNum("0");
                badgeView.setBadgeNumber(0);
                NoticeCountLoader.clearNoticeCount(activity);
                ActivityNavigator.openMyNotice(activity);
            }
        });
        // Must run before setupDropDownMenu, whose adapters and click handlers read these lists.
        initFilterOptions();
        setupDropDownMenu();

        // 软键盘搜索键或回车键触发搜索
        mEtSearchContainer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event may be null for IME actions, so it is checked before its key code is read.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Closes an open filter menu so the search results are not hidden behind it.
                    if (dropDownMenu != null && dropDownMenu.isShowing()) {
                        dropDownMenu.closeMenu();
                    }
                    // Trimmed here, unlike afterTextChanged below, which stores the raw text.
                    searchKeyword = mEtSearchContainer.getText().toString().trim();
                    loadProducts(1);
                    return true;
                }
                return false;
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
                // Each edit, including clearing the box, starts a new page-1 request; an empty
                // string drops productName, so the unfiltered list comes back.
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

        // When isNetworkAvailable() is false, the error layout is shown in place of the list. Both
        // views are null until setupDropDownMenu has run, hence the checks.
        if (!isNetworkAvailable()) {
            if (networkErrorLayout != null) {
                networkErrorLayout.setVisibility(View.VISIBLE);
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Requests page 1 on every resume, which replaces the list.
            loadProducts(pageNum);
            // The stored notice count is parsed as an integer; an empty value leaves the badge
            // unchanged.
            if (!TextUtils.isEmpty(UserSession.getNoticeNum())) {
                badgeView.setBadgeNumber(Integer.valueOf(UserSession.getNoticeNum())); // 徽章数值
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
        // Sets mEtSearchContainer to null through the generated binding, so the field is null
        // after this.
        unbinder.unbind();
        Log.d(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    private void setupDropDownMenu() {
        // Each tab gets its own ListView with a GirdDropDownAdapter over the matching option list.
        typeListView = new ListView(activity);
        typeAdapter = new GirdDropDownAdapter(activity, typeOptions);
        typeListView.setDividerHeight(0);
        typeListView.setAdapter(typeAdapter);

        periodListView = new ListView(activity);
        periodAdapter = new GirdDropDownAdapter(activity, periodOptions);
        periodListView.setDividerHeight(0);
        periodListView.setAdapter(periodAdapter);

        profitListView = new ListView(activity);
        profitAdapter = new GirdDropDownAdapter(activity, profitOptions);
        profitListView.setDividerHeight(0);
        profitListView.setAdapter(profitAdapter);

        sortListView = new ListView(activity);
        sortAdapter = new GirdDropDownAdapter(activity, sortOptions);
        sortListView.setDividerHeight(0);
        sortListView.setAdapter(sortAdapter);

        //init popupViews
        popupViews.clear();
        popupViews.add(typeListView);
        popupViews.add(periodListView);
        popupViews.add(profitListView);
        popupViews.add(sortListView);

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setCheckItem marks the picked row in the adapter.
                typeAdapter.setCheckItem(position);
                selectedType = typeOptions.get(position);
                // The "不限" row falls through to "", but selectedType is then non-empty, so
                // loadProducts still sends selectType with an empty value.
                if ("牛".equals(selectedType)) {
                    typeCode = "1";
                } else if ("羊".equals(selectedType)) {
                    typeCode = "2";
                } else if ("其他".equals(selectedType)) {
                    typeCode = "3";
                } else {
                    typeCode = "";
                }
                // Position 0 is the no-limit row, so the tab goes back to its title; for example,
                // position 1 shows that label on the tab.
                String text = position == 0 ? tabTitles.get(0) : typeOptions.get(position);
                dropDownMenu.setTabText(text);
                dropDownMenu.closeMenu();
                loadProducts(pageNum);
            }
        });

        periodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                periodAdapter.setCheckItem(position);
                selectedMonthRange = periodOptions.get(position);
                String text = position == 0 ? tabTitles.get(1) : periodOptions.get(position);
                // Any ">" in the label is shown as "≥" on the tab.
                dropDownMenu.setTabText(text.replace(">", "≥"));
                dropDownMenu.closeMenu();
                loadProducts(pageNum);
            }
        });

        profitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                profitAdapter.setCheckItem(position);
                selectedProfitRange = profitOptions.get(position);
                String text = position == 0 ? tabTitles.get(2) : profitOptions.get(position);
                dropDownMenu.setTabText(text.replace(">", "≥"));
                dropDownMenu.closeMenu();
                loadProducts(pageNum);
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                String selectedSortOption = sortOptions.get(position);
                // A label that matches no branch leaves sortOrder as it was.
                if ("最新".equals(selectedSortOption)) {
                    sortOrder = "create_time desc";
                } else if ("预计收益高".equals(selectedSortOption)) {
                    sortOrder = "expect_profit desc";
                } else if ("周期短".equals(selectedSortOption)) {
                    sortOrder = "cycle";
                }
                String text;
                // At position 0 the tab shows the title rather than the label of the first sort
                // option.
                if (position == 0) {
                    text = tabTitles.get(3);
                } else {
                    text = sortOptions.get(position);
                }
                dropDownMenu.setTabText(text.replace(">", "≥"));
                dropDownMenu.closeMenu();
                loadProducts(pageNum);
            }
        });

        // contentView holds the list, the error layout and the back-to-top button, and becomes the
        // menu's content area in the last step.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_invest_content, null);
        ImageView ibToTopBtn = contentView.findViewById(R.id.ib_to_top_btn);

        networkErrorLayout = contentView.findViewById(R.id.ll_net_error);
        ImageView ivTryAgain = contentView.findViewById(R.id.iv_try_again);
        // Retry reloads page 1; onDataSuccess hides the error layout once data arrives.
        ivTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProducts(pageNum);
            }
        });

        contentLayout = contentView.findViewById(R.id.contentLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentLayout.getRecyclerView().setLayoutManager(layoutManager);

        ibToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.getRecyclerView().scrollToPosition(0);
            }
        });
        LogUtils.d(TAG, "======" + productList.size());

        // The adapter wraps productList itself, so changes to that list appear after
        // notifyDataSetChanged.
        productAdapter = new CommonAdapter<GetIndexTurnProDataBean.DataBean.ListBean>(activity,
                R.layout.item_transfer_data, productList) {

            // Left empty; row content is set in the two-argument overload below.
            @Override
            protected void convert(ViewHolder holder, GetIndexTurnProDataBean.DataBean.ListBean bean, int position) {

            }

            @Override
            public void convert(ViewHolder holder, final GetIndexTurnProDataBean.DataBean.ListBean bean) {
                super.convert(holder, bean);

                Glide.with(activity).load(bean.firstPicture).into((ImageView) holder.getView(R.id.iv_default_pic));
                holder.setText(R.id.tv_title_desc, bean.productName);
                holder.setText(R.id.tv_peroid_desc, "产品周期：" + bean.cycle + "个月");
                holder.setText(R.id.tv_residue_desc, "共" + bean.surNum + "只");
                holder.setText(R.id.tv_total_turn_money, bean.turnMoney + "元");

                LinearLayout llItemRootId = holder.getView(R.id.ll_item_root_id);
                // surNum 0 marks a sold-out item, which shows the sold-out image and the other
                // button background; the else branch resets both because RecyclerView reuses row
                // views.
                if (bean.surNum == 0) {
                    holder.setVisible(R.id.iv_sell_out, true);
                    holder.setBackgroundRes(R.id.tv_invest_btn, R.drawable.bg_ca_rectangle_26r);
                } else {
                    holder.setVisible(R.id.iv_sell_out, false);
                    holder.setBackgroundRes(R.id.tv_invest_btn, R.drawable.bg_dca_rectangle_26r);
                }

                llItemRootId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen for this row's id; bean is final so the listener
                        // can capture it.
                        ActivityNavigator.openTransferDetail(activity, bean.id);
                    }
                });
            }
        };

        contentLayout.getRecyclerView().setAdapter(productAdapter);
        // Pull-to-refresh asks for page 1 and so replaces the list; load-more passes the page
        // number supplied by XRecyclerView, which makes loadProducts append.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadProducts(1);
            }

            @Override
            public void onLoadMore(int pageNum) {
                loadProducts(pageNum);
            }
        });

        View loadingView = View.inflate(activity, R.layout.view_loading, null);
        contentLayout.loadingView(loadingView);
        contentLayout.getRecyclerView().useDefLoadMoreView();

        LogUtils.d(TAG, "======header=======" + tabTitles.size() + "====popupViews=======" + popupViews.size());
        // Called last, once popupViews and contentView are complete.
        dropDownMenu.setDropDownMenu(tabTitles, popupViews, contentView);
    }

    private void initFilterOptions() {
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add("种类");
        tabTitles.add("产品周期");
        tabTitles.add("预期收益");
        tabTitles.add("排序");

        typeOptions = new ArrayList<>();
        typeOptions.clear();
        typeOptions.add("不限");
        typeOptions.add("牛");
        typeOptions.add("羊");

        periodOptions = new ArrayList<>();
        periodOptions.clear();
        periodOptions.add("不限");
        periodOptions.add("1-6月");
        periodOptions.add("6-10月");
        periodOptions.add("≥10月");

        profitOptions = new ArrayList<>();
        profitOptions.clear();
        profitOptions.add("不限");
        profitOptions.add("8%-9%");
        profitOptions.add("9%-10%");
        profitOptions.add("10%-11%");
        profitOptions.add("11%-12%");
        profitOptions.add("12%-13%");
        profitOptions.add("13%-14%");
        profitOptions.add("≥14%");

        sortOptions = new ArrayList<>();
        sortOptions.clear();
        sortOptions.add("最新");
        sortOptions.add("预计收益高");
        sortOptions.add("周期短");
    }

    /**
     * Builds the query from the current filter fields and requests one page; pageNum decides
     * whether the reply replaces or extends productList. Keys are added only for non-empty fields,
     * so a fresh screen sends only pageNum and pageSize.
     */
    private void loadProducts(int pageNum) {

        HashMap<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(selectedType)) {
            params.put("selectType", typeCode);
        }

        // 将所选区间转换为起止月份
        if (!TextUtils.isEmpty(selectedMonthRange)) {
            // For example, "6-10月" sends selectStartMonth=6 and selectEndMonth=10; "不限" matches no
            // branch and sends neither key.
            if ("1-6月".equals(selectedMonthRange)) {
                params.put("selectStartMonth", "1");
                params.put("selectEndMonth", "6");
            } else if ("6-10月".equals(selectedMonthRange)) {
                params.put("selectStartMonth", "6");
                params.put("selectEndMonth", "10");
            } else if ("≥10月".equals(selectedMonthRange)) {
                // The open-ended range is capped at 24 months.
                params.put("selectStartMonth", "10");
                params.put("selectEndMonth", "24");
            }
        }

        // 将所选区间转换为最低/最高收益
        if (!TextUtils.isEmpty(selectedProfitRange)) {
            // For example, "12%-13%" sends selectMinProfit=12 and selectMaxProfit=13; "不限" sends
            // neither key.
            if ("8%-9%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "8");
                params.put("selectMaxProfit", "9");
            } else if ("9%-10%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "9");
                params.put("selectMaxProfit", "10");
            } else if ("10%-11%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "10");
                params.put("selectMaxProfit", "11");
            } else if ("11%-12%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "11");
                params.put("selectMaxProfit", "12");
            } else if ("12%-13%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "12");
                params.put("selectMaxProfit", "13");
            } else if ("13%-14%".equals(selectedProfitRange)) {
                params.put("selectMinProfit", "13");
                params.put("selectMaxProfit", "14");
            } else if ("≥14%".equals(selectedProfitRange)) {
                // The open-ended range is capped at 24, as with the month range.
                params.put("selectMinProfit", "14");
                params.put("selectMaxProfit", "24");
            }
        }

        if (!TextUtils.isEmpty(sortOrder)) {
            params.put("orderVal", sortOrder);
        }

        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("productName", searchKeyword);
        }

        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        LogUtils.d("####", params.toString());

        // The callback captures this call's pageNum, so each reply is merged according to the page
        // it asked for.
        HttpHelper.getWithDialog(activity, "turnProduct/getIndexTurnProData.action", params, new BaseJsonCallback<GetIndexTurnProDataBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // A failure shows the exception text and the content layout's error view.
                ToastUtils.showToast(e.toString());
                contentLayout.showError();
            }

            @Override
            public void onDataSuccess(GetIndexTurnProDataBean response, int id) {
                // A null response or null data leaves the list and views unchanged.
                if (response != null) {
                    if (response.data != null) {
                        //网络错误页面
                        if (networkErrorLayout != null) {
                            networkErrorLayout.setVisibility(View.GONE);
                        }
                        //列表页面
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                        }

                        // For example, page 2 adds its items after those of page 1, while page 1
                        // clears the list first, so a refresh or a new filter replaces the old
                        // results.
                        if (pageNum > 1) {
                            productList.addAll(response.data.list);
                        } else {
                            productList.clear();
                            productList.addAll(response.data.list);
                        }
                        LogUtils.d(TAG, "获取网络请求之后的集合size " + productList.size());
                        productAdapter.notifyDataSetChanged();

                        // Gives the recycler the current page and the total page count for its
                        // load-more paging.
                        contentLayout.getRecyclerView().setPage(pageNum, response.data.totalPage);

                        // Shown only when the merged list is empty, for example when page 1 came
                        // back with no items.
                        if (productAdapter.getItemCount() < 1) {
                            contentLayout.showEmpty();
                        }
                    }
                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseRet, int id) {
                // Shows the reply's message when the reply is present, and the error view in
                // either case.
                if (baseRet != null) {
                    ToastUtils.showToast(baseRet.message);
                }
                contentLayout.showError();
            }
        });

    }
}
