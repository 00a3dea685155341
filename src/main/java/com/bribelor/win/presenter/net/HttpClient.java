/*
 * Builds the request parameters for each backend operation of the app, such as login, addresses,
 * favourites, shops, orders, complaints and points goods. It hands each resulting Observable to
 * the inherited call methods, which run it and report back through DataCallBack together with the
 * caller's order code. getInstance must run first: it stores the Context used for loading dialogs
 * and reloads the saved AccountInfo, which getHeader turns into an Authorization header. Methods
 * that need a login either check that account and return early, or pick a header-carrying endpoint
 * when logged in.
 */
package com.bribelor.win.presenter.net;

import android.content.Context;
import android.text.TextUtils;

import com.bribelor.win.mode.bean.AccountInfo;
import com.bribelor.win.mode.bean.BaseBody;
import com.bribelor.win.mode.bean.ConfirmOrderParams;
import com.bribelor.win.mode.bean.GetShopParams;
import com.bribelor.win.mode.bean.SubmitEvaluationParams;
import com.bribelor.win.mode.bean.SubmitOrderParams;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.myInterface.DataCallBack;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient extends HttpService {

    /**
     * Single shared instance; volatile so the double-checked creation in getInstance hands other
     * threads a fully constructed object.
     */
    private static volatile HttpClient httpClient;
    /**
     * Replaced on every getInstance call, so loading dialogs appear on the Context most recently
     * passed in, not the one used when the instance was first built.
     */
    private static Context context;
    /**
     * Shared by all request methods; null means no saved account was read, and several methods
     * then return without sending anything.
     */
    private static AccountInfo accountInfo;

    /**
     * Private so instances come only from getInstance; super() builds the Retrofit service and its
     * ApiService once.
     */
    private HttpClient() {
        super();
    }

    public static HttpClient getInstance(Context mContext) {
        context = mContext;
        // Runs before the null check, so every getInstance call rereads the saved account even
        // when the instance already exists; a login saved later is picked up only through a new
        // getInstance call.
        accountInfo = MyGsonUtil.getBeanByJson(PreferencesHelper.getInstance().getString("accountInfo_key"), AccountInfo.class);
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (httpClient == null) {
            synchronized (HttpClient.class) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * 请求头
     */
    private Map<String, String> getHeader() {
        // A new map per request, so headers added for one call never carry over to another.
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");

        // Without an account only Accept is sent, so endpoints that take this header receive no
        // Authorization value.
        if (accountInfo != null) {
            // The header value is the token type and the access token joined by one space; for
            // example, type "T" and token "abc" give "T abc".
            header.put("Authorization", accountInfo.getToken_type() + " " + accountInfo.getAccess_token());
        }
        return header;
    }


    /**********************************************************************************************/
    private String getAearId() {
        // Every area_id parameter put into a request in this class takes this constant value.
        return "13";
    }
    /******************************************* 发送验证码 ******************************************************/

    public void sendVerifyCode(String mobile, int scene, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("scene", String.valueOf(scene));
        // The four-argument call always shows the loading dialog; scene is sent as its decimal
        // string, for example 2 becomes "2".
        call(apiService.sendVerifyCode(params), callBack, order, context);
    }

    /******************************************* 登录 ******************************************************/

    /**
     * 验证码登录
     *
     * @param mobile
     * @param verifyCode
     * @param callBack
     * @param order
     */
    public void loginByCode(String mobile, String verifyCode, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        // No header is passed, since this request is what obtains the account.
        call(apiService.loginByCode(params), callBack, order, context);
    }

    /**
     * 密码登录
     *
     * @param mobile
     * @param pwd
     * @param callBack
     * @param order
     */
    public void login(String mobile, String pwd, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", pwd);
        // Every password login sends the fixed type "0", and the mobile number goes in the
        // username field.
        params.put("type", "0");
        call(apiService.login(params), callBack, order, context);
    }

    /**
     * 刷新token
     *
     * @param callBack
     * @param order
     */
    public void refreshToken(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // Reads the refresh token from the account loaded by the last getInstance, so a saved
        // account must exist before this is called.
        params.put("refresh_token", accountInfo.getRefresh_token());
        // The trailing false suppresses the loading dialog, which suits a background token
        // refresh.
        call(apiService.refreshToken(params), callBack, order, context, false);
    }

    /**
     * 获取用户信息
     *
     * @param callBack
     * @param order
     */
    public void getUserInfo(DataCallBack callBack, int order) {
        // Returning here means no DataCallBack method runs at all, not even finishBack, so a
        // caller must not wait for a callback when no account is loaded.
        if (accountInfo == null) {
            return;
        }
        call(apiService.getUserInfo(getHeader()), callBack, order, context, false);
    }

    /**
     * 获取用户可用优惠券列表
     *
     * @param callBack
     * @param order
     */
    public void getCouponList(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "0");
        // getCouponList and getCouponListNoAreaId send the same request and differ only in whether
        // area_id is included.
        params.put("area_id", getAearId());
        call(apiService.getCouponList(getHeader(), params), callBack, order, context, false);
    }

    /**
     * 获取用户可用优惠券列表
     *
     * @param callBack
     * @param order
     */
    public void getCouponListNoAreaId(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "0");
        call(apiService.getCouponList(getHeader(), params), callBack, order, context, false);
    }

    public void upLoadImages(List<String> imagesPath, DataCallBack callBack, int order) {
        // A separate Retrofit is built on the image base URL for each upload; it is not given the
        // shared OkHttpClient from HttpService, and no auth header is sent.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseImageUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // One part per path, in list order; an empty list sends no file parts, only the name
        // field.
        MultipartBody.Part[] parts = new MultipartBody.Part[imagesPath.size()];
        // 遍历图片路径
        for (int i = 0; i < imagesPath.size(); i++) {
            File file = new File(imagesPath.get(i));
            // 创建RequestBody对象
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 设置part
            MultipartBody.Part part = MultipartBody.Part.createFormData("file" + i, file.getName(), requestFile);
            parts[i] = part;
        }

        Map<String, String> params = new HashMap<>();
        // A fixed name field is sent with every upload.
        params.put("name", "seller");

        // This apiService is the local one built above, which shadows the inherited field, so the
        // request goes to the image base URL.
        call(apiService.upLoadImages(parts, params), callBack, order, context);

    }

    /******************************************* 地址 ******************************************************/

    /**
     * 获取地址列表
     *
     * @param callBack
     * @param order
     */
    public void getAddressList(DataCallBack callBack, int order) {
        if (accountInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sent only after the account check above, without the dialog.
        params.put("area_id", getAearId());
        call(apiService.getAddressList(getHeader(), params), callBack, order, context, false);
    }

    /**
     * 获取收货地址详情
     *
     * @param areaId
     * @param callBack
     * @param order
     */
    public void getDetailsAddress(int areaId, DataCallBack callBack, int order) {
        // Only the saved area_id is sent; areaId is not put into the request.
        Map<String, String> params = new HashMap<>();
        params.put("area_id", getAearId());
        call(apiService.getDetailsAddress(getHeader(), params), callBack, order, context);
    }

    /**
     * 设置默认收货地址
     *
     * @param addressId
     * @param callBack
     * @param order
     */
    public void setDefaultAddress(int addressId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // The address id is sent as its decimal string in the body map.
        params.put("address_id", String.valueOf(addressId));
        call(apiService.setDefaultAddress(getHeader(), params), callBack, order, context);
    }

    /**
     * 删除收货地址
     *
     * @param addressId
     * @param callBack
     * @param order
     */
    public void deleteAddress(int addressId, DataCallBack callBack, int order) {
        // Here the address id is passed straight to the API method instead of through a parameter
        // map.
        call(apiService.deleteAddress(getHeader(), addressId), callBack, order, context);
    }

    /**
     * 添加/编辑收货地址
     *
     * @param consignee
     * @param mobile
     * @param deliveryId
     * @param address
     * @param addressId  0：添加，其他：编辑
     * @param callBack
     * @param order
     */
    public void editAddress(String consignee, String mobile, int deliveryId, String address, int addressId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("delivery_id", String.valueOf(deliveryId));
        params.put("address", address);
        // An addressId of 0 means a new address, so address_id is left out; any other value edits
        // that address.
        if (addressId != 0) {
            params.put("address_id", String.valueOf(addressId));
        }
        call(apiService.editAddress(getHeader(), params), callBack, order, context);
    }


    /******************************************* 收藏 ******************************************************/

    /**
     * 收藏商户
     *
     * @param shopId
     * @param collectType 收藏类型: true 收藏 ,false 取消收藏
     * @param callBack
     * @param order
     */
    public void collectShop(int shopId, boolean collectType, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shopId));
        // The boolean is sent as the text "true" or "false".
        params.put("collect_type", String.valueOf(collectType));
        call(apiService.collectShop(getHeader(), params), callBack, order, context);
    }

    /**
     * 获取收藏列表
     *
     * @param callBack
     * @param order
     */
    public void getCollectList(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("area_id", getAearId());
        call(apiService.getCollectList(getHeader(), params), callBack, order, context, false);

    }

    /**
     * 钱包记录
     *
     * @param callBack
     * @param order
     */
    public void getAccountLog(int type, int page, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // Fixed 15 records per page; the page number goes to the API method separately from the
        // map.
        params.put("page_size", "15");
        params.put("type", String.valueOf(type));
        call(apiService.getAccountLog(getHeader(), params, page), callBack, order, context, false);
    }


    /******************************************* 加入我们 ******************************************************/

    /**
     * 获取所有开通区域
     *
     * @param callBack
     * @param order
     */
    public void getAreaList(DataCallBack callBack, int order) {
        HashMap<String, String> params = new HashMap<>();
        // Uses the header-carrying endpoint only when an account was loaded; both branches send
        // the same empty map.
        call(accountInfo == null ?
                        apiService.getAreaList(params) :
                        apiService.getAreaListWithLogin(getHeader(), params)
                , callBack, order, context, false);

    }

    /**
     * 获取所有开通区域
     */
    public void getAreaListWithParams(String long_and_lat, String search_name, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // Empty or null filters are left out, so with both empty this sends the same empty map as
        // getAreaList.
        if (!TextUtils.isEmpty(long_and_lat)) {
            params.put("long_and_lat", long_and_lat);
        }
        if (!TextUtils.isEmpty(search_name)) {
            params.put("search_name", search_name);
        }
        call(accountInfo == null ?
                        apiService.getAreaList(params) :
                        apiService.getAreaListWithLogin(getHeader(), params)
                , callBack, order, context, false);

    }

    /**
     * 添加我们
     *
     * @param username  姓名
     * @param mobile    手机
     * @param areaId    开通区域ID
     * @param type      类型
     * @param shop_name 商家名称
     * @param address   商家地址
     * @param sex       性别，0 时不提交
     * @param callBack
     * @param order
     */
    public void hiring(String username, String mobile, int areaId, int type, String shop_name, String address, int sex, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("area_id", getAearId());
        params.put("type", String.valueOf(type));
        // A sex of 0 is treated as not given and is left out of the request.
        if (sex != 0) {
            params.put("sex", String.valueOf(sex));
        }

        // Only type 2 sends shop_name and address; any other type sends neither, even when they
        // are passed in.
        switch (type) {
            case 2:
                params.put("shop_name", shop_name);
                params.put("address", address);
                break;
            default:
                break;
        }
        call(apiService.hiring(getHeader(), params), callBack, order, context, false);
    }

    /**
     * 加入我们
     *
     * @param username
     * @param mobile
     * @param wechat_number
     * @param career
     * @param progress_area 期望开通区域
     * @param callBack
     * @param order
     */
    public void joinUs(String username, String mobile, String wechat_number, String career, String progress_area, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("wechat_number", wechat_number);
        params.put("career", career);
        params.put("progress_area", progress_area);
        // joinUs posts to the same hiring endpoint as hiring, with the fixed type "1" and its own
        // fields.
        params.put("type", "1");
        call(apiService.hiring(getHeader(), params), callBack, order, context, false);
    }

    /**
     * 获取首页数据
     *
     * @param area_id
     * @param callBack
     * @param order
     */
    public void getHomeData(int area_id, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("area_id", getAearId());
        call(apiService.getHomeData(params), callBack, order, context, false);
    }

    /**
     * 更新用户信息
     *
     * @param headImgUrl 头像
     * @param nickName   昵称
     * @param callBack
     * @param order
     */
    public void upDateUserInfo(String headImgUrl, String nickName, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(headImgUrl)) {
            // Only non-empty fields are sent, so one can be updated without touching the other;
            // with both empty the map is empty.
            params.put("headimgurl", headImgUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickname", nickName);
        }
        call(apiService.upDateUserInfo(getHeader(), params), callBack, order, context, false);
    }

    /**
     * 版本更新
     */
    public void checkVersion(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // Both values are fixed for every version check, and no auth header is sent.
        params.put("model", String.valueOf(1));
        params.put("client_side", String.valueOf(0));
        call(apiService.checkVersion(params), callBack, order, context, false);
    }

    /**
     * 获取商户列表
     *
     * @param area_id
     * @param callBack
     * @param order
     */
    public void getShopList(int area_id, GetShopParams params, int page, boolean useDialog, DataCallBack callBack, int order) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("area_id", getAearId());
        // Each filter is added only when set, so a GetShopParams with only type_id 5 produces
        // area_id, type_id "5" and page_size "60".
        if (!TextUtils.isEmpty(params.getSort())) {
            paramsMap.put("sort", params.getSort());
        }
        if (!TextUtils.isEmpty(params.getAvg_minute())) {
            paramsMap.put("avg_minute", params.getAvg_minute());
        }
        if (!TextUtils.isEmpty(params.getSales())) {
            paramsMap.put("sales", params.getSales());
        }
        if (!TextUtils.isEmpty(params.getStore_ratings())) {
            paramsMap.put("store_ratings", params.getStore_ratings());
        }
        if (params.getIs_new() != 0) {
            paramsMap.put("is_new", String.valueOf(params.getIs_new()));
        }
        if (params.getType_id() != 0) {
            paramsMap.put("type_id", String.valueOf(params.getType_id()));
        }

        // Fixed 60 shops per page; the page index is passed to the API method separately.
        paramsMap.put("page_size", String.valueOf(60));

        // Login here is decided by Tools.isLogin rather than by the cached accountInfo, and only
        // the logged-in variant carries the header.
        Observable<BaseBody> baseBodyObservable = Tools.isLogin() ?
                apiService.getShopList(getHeader(), paramsMap, page) :
                apiService.getShopList(paramsMap, page);

        // The logged map holds only query parameters, not the header, so no token is written to
        // the log.
        Debug.logI("参数", "内容：" + MyGsonUtil.toJson(paramsMap));

        call(baseBodyObservable, callBack, order, context, useDialog);
    }

    /**
     * 搜索商户
     *
     * @param search  搜索关键字
     * @param area_id
     * @param callBack
     * @param order
     */
    public void searchShopList(String search, int area_id, GetShopParams params, int page, DataCallBack callBack, int order) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("area_id", getAearId());
        // search_name is sent only when non-empty; the remaining filters follow the same rules as
        // getShopList.
        if (!TextUtils.isEmpty(search)) {
            paramsMap.put("search_name", search);
        }

        if (!TextUtils.isEmpty(params.getSort())) {
            paramsMap.put("sort", params.getSort());
        }

        if (!TextUtils.isEmpty(params.getAvg_minute())) {
            paramsMap.put("avg_minute", params.getAvg_minute());
        }

        if (!TextUtils.isEmpty(params.getSales())) {
            paramsMap.put("sales", params.getSales());
        }

        if (!TextUtils.isEmpty(params.getStore_ratings())) {
            paramsMap.put("store_ratings", params.getStore_ratings());
        }

        if (params.getIs_new() != 0) {
            paramsMap.put("is_new", String.valueOf(params.getIs_new()));

        }
        if (params.getType_id() != 0) {
            paramsMap.put("type_id", String.valueOf(params.getType_id()));
        }

        paramsMap.put("page_size", String.valueOf(60));

        Debug.logI("参数", MyGsonUtil.toJson(paramsMap));

        // As in getShopList, the header is sent only when Tools.isLogin reports a login, and no
        // dialog is shown.
        call(Tools.isLogin() ? apiService.searchShopList(getHeader(), paramsMap, page) :
                        apiService.searchShopList(paramsMap, page)
                , callBack, order, context, false);
    }

    /**
     * 获取热搜商户关键字
     *
     * @param area_id  区域ID
     * @param callBack
     * @param order
     */
    public void getHotSearch(int area_id, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("area_id", getAearId());
        call(apiService.getHotSearch(getHeader(), params), callBack, order, context);
    }

    /**
     * 获取商户信息
     *
     * @param shopId
     * @param callBack
     * @param order
     */
    public void getShopInfo(int shopId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shopId));

        // The logged-in variant takes the header; both take the same shop_id map and show no
        // dialog.
        call(Tools.isLogin() ?
                        apiService.getShopInfoWithLogin(getHeader(), params) :
                        apiService.getShopInfo(params)
                , callBack, order, context, false);

    }

    /**
     * 获取评价列表
     *
     * @param shop_id  商户ID
     * @param type     评价来源，空时不提交
     * @param callBack
     * @param order
     */
    public void getShopEvaluation(int shop_id, String type, int page, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shop_id));
        // An empty or null type is left out of the request.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        call(apiService.getShopEvaluation(params, page), callBack, order, context, false);
    }

    /**
     * 提交订单
     *
     * @param params
     * @param callBack
     * @param order
     */
    public void submitOrder(SubmitOrderParams params, DataCallBack callBack, int order) {

        Map paramsMap = new HashMap<>();
        paramsMap.put("shop_id", params.getShop_id());
        paramsMap.put("address_id", params.getAddress_id());
        paramsMap.put("pay_code", params.getPay_code());
        paramsMap.put("delivery_type", params.getDelivery_type());
        if (!TextUtils.isEmpty(params.getCid())) {
            paramsMap.put("cid", params.getCid());
        }
        if (!TextUtils.isEmpty(params.getCoupon_list_id())) {
            paramsMap.put("coupon_list_id", params.getCoupon_list_id());
        }
        if (!TextUtils.isEmpty(params.getPicked_up_time())) {
            paramsMap.put("picked_up_time", params.getPicked_up_time());
        }
        if (!TextUtils.isEmpty(params.getPicked_up_mobile())) {
            paramsMap.put("picked_up_mobile", params.getPicked_up_mobile());
        }
        if (!TextUtils.isEmpty(params.getPicked_up_name())) {
            paramsMap.put("picked_up_name", params.getPicked_up_name());
        }
        if (!TextUtils.isEmpty(params.getUser_note())) {
            paramsMap.put("user_note", params.getUser_note());
        }
        if (!TextUtils.isEmpty(params.getUser_money())) {
            paramsMap.put("user_money", params.getUser_money());
        }
        if (!TextUtils.isEmpty(params.getIntegral())) {
            paramsMap.put("integral", params.getIntegral());
        }
        if (!TextUtils.isEmpty(params.getEstimated_delivery())) {
            paramsMap.put("estimated_delivery", params.getEstimated_delivery());
        }
        paramsMap.put("goods_row", MyGsonUtil.toJson(params.getGoods_row()));

        paramsMap.put("pay_money", params.getPay_money());

        // The SubmitOrderParams object goes to the API with the auth header, and the loading
        // dialog is shown.
        call(apiService.submitOrder(getHeader(), params), callBack, order, context);

    }


    /**
     * 获取支付签名
     *
     * @param orderId
     * @param payType
     * @param callBack
     * @param order
     */
    public void getPaySign(int orderId, String payType, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        // payType is passed through unchanged as pay_type.
        params.put("pay_type", payType);
        call(apiService.getPaySign(getHeader(), params), callBack, order, context);
    }

    /**
     * 获取商品列表规格数据
     *
     * @param shopId
     * @param callBack
     * @param order
     */
    public void getShopGoodsFormatData(int shopId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shopId));
        // No auth header is sent for the goods format data.
        call(apiService.getShopGoodsFormatData(params), callBack, order, context, false);
    }

    /**
     * 获取预计配送费
     *
     * @param callBack
     * @param order
     */
    public void getRateData(DataCallBack callBack, int order) {
        // No parameters and no header; the loading dialog is shown.
        call(apiService.getRate(), callBack, order, context);
    }

    /**
     * 获取订单推荐商品列表
     *
     * @param callBack
     * @param order
     */
    public void getOrderRecommendGoodsList(int orderId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        call(apiService.getOrderRecommendGoodsList(getHeader(), params), callBack, order, context);
    }


    /**
     * 添加投诉
     *
     * @param username       姓名
     * @param mobile         联系方式
     * @param content        投诉内容
     * @param order_id       订单ID
     * @param complaint_type 投诉类型
     * @param callBack
     * @param order
     */
    public void orderComplaint(String order_id, String username, String mobile, String content, int complaint_type, String picture, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("content", content);
        params.put("type", String.valueOf(complaint_type));
        // picture is put even when null or empty, and app_type is fixed at "1" for every
        // complaint.
        params.put("picture", picture);
        params.put("app_type", "1");
        call(apiService.orderComplaint(getHeader(), params), callBack, order, context);
    }

    /**
     * 获取历史订单
     *
     * @param pageIndex
     * @param callBack
     * @param order
     */
    public void getHistoryOrder(int pageIndex, int pageSize, DataCallBack callBack, int order) {
        // Same early return as getUserInfo: with no account no callback runs.
        if (accountInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Unlike the other list methods, the caller chooses the page size here.
        params.put("page_size", String.valueOf(pageSize));
        call(apiService.getHistoryOrder(getHeader(), params, pageIndex), callBack, order, context, false);
    }

    /**
     * 获取待处理订单
     *
     * @param callBack
     * @param order
     */
    public void getNewOrder(int pageIndex, DataCallBack callBack, int order) {
        if (accountInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Fixed 20 orders per page.
        params.put("page_size", String.valueOf(20));
        call(apiService.getNewOrder(getHeader(), params, pageIndex), callBack, order, context, false);
    }

    /**
     * 获取订单列表
     *
     * @param order_status 订单状态，空时不提交
     * @param callBack
     * @param order
     */
    public void getOrderList(String order_status, int pageIndex, DataCallBack callBack, int order) {
        if (accountInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Fixed 50 orders per page; an empty order_status is left out of the request.
        params.put("page_size", String.valueOf(50));
        if (!TextUtils.isEmpty(order_status)) {
            params.put("order_status", order_status);
        }
        call(apiService.getOrderList(getHeader(), params, pageIndex), callBack, order, context, false);
    }

    /**
     * 获取当前配送中的订单
     * @param callBack
     * @param order
     */
    public void getComplaintOrderList(DataCallBack callBack, int order) {
        if (accountInfo == null) {
            return;
        }
        // Sends only the auth header, without the dialog.
        call(apiService.getComplaintOrderList(getHeader()), callBack, order, context, false);
    }


    /**
     * 获取投诉列表
     *
     * @param callBack
     * @param order
     */
    public void getComplaintList(int pageIndex, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        // Fixed 15 complaints per page.
        params.put("page_size", String.valueOf(15));
        call(apiService.getComplaintList(getHeader(), params, pageIndex), callBack, order, context, false);
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param callBack
     * @param order
     */
    public void cancelOrder(int orderId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        call(apiService.cancelOrder(getHeader(), params), callBack, order, context);
    }


    /**
     * 添加评价
     *
     * @param params
     * @param callBack
     * @param order
     */
    public void submitEvaluation(SubmitEvaluationParams params, DataCallBack callBack, int order) {

        // The SubmitEvaluationParams object is passed to the API as is, with the auth header.
        call(apiService.submitEvaluation(getHeader(), params), callBack, order, context);

    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param callBack
     * @param order
     */
    public void getOrderInfo(int orderId, DataCallBack callBack, int order) {

        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));

        call(apiService.getOrderInfo(getHeader(), params), callBack, order, context);

    }

    /**
     * 确认收货
     *
     * @param orderId
     * @param callBack
     * @param order
     */
    public void confirmReceiving(int orderId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        call(apiService.confirmReceiving(getHeader(), params), callBack, order, context);
    }


    /**
     * 获取店家营业时间段
     *
     * @param shopId
     * @param callBack
     * @param order
     */
    public void getShopBusinessHours(int shopId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shopId));
        call(apiService.getShopBusinessHours(getHeader(), params), callBack, order, context);
    }

    /**
     * 确认订单
     *
     * @param params
     * @param callBack
     * @param order
     */
    public void confirmOrder(ConfirmOrderParams params, DataCallBack callBack, int order) {
        // The ConfirmOrderParams object is passed to the API as is, with the auth header.
        call(apiService.confirmOrder(getHeader(), params), callBack, order, context);
    }


    /**
     * 验证支付时是否弹弹窗
     *
     * @param orderId
     * @param callBack
     * @param order
     */
    public void isAlertActivity(int orderId, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        call(apiService.isAlertActivity(getHeader(), params), callBack, order, context);
    }

    public void getIntegralGoodsCate(DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "15");
        // Always requests page 1 with 15 per page and shows the loading dialog.
        call(apiService.getIntegralGoodsCate(params, 1), callBack, order, context);

    }

    public void getIntegralGoodsList(int cateId, int pageIndex, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", String.valueOf(cateId));
        params.put("page_size", "15");
        // The category id and page size go in the map; the page index goes to the API method
        // separately.
        call(apiService.getIntegralGoodsList(params, pageIndex), callBack, order, context, false);

    }

    public void getExchangeList(int pageIndex, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "15");
        call(apiService.getExchangeList(getHeader(), params, pageIndex), callBack, order, context, false);

    }

    public void exchangeGoods(int integralGoodsId, String phone, String consignee, String address, int flag, DataCallBack callBack, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("integral_goods_id", String.valueOf(integralGoodsId));
        // mobile, consignee and address are each sent only when non-empty, while integral_goods_id
        // and flag are always sent.
        if (!TextUtils.isEmpty(phone)) {
            params.put("mobile", phone);
        }
        if (!TextUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        params.put("flag", String.valueOf(flag));
        call(apiService.exchangeGoods(getHeader(), params), callBack, order, context);

    }

    public void getIntegralBanner(DataCallBack callBack, int order) {
        // No parameters and no header are sent.
        call(apiService.getIntegralBanner(), callBack, order, context);

    }

    public void getInviteShareInfo(DataCallBack callBack, int order) {
        // No parameters and no header are sent.
        call(apiService.getInviteShareInfo(), callBack, order, context);

    }

}
