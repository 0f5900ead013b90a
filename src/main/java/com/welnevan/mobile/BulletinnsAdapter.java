/*
 * Supplies one list row per bulletin to an AdapterView, reading from the list passed to the
 * constructor without copying it, so later changes to that list show after the view is refreshed.
 * Each row shows the bulletin title in the header colour and shows the detail text only when it
 * holds real content.
 */
package com.welnevan.mobile;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.model.BullActiveModel;

import java.util.ArrayList;

public class BulletinnsAdapter extends BaseAdapter {
    Context applicationContext;
    ArrayList<BullActiveModel> activeBulletins;

    String companyIDGlobal, companyNameGlobal;
    /**
     * The list is kept by reference; getCount, getItem, getItemId and getView all read it
     * directly, so positions must stay within its current size.
     */
    public BulletinnsAdapter(Context mcontext, ArrayList<BullActiveModel> arrayList,
                           String companyID, String companyName) {
        this.activeBulletins = arrayList;
        this.applicationContext = mcontext;
        this.companyIDGlobal = companyID;
        this.companyNameGlobal = companyName;
    }
    @Override
    public int getCount() {
        return activeBulletins.size();
    }

    @Override
    public Object getItem(int position) {
        return activeBulletins.get(position);
    }

    @Override
    public long getItemId(int position) {
        BullActiveModel bullActiveModel = activeBulletins.get(position);

        // The id comes from the model's hashCode, so it is only as stable as that method is for
        // the same bulletin.
        return bullActiveModel.hashCode();
    }

    @Override
    public View getView(int position, View customView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as is; a fresh one is inflated without attaching it, because
        // the list attaches the returned view itself.
        if (customView == null) {
            customView = inflater.inflate(
                    R.layout.bulletin_home_list_item, parent,
                    false);
        }
        TextView bulletin_title_txt = customView.findViewById(R.id.bulletin_title_tv);
        TextView bulletin_description_txt = customView.findViewById(R.id.bulletin_description_tv);

        BullActiveModel model = activeBulletins.get(position);
        Log.e("TAG", "position3: "+position);
        String title = model.getTitle();
        String description = model.getDetail();

        bulletin_title_txt.setText(title);
        bulletin_title_txt.setTextColor(applicationContext.getResources().getColor(R.color.header));

        // Detail is hidden for null, for an empty string and for the text "null" in any letter
        // case, so "NULL" hides the row while a single space still shows a blank line.
        if(description!=null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
            bulletin_description_txt.setVisibility(View.VISIBLE);
            bulletin_description_txt.setText(description);
        }else{
            bulletin_description_txt.setVisibility(View.GONE);
        }



        return customView;
    }
}
