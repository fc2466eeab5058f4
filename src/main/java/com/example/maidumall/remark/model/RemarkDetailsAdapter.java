/*
 * Shows a list of product reviews in a RecyclerView, with one row per review entry.
 * onCreateViewHolder inflates a row and its holder binds the row's views. onBindViewHolder then
 * fills the avatar, name, date, product attribute, text, like count, star rating and an inner grid
 * of photos and video run by RemarkPhotoAdapter. The like button posts to the server; on a reply
 * containing "true" it flips the entry's liked flag and count in the shared list and redraws every
 * row. The two-argument constructor sets both context and list, while replaceData can only swap
 * the list.
 */
package com.example.maidumall.remark.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:RemarkDetailsAdapter
 * Description: 详细评论适配器，用于显示商品的详细评论
 */
public class RemarkDetailsAdapter extends RecyclerView.Adapter<RemarkDetailsAdapter.ViewHolder> {
    /**
     * Used for inflation, Glide loads, resources and the inner photo adapter.
     */
    private Context context;

    /**
     * Held by reference from the caller; like clicks change its entries in place.
     */
    private List<GoodsRemarkBean.DataBeanX.RemarkBean.DataBean> data;

    /**
     * Leaves both fields null; replaceData can supply a list later, but nothing here sets context
     * afterwards.
     */
    public RemarkDetailsAdapter() {
    }

    public RemarkDetailsAdapter(Context context, List<GoodsRemarkBean.DataBeanX.RemarkBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RemarkDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new RemarkDetailsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remark_details, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_remark_img)
        CircleImageView itemRemarkImg;

        @BindView(R.id.item_remark_name)
        TextView itemRemarkName;

        @BindView(R.id.item_remark_date)
        TextView itemRemarkDate;

        @BindView(R.id.item_remark_one)
        ImageView itemRemarkOne;

        @BindView(R.id.item_remark_two)
        ImageView itemRemarkTwo;

        @BindView(R.id.item_remark_three)
        ImageView itemRemarkThree;

        @BindView(R.id.item_remark_four)
        ImageView itemRemarkFour;

        @BindView(R.id.item_remark_five)
        ImageView itemRemarkFive;

        @BindView(R.id.item_remark_arrt)
        TextView itemRemarkArrt;

        @BindView(R.id.item_remark_note)
        TextView itemRemarkNote;

        @BindView(R.id.item_remark_open)
        TextView itemRemarkOpen;

        @BindView(R.id.item_remark_img_rec)
        RecyclerView itemRemarkImgRec;

        @BindView(R.id.item_remark_good)
        Button itemRemarkGood;

