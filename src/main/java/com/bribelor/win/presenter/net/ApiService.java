/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit builds
 * at runtime, and every call's response is parsed into the same BaseBody wrapper. Form posts send
 * their parameters through a @FieldMap, and variants that need a login also pass a @HeaderMap
 * whose entries become request headers. Paged calls take "page" as a @Query, so it goes in the URL
 * even on a POST. Submit order, confirm order and submit evaluation instead serialize a params
 * object as the body. Paths are relative to the base URL, except the image upload: its leading
 * slash resolves against the host root.
 */
package com.bribelor.win.presenter.net;

import com.bribelor.win.mode.bean.BaseBody;
import com.bribelor.win.mode.bean.ConfirmOrderParams;
import com.bribelor.win.mode.bean.SubmitEvaluationParams;
import com.bribelor.win.mode.bean.SubmitOrderParams;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口
 */

public interface ApiService {
    //发送验证码
    @FormUrlEncoded
    @POST("send_verify_code")
    Observable<BaseBody> sendVerifyCode(@FieldMap Map<String, String> params);

    //登录获取token
    @FormUrlEncoded
    @POST("login")
    Observable<BaseBody> login(@FieldMap Map<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("msg_login")
    Observable<BaseBody> loginByCode(@FieldMap Map<String, String> params);

    //获取首页数据
    @FormUrlEncoded
    @POST("home")
    Observable<BaseBody> getHomeData(@FieldMap Map<String, String> params);

    //获取地区列表(带token)
    @FormUrlEncoded
    @POST("buyer/area_list")
    Observable<BaseBody> getAreaListWithLogin(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> params);

    //获取地区列表
    @FormUrlEncoded
    @POST("buyer/area_list")
    Observable<BaseBody> getAreaList(@FieldMap Map<String, String> params);


    //根据分类获取店铺列表
    @FormUrlEncoded
    @POST("buyer/shop_list")
    Observable<BaseBody> getShopList(@FieldMap Map<String, String> baseParams, @Query("page") int page);

    //根据分类获取店铺列表(要登录)
    @FormUrlEncoded
    @POST("buyer/shop_list")
    Observable<BaseBody> getShopList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //搜索店铺列表
    @FormUrlEncoded
    @POST("buyer/search")
    Observable<BaseBody> searchShopList(@FieldMap Map<String, String> baseParams, @Query("page") int page);

    //搜索店铺列表(要登录)
    @FormUrlEncoded
    @POST("buyer/search")
    Observable<BaseBody> searchShopList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //搜索店铺和商品
    @FormUrlEncoded
    @POST("buyer/search")
    Observable<BaseBody> getShopAndGoods(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    /**
     * Fetches shop details without any header map, so the request goes out with only the form
     * fields from baseParams. It shares the buyer/shop_info path with getShopInfoWithLogin, and
     * callers choose between the two. Retrofit rejects the call if the map itself is null or holds
     * a null value. An empty map still produces a valid POST with an empty form body. Keys in the
     * map are sent as form field names exactly as given, so the caller owns their spelling.
     */
    @FormUrlEncoded
    @POST("buyer/shop_info")
    Observable<BaseBody> getShopInfo(@FieldMap Map<String, String> baseParams);

    /**
     * Posts the same form fields to buyer/shop_info as getShopInfo, but first copies every entry
     * of the token map into the request headers. A null header map, like a null field map, makes
     * Retrofit throw instead of sending. If a header key already exists on the request, another
     * value for that name is added rather than replacing it. Since both methods share one path,
     * anything that changes this endpoint's parameters has to change the two methods together.
     */
    @FormUrlEncoded
    @POST("buyer/shop_info")
    Observable<BaseBody> getShopInfoWithLogin(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    @GET("static_share")
    Observable<BaseBody> getInviteShareInfo();

    //刷新token
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<BaseBody> refreshToken(@FieldMap Map<String, String> baseParams);

    //商品分类属性预览展示
    @FormUrlEncoded
    @POST("goods_format")
    Observable<BaseBody> getShopGoodsFormatData(@FieldMap Map<String, String> baseParams);

    //用户订单信息接口
    @FormUrlEncoded
    @POST("buyer/order_list")
    Observable<BaseBody> getOrderList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //历史订单
    @FormUrlEncoded
    @POST("buyer/history_order")
    Observable<BaseBody> getHistoryOrder(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //用户最近订单
    @FormUrlEncoded
    @POST("buyer/latest_order")
    Observable<BaseBody> getNewOrder(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //获取热搜词
    @FormUrlEncoded
    @POST("buyer/hot_search")
    Observable<BaseBody> getHotSearch(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //获取用户信息
    @GET("user_info")
    Observable<BaseBody> getUserInfo(@HeaderMap Map<String, String> token);

    //修改用户信息
    @FormUrlEncoded
    @POST("change_info")
    Observable<BaseBody> upDateUserInfo(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //订单详情
    @FormUrlEncoded
    @POST("order_info")
    Observable<BaseBody> getOrderInfo(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //获取收藏列表
    @FormUrlEncoded
    @POST("buyer/collect_list")
    Observable<BaseBody> getCollectList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //收藏/取消收藏
    @FormUrlEncoded
    @POST("buyer/collect_shop")
    Observable<BaseBody> collectShop(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //编辑地址
    @FormUrlEncoded
    @POST("buyer/edit_address")
    Observable<BaseBody> editAddress(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //地址列表
    @FormUrlEncoded
    @POST("buyer/list_address")
    Observable<BaseBody> getAddressList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //个人信息地址编辑获取地址信息
    @FormUrlEncoded
    @POST("buyer/delivery")
    Observable<BaseBody> getDetailsAddress( @HeaderMap Map<String, String> token,@FieldMap Map<String, String> baseParams);

    //删除地址
    @DELETE("buyer/del_address")
    Observable<BaseBody> deleteAddress(@HeaderMap Map<String, String> token, @Query("address_id")int address_id);

    //设置默认地址
    @FormUrlEncoded
    @POST("buyer/default_address")
    Observable<BaseBody> setDefaultAddress(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //订单推荐商品列表
    @FormUrlEncoded
    @POST("buyer/recommend")
    Observable<BaseBody> getOrderRecommendGoodsList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);


    //提交订单
    @POST("buyer/submit_order")
    Observable<BaseBody> submitOrder(@HeaderMap Map<String, String> token, @Body SubmitOrderParams params);

    //预览订单
    @POST("buyer/confirm_order")
    Observable<BaseBody> confirmOrder(@HeaderMap Map<String, String> token, @Body ConfirmOrderParams params);

    //提交评价
    @POST("buyer/submit_evaluation")
    Observable<BaseBody> submitEvaluation(@HeaderMap Map<String, String> token, @Body SubmitEvaluationParams params);


    //获取商家评论
    @FormUrlEncoded
    @POST("buyer/evaluation")
    Observable<BaseBody> getShopEvaluation( @FieldMap Map<String, String> baseParams, @Query("page") int page);

    //获取商家营业配送时间
    @FormUrlEncoded
    @POST("business_hours")
    Observable<BaseBody> getShopBusinessHours(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //获取支付签名
    @FormUrlEncoded
    @POST("pay_sign")
    Observable<BaseBody> getPaySign(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //获取积分商品列表
    @FormUrlEncoded
    @POST("integral_list")
    Observable<BaseBody> getIntegralGoodsList(@FieldMap Map<String, String> baseParams,@Query("page") int page);

    //获取积分商品列表的分类
    @FormUrlEncoded
    @POST("integral_cate")
    Observable<BaseBody> getIntegralGoodsCate(@FieldMap Map<String, String> baseParams,@Query("page") int page);
    //获取积分页轮播图
    @GET("slideshow")
    Observable<BaseBody> getIntegralBanner();
    //加盟列表
    @FormUrlEncoded
    @POST("hiring")
    Observable<BaseBody> hiring(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);


    //兑换商品
    @FormUrlEncoded
    @POST("buyer/exchange")
    Observable<BaseBody> exchangeGoods(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //优惠券列表
    @FormUrlEncoded
    @POST("buyer/coupon_list")
    Observable<BaseBody> getCouponList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //获取初始化数据
    @GET("init")
    Observable<BaseBody> getRate();

    //兑换记录
    @FormUrlEncoded
    @POST("buyer/exchange_list")
    Observable<BaseBody> getExchangeList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams,@Query("page") int page);

    //积分明细
    @FormUrlEncoded
    @POST("buyer/account_log")
    Observable<BaseBody> getAccountLog(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams,@Query("page") int page);

    //上传图片
    @Multipart
    @POST("/mobile/api/image")
    Observable<BaseBody> upLoadImages(@Part MultipartBody.Part[] parts, @QueryMap Map<String, String> map);

    //检查版本
    @FormUrlEncoded
    @POST("version")
    Observable<BaseBody> checkVersion(@FieldMap Map<String, String> map);

    //取消订单
    @FormUrlEncoded
    @POST("buyer/cancel_order")
    Observable<BaseBody> cancelOrder(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);
    //是否弹出活动
    @FormUrlEncoded
    @POST("buyer/is_alert_activity")
    Observable<BaseBody> isAlertActivity(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //确认收货
    @FormUrlEncoded
    @POST("buyer/confirm_receiving")
    Observable<BaseBody> confirmReceiving(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //投诉商家
    @FormUrlEncoded
    @POST("buyer/user_complaint")
    Observable<BaseBody> orderComplaint(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams);

    //投诉列表
    @FormUrlEncoded
    @POST("buyer/complaint_list")
    Observable<BaseBody> getComplaintList(@HeaderMap Map<String, String> token, @FieldMap Map<String, String> baseParams, @Query("page") int page);


    //可以投诉的订单列表
    @GET("buyer/complaint/order_list")
    Observable<BaseBody> getComplaintOrderList(@HeaderMap Map<String, String> token);
}
