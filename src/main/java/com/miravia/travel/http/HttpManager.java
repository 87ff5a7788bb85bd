/*
 * Wraps a Retrofit-generated ApiService in a lazily created singleton, so screens can call a
 * server endpoint in one line and get the result on the Android main thread. The private
 * constructor builds an OkHttp client with a 30-second connect timeout, a logging interceptor and
 * a header-adding interceptor, then builds a Retrofit instance with Gson conversion and the
 * RxJava2 call adapter. Each public instance method forwards its arguments to one ApiService call
 * and passes the resulting Observable, with the caller's Observer, to toSubscribe. toSubscribe
 * runs the request on the io scheduler, unwraps the ApiResponse envelope, turns a failed or empty
 * response into an ApiException and delivers the outcome on the main thread. createDeliver and
 * updateDeliver read the logged-in user id from the "info" shared preferences instead of taking it
 * as an argument.
 */
package com.miravia.travel.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.miravia.travel.TravelApplication;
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
import com.miravia.travel.bean.ParamDeliver;
import com.miravia.travel.bean.PlaceProductParam;
import com.miravia.travel.bean.ProductCommentInfo;
import com.miravia.travel.bean.ProductDetailBean;
import com.miravia.travel.bean.ScenicDetailInfo;
import com.miravia.travel.bean.ScenicDetailListBean;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.SearchInfo;
import com.miravia.travel.bean.SelectProduct;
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
import com.miravia.travel.http.api.ApiResponse;
import com.miravia.travel.http.api.ApiService;
import com.miravia.travel.http.exception.ApiException;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.Util;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 单例模式的一种写法，同时支持多线程
 **/
public class HttpManager {

    public static final String TAG = HttpManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object;
     * without it another thread could see a non-null reference before the constructor's fields are
     * written.
     */
    private volatile static HttpManager instance;

    /**
     * Proxy created once from mRetrofit in the constructor and never reassigned; every request
     * method goes through it, so all calls share one OkHttp client and its connection pool.
     */
    private ApiService mApiService;

    /**
     * Static so init can store it before getInstance has created the singleton.
     */
    private static Context mContext;

    private Retrofit mRetrofit;

