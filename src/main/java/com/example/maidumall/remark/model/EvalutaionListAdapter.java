/*
 * Shows one inflated item_evaluation_list row per DataBean, each carrying a written remark. Each
 * bind loads the image and writes brand, name, attribute and score note. It shows the anonymous
 * marker when the remark's flag is 1, picks a thank-you line by whether score images exist, and
 * fills the five stars from the product score. Clicks on the more icon go to the
 * OnMoreClickListener with the row's current layout position. Every DataBean needs a non-null
 * remark with non-null score images and product score.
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
import com.example.maidumall.R;

import java.util.List;

public class EvalutaionListAdapter extends RecyclerView.Adapter<EvalutaionListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and read on every bind and by getItemCount, so it must not be
     * null.
     */
    private List<EvaluationCenterListBean.DataBeanX.DataBean> data;
    Context context;
    /**
     * Read when the more icon is clicked, but only rows bound while it was non-null get a click
     * handler.
     */
    private OnMoreClickListener onMoreClickListener;

    public EvalutaionListAdapter(Context context, List<EvaluationCenterListBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluation_list,parent,false));
    }

    /**
     * Rows bound before the first listener is set get no handler until they are bound again.
     * Handlers that already exist read this field at click time and pick up the new value.
     */
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getImage()).into(holder.itemEvaluateListImg);
        // getBrand_name() must not be null. For any brand other than "其它", brand "ABC" is written
        // as "|ABC专卖", with no space after the bar. For "其它" the text is cleared.
        if (!data.get(position).getBrand_name().equals("其它")){
            holder.itemEvaluateCenterBrandName.setText("|"+data.get(position).getBrand_name()+"专卖");
        }else {
            holder.itemEvaluateCenterBrandName.setText("");
        }

        holder.itemEvaluateListName.setText(data.get(position).getPname());
        holder.itemEvaluateListAttr.setText(data.get(position).getAttr());
        // Only a flag of exactly 1 shows the marker, and 0 or any other value hides it. Both
        // branches set visibility because a recycled row keeps its last state.
        if (data.get(position).getRemark().getAnonymous()==1){
            holder.isAnonymous.setVisibility(View.VISIBLE);
        }else {
            holder.isAnonymous.setVisibility(View.GONE);
        }
        holder.remarkData.setText(data.get(position).getRemark().getScore_note());
        // Only an exactly empty score_images string gives the shorter thanks. Any other value,
        // even a single space, gives the longer line, and a null value throws.
        if (data.get(position).getRemark().getScore_images().equals("")){
            holder.isBask.setText("感谢您的用心评价!");
        }else {
            holder.isBask.setText("感谢您的用心评价与晒单!");
        }
        // Skipped while no listener is set, so the icon has no handler unless an earlier bind of
        // the same holder attached one.
        if (onMoreClickListener!=null){
            holder.itemEvaluateListMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the row's place then
                    // rather than the position passed to this bind.
                    onMoreClickListener.onClick(holder.itemEvaluateListMore,holder.getLayoutPosition());
                }
            });
        }
        // Every star starts empty, since a recycled row still shows the stars of its last score.
        holder.remarkOneStar.setImageResource(R.mipmap.no_star);
        holder.remarkTwoStar.setImageResource(R.mipmap.no_star);
        holder.remarkThreeStar.setImageResource(R.mipmap.no_star);
        holder.remarkFourStar.setImageResource(R.mipmap.no_star);
        holder.remarkFiveStar.setImageResource(R.mipmap.no_star);
        // The score is matched as an exact string: "3.0" fills stars one to three. Values such as
        // "3", "3.5" or "6.0" match no case and leave every star empty. A null score throws.
        switch (data.get(position).getRemark().getScore_product()){
            // Each case n fills stars one to n, each with its own image from one_star to
            // five_star. It then breaks so later cases never run.
            case "1.0":
                holder.remarkOneStar.setImageResource(R.mipmap.one_star);
                break;
            case "2.0":
                holder.remarkOneStar.setImageResource(R.mipmap.one_star);
                holder.remarkTwoStar.setImageResource(R.mipmap.two_star);
                break;
            case "3.0":
                holder.remarkOneStar.setImageResource(R.mipmap.one_star);
                holder.remarkTwoStar.setImageResource(R.mipmap.two_star);
                holder.remarkThreeStar.setImageResource(R.mipmap.three_star);
                break;
            case "4.0":
                holder.remarkOneStar.setImageResource(R.mipmap.one_star);
                holder.remarkTwoStar.setImageResource(R.mipmap.two_star);
                holder.remarkThreeStar.setImageResource(R.mipmap.three_star);
                holder.remarkFourStar.setImageResource(R.mipmap.four_star);
                break;
            case "5.0":
                holder.remarkOneStar.setImageResource(R.mipmap.one_star);
                holder.remarkTwoStar.setImageResource(R.mipmap.two_star);
                holder.remarkThreeStar.setImageResource(R.mipmap.three_star);
                holder.remarkFourStar.setImageResource(R.mipmap.four_star);
                holder.remarkFiveStar.setImageResource(R.mipmap.five_star);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return data.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, before onBindViewHolder
     * touches them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_evaluate_list_brand_name)
        TextView itemEvaluateCenterBrandName;
        @BindView(R.id.item_evaluate_list_img)
        ImageView itemEvaluateListImg;
        @BindView(R.id.item_evaluate_list_name)
        TextView itemEvaluateListName;
        @BindView(R.id.item_evaluate_list_attr)
        TextView itemEvaluateListAttr;
        @BindView(R.id.item_evaluate_list_more)
        ImageView itemEvaluateListMore;
        @BindView(R.id.remark_one_star)
        ImageView remarkOneStar;
        @BindView(R.id.remark_two_star)
        ImageView remarkTwoStar;
        @BindView(R.id.remark_three_star)
        ImageView remarkThreeStar;
        @BindView(R.id.remark_four_star)
        ImageView remarkFourStar;
        @BindView(R.id.remark_five_star)
        ImageView remarkFiveStar;
        @BindView(R.id.remark_is_anonymous)
        TextView isAnonymous;
        @BindView(R.id.remark_data)
        TextView remarkData;
        @BindView(R.id.is_bask)
        TextView isBask;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the clicked more icon and the row's layout position at click time.
     */
    public interface OnMoreClickListener{
        void onClick(View view,int position);
    }

}
