/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method turns its arguments into a request relative to the configured
 * base URL, sent as form fields, query parameters, path segments or multipart parts. Every method
 * returns an RxJava Observable of ApiResponse wrapping a typed payload, and the request runs only
 * once that Observable is subscribed. The interface holds no state and enforces no call order, so
 * each call stands alone. Several methods share a server route with different field sets, such as
 * editInfo and payOrder, while methods that take a URL argument replace the route entirely.
 */
package com.miravia.travel.http.api;

import com.miravia.travel.bean.AlipaySign;
import com.miravia.travel.bean.BusinessInfo;
import com.miravia.travel.bean.CategoryProductInfo;
import com.miravia.travel.bean.CityListBean;
import com.miravia.travel.bean.CollectInfo;
import com.miravia.travel.bean.CommentInfo;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.ExcProductListBean;
import com.miravia.travel.bean.ExpressInfo;
import com.miravia.travel.bean.FactoryHead;
import com.miravia.travel.bean.FragmentMineUserInfo;
import com.miravia.travel.bean.FriendsTravelInfo;
import com.miravia.travel.bean.GetShopListBean;
import com.miravia.travel.bean.HomeData;
import com.miravia.travel.bean.IntegralInfo;
import com.miravia.travel.bean.IntegralNumberInfo;
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.bean.MessageInfo;
import com.miravia.travel.bean.OrderDetail;
import com.miravia.travel.bean.OrderDetailsBean;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.bean.OutOrderListBean;
import com.miravia.travel.bean.ProductCommentInfo;
import com.miravia.travel.bean.ProductDetailBean;
import com.miravia.travel.bean.ScenicDetailListBean;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.SearchInfo;
import com.miravia.travel.bean.ShopCartBean;
import com.miravia.travel.bean.ShopDetailBean;
import com.miravia.travel.bean.ShopListHeadBean;
import com.miravia.travel.bean.ShopProductListBean;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.bean.UserScoreBean;
import com.miravia.travel.bean.ViewPointBean;
import com.miravia.travel.bean.WxPayParamBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit checks each method the first time it is used: a form-encoded method needs at least one
 * field, and a multipart one needs at least one part. A null path argument makes Retrofit throw
 * IllegalArgumentException, while null query and field values are left out of the request, so
 * optional filters may be passed as null. Each map argument adds one query parameter per entry.
 * Integer arguments are sent as decimal text, so getAfterSalesList with user "42", current 1 and
 * limit 10 requests app/system/getAfterSalesList/42/1/10. Overloads such as the two
 * getTravelOfUser methods are told apart by Java parameter types, not by route.
 */
public interface ApiService {

  /**
   * 登录
   */
  @FormUrlEncoded
  @POST("app/system/login")
  Observable<ApiResponse<UserInfo>> login(@Field("loginName") String loginName,@Field("loginPassword") String loginPassword);


  /**
   * qq登录
   */
  @FormUrlEncoded
  @POST("app/administrator/list/login_qq")
  Observable<ApiResponse<UserInfo>> qqLogin(@Field("openid") String openid);

  /**
   * 微信登录
   */
  @FormUrlEncoded
  @POST("app/administrator/list/login_weixin")
  Observable<ApiResponse<UserInfo>> WechatLogin(@Field("openid") String openid);

  /**
   * 发送手机验证码
   */
  @GET("app/system/sendValidateCode/{mobile}")
  Observable<ApiResponse<String>> sendValidateCode(@Path("mobile")String mobile);

  /**
   * 检验验证码
   */

  @GET("app/system/checkValidateCode/{mobile}/{validateCode}")
  Observable<ApiResponse<String>> checkValidateCode(@Path("mobile")String mobile,@Path("validateCode") String validateCode);

  /**
   * 手机号登录
   */
  @GET("app/system/phoneLogin/{mobile}/{validateCode}")
  Observable<ApiResponse<String>> phoneLogin(@Path("mobile")String mobile,@Path("validateCode") String validateCode);

  /**
   * 注册
   */
  @POST("app/administrator/list/regist")
  @FormUrlEncoded
  @Headers({ "Accept: */*" })
  Observable<ApiResponse<UserInfo>> register(@Field("account")String account,
                                           @Field("cpass") String cpass,
                                           @Field("phone")String phone,
                                           @Field("accountname")String accountname,
                                           @Field("email")String email,
                                           @Field("weixinId")String weixinId,
                                           @Field("qqId")String qqId,
                                           @Field("pic_img")String pic_img);