    /**
     * 超时时间: 默认30s
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * http请求配置
     */
    private HttpManager() {
        // Log信息拦截器 * 1
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // Sends every OkHttp log line through LogUtils.e with a fixed prefix, so network
            // traffic can be filtered out of the log by that prefix.
            @Override
            public void log(String message) {
                LogUtils.e("HttpManager-->" + message);
            }
        });
        //这里可以选择拦截级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        // BASIC logs only the request line and the response status, size and timing. HEADERS or
        // BODY would also print headers or full request and response contents for every call.
        loggingInterceptor.setLevel(level);


        //这里是okhttp3的相关配置，可自行配置，比如超时请求
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set; read and write timeouts keep the OkHttp defaults.
        // Application interceptors run in the order added, so the logger sees each request before
        // the second interceptor adds its headers.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilds every outgoing request with form-encoded content type, JSON
                        // accept and keep-alive headers. addHeader appends rather than replaces,
                        // so a header of the same name already set on a request is kept alongside
                        // these values.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                .addHeader("Accept", "application/json;charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .build();
                        // Passes the modified request on down the chain and returns the response
                        // unchanged.
                        return chain.proceed(request);
                    }
                });

        OkHttpClient okHttpClient = builder.build();
        // Gson parses each response body into the ApiResponse envelope that ApiService declares,
        // and the RxJava2 adapter makes each service method return an Observable. The base URL
        // comes from the travel.api system property when it is set and falls back to a built-in
        // default otherwise; Retrofit needs it to end with a slash for relative endpoint paths to
        // resolve beneath it.
        mRetrofit = new Retrofit.Builder()
                //这里是通过Gson转换的，请确保在build.gradle里面引入的依赖
                .addConverterFactory(GsonConverterFactory.create())
                //这里是rxjava的CallAdapterFactory
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("travel.api", "https://www.travel-api.example/admin/"))
                .client(okHttpClient)
                .build();
        // Builds the interface proxy once. Each later method call on it creates a new HTTP call
        // but reuses the client configured above.
        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building a client. The first caller pays the cost of building OkHttp and Retrofit.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the context and does not create the singleton; a second call replaces the stored
     * value. An application context avoids keeping an activity reachable through this static
     * field.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 用于处理请求结果, 因为所有的请求结果基本是统一的
     */
    private <T> void toSubscribe(Observable<ApiResponse<T>> o, Observer<T> s) {
        // Subscribes immediately, so the request starts as soon as a public method is called.
        // subscribeOn(io) moves the network call off the caller's thread. observeOn(mainThread)
        // delivers onNext, onError and onComplete on the UI thread, while onSubscribe runs on the
        // calling thread. unsubscribeOn(io) makes disposing the subscription cancel the HTTP call
        // on an io thread instead of the main thread.
        o.subscribeOn(Schedulers.io())
                .map(new Function<ApiResponse<T>, T>() {
                    @Override
                    public T apply(@NonNull ApiResponse<T> tApiResponse) throws Exception {
                        // A response counts as a failure when its state flag is false, its data is
                        // null, or its data equals the string "null". In each case the server's
                        // info text becomes an ApiException that the Observer receives through
                        // onError, so an endpoint that succeeds without a data payload still
                        // reaches the caller as an error.
                        if (!tApiResponse.isState() || tApiResponse.getData() == null || tApiResponse.getData().equals("null")) {
                            throw new ApiException(tApiResponse.getInfo());
                        }
                        // Only non-empty data gets here, so the Observer receives the server's
                        // data object as its onNext value.
                        return tApiResponse.getData() == null ? (T) new String("") : tApiResponse.getData();
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Returns at once, like every request method below; the HomeData arrives later on the
     * Observer, on the main thread.
     */
    public void getHomeData(Observer<HomeData> subscriber,String city, String current, String limit) {
        toSubscribe(mApiService.getHomeData(city,current,limit), subscriber);
    }

    /**
     * Name and password are forwarded unchanged; a rejected login reaches onError as an
     * ApiException carrying the server's info message.
     */
    public void login(Observer<UserInfo> subscriber,String loginName, String loginPassword) {
        toSubscribe(mApiService.login(loginName, loginPassword), subscriber);
    }

    /**
     *注册接口
     */
    public void register(Observer<UserInfo> subscriber,String account,String password,String phone,String nickname,String email,String weixinUserId,
                         String qqUserId,String headImg) {
        // All eight values are forwarded by position, so their order here must match the parameter
        // order of ApiService.register.
        toSubscribe(mApiService.register(account,password,phone,nickname,email,weixinUserId,qqUserId,headImg), subscriber);
    }

    public void uploadImage(Observer<String> subscriber,String path) {
        // Util.fileToBodyPart turns the local path into a multipart part before the Observable is
        // created, and the reply data is delivered as a String.
        toSubscribe(mApiService.uploadImage(Util.fileToBodyPart(path)), subscriber);
    }

    public void uploadImages(Observer<String> subscriber,List<String> paths) {
        // Uses the list overload of Util.fileToBodyPart with the same uploadImage endpoint, so one
        // request carries every path in the list.
        toSubscribe(mApiService.uploadImage(Util.fileToBodyPart(paths)), subscriber);
    }

    public void getUserInfo(Observer<UserInfo> subscriber,String userID) {
        toSubscribe(mApiService.getUserInfo(userID), subscriber);
    }

    public void sendValidateCode(Observer<String> subscriber,String mobile) {
        // Only asks the server to send a code; checkValidateCode or phoneLogin submits it
        // afterwards with the same mobile number.
        toSubscribe(mApiService.sendValidateCode(mobile), subscriber);
    }

    public void phoneLogin(Observer<String> subscriber,String mobile,String validateCode) {
        toSubscribe(mApiService.phoneLogin(mobile,validateCode), subscriber);
    }

    public void getOrderExpressInfo(Observer<ExpressInfo> subscriber, String userId, String orderProductId){
        // Tracking is requested per ordered product rather than per order, which is why
        // orderProductId is the key.
        toSubscribe(mApiService.getOrderExpressInfo(userId,orderProductId),subscriber);
   }

    public void confirmReceive(Observer<String> subscriber, String userId, String orderProductId){
        toSubscribe(mApiService.confirmReceive(userId,orderProductId),subscriber);
   }

    public void checkValidateCode(Observer<String> subscriber, String mobile, String validateCode) {
        toSubscribe(mApiService.checkValidateCode(mobile,validateCode), subscriber);
    }

    //加入购物车
    public void addShopCart(Observer<UserInfo> subscriber, String userId, String productId){
        toSubscribe(mApiService.add_shop_car(userId,productId),subscriber);
    }

    //查询购物车列表
    public void getShopCart(Observer<List<ShopCartBean>> subscriber,String userId){
        // Forwards to shop_car_list; Gson parses the data payload directly into the list of cart
        // entries.
        toSubscribe(mApiService.shop_car_list(userId),subscriber);
    }

    //删除购物车商品
    public void delShopCart(Observer<String> subscriber, String userId, String cartIds){
        // cartIds is sent as one string, so deleting several entries at once requires the caller
        // to build that combined string.
        toSubscribe(mApiService.delete_shop_catr(userId,cartIds),subscriber);
    }

    public void getUserBean(Observer<FragmentMineUserInfo> subscriber, String userID) {
        toSubscribe(mApiService.getUserBean(userID), subscriber);
    }

    public void getAfterSalesList(Observer<List<OutOrderListBean>> subscriber, String userId){
        // Always asks for page 1 with a limit of 100; callers cannot page further through this
        // method.
        toSubscribe(mApiService.getAfterSalesList(userId, 1, 100),subscriber);
    }

    public void updateAvatar(Observer<UserInfo> subscriber, String userId, String fileStr) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user", Util.convertToRequestBody(userId));
        // The avatar is sent as the fileStr string rather than a multipart file, and the updated
        // UserInfo comes back through the Observer.
        toSubscribe(mApiService.updateAvatar(userId,fileStr), subscriber);
    }

    public void updateUserName(Observer<UserInfo> subscriber, String userId, String userName){
        // Like the setters below it, sends one profile field with the user id and expects the
        // updated UserInfo as the result.
        toSubscribe(mApiService.updateUserName(userId, userName), subscriber);
    }

    public void updateIDCard(Observer<UserInfo> subscriber, String userId, String id){
        toSubscribe(mApiService.updateIDCard(userId, id), subscriber);
    }

    public void updateSex(Observer<UserInfo> subscriber, String userId, String sex){
        toSubscribe(mApiService.updateSex(userId, sex), subscriber);
    }

    public void updateTel(Observer<UserInfo> subscriber, String userId, String tel){
        // Maps to ApiService.updateTelephone; the method name differs from the service call.
        toSubscribe(mApiService.updateTelephone(userId, tel), subscriber);
    }

    public void changePW(Observer<String> subscriber, String userId, String oldPW, String newPW, String surePW){
        // All three password strings are forwarded; this method does not compare newPW with surePW
        // itself.
        toSubscribe(mApiService.changePW(userId, oldPW, newPW, surePW), subscriber);
    }

    public void getDeliverList(Observer<List<DeliverBean.DeliverInfo>> subscriber, String userID) {
        toSubscribe(mApiService.getDeliverList(userID), subscriber);
    }

    public void createDeliver(Observer<String> subscriber, ParamDeliver params) {
        SharedPreferences preferences = TravelApplication.getSharedPreferences("info");
        // The user id comes from the loginId entry of the info preferences, not from params; when
        // nothing is stored there, an empty string is sent as the user id.
        String userId = preferences.getString("loginId", "");
        // The default-address flag is sent as the string "1" for true or "0" for false.
        toSubscribe(mApiService.createDeliver(userId, params.getReceiverName(), params.getProvinceName(),
                params.getCityName(), params.getDistrictName(), params.getAddressName(), params.getTelephone(),
                params.isDefault()? String.valueOf(1) : String.valueOf(0)), subscriber);
    }

    public void updateDeliver(Observer<String> subscriber, ParamDeliver params) {
        String id = params.getId();
        SharedPreferences preferences = TravelApplication.getSharedPreferences("info");
        String userId = preferences.getString("loginId", "");
        // Unlike createDeliver, both ids are parsed to int here. A null, empty or non-numeric id
        // therefore throws NumberFormatException on the calling thread before any request is
        // built, instead of arriving through onError. The default flag is sent as int 1 or 0.
        toSubscribe(mApiService.updateDeliver(Integer.parseInt(id), Integer.parseInt(userId), params.getReceiverName(), params.getProvinceName(),
                params.getCityName(), params.getDistrictName(), params.getAddressName(), params.getTelephone(),
                params.isDefault()? 1 : 0), subscriber);
    }

    public void deleteDeliver(Observer<String> subscriber, String addressID, String userID) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userID);
        // Address id goes first and user id second, the same order as this method's parameters.
        toSubscribe(mApiService.deleteDeliver(addressID, userID), subscriber);
    }

    public void getMessageList(Observer<List<MessageInfo>> subscriber, String userID, String offset, String limit) {
        // offset and limit are strings passed through unchanged; paging values are not validated
        // here.
        toSubscribe(mApiService.getMessageList(userID, offset, limit), subscriber);
    }

    public void delMessage(Observer<String> subscriber, String messageId, String userID) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userID);
        toSubscribe(mApiService.delMessage(messageId,userID), subscriber);
    }

    public void getCollectList(Observer<List<CollectInfo>> subscriber, String userId, String offset, String limit, String sort, String order) {
        toSubscribe(mApiService.getCollectList(userId, offset, limit, sort, order), subscriber);
    }

    public void delCollect(Observer<String> subscriber, String favoriteId) {
        toSubscribe(mApiService.delCollect(favoriteId), subscriber);
    }

    public void getBusinessList(Observer<List<BusinessInfo>> subscriber, String url, String offset, String limit, String sort, Map<String, String> paramsMap) {
        // url is passed to ApiService as the request target, so one method can reach different
        // list endpoints; paramsMap carries any extra filter fields besides offset, limit and
        // sort.
        toSubscribe(mApiService.getBusinessList(url, offset, limit, sort, paramsMap), subscriber);
    }

    public void getShopList(Observer<List<GetShopListBean>> subscriber, String city, String current, String limit,String organizationTypeId, Map<String, String> paramsMap) {
        // Passes the city, paging values and organization type, plus the extra fields in
        // paramsMap, to the service.
        toSubscribe(mApiService.getShopList(city,current,limit,organizationTypeId,paramsMap), subscriber);
    }

    public void getMenuList(Observer<List<BusinessInfo>> subscriber, String url, String userId, String offset, String limit, String sort) {
        // Forwards to ApiService.getList with a caller-chosen url, in the same way as
        // getBusinessList but keyed by user id and without the extra parameter map.
        toSubscribe(mApiService.getList(url, userId, offset, limit, sort), subscriber);
    }

    public void getIntegralProductList(Observer<List<IntegralProductInfo>> subscriber, String url, String userId, String offset, String limit, String sort) {
        // url again selects the target, so different point-product listings can share this method.
        toSubscribe(mApiService.getIntegralProductList(url, userId, offset, limit, sort), subscriber);
    }

    public void getIntegralShopList(Observer<List<IntegralStoreInfo>> subscriber,String userId, String offset, String limit, String sort, Map<String, String> paramsMap) {
        toSubscribe(mApiService.getIntegralShopList(userId, offset, limit, sort, paramsMap), subscriber);
    }

    public void getTravelList(Observer<List<String>> subscriber,String userId, String offset, String limit){
        // The data payload is parsed as a plain list of strings rather than bean objects.
        toSubscribe(mApiService.getTravelList(userId, offset, limit), subscriber);
    }

    public void getScenicList(Observer<List<ScenicInfo>> subscriber, String userId, String offset, String limit, String order){
        toSubscribe(mApiService.getScenicList(userId, offset, limit, order), subscriber);
    }

    public void getFriendsTravel(Observer<List<FriendsTravelInfo>> subscriber, String userId, String offset, String limit,
                                 String sort, String lat, String lon){
        // lat and lon are forwarded as strings in that order, after sort.
        toSubscribe(mApiService.getFriendsTravel(userId, offset, limit, sort, lat, lon), subscriber);
    }

    public void getFriendsTravelComment(Observer<List<CommentInfo>> subscriber, String travelId){
        toSubscribe(mApiService.getFriendsTravelComment(travelId), subscriber);
    }

    public void addTravelCollect(Observer<String> subscriber, String noteId, String userId){
        // Note id comes before user id in both this method and the service call.
        toSubscribe(mApiService.addCollectTravel(noteId, userId), subscriber);
    }

    public void delTravelCollect(Observer<String> subscriber, String noteId){
        toSubscribe(mApiService.delTravelCollect(noteId), subscriber);
    }

    public void getNoteCollect(Observer<String> subscriber, String userId){
        toSubscribe(mApiService.getTravelCollect(userId), subscriber);
    }

    public void addCollect(Observer<String> subscriber, String userId, String sjID){
        toSubscribe(mApiService.addCollect(userId, sjID), subscriber);
    }

    public void getTravels(Observer<List<TravelInfo>> subscriber, String offset, String limit){
        toSubscribe(mApiService.getTravels(offset, limit), subscriber);
    }

    public void getTravelOfUser(Observer<List<TravelInfo>> subscriber, String userId, String offset, String limit){
        toSubscribe(mApiService.getTravelOfUser(userId, offset, limit), subscriber);
    }

    public void getTravelComment(Observer<List<CommentInfo>> subscriber, String travelId){
        toSubscribe(mApiService.getTravelComment(travelId), subscriber);
    }

    public void publishTravel(Observer<String> subscriber, String userId, String title, String content, String scenicId){
        toSubscribe(mApiService.publishTravel(userId, title, content, scenicId), subscriber);
    }

    public void publishFriendTravel(Observer<String> subscriber, String userId, String title, String content, String createTime, String updateTime, String updateBy){
        // Creation time, update time and updateBy are supplied by the caller and forwarded
        // unchanged; nothing is filled in here.
        toSubscribe(mApiService.publishFriendTravel(userId, title, content, createTime, updateTime, updateBy), subscriber);
    }

    public void publishCommentForFriendTravel(Observer<String> subscriber, String userId, String travelId, String content){
        toSubscribe(mApiService.publishFriendsTravelComment(userId, travelId, content), subscriber);
    }

    public void getScenicDetail(Observer<ViewPointBean> subscriber, String scenicId, String offset, String limit){
        // The result is parsed as a single ViewPointBean, even though offset and limit are passed
        // as paging values.
        toSubscribe(mApiService.getScenicDetail(scenicId, offset, limit), subscriber);
    }

    public void getScenicShopList(Observer<List<ScenicDetailListBean>> subscriber, String scenicSpotsId,String current,
                                  String limit,String organizationTypeId){
        // Same positional pattern as getShopList, but filtered by scenic spot instead of by city.
        toSubscribe(mApiService.getScenicShopList(scenicSpotsId,current,limit,organizationTypeId),subscriber);
    }

    public void getShopDetail(Observer<ShopDetailBean> subscriber,String organizationId,String current, String limit){
        toSubscribe(mApiService.getShopDetail(organizationId,current,limit),subscriber);
    }

    public void getProductDetail(Observer<ProductDetailBean> subscriber,String productId){
        toSubscribe(mApiService.getProductDetail(productId),subscriber);
    }

    public void getShopProductList(Observer<List<ShopProductListBean>> subscriber, String organizationId, String current,
                                   String limit, String productTypeId){
        toSubscribe(mApiService.getShopProductList(organizationId , current , limit , productTypeId),subscriber);
    }

    public void getIntegral(Observer<IntegralInfo> subscriber, String userId){
        toSubscribe(mApiService.getIntegral(userId), subscriber);
    }

    public void getScoreDetailList(Observer<List<IntegralNumberInfo>> subscriber, String url, String userId, String offset, String limit){
        toSubscribe(mApiService.getScoreDetailList(url, userId, offset, limit), subscriber);
    }

    public void getRecommendLimit(Observer<ArrayList<IntegralProductInfo>> subscriber){
        // Takes no parameters and no paging; the Observer type is ArrayList rather than List,
        // matching what the service method returns.
        toSubscribe(mApiService.getRecommendLimit(), subscriber);
    }

    public void getRecommendProduct(Observer<FactoryHead> subscriber){
        // Paging is fixed at "1" and "100" here, as in getShopsListHead, getCityList and
        // getUserScoerList, so each of them requests only that first page.
        toSubscribe(mApiService.getRecommendProduct("1", "100"), subscriber);
    }

    public void getExcProductList(Observer<List<ExcProductListBean>> subscriber, String userId, String categoryId){
        // The fixed page values sit between userId and categoryId in the service call's argument
        // order.
        toSubscribe(mApiService.getExcProductList(userId, "1", "100", categoryId), subscriber);
    }

    public void getShopsListHead(Observer<ShopListHeadBean> subscriber){
        toSubscribe(mApiService.getShopsListHead("1", "100"), subscriber);
    }

    public void getSingleProducts(Observer<List<SingleProductsInfo>> subscriber, String userId, String offset, String limit, String sort, String order){
        toSubscribe(mApiService.getSingleProduct(userId, offset, limit, sort, order), subscriber);
    }

    public void getCategoryProducts(Observer<List<CategoryProductInfo>> subscriber, String userId){
        toSubscribe(mApiService.getProducts(userId), subscriber);
    }

    public void getUserScoerList(Observer<List<UserScoreBean>> subscriber, String userId){
        // The method name keeps the spelling used by ApiService.getUserScoerList.
        toSubscribe(mApiService.getUserScoerList(userId, "1", "100"), subscriber);
    }

    public void getCommentOfProduct(Observer<List<ProductCommentInfo>> subscriber, String productId, String offset, String limit){
        toSubscribe(mApiService.getCommentOfProduct(productId, offset, limit), subscriber);
    }

    public void payOrder(Observer<String> subscriber, String userId, String orderId){
        toSubscribe(mApiService.payOrder(userId, orderId), subscriber);
    }

    public void getOrderList(Observer<List<OrderInfo>> subscriber, String userId, int current, int limit, String type,String status){
        // The argument order changes: this method takes userId first, but the service call
        // receives type and status first, then userId, current and limit. current and limit are
        // ints here, unlike most paging methods in this class.
        toSubscribe(mApiService.getOrderList(type,status,userId, current, limit), subscriber);
    }

    public void getOrderDetails(Observer<OrderDetailsBean> subscriber, String userId, String orderId){
        toSubscribe(mApiService.getOrderDetails(userId, orderId), subscriber);
    }

    public void getCityList(Observer<List<CityListBean>> subscriber){
        toSubscribe(mApiService.getCityList("1", "100"), subscriber);
    }

    public <T> void placeOrder(Observer<WxPayParamBean> subscriber, String md5, String payType, String userId,
                                           String products, String addressid, String buyerMessage){
        // products arrives as one already-serialized string, such as the JSON array getProductStr
        // builds. md5 is forwarded unchanged as the first argument, and the result is parsed as
        // WxPayParamBean.
        toSubscribe(mApiService.placeOrder(md5, payType, userId, products, addressid, buyerMessage), subscriber);
    }

    /**
     * Builds a JSON array of PlaceProductParam from the map's values and ignores the keys.
     * OrganizationsBean values supply their organization id and remarks, and SelectProduct values
     * supply their count and product id; any other value type is skipped. An OrganizationsBean
     * with null remarks throws NullPointerException at toString. Array order follows HashMap
     * iteration, not insertion order. For example, two SelectProduct values give a two-element
     * array, and an empty map gives "[]".
     */
    private <T> String getProductStr(HashMap<String, T> products){
        List<PlaceProductParam> productList = new ArrayList<>();
        for(Object object : products.values()){
            if(object instanceof ScenicDetailInfo.OrganizationsBean){
                PlaceProductParam param = new PlaceProductParam(((ScenicDetailInfo.OrganizationsBean) object).getOrganizationId(),
                        ((ScenicDetailInfo.OrganizationsBean) object).getRemarks().toString());
                productList.add(param);
            }else if(object instanceof SelectProduct){
                PlaceProductParam param = new PlaceProductParam(((SelectProduct) object).getCount(), ((SelectProduct) object).getProductId());
                productList.add(param);
            }
        }
        return new Gson().toJson(productList);
    }

    public void getOrderById(Observer<OrderDetail> subscriber, String orderid){
        // Looks an order up by id alone, without a user id, unlike getOrderDetails.
        toSubscribe(mApiService.getOrderById(orderid), subscriber);
    }

    public void publishReply(Observer<String> subscriber, String userId, String commentId, String content){
        toSubscribe(mApiService.publishReply(userId, commentId, content), subscriber);
    }

    public void getAlipayOrderStr(Observer<AlipaySign> subscriber, String md5, String userId, String sellUserId,
                                  String orderId, String money, String payType){
        // Six strings are forwarded in order; money stays a string, so no numeric formatting or
        // rounding happens here.
        toSubscribe(mApiService.getAlipayOrderStr(md5, userId, sellUserId, orderId, money, payType), subscriber);
    }

    public void qqLogin(Observer<UserInfo> subscriber, String openid){
        // Signs in with the third-party openid alone; wechatLogin below follows the same pattern
        // through ApiService.WechatLogin.
        toSubscribe(mApiService.qqLogin(openid), subscriber);
    }

    public void cancelAfterSales(Observer<String> subscriber, String userId, String afterSalesId){
        toSubscribe(mApiService.cancelAfterSales(userId, afterSalesId), subscriber);
   }

    public void cancelOrder(Observer<String> subscriber, String userId, String orderId){
        toSubscribe(mApiService.cancelOrder(userId, orderId), subscriber);
    }

    public void payForOrder(Observer<WxPayParamBean> subscriber, String userId, String orderId, String paytype){
        // A constant fourth argument is appended after the caller's user id, order id and pay
        // type.
        toSubscribe(mApiService.payForOrder(userId,orderId,paytype,"123"), subscriber);
    }

    public void wechatLogin(Observer<UserInfo> subscriber, String openid){
        toSubscribe(mApiService.WechatLogin(openid), subscriber);
    }

    public void search(Observer<List<SearchInfo>> subscriber, String name){
        // Maps to ApiService.serach; the method name differs from the service call.
        toSubscribe(mApiService.serach(name), subscriber);
    }

    public void sendProductComment(String userId,String productId,String content,String star, Observer<String> subscriber){
        // From here on the Observer is the last parameter instead of the first, so call sites must
        // follow each signature.
        toSubscribe(mApiService.publishCommentForProduct(userId,productId,content,star), subscriber);
    }
    public void refund(String md5,String userId,String orderId,String msg, Observer<String> subscriber){
        // md5 is forwarded as the first argument unchanged, as in placeOrder and
        // getAlipayOrderStr.
        toSubscribe(mApiService.refund(md5,userId,orderId,msg), subscriber);
    }

    public void applyAfterSales(String userId,String orderProductId,String received,String type,String reason,String message,
                                Observer<String> subscriber){
        // received, type, reason and message are all forwarded as strings in this order.
        toSubscribe(mApiService.applyAfterSales(userId,orderProductId,received,type,reason,message), subscriber);
    }

    public void delPrivateTravel(String travelId, Observer<String> subscriber){
        // Deletes by travel id alone, with no user id sent.
        toSubscribe(mApiService.delPrivateTravel(travelId), subscriber);
    }

    public void addPrivateTravelCollect(String travelId, String userId, Observer<String> subscriber){
        // Travel id comes before user id, the same order as in addTravelCollect.
        toSubscribe(mApiService.addPrivateTravelCollect(travelId, userId), subscriber);
    }

    public void delPrivateTravelCollect(String collectId, Observer<String> subscriber){
        // Removes by collect id rather than travel id, so the caller needs the id of the collect
        // record.
        toSubscribe(mApiService.delPrivateTravelCollect(collectId), subscriber);
    }

    public void getPrivateTravelCollect(String userId, Observer<String> subscriber){
        toSubscribe(mApiService.getPrivateTravelCollect(userId), subscriber);
    }

    public void exchangeProduct(String userId,String productId,String addressId, Observer<String> subscriber){
        // The address id tells the server where to deliver the exchanged product; the reply data
        // is delivered as a String.
        toSubscribe(mApiService.exchangeProduct(userId,productId,addressId), subscriber);
    }

    public void payOffLineOrder(String shopId,String userId,String amount,String payType, Observer<WxPayParamBean> subscriber){
        // amount is forwarded as a string, and the result is parsed as WxPayParamBean, the same
        // type placeOrder and payForOrder return.
        toSubscribe(mApiService.payOffLineOrder(shopId,userId,amount,payType), subscriber);
    }

}
