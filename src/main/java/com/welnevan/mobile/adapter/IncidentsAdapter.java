/*
 * Binds incident summaries into list rows: nature, address, elapsed time, box, colour-coded unit
 * names, a nested list of locations, and a status colour. The FROM mode set at construction
 * decides, at the end of each bind, whether a row shows the status strip with plain units or the
 * variant labelled "Units:" and "Box:". Row taps return the bound IncidentsBean through
 * IncidentClicks. updateList swaps in a new list and redraws every row. Any exception during
 * binding is caught and printed, so a failing row stays partly bound instead of crashing the list.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.UnitsBean;
import com.welnevan.mobile.databinding.IncidentsListRowBinding;
import com.welnevan.mobile.interfaces.IncidentClicks;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class IncidentsAdapter extends RecyclerView.Adapter<IncidentsAdapter.MyViewHolder> {

    private final Context mContext;
    private final IncidentClicks callback;
    private ArrayList<IncidentsBean> list;
    boolean AutoUpdate;
    /**
     * Compared case-insensitively with "INCIDENTS" in onBindViewHolder; any other value selects
     * the labelled layout.
     */
    String FROM;

    public IncidentsAdapter(Context ctx, ArrayList<IncidentsBean> list, boolean isAutoUpdate, IncidentClicks callback, String FROM) {
        mContext = ctx;
        this.list = list;
        this.callback = callback;
        this.AutoUpdate = isAutoUpdate;
        this.FROM = FROM;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IncidentsListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.incidents_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            IncidentsBean incidentDetail = list.get(position);
            if (incidentDetail != null) {
                // Invalid text is replaced with "" rather than skipped, so a recycled row never
                // keeps the previous incident's nature or address.
                if (Utils.isValidString(incidentDetail.getNature()))
                    holder.binding.txtHeading.setText(incidentDetail.getNature());
                else
                    holder.binding.txtHeading.setText("");

                if (Utils.isValidString(incidentDetail.getFullAddress()))
                    holder.binding.txtAddress.setText(incidentDetail.getFullAddress());
                else
                    holder.binding.txtAddress.setText("");

                try {
                    // A zero or negative timestamp hides the time label. A 13-digit millisecond
                    // value passes through unchanged, while 1234567890 becomes 1234567890000.
                    // Spaces are removed from the text that Utils.getTimeDifference returns before
                    // it is shown.
                    if (incidentDetail.getIncidentTimestampUtc() > 0){
                        long timeStamp = incidentDetail.getIncidentTimestampUtc();
                        holder.binding.tvTimeStamp.setVisibility(View.VISIBLE);
                        // A 10-digit value is in seconds; convert it to milliseconds
                        if (String.valueOf(timeStamp).length() == 10) {
                            timeStamp = timeStamp * 1000;
                        }
                        holder.binding.tvTimeStamp.setText(Utils.getTimeDifference(timeStamp).replace(" ", ""));
                    }else {
                        holder.binding.tvTimeStamp.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }





                // When the box is invalid the view is hidden but keeps its old text. The
                // non-INCIDENTS branch below reads this text back to add its "Box: " prefix.
                if (Utils.isValidString(incidentDetail.getBox())) {
                    holder.binding.txtBox.setVisibility(View.VISIBLE);

                    String box=incidentDetail.getBox();
                    holder.binding.txtBox.setText(box);
                } else {
                    holder.binding.txtBox.setVisibility(View.GONE);
                }

                // A units list that is present but empty still shows both unit views, with empty
                // text.
                if (incidentDetail.getUnits() != null) {
                    holder.binding.txtUnits.setVisibility(View.VISIBLE);
                    holder.binding.txtUnits1.setVisibility(View.VISIBLE);
                    String mUnits = "";
                    if (!incidentDetail.getUnits().isEmpty()) {
                        for (UnitsBean kot : incidentDetail.getUnits()) {
                            // Each unit becomes an HTML font span whose colour is '#' plus the
                            // unit's colour value and whose text is the unit's name. Spans after
                            // the first are preceded by ", ", so units E1 and L2 give span(E1),
                            // span(L2).
                            mUnits = (TextUtils.isEmpty(mUnits) ? (mUnits + "") : (mUnits + ", ")) + "<font color=\'#" + kot.getColor() + "\'>" + kot.getName() + "</font>";
                        }
                    }

                    // Html.fromHtml with a mode flag exists from API 24. Older releases use the
                    // single-argument form, and only that branch marks both views as selected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.binding.txtUnits.setText(Html.fromHtml(mUnits, Html.FROM_HTML_MODE_COMPACT));
                        holder.binding.txtUnits1.setText(Html.fromHtml("Units: "+mUnits, Html.FROM_HTML_MODE_COMPACT));
                   }else {
                        holder.binding.txtUnits.setText(Html.fromHtml(mUnits));
                        holder.binding.txtUnits1.setText(Html.fromHtml("Units: "+mUnits));
                        holder.binding.txtUnits.setSelected(true);
                        holder.binding.txtUnits1.setSelected(true);
                    }
                } else {
                    holder.binding.txtUnits.setVisibility(View.GONE);
                    holder.binding.txtUnits1.setVisibility(View.GONE);
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                holder.binding.rvLocation.setLayoutManager(linearLayoutManager);
                // Setting the adapter to null when there are no locations stops a recycled row
                // from showing the previous incident's locations.
                if (incidentDetail.getLocations() != null && incidentDetail.getLocations().size() > 0) {
                    LocationAdapter myProgramsAdapter = new LocationAdapter(mContext, incidentDetail.getLocations());
                    holder.binding.rvLocation.setAdapter(myProgramsAdapter);
                } else {
                    holder.binding.rvLocation.setAdapter(null);
                }

                // The bean is stored as the view's tag and read back in the listener, so a click
                // reports the incident most recently bound to this row.
                holder.binding.llMain.setTag(incidentDetail);
                holder.binding.llMain.setOnClickListener(view -> {
                    IncidentsBean bean = (IncidentsBean) view.getTag();
                    callback.onClickIncident(bean);
                });



                // The status hex value has '#' prepended here. If Color.parseColor cannot read the
                // value it throws, and the outer catch then skips the rest of this bind, including
                // the FROM-based visibility below. A missing status falls back to transparent
                // colours and empty text.
                if (incidentDetail.getIncidentStatus()!=null){
                    holder.binding.dotCV.setBackground(drawCircle(Color.parseColor("#"+incidentDetail.getIncidentStatus().getHexColor())));
                    holder.binding.statusColorView.setBackgroundColor(Color.parseColor("#"+incidentDetail.getIncidentStatus().getHexColor()));
                    holder.binding.statusTV.setText(incidentDetail.getIncidentStatus().getName());
                } else {
                    holder.binding.dotCV.setBackground(drawCircle(Color.TRANSPARENT));
                    holder.binding.statusColorView.setBackgroundColor(Color.TRANSPARENT);
                    holder.binding.statusTV.setText("");
                }

                Log.e("From:", ""+FROM);
                // This runs last, so it overrides the unit visibility set above. "INCIDENTS" shows
                // the status row and the plain unit list. Any other mode hides the status row and
                // shows the "Units: " line instead.
                if (FROM.equalsIgnoreCase("INCIDENTS")){
                    holder.binding.statusLL.setVisibility(View.VISIBLE);
                    holder.binding.txtUnits.setVisibility(View.VISIBLE);
                    holder.binding.txtUnits1.setVisibility(View.GONE);
                } else {
                    holder.binding.statusLL.setVisibility(View.GONE);
                    holder.binding.txtUnits.setVisibility(View.GONE);
                    holder.binding.txtUnits1.setVisibility(View.VISIBLE);
                    // Prefixes whatever txtBox holds at this point, so a box of "12" is shown as
                    // "Box: 12".
                    String box=holder.binding.txtBox.getText().toString();
                    holder.binding.txtBox.setText("Box: "+box);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new oval GradientDrawable filled with the given ARGB colour. Each call creates a
     * fresh drawable, so rows do not share one mutable background.
     */
    private Drawable drawCircle(int man) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        gradientDrawable.setColor(man);
        return gradientDrawable;
    }

    /**
     * Rectangle counterpart of drawCircle, built the same way.
     */
    private Drawable drawRec(int man) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        gradientDrawable.setColor(man);
        return gradientDrawable;
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged then rebinds every visible row, since
     * no finer change information is given.
     */
    public void updateList(ArrayList<IncidentsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final IncidentsListRowBinding binding;

        public MyViewHolder(@NonNull IncidentsListRowBinding mBinding) {
            super(mBinding.getRoot());

            binding = mBinding;
        }
    }

}