  /**
   * 首页数据获取
   */
  @GET("app/system/getAllHead")
  Observable<ApiResponse<HomeData>> getHomeData(@Query("city")String city,@Query("current")String current,@Query("limit")String limit);

  /**
   * 获取推荐的特有的商品或者产品
   */
  @GET("app/system/getRecomelistHead")
  Observable<ApiResponse<ArrayList<IntegralProductInfo>>> getRecommendLimit();


  /*-----------------------------------------探索模块----------------------------------------------*/

  /**
   * 景区列表
   */
  @GET("app/system/getScenic")
  Observable<ApiResponse<List<ScenicInfo>>> getScenicList(@Query("userId")String userId,@Query("offset")String offset,@Query("limit")String limit,@Query("order") String order);

  /**
   * 根据ID获取景点的详细信息
   */
  @GET("app/system/getScenicDetail")
  Observable<ApiResponse<ViewPointBean>> getScenicDetail(@Query("scenicId")String scenicId,@Query("current")String current,
                                                         @Query("limit")String limit);

  /**
   * 根据ID获取景点的旅游详记
   */
  @GET("app/system/ScenicTravelNoteHead")
  Observable<ApiResponse<String>> getScenicTravels(@Query("scenicId") String scenicId,@Query("offset") String offset,
                                                   @Query("limit") String limit);
  /**
   * 根据ID获取景区美食的信息
   */
  @GET("app/system/getScenicMeishisHead")
  Observable<ApiResponse<String>> getScenicFood(@Query("scenicId") String scenicId,@Query("offset") String offset,
                                                   @Query("limit")String limit);
  /**
   * 根据ID获取景区民宿的信息(住宿)
   */
  @GET("app/system/getScenicMingsusHead")
  Observable<ApiResponse<String>> getScenicHotel(@Query("scenicId") String scenicId,@Query("offset") String offset,
                                                 @Query("limit")String limit);
  /**
   * 根据ID获取景区娱乐信息
   */
  @GET("app/system/getScenicYulesHead")
  Observable<ApiResponse<String>> getScenicFun(@Query("scenicId") String scenicId,@Query("offset") String offset,
                                                  @Query("limit")String limit);
  /**
   * 根据ID获取景区购物信息
   */
  @GET("app/system/getScenicGouwusHead")
  Observable<ApiResponse<String>> getScenicShopping(@Query("scenicId") String scenicId,@Query("offset") String offset,
                                                    @Query("limit") String limit);

  /**
   * 根据景区Id来查找商铺
   */
  @GET("app/system/getScenicShopList")
  Observable<ApiResponse<List<ScenicDetailListBean>>> getScenicShopList(@Query("scenicId") String scenicId, @Query("current") String current,
                                                                        @Query("limit") String limit,@Query("organizationId") String organizationId);
  /**
   * 根据商品ID获取商品信息
   */
  @GET("app/system/getProductDetail")
  Observable<ApiResponse<ProductDetailBean>> getProductDetail(@Query("productId") String productId);

  /**
   * 收藏
   */
  @FormUrlEncoded
  @POST("app/system/setFavorite")
  Observable<ApiResponse<String>> addCollect(@Field("userId") String user_id, @Field("sjId") String sjid);

  /**
   * 取消商品收藏
   */
  @GET("app/system/delFavorite")
  Observable<ApiResponse<String>> delCollect(@Query("favoriteId") String favoriteId);

  /**
   * 删除购物车信息
   */
  @DELETE("app/cart/delete/{userId}/{cartIds}")
  Observable<ApiResponse<String>> delete_shop_catr(@Path("userId") String userId,@Path("cartIds") String cartIds);

  /**
   * 获取旅游详记
   */
  @GET("app/system/getTravelLimit")
  Observable<ApiResponse<List<TravelInfo>>> getTravels(@Query("offset") String offset, @Query("limit") String limit);


  /**
   * 根据用户ID拿到其相关的信息
   */
  @GET("app/administrator/list/{user_id}")
  Observable<ApiResponse<UserInfo>> getUserInfo(@Path("user_id") String uid);

