/*
 * Shows a user's complaints as list rows with status, time, text, attached images, an optional
 * order number, the complaint type and an optional reply. getView reads one ComplaintBean for each
 * position and writes it into a recycled holder. The picture field feeds a nested ImageAdapter on
 * the row's grid. A listener can be registered through setAdapterListener.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ComplaintBean;
import com.bribelor.win.view.customview.ShowAllGridView;

import java.util.Arrays;
import java.util.List;

public class ComplaintsAdapter extends MyBaseAdapter<ComplaintBean> {
    public ComplaintsAdapter(Context context, List<ComplaintBean> dataList) {
        super(context, dataList);
    }
    private AdapterListener adapterListener;

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder is stored in the tag; a recycled row takes its
        // holder back from that tag.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_complaints_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ComplaintBean complaintBean = dataList.get(position);
        // Status 0 marks the header selected and shows the in-progress label; status 1 unselects
        // it and shows the handled label.
        if (complaintBean.getStatus() == 0) {
            viewHolder.rlTop.setSelected(true);
            viewHolder.tvState.setText("处理中");
        }else if ( complaintBean.getStatus() == 1){
            viewHolder.rlTop.setSelected(false);
            viewHolder.tvState.setText("已处理");
        }
        viewHolder.tvTime.setText(complaintBean.getCreated_at());
        viewHolder.tvContent.setText(complaintBean.getContent());
        // The picture field is a comma-separated list of image paths; an empty value empties the
        // grid.
        if (!TextUtils.isEmpty(complaintBean.getPicture())) {
            // Splitting "a.jpg,b.jpg" gives two entries, so the grid shows two images; each bind
            // builds a new ImageAdapter for the row.
            List<String> imageList = Arrays.asList(complaintBean.getPicture().split(","));
            ImageAdapter imageAdapter = new ImageAdapter(getContext(), imageList);
            viewHolder.gvImage.setAdapter(imageAdapter);
        } else {
            // Clearing the adapter keeps a recycled row from still showing the previous
            // complaint's images.
            viewHolder.gvImage.setAdapter(null);
        }
        // When a complaint has no order, the row is hidden and its text is set with an empty
        // number.
        viewHolder.tvOrderNumber.setVisibility(complaintBean.getOrder() == null ? View.GONE : View.VISIBLE);
        String orderNumber = complaintBean.getOrder() == null ? "" : complaintBean.getOrder().getOrder_sn();
        viewHolder.tvOrderNumber.setText("订单号：" + orderNumber);
        String complaintsType = null;
        // Type codes 0, 1 and 2 choose the labels for a complaint about delivery, about a merchant
        // and about the software.
        switch (complaintBean.getType()) {
            case 0:
                complaintsType = "投诉配送";
                break;
            case 1:
                complaintsType = "投诉商家";
                break;
            case 2:
                complaintsType = "投诉软件";
                break;
        }
        viewHolder.tvComplaintsType.setText("投诉类型：" + complaintsType);
        // The reply row is hidden when the reply is null or empty, and its text is still set on
        // every bind.
        viewHolder.tvReplyContent.setVisibility(TextUtils.isEmpty(complaintBean.getReply()) ? View.GONE : View.VISIBLE);
        viewHolder.tvReplyContent.setText(complaintBean.getReply());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gv_image)
        ShowAllGridView gvImage;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_complaints_type)
        TextView tvComplaintsType;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that a host registers through setAdapterListener; its single method takes no
     * arguments.
     */
    public interface AdapterListener {
        void setDefaultAddress();
    }
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

}
