/*
 * Shows each seller reply from an evaluation as one row whose text is "商家回复：" followed by the
 * reply content. getView either reuses a recycled row by reading its ViewHolder from the view tag,
 * or inflates adapter_seller_reply_layout and binds a new holder through ButterKnife. The replies
 * come from the dataList given to the MyBaseAdapter constructor.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.EvaluationBean;

import java.util.List;

/**
 * 商家回复列表adapter
 */
public class SellerReplyAdapter extends MyBaseAdapter<EvaluationBean.CommentReplyBean> {

    private AdapterListener adapterListener;

    public SellerReplyAdapter(Context context, List<EvaluationBean.CommentReplyBean> dataList) {
        super(context, dataList);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_seller_reply_layout, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the else branch reuse it without looking the
            // TextView up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EvaluationBean.CommentReplyBean commentReplyBean = dataList.get(i);
        // The text is set on every bind, so a recycled row never keeps an earlier reply.
        viewHolder.tvReplyContent.setText("商家回复：" + commentReplyBean.getContent());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener{
        void deleteReply(String sellerName);
    }
}
