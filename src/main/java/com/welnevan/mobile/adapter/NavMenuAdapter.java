/*
 * Fills a drawer menu from a fixed array of titles, one row per string. Each row gets its text,
 * and an icon chosen by comparing the title, ignoring case, with string resources. The array
 * passed in is used as is, and its length is the item count.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.NavMenuItemBinding;

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.DrawerViewHolder> {

    private final Context mContext;
    private final String[] drawerMenuList;

    public NavMenuAdapter(Context mContext, String[] drawerMenuList) {
        this.mContext = mContext;
        this.drawerMenuList = drawerMenuList;
    }


    static class DrawerViewHolder extends RecyclerView.ViewHolder {
        private final NavMenuItemBinding binding;

        public DrawerViewHolder(NavMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NavMenuItemBinding navRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.nav_menu_item, parent, false);
        return new DrawerViewHolder(navRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
        String itemTitle = drawerMenuList[position];
        holder.binding.txtNavItemTitle.setText(itemTitle);

        // This check stands apart from the else-if chain below, which has no add_agency branch. An
        // add_agency title therefore gets the my-agencies icon here, and nothing below overrides
        // it.
        if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.add_agency))){
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_my_agencies);
        }
        // Each comparison loads the resource string again on every bind. A title that matches none
        // of them sets no icon, so the image view keeps whatever icon it currently has.
        if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.my_agencies))) {
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_my_agencies);
        } else if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.my_schedule))) {
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_my_schedule);
        } else if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.notifications))) {
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_notifications);
        } else if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.contact_us))) {
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_contact_us);
        } else if (itemTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.settings))) {
            holder.binding.imvNavItemIcon.setImageResource(R.drawable.ic_settings);
        }


    }

    @Override
    public int getItemCount() {
        return drawerMenuList.length;
    }


}
