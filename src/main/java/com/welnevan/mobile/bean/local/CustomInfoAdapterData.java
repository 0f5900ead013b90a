package com.welnevan.mobile.bean.local;

/**
 * Tag of a map marker, read by CustomInfoWindowAdapter to fill the info window.
 */
public class CustomInfoAdapterData {
    /**
     * CustomInfoWindowAdapter.TypeHydrants or CustomInfoWindowAdapter.TypeResponders.
     */
    private String type;
    /**
     * A HashMap<String, String> for a hydrant, a ResponderMapDataBean.Properties for a responder.
     */
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
