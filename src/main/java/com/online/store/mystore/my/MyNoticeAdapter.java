/*
 * Shows a list of notices in a RecyclerView, with one item_notice row per NoticeBean.NoticeModel.
 * onCreateViewHolder inflates a row, and its holder binds the row's text views. onBindViewHolder
 * then copies the title, content, creation time and publisher nickname of the entry at that
 * position into those views. The adapter keeps the caller's list itself, not a copy, so changes to
 * that list show only after the adapter is notified.
 */
package com.online.store.mystore.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.model.NoticeBean;

import java.util.List;

public class MyNoticeAdapter extends RecyclerView.Adapter<MyNoticeAdapter.MyViewHolder> {
    private Activity activity;
    private List<NoticeBean.NoticeModel> notices;

    public MyNoticeAdapter(Activity activity, List<NoticeBean.NoticeModel> notices) {
        this.activity = activity;
        this.notices = notices;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // is still used to build the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title.setText(notices.get(position).title);
        holder.noticeContent.setText(notices.get(position).content);
        holder.time.setText(notices.get(position).createTime);
        // The nickname is appended to a fixed label, so a null nickName shows as the label
        // followed by the text null.
        holder.Publisher.setText("发布者：" + notices.get(position).nickName);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return notices == null ? 0 : notices.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.Publisher)
        TextView Publisher;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.notice_content)
        TextView noticeContent;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
