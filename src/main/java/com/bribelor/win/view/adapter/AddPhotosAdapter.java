/*
 * Backs a photo grid whose list holds image URLs plus, while there is room, one empty string at
 * the end that is drawn as an add button. The isAdd flag records whether that placeholder is
 * present. showAdd, HideAdd, autoHideShowAdd, delete and addAllData each change the list and the
 * flag together. Tapping the placeholder reports its position through OnClickAddListener, and a
 * delete icon removes its entry. getPhotoCount and getDataList report only real photos.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPhotosAdapter extends MyBaseAdapter<String> {

    private OnClickAddListener onClickAddListener;
    private boolean isAdd = true;
    /**
     * Maximum number of entries; showAdd appends a placeholder only while the list holds fewer
     * than this.
     */
    private int number;

    public AddPhotosAdapter(Context context, int number, OnClickAddListener onClickAddListener) {
        super(context, new ArrayList<>());
        this.number = number;
        this.onClickAddListener = onClickAddListener;
        showAdd();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_add_photo, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //页面的在getview传参下会有闭包问题，保证我们所需要的数据不变，用这种方式去处理
        String url = dataList.get(position);
        // An empty entry is drawn with the add-goods image and no delete icon; any other entry
        // shows its photo with a delete icon.
        if (TextUtils.isEmpty(url) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            ImageUtil.getInstance().loadDefault(url, holder.imgPhoto, R.mipmap.addgoods);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadDefault(url, holder.imgPhoto);
        }
        autoHideShowAdd();
        // The position is captured at bind time, so the entry removed is the one this row showed
        // when it was last bound.
        holder.imgDelete.setOnClickListener(v -> delete(position));
        holder.imgPhoto.setOnClickListener(v -> {
            // Only the empty placeholder starts an add; tapping a real photo does nothing.
            if (TextUtils.isEmpty(url)) {
                onClickAddListener.onClickAdd(position);
            }
        });

        return view;
    }

    /**
     * 删除图片
     *
     * @param position 图片下标
     */
    private void delete(int position) {
        dataList.remove(position);
        // The placeholder is restored only when the list drops to one below the cap, for example 9
        // to 8 with number 9, and only when no placeholder is there yet.
        if (dataList.size() == number - 1 && !isAdd) {
            dataList.add("");
            isAdd = true;

        }
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        dataList.clear();
        showAdd();
    }

    public interface OnClickAddListener {
        void onClickAdd(int pos);
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取图片的数量
     */
    public int getPhotoCount() {
        // Leaves the placeholder out of the count, e.g. three photos plus the placeholder give
        // getCount 4 and a result of 3.
        if (isAdd) {
            return getCount() - 1;
        } else {
            return getCount();
        }
    }

    /**
     * 添加图片
     *
     * @param list
     */
    public void addAllData(List<String> list) {
        // The placeholder is taken off first so new URLs land after the real photos, then showAdd
        // puts it back at the end if room remains; with number 9, two photos and a placeholder,
        // adding three gives five photos and a new placeholder.
        if (isAdd) {
            HideAdd();
        }
        dataList.addAll(list);
        showAdd();
        notifyDataSetChanged();
    }

    /**
     * 显示添加按钮
     */
    public void showAdd() {
        // Adds one empty entry per call while the list holds fewer than number entries; at or
        // above number nothing changes.
        if (dataList.size() < number) {
            dataList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 隐藏添加按钮
     */
    public void HideAdd() {
        // Expects a non-empty list; the last entry is removed only when it is empty, otherwise the
        // list and isAdd stay as they are.
        int pos = dataList.size() - 1;
        if (TextUtils.isEmpty(dataList.get(pos))) {
            dataList.remove(pos);
            isAdd = false;
            notifyDataSetChanged();
        }
    }


    /**
     * 智能处理添加按钮
     * <p>
     * 添加按钮是否显示，由相册当前图片的数量来决定
     */
    public void autoHideShowAdd() {

        int pos = dataList.size() - 1;
        // pos equal to number means number photos plus a trailing placeholder, e.g. ten entries
        // with number 9, so the placeholder is dropped; otherwise a missing placeholder is
        // restored through showAdd when there is room.
        if (pos == number && TextUtils.isEmpty(dataList.get(pos))) {
            dataList.remove(pos);
            isAdd = false;
            notifyDataSetChanged();
        } else {
            if (!isAdd) {
                showAdd();
            }
        }
    }

    /**
     * 获取相册图片集合
     */
    public List<String> getDataList() {
        // Builds a new list without empty entries, so the placeholder never reaches the caller.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i)))
                list.add(dataList.get(i));
        }
        return list;
    }

}
