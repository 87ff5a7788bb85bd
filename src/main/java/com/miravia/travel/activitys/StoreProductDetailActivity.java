/*
 * Shows one points-store product's details: it takes a product id from the launching intent,
 * requests the product detail from the server, and fills six pictures, the score, the
 * introduction, the purchase notes and the name when the reply arrives. fillData runs right after
 * super.onCreate and reads productInfo and the bound views, so both must already be set by then.
 * Each picture is fetched once as a bitmap to learn its size, then shown at full screen width with
 * its aspect ratio kept. The order button gets its listener only after a successful reply. The
 * request's subscriber is kept so onDestroy can unsubscribe it.
 */
package com.miravia.travel.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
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
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.bean.ProductDetailBean;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;

public class StoreProductDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.text_cart)
    AppCompatTextView text_cart;

    private String tag = "";

    /**
     * Product id from the "getProductId" extra or the "product" bean. Stays null when the intent
     * has no extras and is then sent to the request as null.
     */
    private String productInfo;
    /**
     * Subscriber for the detail request, created in fillData and unsubscribed in onDestroy.
     */
    private HttpSubscriber httpSubscriber;

    private AppCompatImageView image_1, image_2, image_3, image_4, image_5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate comes first so that productInfo and the bound views exist before
        // fillData uses them.
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        fillData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent().getExtras() != null) {
            productInfo = getIntent().getStringExtra("getProductId");
            // The points-product lists (WelfareAdapter, CustomizationAdapter) send the whole bean
            // under "product" instead.
            if (productInfo == null && getIntent().getSerializableExtra("product") != null) {
                // The cast assumes the "product" extra is an IntegralProductInfo; any other
                // serializable type stored under that key throws ClassCastException here.
                productInfo = ((IntegralProductInfo) getIntent().getSerializableExtra("product")).getProductId();
            }
        }
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        // The layout must be set before ButterKnife.bind, because the generated binding searches
        // the window's decor view by id.
        setContentView(R.layout.activity_store_product_detail);
        ButterKnife.bind(this);
        // The back view uses its own listener rather than the activity's onClick.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the callback and starts the request; the views are filled only later, inside
     * onSuccess, when the server replies.
     */
    private void fillData() {
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<ProductDetailBean>() {
            @Override
            public void onSuccess(final ProductDetailBean productDetailBean) {
                // Each of the six picture slots is loaded and resized on its own, and a null path
                // hides that slot.
                loadImageView(productDetailBean.getPicImg(), product_detail_image);
                loadImageView(productDetailBean.getPicImg1(), product_detail_image1);
                loadImageView(productDetailBean.getPicImg2(), product_detail_image2);
                loadImageView(productDetailBean.getPicImg3(), product_detail_image3);
                loadImageView(productDetailBean.getPicImg4(), product_detail_image4);
                loadImageView(productDetailBean.getPicImg5(), product_detail_image5);
                // The displayed price is the score string, and the same value is passed to the
                // order screen as "score".
                showPrice.setText(productDetailBean.getShowScore());
                introduce.setText(productDetailBean.getIntroduce());
                getNotesBuy.setText(productDetailBean.getNotesBuy());
                product_detail_name.setText(productDetailBean.getName());
                // The listener is attached only here, so the order button does nothing in this
                // code until a detail has loaded.
                text_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Appending "" turns the id into a String whatever its declared type; a
                        // null object would arrive as the text "null".
                        bundle.putString("id", productDetailBean.getProductId() + "");
                        bundle.putString("score", productDetailBean.getShowScore());
                        IntentUtil.skipWithParams(StoreProductDetailActivity.this, ConfirmOrderVitualActivity.class, bundle);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure only a toast is shown, and the views keep whatever the layout gives
                // them.
                Toast.makeText(getApplicationContext(), "商品详情加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // productInfo may be null when the intent had no usable extras, and it is passed on
        // unchanged.
        HttpManager.getInstance().getProductDetail(httpSubscriber, productInfo);

    }

    @Override
    protected void setupListener() {
        super.setupListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the detail callback from touching views after the activity is gone.
        if (httpSubscriber != null) {
            httpSubscriber.unSubscribe();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the picture as a bitmap only to read its pixel size, then hands that size to
     * autoSizeImageViewHeight, which loads the same URL again into the view. The placeholder
     * appears while the first load runs.
     */
    private void loadImageView(final String url, final ImageView view) {
        if (url == null)
        {
            view.setVisibility(View.GONE);
        }
        GlideApp.with(StoreProductDetailActivity.this)
                .asBitmap()
                .load("http://files.travel.example/files" + url)
                .placeholder(R.mipmap.test_image_cover)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Height is passed before width, matching the h, w order of the
                        // parameters.
                        autoSizeImageViewHeight(StoreProductDetailActivity.this, view, height, width, url);
                    }
                });
    }

    /**
     * Resizes the view to the full screen width and a height that keeps the h:w ratio, then loads
     * the image into it. For example, an 800 x 600 picture on a 1080 px wide screen gives 1080 *
     * 600 / 800 = 810 px. Nothing happens when the context or the view is null.
     */
    public static void autoSizeImageViewHeight(final Context ctx, final ImageView view, final float h, final float w, String url) {
        if (null != ctx && null != view) {
            // The ratio is computed in float and only then cast to int, so fractional pixels are
            // dropped instead of the ratio collapsing to 0 or 1.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ProductDetailActivity.UIUtil.getScreenWidth(ctx),
                    (int) (ProductDetailActivity.UIUtil.getScreenWidth(ctx) * h / w));
            view.setLayoutParams(params);
            // This second load fills the view now that its size is fixed; the bitmap from the
            // first load is not reused.
            GlideApp.with(ctx)
                    .load("http://files.travel.example/files" + url)
                    .placeholder(R.mipmap.test_image_cover)
                    .into(view);
            Log.e("UIUtil", ProductDetailActivity.UIUtil.getScreenWidth(ctx) + "h" + (int) (ProductDetailActivity.UIUtil.getScreenWidth(ctx) * h / w) + "hh" + w + "ww" + h + "view");
        }
    }

    /**
     * Packs the chosen product and the map of selected products as serializable extras and opens
     * CustomShoppingCartActivity with them.
     */
    public void skipToConfirmOrder(SelectProduct selectProduct, HashMap<String, SelectProduct> selectProducts) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", selectProduct);
        bundle.putSerializable("selectProduct", selectProducts);
        IntentUtil.skipWithParams(this, CustomShoppingCartActivity.class, bundle);
    }

    /**
     * Static helpers that read the current display metrics of the given context.
     */
    public static class UIUtil {
        /**
         * 获取屏幕高度(px)
         */
        public static int getScreenHeight(Context context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 获取屏幕宽度(px)
         */
        public static int getScreenWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;

        }

        /**
         * dp -> px
         */
        public static float dp2px(Context context, float dpVal) {
            // Scales by screen density; at density 3.0, 10 dp gives 30 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dpVal, context.getResources().getDisplayMetrics());
        }

        /**
         * px -> dp
         */
        public static float px2dp(Context context, float pxVal) {
            // The inverse of dp2px: 30 px at density 3.0 gives 10 dp.
            return pxVal / context.getResources().getDisplayMetrics().density;
        }

    }
}
