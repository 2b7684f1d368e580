/*
 * Binds classification beans to one of two card layouts, and the constructor's type fixes which
 * one for the whole adapter. Every position reports that same view type, so one instance never
 * mixes layouts. Each card shows the bean's description, a cover image loaded from app assets, and
 * a two-digit rank number drawn with a fading gradient. The stored type also picks the folder the
 * covers come from.
 */
package com.lzx.interaction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.interaction.R;
import com.lzx.interaction.bean.ClassificationControlBean;

import java.util.List;

public class MainMultiItemAdapter extends BaseMultiItemAdapter<ClassificationControlBean> {

    public static final Integer ITEM_TYPE_3 = 3;
    public static final Integer ITEM_TYPE_4 = 4;

    /**
     * View type reported for every row, and the number used in the cover folder path; set once in
     * the constructor.
     */
    private Integer itemType;


    public MainMultiItemAdapter(Integer itemType) {
        this.itemType = itemType;
        addItemType(ITEM_TYPE_3, initMultiItemAdapterListener(R.layout.item_main_3));
        addItemType(ITEM_TYPE_4, initMultiItemAdapterListener(R.layout.item_main_4));
        onItemViewType(new OnItemViewTypeListener<ClassificationControlBean>() {
            @Override
            public int onItemViewType(int position, @NonNull List<? extends ClassificationControlBean> list) {
                return itemType;
            }
        });
    }


    /**
     * Builds the create and bind callbacks for one layout resource. Both registered types share
     * this binding logic and differ only in the inflated layout, so both layouts must contain
     * tv_title, iv_cover and tv_number.
     */
    public OnMultiItemAdapterListener<ClassificationControlBean, QuickViewHolder> initMultiItemAdapterListener(Integer resId) {
        return new OnMultiItem<ClassificationControlBean, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new QuickViewHolder(resId, viewGroup);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ClassificationControlBean bean) {
                holder.setText(R.id.tv_title, bean.getGameTypeDesc());
                Glide.with(getContext()).load(getCoverImage(bean.getGameType())).into((ImageView) holder.getView(R.id.iv_cover));
                // Pads the 1-based position to two digits, so position 0 shows "01".
                holder.setText(R.id.tv_number, String.format("%02d", position + 1));
                TextView tvNumber = holder.getView(R.id.tv_number);
                // The gradient runs from y 0 down to the text size, so it spans one line of the
                // number, going from semi-transparent white at the top to fully transparent below;
                // CLAMP keeps the end colour past that height.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                        tvNumber.getPaint().getTextSize(),
                        Color.parseColor("#80ffffff"),
                        Color.parseColor("#00ffffff"),
                        Shader.TileMode.CLAMP);
                tvNumber.getPaint().setShader(linearGradient);
                // Putting a shader on the paint does not redraw the view by itself, so the view is
                // invalidated to show the gradient.
                tvNumber.invalidate();
            }
        };
    }

    public String getCoverImage(String gameType) {
        return String.format("file:///android_asset/CategoryCover/cover%d/%s.webp", itemType, gameType);
    }
}