  /**
   * 发布游记
   */
  @FormUrlEncoded
  @POST("app/system/setTravel")
  Observable<ApiResponse<String>>  publishTravel(@Field("userId") String userId,
                                                 @Field("travelNoteTitle") String travelNoteTitle,
                                                 @Field("travelNoteContent") String travelNoteContent,
                                                 @Field("scenicId") String scenicId);

  /**
   * 拿到用户的相关游记的信息
   * 分页查询
   */
  @GET("app/system/getTravelOfUserId")
  Observable<ApiResponse<List<TravelInfo>>> getTravelOfUser(@Query("userId") String userId,@Query("offset") String offset
  ,@Query("limit") String limit);

  /**
   * 删除游记
   */

  @FormUrlEncoded
  @POST("app/system/delTravel")
  Observable<ApiResponse<String>> delPrivateTravel(@Field("travelNoteId") String travelNoteId);

  /**
   * 查询旅游详记的相关评论的信息
   */
  @GET("app/system/getTravelCommentOfTravelNoteId")
  Observable<ApiResponse<List<CommentInfo>>> getTravelComment(@Query("travelNoteId") String travelNoteId);

  /**
   * 查询我关于旅游详记的评论
   */
  @GET("app/system/getTravelCommentOfUserId")
  Observable<ApiResponse<String>> getTravelOfUser(@Query("userId") String userId,@Query("travelNoteId") String travelNoteId);

  /**
   * 获取伴游列表
   */
  @GET("app/system/getAccompanyLimit")
  Observable<ApiResponse<List<FriendsTravelInfo>>> getFriendsTravel(@Query("userId") String userId, @Query("offset") String limit,
                                                                    @Query("limit") String current,@Query("orderType") String type,
                                                                    @Query("Lat") String Lat,@Query("lng") String lng);
  /**
   * 积分商城
   */
  @GET("app/system/getScoreHead")
  Observable<ApiResponse<IntegralInfo>> getIntegral(@Query("userId") String userId);

  /**
   * 获取积分商品的分页数据
   */
  @GET
  Observable<ApiResponse<List<IntegralProductInfo>>> getIntegralProductList(@Url String url,@Query("userId") String userId,
                                                                            @Query("offset") String current,@Query("limit") String limit,
                                                                            @Query("sort") String sort);

  /**
   * 积分明细
   */
  @GET
  Observable<ApiResponse<List<IntegralNumberInfo>>> getScoreDetailList(@Url String url,@Query("userId") String userId,
                                                                  @Query("offset") String offset,@Query("limit") String limit);

  /**
   * 积分商城:拿到关于积分商品信息
   */
  @GET("app/system/getStorelist")
  Observable<ApiResponse<List<IntegralStoreInfo>>> getIntegralShopList(@Query("userId") String userId,@Query("offset") String offset,
                                                                       @Query("limit") String limit,@Query("sort") String sort,
                                                                       @QueryMap Map<String,String> map);

  /**
   * 积分商品兑换
   */
  @FormUrlEncoded
  @POST("app/system/exchangeProduct")
  Observable<ApiResponse<String>> exchangeProduct(@Field("userId") String userId, @Field("productId") String productId,
                                                  @Field("addressId") String addressId);

  /**
   * 单个的产品列表
   */
  @GET("app/system/getProductlist")
  Observable<ApiResponse<List<SingleProductsInfo>>> getSingleProduct(@Query("userId") String userId,
                                                                     @Query("offset") String offset, @Query("limit") String limit,
                                                                     @Query("sort") String sort,@Query("order") String order);


  /**
   * 搜索商家信息
   */
  @GET
  @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Accept: application/x-www-form-urlencoded; charset=UTF-8"})
  Observable<ApiResponse<List<BusinessInfo>>> getBusinessList(@Url String url, @Query("offset") String minDistance, @Query("limit") String maxDistance,
                                                              @Query("sort") String offset,@QueryMap Map<String,String> map);

  /**
   * 城市数据
   */
  @GET("app/city/list")
  Observable<ApiResponse<List<CityListBean>>> getCityList(@Query("current") String current,@Query("limit")String limit);

  /**
   * 关键词查询
   */
  @FormUrlEncoded
  @POST("app/system/getSearchForUser")
  Observable<ApiResponse<List<SearchInfo>>> serach(@Field("name") String name);


  /**
   * 查询我的收藏
   */
  @GET("app/system/getFavoriteList")
  Observable<ApiResponse<List<CollectInfo>>> getCollectList(@Query("userId")String userId,@Query("offset") String offset,
                                                            @Query("limit")String limit ,@Query("sort") String sort,
                                                            @Query("order") String order);

