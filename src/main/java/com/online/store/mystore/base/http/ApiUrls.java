/*
 * Collects the server endpoint paths the app calls, as relative strings joined onto a base URL.
 * BASE_URL is read once, when the class is first initialized, from the store.baseUrl system
 * property, with the built-in default used when the property is absent, so setting the property
 * later has no effect. buildUrl and buildYs7TokenUrl only concatenate strings: no slash is added
 * and nothing is encoded or checked. HttpHelper passes one of these paths to buildUrl before it
 * sends each request.
 */
package com.online.store.mystore.base.http;

// API接口地址
public class ApiUrls {

    /**
     * The system property store.baseUrl points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("store.baseUrl", "https://api.store.example/");

    /**
     * An absolute address kept apart from BASE_URL, so the store.baseUrl property never redirects
     * it. buildYs7TokenUrl appends a suffix to it, and an empty suffix returns it unchanged.
     */
    public static final String YS7_TOKEN_URL = "https://open.ys7.com/api/lapp/token/get/";

    public static final String DATA_PATH_TEMPLATE = "data/{type}/{number}/{page}";

    /**
     * 发送注册短验证码
     */
    public static final String SEND_REGIST_CODE = "userVrfCode/sendUserVrfCodeForRegist.action";

    /**
     * 发送短验证码
     */
    public static final String SEND_VRF_CODE = "userVrfCode/sendUserVrfCode.action";

    /**
     *  重置手机号
     */
    public static final String RESET_MOBILE="userInfo/resetNewMobile.action";

    /**
     * 注册用户
     */
    public static final String REGIST_USER = "userInfo/registUserInfo.action";

    /**
     * 忘记密码
     */
    public static final String FORGET_PWD = "userInfo/forgetLoginPwd.action";

    /**
     * 用户登录
     */
    public static final String LOGIN = "userInfo/login.action";

    /**
     * 首页数据
     */
    public static final String INDEX_DATA = "index/getIndexData.action";

    /**
     * 分页查询产品
     */
    public static final String PRODUCTS_PAGE = "product/getProductsByPage.action";

    /**
     * 根据产品id查询详情
     */
    public static final String PRODUCT_DETAIL = "product/getProductDetailById.action";

    /**
     * 获取代养产品详情
     */
    public static final String TURN_PRO_DETAIL = "turnProduct/getTurnProDetail.action";

    /**
     * 获取下单页面初始化数据
     */
    public static final String INIT_ORDER_DATA = "turnProduct/getInitOrderData.action";

    /**
     * 获取用户钱包数据
     */
    public static final String USER_TOTAL_DATA = "userAccount/getUserTotalData.action";

    /**
     * 获取支付明细数据
     */
    public static final String PAY_DETAIL = "userAccount/getPayDetail.action";

    /**
     * 获取盈利明细数据
     */
    public static final String PROFIT_DETAIL = "userAccount/getProfitDetail.action";

    /**
     * 获取所有地区数据
     */
    public static final String ALL_AREA_DATA = "areaData/getAllData.action";

    /**
     * 保存用户地址
     */
    public static final String SAVE_ADDRESS = "userAddress/saveUserAddress.action";

    /**
     * 修改用户地址
     */
    public static final String UPDATE_ADDRESS = "userAddress/updateUserAddress.action";

    /**
     * 删除用户地址
     */
    public static final String DELETE_ADDRESS = "userAddress/delUserAddress.action";

    /**
     * 获取用户地址列表
     */
    public static final String ADDRESS_LIST = "userAddress/getUserAddressList.action";

    /**
     * 设置默认地址
     */
    public static final String SET_DEFAULT_ADDRESS = "userAddress/setUserIsDefault.action";


    /**
     * Path for the user order list, in the same order/ group as ORDER_DETAIL, CANCEL_ORDER and
     * CONFIRM_ORDER. Like every path here it has no leading slash, because buildUrl relies on the
     * trailing slash of BASE_URL.
     */
    public static final String USER_ORDER_LIST = "order/getUserOrderList.action";

    /**
     * 获取用户关注的活动列表
     */
    public static final String USER_FOLLOW_ACTIVITY_LIST = "userFollow/getUserFollowActivityList.action";

    /**
     * 分页获取活动
     */
    public static final String ACTIVITY_LIST = "sysActivity/getActivityList.action";

    /**
     * 查询收益明细
     */
    public static final String PROFIT_LIST = "sysNotice/getProfitListData.action";

    /**
     * 查询系统消息
     */
    public static final String SYS_LIST = "sysNotice/getSysListData.action";

    /**
     * 查询系统消息详情
     */
    public static final String SYS_NOTICE = "sysNotice/getSysNoticeData.action";

    /**
     * 查询用户关注的产品
     */
    public static final String USER_FOLLOW_PRODUCT_LIST = "userFollow/getUserFollowProductList.action";

