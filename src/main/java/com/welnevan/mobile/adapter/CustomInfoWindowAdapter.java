/*
 * Supplies Google Maps info windows by filling one view that is inflated in the constructor and
 * reused for every marker. The marker's tag decides the content: a responder-type
 * CustomInfoAdapterData colours the window from the responder's properties, and a hydrant type
 * shows title and notes from a map. A marker without a tag shows only its title. The original
 * background is kept as a ConstantState, so each fill starts from a fresh copy before a responder
 * colour overrides it.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ResponderMapDataBean;
import com.welnevan.mobile.bean.local.CustomInfoAdapterData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * These type strings are compared with CustomInfoAdapterData.getType to choose how the tag's
     * data is cast and shown.
     */
    public static String TypeHydrants = "TypeHydrants";
    public static String TypeResponders = "TypeResponders";
    public String Tag = "CustomInfoWindowAdapter";
    Context context;
    View myContentsView;
    private final Drawable.ConstantState defaultBackground;

    public CustomInfoWindowAdapter(Context context) {
        this.context = context;
        myContentsView = LayoutInflater.from(context).inflate(R.layout.custom_window_adapter, null);
        Drawable background = myContentsView.findViewById(R.id.parentLinear).getBackground();
        defaultBackground = background == null ? null : background.getConstantState();

    }

    @Nullable
    @Override
    public View getInfoContents(@NonNull Marker marker) {
        getCustomView(marker, myContentsView);
        return myContentsView;


    }

    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        // GoogleMap calls getInfoWindow first and uses getInfoContents only when it returns null,
        // so this non-null view replaces the whole default window frame.
        getCustomView(marker, myContentsView);
        return myContentsView;
    }

    public void getCustomView(Marker marker, View view) {
        final TextView titleUi = ((TextView) view.findViewById(R.id.titleText));
        final TextView descriptionUi = ((TextView) view.findViewById(R.id.descriptionText));

        LinearLayout parentLinear = view.findViewById(R.id.parentLinear);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleUi.setText(marker.getTitle());
        // Resets the background from the saved state on each call, because the shared view may
        // still carry the colour set for an earlier responder marker.
        parentLinear.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        try {
            if (marker.getTag() != null) {
                CustomInfoAdapterData customInfoAdapterData = (CustomInfoAdapterData) marker.getTag();
                String Type = customInfoAdapterData.getType();
                Object list = customInfoAdapterData.getData();

                if (Type.equals(TypeResponders)) {
                    descriptionUi.setVisibility(View.GONE);
                    ResponderMapDataBean.Properties bean = (ResponderMapDataBean.Properties) list;
                    String title = bean.getTitle();
                    titleUi.setText(title);
                    String hexCode = bean.getBgColor();
                    // A colour without # has its spaces removed and # prepended, so "FF 88 00"
                    // becomes "#FF8800"; a value that already starts with # is passed as it is.
                    if (!hexCode.startsWith("#")) {
                        hexCode = "#" + hexCode.replaceAll(" ", "");
                    }
                    parentLinear.setBackgroundColor(Color.parseColor(hexCode));
                }
                if (Type.equals(TypeHydrants)) {
                    descriptionUi.setVisibility(View.VISIBLE);
                    // Missing title or notes keys leave empty strings. The description is made
                    // visible again because a responder marker may have hidden it on the shared
                    // view.
                    HashMap<String, String> map = (HashMap<String, String>) list;
                    String strTitle = "";
                    String strNotes = "";
                    String icon;
                    if (map.containsKey("icon")) {
                        icon = map.get("icon");
                    }
                    if (map.containsKey("title")) strTitle = map.get("title");
                    if (map.containsKey("notes")) strNotes = map.get("notes");
                    titleUi.setText(strTitle);
                    descriptionUi.setText(strNotes);
                }
            } else {
                descriptionUi.setText("");
                descriptionUi.setVisibility(View.GONE);
                marker.setTitle(marker.getTitle());
            }
        } catch (Exception e) {
            // A tag holding the wrong data type, a null type or an unparsable colour ends up here,
            // and the window falls back to the marker's own title.
            titleUi.setText(marker.getTitle());
            Log.e(Tag, "Error in Parsing data");
            e.printStackTrace();
        }

    }
}
