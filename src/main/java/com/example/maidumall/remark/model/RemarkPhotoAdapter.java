/*
 * Shows one review's media as a grid of thumbnails. When videoUrl is non-empty the video takes
 * position 0 and image i moves to position i + 1; otherwise positions map straight onto imgList.
 * getItemCount and onBindViewHolder both rely on this offset and must change together. Tapping any
 * tile opens RemarkVideoPhotoActivity with the full image list, the video URL and the tapped tile
 * position.
 */
package com.example.maidumall.remark.model;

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
import com.example.maidumall.remark.controller.RemarkVideoPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class RemarkPhotoAdapter extends RecyclerView.Adapter<RemarkPhotoAdapter.ViewHolder> {
    private Context context;

    private List<String> imgList;

    /**
     * An empty string means no video; both the count and the binding test isEmpty on it.
     */
    private String videoUrl;

    public RemarkPhotoAdapter(Context context, List<String> imgList, String videoUrl) {
        this.context = context;
        this.imgList = imgList;
        this.videoUrl = videoUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remark_details_photo, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, playerBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_remark_photo);
            playerBtn = (ImageView) itemView.findViewById(R.id.item_remark_is_video);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Hidden first because a recycled holder may still show the marker from a video tile.
        holder.playerBtn.setVisibility(View.GONE);
        if (!videoUrl.isEmpty()) {
            if (position == 0) {
                // Loads the frame at 3,000,000 microseconds (three seconds) into the video as a
                // centre-cropped still, with the play marker on top.
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().frame(3000000).centerCrop())
                        .load(videoUrl)
                        .into(holder.img);
                holder.playerBtn.setVisibility(View.VISIBLE);
            } else {
                // Example: three images plus a video give four tiles, and position 2 loads
                // imgList.get(1).
                Glide.with(context)
                        .load(imgList.get(position - 1))
                        .into(holder.img);
            }
        } else {
            Glide.with(context)
                    .load(imgList.get(position))
                    .into(holder.img);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RemarkVideoPhotoActivity.class);
                // The cast needs imgList to be an ArrayList at runtime, or the tap throws
                // ClassCastException. The position sent counts the video slot when there is one.
                intent.putStringArrayListExtra("remarkImgList", (ArrayList<String>) imgList);
                intent.putExtra("remarkVideo", videoUrl);
                intent.putExtra("remarkImgPosition", position);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        if (videoUrl.isEmpty()) {
            return imgList.size();
        } else {
            // The extra slot is the video tile at position 0.
            return imgList.size() + 1;
        }
    }
}
