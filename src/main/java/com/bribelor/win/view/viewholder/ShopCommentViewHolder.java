/*
 * Fills one review row from an EvaluationBean: avatar, user name, time, star rating with a text
 * level, optional text, a photo grid, seller replies and the ordered goods as labels. Each
 * optional section is hidden when its data is absent and shown again otherwise, since the holder
 * is reused across reviews.
 */
package com.bribelor.win.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.EvaluationBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.view.adapter.NinePhotoAdapter;
import com.bribelor.win.view.adapter.SellerReplyAdapter;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.customview.ShowAllListView;

import java.util.List;

public class ShopCommentViewHolder extends BaseViewHolder<EvaluationBean> {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_comment_level)
    TextView tvCommentLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.lv_data)
    ShowAllListView lvData;
    @BindView(R.id.flow_goods)
    FlowLayout flowLayout;

    public ShopCommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_comment_layout, inflater, parent);
    }

    public void bindData(Context context, EvaluationBean bean) {
        super.superData(context, bean);
        ImageUtil.getInstance().loadCircle(bean.getHead_pic(), imgHead);
        //  用户名称
        tvName.setText(bean.getUsername());
        //  评论时间
        tvTime.setText(bean.getCreated_at());
        //  评论星级
        float serviceRatingsStar;
        // Stars are capped at 5; lower values, including 0, pass through.
        if (bean.getService_rank() > 5) {
            serviceRatingsStar = 5f;
        } else {
            serviceRatingsStar = bean.getService_rank();
        }
        rbStar.setStar(serviceRatingsStar);
        //  评论等级
        switch ((int) bean.getService_rank()) {
            // The level comes from the rank truncated to int, so 4.7 reads 满意 and 5.4 reads 惊喜; 0,
            // negatives and 6 or more fall to the empty default while the stars still show at most
            // 5.
            case 1:
                tvCommentLevel.setText("极差");
                break;
            case 2:
                tvCommentLevel.setText("失望");
                break;
            case 3:
                tvCommentLevel.setText("一般");
                break;
            case 4:
                tvCommentLevel.setText("满意");
                break;
            case 5:
                tvCommentLevel.setText("惊喜");
                break;
            default:
                tvCommentLevel.setText("");
                break;
        }
        //  评论内容
        tvContent.setText(bean.getContent());
        // Text is set before visibility, so an empty review both clears old text and hides the
        // view.
        tvContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);

        //  评论图片
        List<String> pictures = ImageUtil.getImgListBySplit(bean.getImg());
        // The grid is hidden for zero pictures; a new NinePhotoAdapter is built on each bind only
        // when there are pictures.
        gvData.setVisibility(pictures.size() == 0 ? View.GONE : View.VISIBLE);
        if (pictures.size() > 0) {
            NinePhotoAdapter ninePhotoAdapter = new NinePhotoAdapter(context, pictures);
            gvData.setAdapter(ninePhotoAdapter);
        }

        //  商家回复
        if (bean.getComment_reply() != null && bean.getComment_reply().size() > 0) {
            // Replies get a fresh adapter each bind; a null or empty list only hides lvData.
            SellerReplyAdapter sellerReplyAdapter = new SellerReplyAdapter(context, bean.getComment_reply());
            lvData.setAdapter(sellerReplyAdapter);
            lvData.setVisibility(View.VISIBLE);
        } else {
            lvData.setVisibility(View.GONE);
        }

        //  商品
        if (bean.getOrder_goods() != null && bean.getOrder_goods().size() > 0) {
            // Old goods labels are removed first; when the goods list is null or empty the flow is
            // only hidden, so its earlier labels stay but are not visible.
            flowLayout.removeAllViews();
            for (int i = 0; i < bean.getOrder_goods().size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.comment_goods_label_layout, flowLayout, false);
                // One label per ordered goods item, showing its name.
                textView.setText(bean.getOrder_goods().get(i).getGoods_name());
                flowLayout.addView(textView);
            }
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }
}
