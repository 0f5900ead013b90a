/*
 * Shows availability grouped under dated section headers, built on the sectioned-adapter base
 * class, which is given the header list and calls the section and child create and bind methods
 * below. Each header shows its formatted date and an add button that reports through
 * MyAvailabilityClickListener. Child rows are inflated from rv_item_my_availability.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.MyAvailabilityData;
import com.welnevan.mobile.databinding.RvItemMyAvailabilityBinding;
import com.welnevan.mobile.databinding.RvItemMyAvailabilityHeaderBinding;
import com.welnevan.mobile.util.Utils;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.util.List;

public class MyAvailabilityAdapter extends SectionRecyclerViewAdapter<MyAvailabilityData.SectionHeader, MyAvailabilityData, MyAvailabilityAdapter.HeaderViewHolder, MyAvailabilityAdapter.MyAvailabilityViewHolder> {

    List<MyAvailabilityData.SectionHeader> myAvailabilityListHeaders;
    MyAvailabilityClickListener mAvailabilityClickListener;
    List<MyAvailabilityData> myAvailabilityList;

    public MyAvailabilityAdapter(Context context, List<MyAvailabilityData.SectionHeader> myAvailabilityListHeaders, List<MyAvailabilityData> myAvailabilityList, MyAvailabilityClickListener listener) {
        // The header list goes to the base class, which drives the section and child callbacks;
        // the same reference is also kept here as a field.
        super(context, myAvailabilityListHeaders);
        this.myAvailabilityListHeaders = myAvailabilityListHeaders;
        this.mAvailabilityClickListener = listener;
        this.myAvailabilityList = myAvailabilityList;
    }

    @Override
    public HeaderViewHolder onCreateSectionViewHolder(ViewGroup viewGroup, int viewType) {
        RvItemMyAvailabilityHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.rv_item_my_availability_header, viewGroup, false);

        return new HeaderViewHolder(binding);
    }

    @Override
    public MyAvailabilityViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        RvItemMyAvailabilityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(childViewGroup.getContext()), R.layout.rv_item_my_availability, childViewGroup, false);
        return new MyAvailabilityViewHolder(binding);
    }

    @Override
    public void onBindSectionViewHolder(HeaderViewHolder sectionViewHolder, int sectionPosition, MyAvailabilityData.SectionHeader section) {
        // The section's raw date text is reformatted for display with Utils.formatDate using the
        // DateFormat_EEMMMddYYYY pattern.
        String dateText = Utils.formatDate(section.getSectionDateText(), Utils.DateFormat_EEMMMddYYYY);
        sectionViewHolder.binding.txtSelectedDate.setText(dateText);

        // A new listener is attached on every bind, replacing the one left by any earlier section
        // bound to this holder. onAddClicked takes no arguments, so the receiver cannot tell which
        // section's date was tapped.
        sectionViewHolder.binding.imageViewAddSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAvailabilityClickListener.onAddClicked();
            }
        });
    }

    @Override
    public void onBindChildViewHolder(MyAvailabilityViewHolder childViewHolder, int sectionPosition, int childPosition, MyAvailabilityData shift) {

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        RvItemMyAvailabilityHeaderBinding binding;

        HeaderViewHolder(RvItemMyAvailabilityHeaderBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }
    }

    static class MyAvailabilityViewHolder extends RecyclerView.ViewHolder {
        RvItemMyAvailabilityBinding binding;

        MyAvailabilityViewHolder(RvItemMyAvailabilityBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }
    }

    @Override
    public int getItemCount() {
        // Uses the superclass count, so the number of rows RecyclerView sees covers both the
        // section headers and their child rows.
        return super.getItemCount();
    }

    /**
     * Receives taps on the add button of any section header; the implementation is passed in
     * through the constructor.
     */
    public interface MyAvailabilityClickListener {
        void onAddClicked();
    }
}
