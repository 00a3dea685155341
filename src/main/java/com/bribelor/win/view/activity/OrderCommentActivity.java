/*
 * Lets a user rate a delivered order and submit that rating. The order arrives as an Intent extra
 * in one of two shapes, OrderBean or OrderInfo. initView takes the order id and goods from
 * whichever is present, preferring OrderBean, and initData fills the rider and shop headers from
 * the same object. Star ratings, the note and per-goods ratings stay in fields and adapters until
 * the submit click builds one SubmitEvaluationParams from them. Each network call passes a type
 * code that dataBack switches on: 1 for image uploads, 2 for the evaluation submit.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.bean.OrderInfo;
import com.bribelor.win.mode.bean.SubmitEvaluationParams;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PictureSelectorUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.AddPhotosAdapter;
import com.bribelor.win.view.adapter.CommentGoodsAdapter;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.customview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickAddListener so that tapping the photo grid's add cell calls onClickAdd.
 */
@SuppressLint("SetTextI18n")
public class OrderCommentActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {


    @BindView(R.id.img_rider_head)
    ImageView imgRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_use_time)
    TextView tvRiderUseTime;

    @BindView(R.id.rb_rider_star)
    RatingBar rbRiderStar;

    @BindView(R.id.img_shop_head)
    ImageView imgShopHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.rb_shop_star)
    RatingBar rbShopStar;

    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.tv_note_count)
    TextView tvNoteCount;
    @BindView(R.id.gv_image)
    ShowAllGridView gvImage;

    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;

    @BindView(R.id.rl_rider)
    RelativeLayout rlRider;
    @BindView(R.id.ll_rider)
    LinearLayout llRider;

    private AddPhotosAdapter photosAdapter;
    /**
     * Cap on attached photos; it is given to the adapter and also used to work out how many more
     * the gallery may return.
     */
    private int maxPictureNum = 6;

    private OrderBean order;
    private OrderInfo orderInfo;
    private int orderId;
    /**
     * These defaults match the setStar(5f) calls in initView, so a bar the user never touches
     * submits 5.
     */
    private int riderStar =5;
    private int shopStar = 5;
    private CommentGoodsAdapter goodsAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initView() {
        setTitle("订单评价");
        order = (OrderBean) getIntent().getSerializableExtra("data_key1");
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("data_key2");
        photosAdapter = new AddPhotosAdapter(getContext(),maxPictureNum,this);
        gvImage.setAdapter(photosAdapter);

        // If both extras are null, orderId stays 0 and goodsAdapter stays null.
        if(order != null)
        {
            orderId = order.getOrder_id();
            goodsAdapter = new CommentGoodsAdapter(getContext(),order.getOrder_goods());
        }else if(orderInfo != null)
        {
            orderId = orderInfo.getOrder_id();
            goodsAdapter = new CommentGoodsAdapter(getContext(),orderInfo.getOrder_goods());
        }
        lvGoods.setAdapter(goodsAdapter);
        rbShopStar.setStar(5f);
        rbRiderStar.setStar(5f);

    }

    @Override
    public void initData() {
        if (order != null) {
            // The rider block shows only when the delivery type is not 1 and the distribution
            // status key is 0; in every other case both rider views are hidden.
            if (order.getDelivery_type() == 1 || order.getDistribution_status().getKey() != 0) {
                rlRider.setVisibility(View.GONE);
                llRider.setVisibility(View.GONE);
            } else {
                //配送骑手
                rlRider.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.VISIBLE);
                if(order.getOrder_ps()!=null){
                    ImageUtil.getInstance().loadCircle(order.getOrder_ps().getHeadimgurl(),imgRiderHead);
                    tvRiderName.setText(order.getOrder_ps().getRealname());
                    // The displayed time is the difference of the two parsed times; for example,
                    // values 5000 and 65000 give 60000, which is handed to timeTransform.
                    long start = OrderUtil.getTimeByString(order.getRush_time());
                    long end = OrderUtil.getTimeByString(order.getConfirm_time());
                    tvRiderUseTime.setText(OrderUtil.timeTransform(end-start));
                }


            }
            //商家
            ImageUtil.getInstance().loadCircle(order.getShop().getLogo(),imgShopHead);
            tvShopName.setText(order.getShop().getShop_name());

        } else if(orderInfo != null) {
            // Same visibility rule as the OrderBean branch, but shop data here comes from
            // getOrder_shop rather than getShop.
            if (orderInfo.getDelivery_type() == 1 || orderInfo.getDistribution_status().getKey() != 0) {
                rlRider.setVisibility(View.GONE);
                llRider.setVisibility(View.GONE);

            } else {
                //配送骑手
                rlRider.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.VISIBLE);
                if(orderInfo.getOrder_ps()!=null){
                    ImageUtil.getInstance().loadCircle(orderInfo.getOrder_ps().getHeadimgurl(),imgRiderHead);
                    tvRiderName.setText(orderInfo.getOrder_ps().getRealname());
                    long start = OrderUtil.getTimeByString(orderInfo.getRush_time());
                    long end = OrderUtil.getTimeByString(orderInfo.getConfirm_time());
                    tvRiderUseTime.setText(OrderUtil.timeTransform(end-start));
                }

            }

            //商家
            ImageUtil.getInstance().loadCircle(orderInfo.getOrder_shop().getLogo(),imgShopHead);
            tvShopName.setText(orderInfo.getOrder_shop().getShop_name());
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // The cast truncates, so a half star such as 3.5 is stored as 3.
        rbRiderStar.setOnRatingChangeListener(rating -> riderStar = (int) rating);
        rbShopStar.setOnRatingChangeListener(rating -> shopStar = (int) rating);
        // The activity itself is the watcher; its afterTextChanged override updates the counter.
        editNote.addTextChangedListener(this);

    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Shows the length against a fixed 200, so 37 characters display "37/200", and empty or
        // cleared text displays "0/200".
        if(!TextUtils.isEmpty(editable)){
            tvNoteCount.setText(editable.length()+"/200");
        }else{
            tvNoteCount.setText("0/200");
        }
    }

    @OnClick(R.id.tv_submit_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_comment:
                SubmitEvaluationParams params = new SubmitEvaluationParams();
                params.setOrder_id(orderId);
                // The adapter's photo list is joined into one comma-separated string.
                params.setImg(Tools.getStringWithComma(photosAdapter.getDataList()));
                params.setContent(MyTextUtil.getValueByEditText(editNote));
                params.setDeliver_rank(String.valueOf(riderStar));
                params.setService_rank(String.valueOf(shopStar));

                // Copies goods id, praise and stamp from each adapter row into a new request item,
                // keeping the adapter's order.
                List<OrderGoodsBean> beanList = goodsAdapter.getBeanList();
                List<SubmitEvaluationParams.GoodsBean> list = new ArrayList<>();
                for (int i = 0; i <beanList.size(); i++) {
                    SubmitEvaluationParams.GoodsBean goodsBean = new SubmitEvaluationParams.GoodsBean();
                    goodsBean.setGoods_id(beanList.get(i).getGoods_id());
                    goodsBean.setPraise(beanList.get(i).getPraise());
                    goodsBean.setStamp(beanList.get(i).getStamp());
                    list.add(goodsBean);
                }

                params.setGoods(list);
                // Type 2 routes the reply to the branch of dataBack that reports success and
                // closes the screen.
                HttpClient.getInstance(getContext()).submitEvaluation(params,this,2);
                break;
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the free slots; with 2 photos attached, the gallery may return 6 - 2 = 4
        // more.
        PictureSelectorUtil.getInstance(this).openGallery(maxPictureNum - photosAdapter.getPhotoCount(),false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188: picture selector result
        if(resultCode == RESULT_OK && requestCode == 188)
        {
            List<String> files = ImageUtil.getImageListByIntent(intent);
            if(files == null)
            {
                return;
            }
            // Type 1 makes dataBack read the reply as a list of strings for the photo grid.
            HttpClient.getInstance(getContext()).upLoadImages(files,getCallBack(),1);

        }
    }

    @Override
    public void dataBack(Object o, int type) {
        super.dataBack(o, type);
        switch (type)
        {
            case 1:
                // The parsed strings are appended to the photos adapter, whose list the submit
                // click later joins into the img field.
                List<String> list = MyGsonUtil.getBeanListByJson(o, new TypeToken<List<String>>() {});
                photosAdapter.addAllData(list);
                break;
            case 2:
                showInfo("提交评价成功");
                // RESULT_OK tells the calling screen that the evaluation went through before this
                // one closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
