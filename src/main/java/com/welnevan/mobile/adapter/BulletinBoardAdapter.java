/*
 * Lists BulletinsBean items as rows of title and detail text, and opens a bulletin screen when a
 * row is tapped. The tap handler serialises the row's bean to JSON and passes it as the BulletinId
 * argument of a new BulletinBoardActivity fragment. It then asks the host to load that fragment by
 * casting the constructor's Context to DashboardActivity, so that Context must be that activity.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.BulletinBoardActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.BulletinsBean;
import com.welnevan.mobile.databinding.BulletinBoardListRowBinding;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BulletinBoardAdapter extends RecyclerView.Adapter<BulletinBoardAdapter.MyViewHolder> {

    private final ArrayList<BulletinsBean> mList;
    private final Context mContext;
    boolean AutoUpdate=false;

    public BulletinBoardAdapter(Context context, ArrayList<BulletinsBean> list, boolean autoupdate) {
        mList = list;
        mContext = context;
        AutoUpdate=autoupdate;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BulletinBoardListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bulletin_board_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            BulletinsBean bean = mList.get(position);
            // A null entry is skipped, and the recycled row keeps its earlier text and click
            // handler.
            if (bean != null) {
                if (Utils.isValidString(bean.getTitle())) {
                    holder.binding.txtTitle.setText(bean.getTitle());
                } else {
                    holder.binding.txtTitle.setText("");
                }
                if (Utils.isValidString(bean.getDetail())) {
                    holder.binding.txtDetails.setText(bean.getDetail());
                } else {
                    holder.binding.txtDetails.setText("");
                }

                // The bean rides on the view's tag, so the click lambda reads the row's current
                // bean from the view. Rebinding a recycled row replaces both the tag and the
                // listener.
                holder.binding.llBulletinBoard.setTag(bean);
                holder.binding.llBulletinBoard.setOnClickListener(v -> {
                    BulletinsBean mess = (BulletinsBean) v.getTag();
                    Bundle args = new Bundle();
                    // The value stored under BulletinId is the whole bean serialised by Gson.
                    args.putString("BulletinId", new Gson().toJson(mess));
                    Fragment bulletinboardFragment = new BulletinBoardActivity();
                    bulletinboardFragment.setArguments(args);
                    ((DashboardActivity) mContext).loadHomeFragment(bulletinboardFragment, true, false);
                });


            }
        } catch (Exception ex) {
            // Binding failures print a stack trace and leave the row as it was.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final BulletinBoardListRowBinding binding;

        public MyViewHolder(BulletinBoardListRowBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
