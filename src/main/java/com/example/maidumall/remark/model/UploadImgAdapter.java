/*
 * Shows picked photos and videos as upload tiles, followed by an add tile while fewer than
 * selectMax items are present. getItemCount and getItemViewType agree that the add tile sits at
 * position list.size(), so it exists only while the count includes that extra slot. Clicks go to
 * three callbacks set from outside: the add tile calls onAddPicClickListener, and the delete icon
 * and the whole tile report the holder's current layout position. The list is held by reference
 * and changed by the caller, who must notify the adapter after changing it.
 */
package com.example.maidumall.remark.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.maidumall.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends RecyclerView.Adapter<UploadImgAdapter.ViewHolder> {
    /**
     * Once the list reaches this size, the add tile is dropped from the count.
     */
    private int selectMax = 6;//最大上传照片数量

    private List<LocalMedia> list = new ArrayList<>();

    private Context context;
    /**
     * 照片点击事件
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    /**
     * 1 selects the after-sale layout and add image; any other value selects the review ones.
     */
    private int type = 0;

    public UploadImgAdapter(Context context, onAddPicClickListener onAddPicClickListener, int type) {
        this.context = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.type = type;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Null keeps the previous list. No rows are refreshed here.
     */
    public void setList(List<LocalMedia> list) {
        if (list != null) {
            this.list = list;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == 1) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post_img_after_sale, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post_img_remark, parent, false));
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA; //最后一个Item是充当添加图片的按钮
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        // Equals list.size() in both branches; the add tile is the slot just past the last item.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {

        // Example with selectMax 6: four items give five tiles, and position 4 is the add tile.
        // Six items give six tiles, no position equals six, so no add tile appears.
        int si = list.size() < selectMax ? list.size() + 1 : list.size();
        return si;

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_post_img_delete)
        ImageView itemPostImgDelete;

        @BindView(R.id.item_post_img)
        ImageView itemPostImg;

        @BindView(R.id.tv_duration)
        TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_CAMERA) {
            if (type == 1) {
                holder.itemPostImg.setImageResource(R.mipmap.post_img_after_sale);
            } else {
                holder.itemPostImg.setImageResource(R.mipmap.post_img_remark);
            }

            // INVISIBLE keeps the icon's space reserved while hiding it on the add tile.
            holder.itemPostImgDelete.setVisibility(View.INVISIBLE);
            holder.itemPostImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing here changes the list; the caller adds media, then refreshes the
                    // adapter.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            // Picture tiles must show the icon again, because a recycled add tile hid it.
            holder.itemPostImgDelete.setVisibility(View.VISIBLE);


            LocalMedia media = list.get(position);
            String mimeType = media.getMimeType();
            String path = "";
            // Tested in order: cut only uses the cut path, any compressed item uses the compressed
            // path, and everything else uses the original path.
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

            long duration = media.getDuration();
            int mediaType = PictureMimeType.getMimeType(mimeType);
            // 仅视频显示时长
            holder.tvDuration.setVisibility(mediaType == 2 ? View.VISIBLE : View.GONE);
            // The text is set even when the view is hidden, so it is ready if the holder is
            // rebound to a video.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));


            // The placeholder colour shows until loading ends; DiskCacheStrategy.ALL caches both
            // the source and the transformed image on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(holder.itemPostImg);
        }

        //点击删除
        if (deleteClickListener != null)
            holder.itemPostImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays current after earlier tiles
                    // are removed without this tile being rebound.
                    deleteClickListener.onClick(holder.itemPostImgDelete, holder.getLayoutPosition());
                }
            });


        //查看大图
        if (mItemClickListener != null) {

            // Set on the whole row, including the add tile, and passes the clicked view along.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.getLayoutPosition(), v);
                }
            });
        }
    }


    /**
     * 删除照片回调
     */
    public interface OnDeleteClickListener {
        void onClick(View view, int position);
    }

    /**
     * Listeners are attached during binding, so one set after rows are bound reaches them only
     * once they are bound again.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private OnDeleteClickListener deleteClickListener;

    /**
     * 查看照片回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
