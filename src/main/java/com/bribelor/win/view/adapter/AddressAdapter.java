/*
 * Shows a list of AddressBean rows with consignee, mobile and address prefix, and marks the
 * default address through the selected state of its label. Row views are reused through the holder
 * stored as the view's tag. Taps on the default label, edit, delete and the whole row are
 * forwarded with the row's bean to the AdapterListener set through setAdapterListener.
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
import com.bribelor.win.mode.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends MyBaseAdapter<AddressBean> {

    /**
     * Stays null until setAdapterListener is called.
     */
    private AdapterListener adapterListener;

    public AddressAdapter(Context context, List<AddressBean> addressBeans) {
        super(context, addressBeans);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_address_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //页面的在getview传参下会有闭包问题，保证我们所需要的数据不变，用这种方式去处理
        AddressBean addressBean = dataList.get(position);
        holder.tvName.setText(addressBean.getConsignee());
        holder.tvPhone.setText(addressBean.getMobile());
        holder.tvAddress.setText(addressBean.getAddress_prefix());
        // Only is_default equal to 1 selects the label; any other value clears it, which also
        // resets a recycled row.
        holder.tvDefaultAddress.setSelected(addressBean.getIs_default() == 1);
        // Handlers are attached only if a listener was set before this row was bound; rows bound
        // earlier get them when getView runs for them again.
        if (adapterListener != null) {
            holder.tvDefaultAddress.setOnClickListener(v -> adapterListener.setDefaultAddress(addressBean));
            holder.tvEdit.setOnClickListener(v -> adapterListener.editAddress(addressBean));
            holder.tvDelete.setOnClickListener(v -> adapterListener.deleteAddress(addressBean));
            view.setOnClickListener(v -> adapterListener.itemOnClick(addressBean));
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default_address)
        TextView tvDefaultAddress;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义监听器
     */
    public interface AdapterListener {
        void setDefaultAddress(AddressBean addressBean);

        void editAddress(AddressBean addressBean);

        void deleteAddress(AddressBean addressBean);

        void itemOnClick(AddressBean addressBean);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
