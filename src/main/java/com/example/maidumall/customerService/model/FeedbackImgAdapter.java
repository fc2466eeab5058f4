/*
 * Shows picked feedback images in a RecyclerView grid, followed by one add tile while fewer than
 * selectMax images are held. getItemCount and getItemViewType together place that tile in the slot
 * just past the last image. onBindViewHolder loads each image from a path chosen by its crop and
 * compress state. It also wires the add, delete and row click callbacks, which report the position
 * the row holds when clicked. The image list comes from setList and is kept by reference.
 */
package com.example.maidumall.customerService.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {
    /**
     * Upper bound on images; once data holds this many, the add tile disappears. The constructor
     * always replaces this default of 3.
     */
    private int selectMax = 3;
    private onAddPicClickListener mOnAddPicClickListener;
    private static final int TYPE_PICTURE = 2;//图片
    private static final int TYPE_CAMERA = 1;//相机
    private List<LocalMedia> data = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;

    public FeedbackImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,
                              int selectMax) {
        super();
        this.selectMax = selectMax;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later edits to it show here once
     * the view is refreshed. A null list is ignored and the old one stays. Nothing here tells the
     * RecyclerView to redraw.
     */
    public void setList(List<LocalMedia> list) {
        if (list != null) {
            this.data = list;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_post_img_feedback,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemFeedbackPostImg.setImageResource(R.mipmap.ic_img_add);
            holder.itemFeedbackPostImgDelete.setVisibility(View.INVISIBLE);
            holder.itemFeedbackPostImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            // Only image rows reach this branch, and they sit at positions below data.size(), so
            // this get stays in range.
            LocalMedia media = data.get(position);
            String path = "";

            // A cropped but uncompressed image shows its crop file; any compressed image, cropped
            // or not, shows the compressed file; anything else shows the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Glide.with(context).load(path).into(holder.itemFeedbackPostImg);

        }
        //删除图片
        if (deleteClickListener != null) {
            // getLayoutPosition is read when the tap happens, not when the row was bound, so a row
            // that moved after binding reports where it sits now.
            holder.itemFeedbackPostImgDelete.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    deleteClickListener.onClick(holder.itemFeedbackPostImgDelete, holder.getLayoutPosition());
                }
            });
        }
        //点击条目
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    mItemClickListener.onItemClick(holder.getLayoutPosition(), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two images give a count of 3, the third slot being the add tile; three
        // images also give 3, with no add tile.
        if (data.size() < selectMax) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        // Both branches yield data.size(), so the add tile is the row right after the last image.
        // When the list is full, that row lies beyond getItemCount and is never asked for.
        int size = data.size() == 0 ? 0 : data.size();
        return position == size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_feedback_post_img)
        ImageView itemFeedbackPostImg;
        @BindView(R.id.item_feedback_post_img_delete)
        ImageView itemFeedbackPostImgDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDeleteClickListener {
        void onClick(View view, int position);
    }

    private OnDeleteClickListener deleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
