/*
 * Shows each image URL in dataList as a photo tile. Tapping a tile opens a full-screen pager of
 * all the images, starting at the tapped one; subclasses reuse this unchanged.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bribelor.win.R;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.view.activity.PagerImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表（投诉图片等），点击大图预览
 */
public class ImageAdapter extends MyBaseAdapter<String> {

    public ImageAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image_layout, parent, false);
        }
        // With no holder, the ImageView is looked up on every bind, whether the row is new or
        // recycled.
        ImageView imgPhoto = convertView.findViewById(R.id.img_photo);
        ImageUtil.getInstance().loadDefault(dataList.get(position), imgPhoto);
        // PagerImageActivity reads the list as an ArrayList, so a copy is passed.
        convertView.setOnClickListener(v -> {
            // Runs on each tap; position is the one captured at this tile's latest bind, because
            // the listener is replaced every time the tile is bound.
            Intent intent = new Intent(getContext(), PagerImageActivity.class);
            intent.putExtra("data_key1", new ArrayList<>(dataList));
            intent.putExtra("value_position", position);
            getContext().startActivity(intent);
        });
        return convertView;
    }
}