        /**
         * Images the five star views show right after inflation, captured once so each bind can
         * restore them before painting a rating. Without this reset, a recycled row would keep the
         * stars of the review it showed before.
         */
        Drawable[] emptyStars;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because the star fields are null until then.
            emptyStars = new Drawable[]{itemRemarkOne.getDrawable(), itemRemarkTwo.getDrawable(),
                    itemRemarkThree.getDrawable(), itemRemarkFour.getDrawable(), itemRemarkFive.getDrawable()};
        }
    }

    /**
     * Fills a row from data.get(position). State that depends on the entry, such as visibility,
     * colours, icons and stars, is set in every branch because holders are reused for other
     * reviews.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        List<String> imgList = data.get(position).getImgs();

        //显示评论图片
        if (imgList.size() > 0 || !data.get(position).getScore_video().isEmpty()) {
            // Shown when the entry has images or a non-empty video URL. A new RemarkPhotoAdapter
            // and a three-column grid are built on every bind.
            holder.itemRemarkImgRec.setVisibility(View.VISIBLE);
            LogUtils.d("视频" + position, data.get(position).getScore_video());
            RemarkPhotoAdapter adapter = new RemarkPhotoAdapter(context, imgList, data.get(position).getScore_video());
            holder.itemRemarkImgRec.setAdapter(adapter);
            holder.itemRemarkImgRec.setLayoutManager(new GridLayoutManager(context, 3));
            // Lets the outer list handle scrolling instead of the inner grid taking the gestures.
            holder.itemRemarkImgRec.setNestedScrollingEnabled(false);
        } else {
            holder.itemRemarkImgRec.setVisibility(View.GONE);
        }

        //显示评论头像
        if (data.get(position).getAnonymous() == 1) {
            // An anonymous flag of 1 swaps the user's image for a fixed avatar; the nickname below
            // is set in both cases.
            Glide.with(context)
                    .load("https://img.shop.example/image/timg.png")
                    .into(holder.itemRemarkImg);
        } else {
            Glide.with(context)
                    .load(data.get(position).getUser().getImgpath())
                    .into(holder.itemRemarkImg);
        }

        //显示评论名称
        holder.itemRemarkName.setText(data.get(position).getUser().getNickname());

        //显示评论时间
        String str = data.get(position).getAddtime();
        // Keeps only the first ten characters of addtime; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.itemRemarkDate.setText(str.substring(0, 10));

        //显示评论购买的产品属性
        holder.itemRemarkArrt.setText(data.get(position).getAttrname());

        //显示评论内容
        holder.itemRemarkNote.setText(data.get(position).getScore_note());

        //显示点赞数量
        holder.itemRemarkGood.setText(String.valueOf(data.get(position).getClicknum()));
        // Liked entries get red text and the ic_dianzan icon, others dark text and ic_undianzan.
        // Bounds must be set because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws nothing without them.
        if (data.get(position).isGoods()) {
            holder.itemRemarkGood.setTextColor(Color.parseColor("#EF240F"));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.itemRemarkGood.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.itemRemarkGood.setTextColor(Color.parseColor("#262626"));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_undianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.itemRemarkGood.setCompoundDrawables(null, null, drawable, null);
        }
        holder.itemRemarkGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the review id with type 2 when the entry is currently liked and 1 when it
                // is not, and the reply handler reads the same flag to pick the direction.
                // Example: clicknum 7 and liked sends type 2; a reply containing "true" sets liked
                // to false and clicknum to 6, then the button is redrawn.
                OkGo.<String>post("https://test.shop.example/api/v1/order/remark_click")
                        .params("id", data.get(position).getId())
                        .params("type", data.get(position).isGoods() ? 2 : 1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("评论点赞", response.body());
                                // Any body containing "true" counts as success; any other body
                                // leaves the entry unchanged and asks the user to log in.
                                if (response.body().contains("true")) {
                                    if (data.get(position).isGoods()) {
                                        data.get(position).setGoods(false);
                                        data.get(position).setClicknum(data.get(position).getClicknum() - 1);
                                    } else {
                                        data.get(position).setGoods(true);
                                        data.get(position).setClicknum(data.get(position).getClicknum() + 1);
                                    }
                                    // Rebinds every row, which also rebuilds each visible row's
                                    // photo grid.
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShortToast("请先登录");
                                }
                            }
                        });

            }
        });

        //判断评论内容是否显示不全
        holder.itemRemarkNote.post(new Runnable() {
            // Posted so it runs after the TextView has been laid out, when getLayout has line
            // data. If the last visible line has one or more ellipsized characters, the text was
            // cut and the toggle is shown.
            @Override
            public void run() {
                //判断TextView是否显示完全
                if (holder.itemRemarkNote.getLayout().getEllipsisCount(holder.itemRemarkNote.getLineCount() - 1) > 0) {
                    //将全文收起按钮显示出来
                    holder.itemRemarkOpen.setVisibility(View.VISIBLE);
                } else {
                    holder.itemRemarkOpen.setVisibility(View.GONE);
                }

            }
        });

        //收起展开
        holder.itemRemarkOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null ellipsize means the text is currently expanded. The click then collapses
                // it to six lines ending in an ellipsis; otherwise it clears the ellipsis and
                // allows multiple lines. The button label always names the next action.
                if (holder.itemRemarkNote.getEllipsize() == null) {
                    //收起内容
                    holder.itemRemarkNote.setEllipsize(TextUtils.TruncateAt.END); //把多余的内容用...表示
                    holder.itemRemarkNote.setLines(6);
                    holder.itemRemarkOpen.setText("展开");
                } else {
                    //展开更多
                    holder.itemRemarkNote.setEllipsize(null); //展开
                    holder.itemRemarkNote.setSingleLine(false);
                    holder.itemRemarkOpen.setText("收起");
                }
            }
        });

        //评分
        holder.itemRemarkOne.setImageDrawable(holder.emptyStars[0]);
        // All five stars are reset before the switch paints the rating, so a recycled row never
        // keeps stars from earlier.
        holder.itemRemarkTwo.setImageDrawable(holder.emptyStars[1]);
        holder.itemRemarkThree.setImageDrawable(holder.emptyStars[2]);
        holder.itemRemarkFour.setImageDrawable(holder.emptyStars[3]);
        holder.itemRemarkFive.setImageDrawable(holder.emptyStars[4]);
        switch (data.get(position).getScore_product()) {
            // Matched as exact strings "1.0" to "5.0". Values such as "4.5" or "4" match no case.
            // Each case sets only the first N star images; the rest show the layout's original
            // images.
            case "1.0":
                holder.itemRemarkOne.setImageResource(R.mipmap.one_star);
                break;
            case "2.0":
                holder.itemRemarkOne.setImageResource(R.mipmap.one_star);
                holder.itemRemarkTwo.setImageResource(R.mipmap.two_star);
                break;
            case "3.0":
                holder.itemRemarkOne.setImageResource(R.mipmap.one_star);
                holder.itemRemarkTwo.setImageResource(R.mipmap.two_star);
                holder.itemRemarkThree.setImageResource(R.mipmap.three_star);
                break;
            case "4.0":
                holder.itemRemarkOne.setImageResource(R.mipmap.one_star);
                holder.itemRemarkTwo.setImageResource(R.mipmap.two_star);
                holder.itemRemarkThree.setImageResource(R.mipmap.three_star);
                holder.itemRemarkFour.setImageResource(R.mipmap.four_star);
                break;
            case "5.0":
                holder.itemRemarkOne.setImageResource(R.mipmap.one_star);
                holder.itemRemarkTwo.setImageResource(R.mipmap.two_star);
                holder.itemRemarkThree.setImageResource(R.mipmap.three_star);
                holder.itemRemarkFour.setImageResource(R.mipmap.four_star);
                holder.itemRemarkFive.setImageResource(R.mipmap.five_star);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from data, so data must be non-null whenever RecyclerView asks
        // for it.
        return data.size();
    }

    /**
     * Null swaps in an empty list. A non-null list is held by reference, not
     * copied, and the whole list is redrawn.
     */
    public void replaceData(List<GoodsRemarkBean.DataBeanX.RemarkBean.DataBean> data) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        notifyDataSetChanged();

    }
}
