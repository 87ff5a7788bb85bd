/*
 * Shows one product's detail page. onCreate reads the product id from the launching intent's
 * extras, wires the back, cart and add-to-cart buttons, and then requests the product detail over
 * HTTP. When that request succeeds, the callback fills the name, price and text views and loads up
 * to six pictures through loadImageView. Only then does it wire the confirm button, so that button
 * has no click listener until the detail arrives. Each picture is first fetched as a bitmap to
 * learn its size; autoSizeImageViewHeight then gives its view the full screen width and an
 * aspect-keeping height before loading the picture into it. The add method merges selected
 * products into selectedList, a local map separate from the server cart request.
 */
package com.miravia.travel.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.ProductDetailBean;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.MD5Util;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.LinkedHashMap;

public class ProductDetailActivity extends AppCompatActivity {

    /**
     * Product id from the "getProductId" extra. It stays null when the intent has no extras at
     * all, and is then passed as is to both requests.
     */
    String getProductId;
    /**
     * Subscriber for the detail request, created once in onCreate and unsubscribed in onDestroy.
     */
    HttpSubscriber httpSubscriber;
    /**
     * Subscriber for the latest add-to-cart request; each tap replaces it with a new one.
     */
    HttpSubscriber httpSubscribers;
    @BindView(R.id.product_detail_image)
    ImageView product_detail_image;
    @BindView(R.id.product_detail_image1)
    ImageView product_detail_image1;
    @BindView(R.id.product_detail_image2)
    ImageView product_detail_image2;
    @BindView(R.id.product_detail_image3)
    ImageView product_detail_image3;
    @BindView(R.id.product_detail_image4)
    ImageView product_detail_image4;
    @BindView(R.id.product_detail_image5)
    ImageView product_detail_image5;
    @BindView(R.id.getNotesBuy)
    TextView getNotesBuy;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.showPrice)
    TextView showPrice;
    @BindView(R.id.product_detail_name)
    TextView product_detail_name;
    @BindView(R.id.add_shop_car)
    TextView add_shop_car;
    @BindView(R.id.bar_price)
    TextView bar_price;
    @BindView(R.id.confirm_car)
    TextView confirm_car;
    @BindView(R.id.shop_cart)
    LinearLayout shop_cart;
    @BindView(R.id.shop)
    LinearLayout shop;
    /**
     * Insertion-ordered map from an MD5 key of name, product id and price to one merged entry;
     * only add writes to it.
     */
    private LinkedHashMap<String, SelectProduct> selectedList = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_product_detail);
        // Binding must follow setContentView so the annotated fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key gives an empty string rather than null.
            getProductId = bundle.getString("getProductId", "");
        }
        // The shop area and the back view both just close this screen.
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shop_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen with a "shopcar" extra of "1"; this screen is not
                // finished, so it stays on the back stack.
                Intent intent = new Intent(ProductDetailActivity.this, MainActivity.class);
                intent.putExtra("shopcar", "1");
                startActivity(intent);
            }
        });
        add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh subscriber and sends the stored login id, empty when
                // none, with this product id; the outcome is only reported as a short toast.
                httpSubscribers = new HttpSubscriber<UserInfo>(new OnResultCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Toast.makeText(getApplicationContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                    }
                });
                HttpManager.getInstance().addShopCart(httpSubscribers, TravelApplication
                        .getSharedPreferences("info").getString("loginId", ""), getProductId);
            }
        });
        httpSubscriber = new HttpSubscriber<ProductDetailBean>(new OnResultCallBack<ProductDetailBean>() {
            @Override
            public void onSuccess(ProductDetailBean productDetailBean) {
                loadImageView(productDetailBean.getPicImg(), product_detail_image);
                loadImageView(productDetailBean.getPicImg1(), product_detail_image1);
                loadImageView(productDetailBean.getPicImg2(), product_detail_image2);
                loadImageView(productDetailBean.getPicImg3(), product_detail_image3);
                loadImageView(productDetailBean.getPicImg4(), product_detail_image4);
                loadImageView(productDetailBean.getPicImg5(), product_detail_image5);
                // Both price labels show the same value after a currency sign, e.g. a price of 99
                // shows as ¥99.
                showPrice.setText("¥" + productDetailBean.getShowPrice());
                introduce.setText(productDetailBean.getIntroduce());
                getNotesBuy.setText(productDetailBean.getNotesBuy());
                product_detail_name.setText(productDetailBean.getName());
                bar_price.setText("¥" + productDetailBean.getShowPrice());
                // The listener is attached inside the success callback so it can pass the loaded
                // id and price. Both are turned into strings by appending "", so a null object
                // value would become the text "null".
                confirm_car.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", productDetailBean.getProductId() + "");
                        bundle.putString("price", productDetailBean.getShowPrice() + "");
                        IntentUtil.skipWithParams(ProductDetailActivity.this, ConfirmOrderActivity.class, bundle);
                    }
                });

            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(getApplicationContext(), "商品详情加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The request is sent last, after every view is bound and every listener is set.
        HttpManager.getInstance().getProductDetail(httpSubscriber, getProductId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the detail callback from touching views after the activity is gone.
        httpSubscriber.unSubscribe();
    }

    /**
     * Merges entries keyed by the MD5 of name + productId + showPrice, so the same triple maps to
     * one entry. A new key stores the passed object as is. A repeat adds countNum to count and
     * countNum × showPrice to its total.
     */
    public void add(SelectProduct selectProduct, int countNum) {
        // The three values are joined with no separator before hashing, e.g. name Tea, id 7 and
        // price 12 hash the string "Tea712".
        String key = MD5Util.getMD5(selectProduct.getName() + selectProduct.getProductId()
                + selectProduct.getShowPrice());
        SelectProduct temp = selectedList.get(key);
        if (temp == null) {
            selectedList.put(key, selectProduct);
        } else {
            temp.setCount(temp.getCount() + countNum);
            // Example: an entry with count 2, total 24 and price 12, merged with countNum 3, ends
            // with count 5 and total 24 + 3 × 12 = 60.
            temp.setTotal(Airth.plus(temp.getTotal(), Airth.mul(String.valueOf(countNum), temp.getShowPrice())));
            // Putting an existing key again keeps its original place in the insertion order.
            selectedList.put(key, temp);
        }
    }

    private void loadImageView(String url, final ImageView view) {
        if (url == null) view.setVisibility(View.GONE);
        // This first load fetches the picture as a bitmap only to read its width and height; the
        // view itself is filled by the second load in autoSizeImageViewHeight.
        GlideApp.with(this)
                .asBitmap()
                .load("http://images.example/files" + url)
                .placeholder(R.mipmap.test_image_cover)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // Height is passed before width, matching the imageH, imageW order of the
                        // parameters.
                        autoSizeImageViewHeight(ProductDetailActivity.this, view, h, w, url);
                    }
                });
    }

    /**
     * 根据图片的宽高获取ImageView应该的高度
     */
    public static void autoSizeImageViewHeight(Context context, ImageView imageView, float imageH, float imageW, String url) {
        if (context == null || imageView == null) {
            return;
        }
        // Width is the full screen width and height scales by imageH / imageW. For example, a
        // 1080-pixel screen and a picture 800 wide and 600 high give 1080 × 600 / 800 = 810
        // pixels. The division is done in float and the result is truncated to int.
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(context),
                (int) (UIUtil.getScreenWidth(context) * imageH / imageW));
        imageView.setLayoutParams(imageLayout);
        // Loads the same address again, this time straight into the resized view.
        GlideApp.with(context).load("http://images.example/files" + url)
                .placeholder(R.mipmap.test_image_cover)
                .into(imageView);
    }

    /**
     * Display helpers that read the given context's current display metrics.
     */
    public static class UIUtil {
        /**
         * 获取屏幕高度
         */
        public static int getScreenHeight(Context context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 获取屏幕宽度
         */
        public static int getScreenWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * dp转px
         */
        public static float dp2px(Context context, float dpValue) {
            // Uses the platform conversion, so at density 2 a value of 16 dp gives 32 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        }

        /**
         * px转dp
         */
        public static float px2dp(Context context, float pxValue) {
            // Divides by density, so 32 px at density 2 gives 16 dp.
            return pxValue / context.getResources().getDisplayMetrics().density;
        }
    }
}