    /**
     * 查询代养产品数据
     */
    public static final String TURN_PRODUCT_INDEX = "turnProduct/getIndexTurnProData.action";

    /**
     * 查询系统常见问题详情
     */
    public static final String SYS_PROBLEM_DETAIL = "sysProblem/getSysProblemDetail.action";

    /**
     * 查询系统常见问题列表
     */
    public static final String SYS_PROBLEM_LIST = "sysProblem/getSysProblemListData.action" ;

    /**
     * 提交调查信息
     */
    public static final String INVESTIGATE_SAVE = "investigate/saveInvestigate.action";

    /**
     * 查询特定活动的详情
     */
    public static final String ACTIVITY_DETAIL = "sysActivity/getActivityDetail.action";

    /**
     * 添加关注
     */
    public static final String JOIN_USER_FOLLOW = "userFollow/joinUserFollow.action";

    /**
     * 查询简介
     */
    public static final String INTRODUCE = "sysIntroduce/getIntroduce.action";

    /**
     * 查询订单详情
     */
    public static final String ORDER_DETAIL = "order/getOrderDetailById.action";

    /**
     * 取消订单
     */
    public static final String CANCEL_ORDER = "order/cancelOrder.action";

    /**
     * 取消代养
     */
    public static final String CANCEL_TURN = "turnProduct/cancelTurn.action";

    /**
     * 查询耳标追溯历史数据
     */
    public static final String RETROACTIVE_DETAIL = "productEarcon/getRetroactiveDetailsByEarconId.action";

    /**
     * 根据耳标id查询耳标称重历史
     */
    public static final String WEIGHING_HISTORY = "productEarcon/getWeighingHistoryByEarconId.action";

    /**
     * 查询用户信息
     */
    public static final String USER_INFO="userInfo/getUserInfo.action";

    /**
     * 更新个人信息
     */
    public static final String UPDATE_USER_INFO="userInfo/updateUInfo.action";

    /**
     * 代养产品的耳标信息
     */
    public static final String PRODUCT_EARCONS="turnProduct/getProductEarcons.action";

    /**
     * 查询代养和产品关联耳标详情
     */
    public static final String EARCONS_TRACE="turnProduct/getEarconsTraceData.action";

    /**
     * 申请代养
     */
    public static final String APPLY_TURN = "turnProduct/applyTurn.action";

    /**
     * 上传文件
     */
    public static final String UPLOAD_FILE="userInfo/uploadFile.action";

    /**
     * 提交代养产品订单
     */
    public static final String SUBMIT_TURN_ORDER="turnProduct/submitOrder.action";

    /**
     * 生成Ali支付信息
     */
    public static final String ALIPAY_SDK_DATA = "aliPay/createSdkAliPayData.action";

    /**
     * 确认订单
     */
    public static final String CONFIRM_ORDER = "order/confirmOrder.action";

    /**
     * 新增订单
     */
    public static final String INSERT_ORDER = "order/insertOrder.action";

    /**
     * 查询终止产品订单详情
     */
    public static final String FINANCIAL_ORDER_DETAIL = "order/getFinancialOrderDetail.action";

    /**
     * 提交终止订单
     */
    public static final String SUBMIT_TERMINATION_ORDER = "order/submitTerminationOrder.action";

    /**
     * 支付续养信息
     */
    public static final String PAY_FEEDING_MONEY = "payDetail/payFeedingMoney.action";

    /**
     * 查询监控信息
     */
    public static final String QUERY_MONITOR_DATA = "turnProduct/queryMonitorData.action";

    /**
     * 清空首页提示数量
     */
    public static final String EMPTY_NOTICE_NUM = "userInfo/emptyNoticeNum.action";

    /**
     * Unlike the constants above, this field and the next two are not final, so any code can
     * reassign them at runtime and every later reader sees the new value. Its text equals
     * JOIN_USER_FOLLOW, but the two fields are independent, and changing one leaves the other as
     * it was.
     */
    public static String JOIN_FOLLOW_PATH = "userFollow/joinUserFollow.action";
    /**
     * Path for removing a follow, the counterpart of JOIN_FOLLOW_PATH in the userFollow/ group.
     */
    public static String DEL_FOLLOW_PATH = "userFollow/delUserFollow.action";

    /**
     * Path under aliPay/ for reading a payment result, next to ALIPAY_SDK_DATA, which is the path
     * that creates the payment data.
     */
    public static String ALIPAY_RESULT_PATH = "aliPay/getAliPayResult.action";

    public static String buildUrl(String url){
        // A null argument yields the base followed by the text "null", because Java string
        // concatenation converts null that way.
        return BASE_URL + url;
    }

    /**
     * Uses the same concatenation as buildUrl, but against YS7_TOKEN_URL, which already ends in a
     * slash.
     */
    public static String buildYs7TokenUrl(String url){
        return YS7_TOKEN_URL + url;
    }

}
