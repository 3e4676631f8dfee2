/*
 * Lists help problems in a RecyclerView, with one item_problem row per ProblemBean.ProblemModel.
 * Each bound row shows the problem's name. A tap anywhere on the row opens the problem detail
 * screen for that entry's id, through the activity given at construction.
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
import com.online.store.mystore.model.ProblemBean;
import com.online.store.mystore.util.ActivityNavigator;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.MyViewHolder> {
    private Activity activity;
    private List<ProblemBean.ProblemModel> problems;

    public ProblemAdapter(Activity activity, List<ProblemBean.ProblemModel> problems) {
        this.activity = activity;
        this.problems = problems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.title.setText(problems.get(position).name);
        // The listener is replaced on every bind because holders are reused. It captures the
        // position passed to this call and reads the id only when tapped.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openProblemDetail(activity, problems.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return problems == null ? 0 : problems.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        /**
         * Holds the whole row view, so the click covers the full item and not only the title.
         */
        View rootView;

        MyViewHolder(View view) {
            super(view);
            rootView = view;

            ButterKnife.bind(this, view);
        }
    }
}
