/*
 * Lists quick links by title and opens the tapped link's URL inside the dashboard. Each bind sets
 * the row's title and attaches a click listener. That listener builds a CustomWebViewActivity
 * fragment carrying the URL under the key "URL_QUICK" and hands it to the hosting
 * DashboardActivity through loadHomeFragment. The list given to the constructor is read in place
 * by index.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.CustomWebViewActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.QuickLinkBean;
import com.welnevan.mobile.databinding.QuickListRowBinding;

import java.util.ArrayList;

public class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinksAdapter.MyViewHolder> {



    private ArrayList<QuickLinkBean> list;

    /**
     * Must be a DashboardActivity: the click handler casts it at tap time, and that cast runs
     * outside the bind's try block.
     */
    private final Context mContext;


    public QuickLinksAdapter(Context mContext, ArrayList<QuickLinkBean> list) {
        this.mContext = mContext;
        this.list = list;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        QuickListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.quick_list_row,
                viewGroup,
                false);

        return new QuickLinksAdapter.MyViewHolder(itemBinding);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            QuickLinkBean bean = list.get(position);
            if (bean != null) {
                holder.binding.txtHeading.setText(bean.getTitle());
                // The listener is replaced on every bind and captures this position's bean, so a
                // recycled row opens the URL of the link it now shows, not the one it first held.
                holder.binding.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = new CustomWebViewActivity();
                        Bundle bundle = new Bundle();
                        // The URL travels as a fragment argument, and the arguments are set before
                        // the fragment is handed over for display.
                        bundle.putString("URL_QUICK", bean.getUrl());
                        fragment.setArguments(bundle);
                        ((DashboardActivity) mContext).loadHomeFragment(fragment,true,false);

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final QuickListRowBinding binding;

        public MyViewHolder(QuickListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