  /**
   * 查询我的消息通知
   */
  @GET("app/system/getMessage")
  Observable<ApiResponse<List<MessageInfo>>> getMessageList(@Query("userId") String userId, @Query("offset")String offset,
                                                            @Query("limit")String limit);

  /**
   * 以商家为中心获取商家信息
   */
  @GET("app/system/getShopList")
  Observable<ApiResponse<List<GetShopListBean>>> getShopList(@Query("city") String city, @Query("current")String current,
                                                             @Query("limit") String limit, @Query("organizationId") String organizationId,
                                                             @QueryMap Map<String,String> map);

  /**
   * 获取商品的种类
   */

  @GET("app/system/getProductCategorylist")
  Observable<ApiResponse<String>> getProductCategory(@Query("userId") String userId);

  /**
   * 获取商店详情
   */
  @GET("app/system/getShopDetail")
  Observable<ApiResponse<ShopDetailBean>> getShopDetail(@Query("userId") String userId, @Query("current")String current,
                                                        @Query("limit") String limit);

  /**
   * 店铺里的商品列表
   */
  @GET("app/system/getShopProductList")
  Observable<ApiResponse<List<ShopProductListBean>>> getShopProductList(@Query("userId") String userId, @Query("current")String current,
                                                                        @Query("limit") String limit, @Query("categoryId") String categoryId);

  /**
   * 我的讨论
   */

  @GET("app/system/getCommentOfUser")
  Observable<ApiResponse<List<String>>> getCommentOfUser(@Query("userId") String userId);


  /**
   * 商品评论
   */
  @GET("app/system/getCommentOfProduct")
  Observable<ApiResponse<List<ProductCommentInfo>>> getCommentOfProduct (@Query("userId") String userId, @Query("offset")String offet,
                                                                      @Query("limit") String limit);

  /**
   * 商铺的单个商品
   */
  @GET("app/system/getProductlist")
  Observable<ApiResponse<String>> getProductOfStore(@Query("userId") String userId,@Query("offset") String offset,
                                                    @Query("limit") String limit);

  /**
   * 拿到产品种类
   */
  @GET("app/system/getProductCategorylist")
  Observable<ApiResponse<List<CategoryProductInfo>>> getProducts(@Query("userId") String userId);

  /**
   * 推荐产品
   */
  @GET("app/system/getFactoryHead")
  Observable<ApiResponse<FactoryHead>> getRecommendProduct(@Query("current")String current,@Query("limit")String limit);

  /**
   * 提交商品评论
   */
  @FormUrlEncoded
  @POST("app/system/setComment")
  Observable<ApiResponse<String>> publishCommentForProduct(@Field("userId") String userId,@Field("productId") String productId,
                                                           @Field("content") String content,@Field("star") String Star);

  /**
   * 发布伴游
   */
  @FormUrlEncoded
  @POST("app/system/setAccompany")
  Observable<ApiResponse<String>> publishFriendTravel(@Field("createBy") String createBy, @Field("accompanyNoteTitle") String accompanyNoteTitle,
                                                      @Field("accompanyNoteContent") String accompanyNoteContent, @Field("createTime") String createTime, @Field("updateTime") String updateTime,
                                                      @Field("updateBy") String upadteBy);

  /**
   * 获取用户发布的伴游信息
   */
  @GET("app/system/getAccompanyOfUserId")
  Observable<ApiResponse<String>> getFriendsTravelOfUser(@Query("userId") String userId, @Query("offset") String offset, @Query("limit") String limit);

  /**
   * 根据伴游的Id获取伴游的评论
   */
  @GET("app/system/getAccompanyCommentOfAccompanyId")
  Observable<ApiResponse<List<CommentInfo>>> getFriendsTravelComment(@Query("accompanyId") String userId);

  /**
   * 发布伴游的评论
   */
  @FormUrlEncoded
  @POST("app/system/setAccompanyComment")
  Observable<ApiResponse<String>> publishFriendsTravelComment(@Field("userId") String userId,@Field("accompanyId") String accompanyId,
                                                              @Field("content") String content);

  /**
   * 根据用户的Id获取伴游的评论
   */
  @GET("app/system/getAccompanyCommentOfUserId")
  Observable<ApiResponse<List<CommentInfo>>> getFriendsTravelCommentOfUser(@Query("userId") String userId);

