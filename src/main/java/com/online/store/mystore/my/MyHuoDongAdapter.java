/*
 * Draws the rows of the user's activity list and decides what the sign-up button on each row
 * shows. The activity passes in the list it fills, and before each redraw it passes the server's
 * ids of joined activities to setEnrolledIds. bindViewHolder fills the title, date, description,
 * status tag and picture, then sets the button to joined, ended or sign up by comparing the row's
 * id with those ids. Buttons that open the detail screen do so through ActivityNavigator with the
 * row's id.
 */
package com.online.store.mystore.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.model.ActivityModel;
import com.vondear.rxtools.RxTimeTool;

import java.util.ArrayList;
import java.util.List;

public class MyHuoDongAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Holds a copy of the latest joined ids; it is empty until setEnrolledIds is first called.
     */
    public ArrayList<String> enrolledIds = new ArrayList<>();
    /**
     * The same list object the activity adds to, so this adapter never copies or changes it.
     */
    private List<ActivityModel> activities;

    public MyHuoDongAdapter(Activity activity, List<ActivityModel> activities) {
        this.activity = activity;
        this.activities = activities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activity, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    /**
     * A null entry is skipped entirely, so a reused holder would keep the previous row's text and
     * picture.
     */
    public void bindViewHolder(final MyViewHolder holder, final int position) {

        if (activities.get(position) != null) {
            holder.investmentTitle.setText(activities.get(position).title);

            if (!TextUtils.isEmpty(activities.get(position).updateTime)) {
                holder.time.setVisibility(View.VISIBLE);
                // The server's yyyy-MM-dd HH:mm:ss timestamp is shown as yyyy.MM.dd, so the time
                // of day is dropped; rows with an empty updateTime hide the date instead.
                String updateTime = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", activities.get(position).updateTime), "yyyy.MM.dd");
                holder.time.setText(updateTime);
            } else {
                holder.time.setVisibility(View.GONE);
            }
            holder.investmentContent.setSelected(true);
            holder.investmentContent.setText(activities.get(position).description);

            // State 0 shows ongoing, 1 shows starting soon and 2 shows ended; any other value
            // leaves the tag's text and background as they were.
            switch (activities.get(position).state) {
                case 0:
                    holder.state.setText("正在进行");
                    holder.state.setBackgroundResource(R.mipmap.activity_tag);
                    break;
                case 1:
                    holder.state.setText("即将开始");
                    holder.state.setBackgroundResource(R.mipmap.activity_tag);
                    break;
                case 2:
                    holder.state.setText("已结束");
                    holder.state.setBackgroundResource(R.mipmap.activity_tag);
                    break;
                default:
                    break;
            }


            // an id found among the user's joined activities marks this one as joined
            if (enrolledIds.size() > 0) {
                for (int i = 0; i < enrolledIds.size(); i++) {
                    // Calling equals on the row's id means a row with a null id throws here once
                    // any joined ids are set.
                    if (activities.get(position).id.equals(enrolledIds.get(i))) {
                        holder.enroll.setText("已参加");
                        holder.enroll.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
                        holder.enroll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNavigator.openHuodongDetail(activity, activities.get(position).id);
                            }
                        });
                        break;
                    } else {
                        // The empty listener replaces any listener left on a reused holder, so
                        // tapping an ended activity does nothing.
                        if (activities.get(position).state == 2) {
                            holder.enroll.setText("已结束");
                            holder.enroll.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
                            holder.enroll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                        } else {
                            holder.enroll.setText("立即报名");
                            holder.enroll.setBackgroundResource(R.drawable.bg_dca_rectangle_26r);
                            holder.enroll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityNavigator.openHuodongDetail(activity, activities.get(position).id);

                                }
                            });
                        }
                    }
                }
            } else {
                // With no joined ids at all, every row gets an active sign-up button, whatever its
                // state.
                holder.enroll.setText("立即报名");
                holder.enroll.setBackgroundResource(R.drawable.bg_dca_rectangle_26r);
                holder.enroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.openHuodongDetail(activity, activities.get(position).id);
                    }
                });
            }
            // Glide ties the load to the activity's lifecycle and fills holder.pic with the first
            // picture's URL.
            Glide.with(activity).load(activities.get(position).firstPicture).into(holder.pic);

        }
    }

    /**
     * Copies the ids into this adapter's own list after clearing it, so ids left over from earlier
     * pages do not remain; the caller checks for null before calling.
     */
    public void setEnrolledIds(ArrayList<String> enrolledIds) {
        this.enrolledIds.clear();
        this.enrolledIds.addAll(enrolledIds);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return activities == null ? 0 : activities.size();
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, so every view is ready before the
     * first bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.investment_title)
        TextView investmentTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.enroll)
        TextView enroll;
        @BindView(R.id.tag)
        TextView state;
        @BindView(R.id.investment_content)
        TextView investmentContent;
        View rootView;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }


}
