/*
 * Shows a review's media as a row of thumbnails. When videoUrl is non-empty, the first cell shows
 * a frame of the video with a play button, and the images follow, shifted by one. Tapping any
 * thumbnail opens RemarkVideoPhotoActivity with the whole image list, the video URL and the tapped
 * adapter position. That screen therefore has to apply the same offset.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.remark.controller.RemarkVideoPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemCommentsAdapter extends RecyclerView.Adapter<ItemCommentsAdapter.ViewHolder> {
    /**
     * Must not be null, because isEmpty is called on it both while binding and while counting. An
     * empty string means the review has images only.
     */
    private String videoUrl;
    private List<String> imgList;
    private Context context;

    ItemCommentsAdapter(Context context, List<String> imgList, String videoUrl) {
        this.context = context;
        this.imgList = imgList;
        this.videoUrl = videoUrl;
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView playerBtn;

        public ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.comments_img);
            playerBtn = view.findViewById(R.id.comments_player);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comments_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Hidden first, so a recycled holder that last showed the video cell does not keep its
        // play button on an image cell.
        holder.playerBtn.setVisibility(View.GONE);
        if (!videoUrl.isEmpty()){
            if (position==0){

                // Glide's frame option takes microseconds, so 3000000 asks for the frame at 3
                // seconds. The launcher icon shows while it loads.
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                        .frame(3000000)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher))
                        .load(videoUrl)
                        .into(holder.imageView);
                holder.playerBtn.setVisibility(View.VISIBLE);
            }else {
                // The video occupies cell 0, so images shift by one. For example, with 3 images,
                // positions 1 to 3 load imgList indexes 0 to 2.
                Glide.with(context).load(imgList.get(position-1)).into(holder.imageView);
            }
        }else {
            Glide.with(context).load(imgList.get(position)).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                Intent intent=new Intent(context, RemarkVideoPhotoActivity.class);
                intent.putStringArrayListExtra("remarkImgList", (ArrayList<String>) imgList);
                intent.putExtra("remarkVideo",videoUrl);
                // Passes the adapter position, which includes the video offset. With a video
                // present, tapping the first image sends 1.
                intent.putExtra("remarkImgPosition",position);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One extra cell for the video. For example, 3 images with a video give 4 cells, and
        // without a video give 3.
        return videoUrl.isEmpty() ? imgList.size() : imgList.size() + 1;
    }
}