  /**
   * 回复评论
   */
  @FormUrlEncoded
  @POST("app/system/setCommentReply")
  Observable<ApiResponse<String>> publishReply(@Field("userId") String userId,@Field("commentId") String productId,
                                               @Field("content") String content);

  /**
   * 按给定地址获取商家列表
   */
  @GET
  Observable<ApiResponse<List<BusinessInfo>>> getList(@Url String url,@Query("userId") String userId,
                                                     @Query("offset")String offset,@Query("limit") String limit,
                                                     @Query("sort") String sort);

  /**
   * 订单列表
   */

  @GET("app/system/getOrderList")
  Observable<ApiResponse<List<OrderInfo>>> getOrderList(@Query("type") String type,@Query("status")String status,@Query("userId") String userId
                                                            ,@Query("current") int current,@Query("limit") int limit);


  /**
   * 获取游记列表
   */
  @GET("app/system/getTravel")
  Observable<ApiResponse<List<String>>> getTravelList(@Query("userId") String userId,@Query("offset") String current
                                                        ,@Query("limit")  String limit);

  /**
   * 添加地址
   */
  @FormUrlEncoded
  @POST("app/system/address/list")
  Observable<ApiResponse<String>> createDeliver(@Field("userId") String userId, @Field("receiverName") String receiverName,
                                                @Field("provinceName") String provinceName, @Field("cityName") String cityName,
                                                @Field("districtName") String districtName, @Field("addressName") String addressName,
                                                @Field("telephone") String telephone, @Field("isDefault") String isDefault);

  /**
   * 更新地址
   */
  @FormUrlEncoded
  @POST("app/system/address/list/edit")
  Observable<ApiResponse<String>> updateDeliver(@Field("addressId") int id ,@Field("userId") int useId,
                                                @Field("receiverName") String receiverName,
                                                @Field("provinceName") String provinceName, @Field("cityName") String cityName,
                                                @Field("districtName") String districtName, @Field("addressName") String addressName,
                                                @Field("telephone") String telephone, @Field("isDefault") int isDefault);

  /**
   * 删除地址
   */
  @DELETE("app/system/address/list/{address_id}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Observable<ApiResponse<String>> deleteDeliver(@Path("address_id") String id,@Query("userId") String userId);

  /**
   * 删除消息通知
   */
  @DELETE("app/system/message/list/{message_id}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Observable<ApiResponse<String>> delMessage(@Path("message_id") String id,@Query("userId") String userId);

  /**
   * 获取地址列表
   */
  @GET("app/system/address/list/{user_id}")
  Observable<ApiResponse<List<DeliverBean.DeliverInfo>>> getDeliverList(@Path("user_id") String id);

  /**
   * 获取用户信息（个人信息）
   */
  @GET("app/administrator/list/{user_id}")
  Observable<ApiResponse<FragmentMineUserInfo>> getUserBean(@Path("user_id") String id);

  /**
   * 查询订单详情
   */
  @GET("app/system/getOrderDetails/{userId}/{orderId}")
  Observable<ApiResponse<OrderDetailsBean>> getOrderDetails(@Path("userId") String userId,@Path("orderId") String orderId);

  /**
   * 取消订单
   */
  @POST("app/system/cancelOrder/{userId}/{orderId}")
  Observable<ApiResponse<String>> cancelOrder (@Path("userId") String userId,@Path("orderId") String orderId);

  /*-----------------------购物模块-------------------*/

  /**
   * 获取商店列表
   */
  @GET("app/system/getShopsListHead")
  Observable<ApiResponse<ShopListHeadBean>> getShopsListHead(@Query("current") String current,@Query("limit") String limit);

  /**
   * 添加商品到购物车
   * @param userId
   * @param productId
   */
  @GET("app/cart/add/{userId}/{productId}")
  Observable<ApiResponse<UserInfo>> add_shop_car(@Path("userId") String userId,@Path("productId") String productId);

  /**
   * 从购物车中获得用户关于商品的信息
   * @param userId
   */
  @GET("app/cart/list/{userId}")
  Observable<ApiResponse<List<ShopCartBean>>> shop_car_list(@Path("userId") String userId);
  /**
   * 生成订单
   */
  @FormUrlEncoded
  @POST("app/system/payProduct")
  Observable<ApiResponse<WxPayParamBean>> placeOrder(@Field("MD5") String MD5,@Field("payType") String payType,@Field("userId") String userId,
                                          @Field("products") String products, @Field("addressid")String addressId,
                                                     @Field("buyerMessage") String buyerMessage);

  /**
   * 申请退款
   * @param MD5
   * @param userId
   * @param orderId
   * @param msg
   */
  @FormUrlEncoded
  @POST("app/system/payOrder_reback")
  Observable<ApiResponse<String>> refund(@Field("MD5") String MD5,@Field("userId") String userId,@Field("orderId") String orderId,@Field("msg") String msg);


  /**
   * 取消售后申请
   * @param userId
   * @param afterSalesId
   */
  @POST("app/system/cancelAfterSales/{userId}/{afterSalesId}")
  Observable<ApiResponse<String>> cancelAfterSales(@Path("userId") String userId,@Path("afterSalesId") String afterSalesId);

  /**
   * app拉起支付宝支付 获取加密字符串
   */
  @POST("app/system/sign_zfb")
  @FormUrlEncoded
  Observable<ApiResponse<AlipaySign>> getAlipayOrderStr(@Field("MD5") String MD5,
                                                        @Field("userId") String userId,
                                                        @Field("sellUserId") String sellUserId,
                                                        @Field("orderId") String orderId,
                                                        @Field("money") String money,
                                                        @Field("paytype") String paytype);


  /**
   * 支付订单 微信支付
   * @param userId
   * @param orderId
   */
  @FormUrlEncoded
  @POST("app/system/payOrder")
  Observable<ApiResponse<WxPayParamBean>> payForOrder(@Field("userId") String userId,@Field("orderId") String orderId,
                                                      @Field("payType") String payType,@Field("MD5") String MD5);

  /**
   * 线下支付订单
   */
  @FormUrlEncoded
  @POST("app/system/payOffLineOrder")
  Observable<ApiResponse<WxPayParamBean>> payOffLineOrder(@Field("shopId" )String shopId,@Field("userId" )String userId,
                                                          @Field("amount") String amount, @Field("payType") String payType);


  /**
   * 支付订单
   */
  @FormUrlEncoded
  @POST("app/system/payOrder")
  Observable<ApiResponse<String>> payOrder(@Field("userId") String userId,@Field("orderId") String orderId);


  /**
   * 申请退换货
   * @param userId
   * @param orderProductId
   * @param received
   * @param type
   * @param afterSalesReason
   * @param userMessage
   */
  @FormUrlEncoded
  @POST("app/system/applyAfterSales")
  Observable<ApiResponse<String>> applyAfterSales(@Field("userId")String userId,@Field("orderProductId")String orderProductId,
                                                  @Field("received")String received,@Field("type")String type,
                                                  @Field("afterSalesReason")String afterSalesReason,@Field("userMessage")String userMessage);

  /**
   * 删除关于伴游的收藏
   */
  @FormUrlEncoded
  @POST("app/system/delAccompanyFavorite")
  Observable<ApiResponse<String>> delTravelCollect(@Field("accompanyNoteFavoriteId") String accompanyNoteFavoriteId);

  /**
   * 获取关于伴游的收藏
   */
  @FormUrlEncoded
  @POST("app/system/getAccompanyFavorite")
  Observable<ApiResponse<String>> getTravelCollect(@Field("userId") String userId);


  /**
   * 添加伴游收藏
   */
  @FormUrlEncoded
  @POST("app/system/setAccompanyFavorite")
  Observable<ApiResponse<String>> addCollectTravel(@Field("accompanyNoteId") String accompanyNoteId, @Field("userId") String userId);


  /**
   * 删除关于私人游记的收藏
   */
  @FormUrlEncoded
  @POST("app/system/delTravelFavorite")
  Observable<ApiResponse<String>> delPrivateTravelCollect(@Field("travelNoteFavoriteId") String travelNoteFavoriteId);

  /**
   * 获取关于私人游记的收藏
   */
  @FormUrlEncoded
  @POST("app/system/getTravelFavorite")
  Observable<ApiResponse<String>> getPrivateTravelCollect(@Field("userId") String userId);

  /**
   * 添加私人游记详情的收藏
   */
  @FormUrlEncoded
  @POST("app/system/setTravelFavorite")
  Observable<ApiResponse<String>> addPrivateTravelCollect(@Field("travelNoteId") String travelNoteId, @Field("userId") String userId);

  /**
   * 获取积分商城产品列表
   */
  @GET("app/system/getShopProductList")
  Observable<ApiResponse<List<ExcProductListBean>>> getExcProductList(@Query("userId") String userId,@Query("current") String current,@Query("limit") String limit,@Query("categoryId") String categoryId);

  /**
   * 获取订单物流信息
   */
  @GET("app/system/getOrderExpressInfo/{userId}/{orderProductId}")
  Observable<ApiResponse<ExpressInfo>> getOrderExpressInfo(@Path("userId") String userId,@Path("orderProductId") String orderProductId);

  /**
   * 确认收货
   */
  @FormUrlEncoded
  @POST("app/system/confirmReceive")
  Observable<ApiResponse<String>> confirmReceive(@Field("userId") String userId, @Field("orderProductId") String orderProductId);

  /**
   * 售后列表
   *
   * @param userId
   * @param current
   * @param limit
   */
  @GET("app/system/getAfterSalesList/{userId}/{current}/{limit}")
  Observable<ApiResponse<List<OutOrderListBean>>> getAfterSalesList(@Path("userId") String userId,@Path("current") int current,@Path("limit") int limit);

  /**
   * 用户积分列表
   */
  @GET("app/system/getUserScoerList/{userId}/{current}/{limit}")
  Observable<ApiResponse<List<UserScoreBean>>> getUserScoerList(@Path("userId") String userId,@Path("current") String current,@Path("limit") String limit);

  /**
   * Posts the order id as a single form field, so orderId "1001" becomes the body orderId=1001,
   * and yields an OrderDetail payload. It differs from getOrderDetails, which puts both the user
   * id and the order id in the path and yields OrderDetailsBean, so a caller must use the method
   * whose result type its code reads.
   */
  @FormUrlEncoded
  @POST("app/system/getOrderById")
  Observable<ApiResponse<OrderDetail>> getOrderById(@Field("orderId") String orderId);

  /**
   * 修改密码
   */
  @FormUrlEncoded
  @POST("app/system/editPsw")
  Observable<ApiResponse<String>> changePW(@Field("userId") String userId, @Field("nowPassword") String nowPassword, @Field("newPassword") String newPassword, @Field("confirmPwd") String confirmPwd);

  /**
   * 上传图片
   */
  @Headers({"Accept: */*"})
  @POST("uploads/productAPP")
  @Multipart
  Observable<ApiResponse<String>> uploadImage(@Part MultipartBody.Part file);

  /**
   * Sends several files in one multipart request to the same upload route as the single-file
   * uploadImage; Java picks this overload when the argument is a List. Retrofit adds each list
   * element as its own part, in list order, so three parts built from three images arrive as three
   * parts of one body, and the caller gets back one ApiResponse for all of them. OkHttp refuses to
   * build a multipart body with no parts, so the list must hold at least one part or the call
   * fails before anything is sent.
   */
  @Headers({"Accept: */*"})
  @POST("uploads/productAPP")
  @Multipart
  Observable<ApiResponse<String>> uploadImage(@Part List<MultipartBody.Part> files);

  /**
   * 修改头像
   */
  @FormUrlEncoded
  @POST("app/system/editInfo")
  Observable<ApiResponse<UserInfo>> updateAvatar(@Field("userId") String userId, @Field("picImg") String picImg);

  /**
   * 修改身份证号
   */
  @FormUrlEncoded
  @POST("app/system/editInfo")
  Observable<ApiResponse<UserInfo>> updateIDCard(@Field("userId") String userId, @Field("sfznum") String sfznum);

  /**
   * 修改账号
   */
  @FormUrlEncoded
  @POST("app/system/editInfo")
  Observable<ApiResponse<UserInfo>> updateUserName(@Field("userId") String userId, @Field("UserName") String UserName);

  /**
   * 修改性别
   */
  @FormUrlEncoded
  @POST("app/system/editInfo")
  Observable<ApiResponse<UserInfo>> updateSex(@Field("userId") String userId, @Field("sex") String sex);

  /**
   * 修改电话
   */
  @FormUrlEncoded
  @POST("app/system/editInfo")
  Observable<ApiResponse<UserInfo>> updateTelephone(@Field("userId") String userId, @Field("telephone") String telephone);
}
