/*
 * Describes one map point, either parsed from JSON with a name, notes, coordinates and type and
 * group ids, or built directly from a LatLng, a title and an int photo value. The two paths fill
 * different fields. The JSON path sets mTitle from CommonName but leaves mPosition null. The
 * LatLng path leaves the JSON fields null or 0. toString prints only the JSON-path fields.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class MapDataModel {
    String CommonName, Notes;
    double Latitude, Longitude;
    int TypeID, GroupID;
    LatLng mPosition;

    /**
     * Gives the same -1 and "" defaults the JSON constructor uses for absent keys. mPosition,
     * mTitle and profilePhoto stay null or 0.
     */
    public MapDataModel() {
        CommonName = "";
        Notes = "";
        Latitude = -1;
        Longitude = -1;
        TypeID = -1;
        GroupID = -1;
    }

    /**
     * Only position, title and photo are set. CommonName and Notes stay null, and Latitude,
     * Longitude, TypeID and GroupID are 0, not the -1 the other constructors use.
     */
    public MapDataModel(LatLng mPosition, String mTitle, int profilePhoto) {
        this.mPosition = mPosition;
        this.mTitle = mTitle;
        this.profilePhoto = profilePhoto;
    }

    /**
     * These three fields are package-private with no accessors in this class, so only code in the
     * same package reads them directly.
     */
    String mSnippet;
    String mTitle;
    int profilePhoto;

    public MapDataModel(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            CommonName = jsonObject.isNull("CommonName") ? "" : jsonObject.getString("CommonName");
            Notes = jsonObject.isNull("Notes") ? "" : jsonObject.getString("Notes");
            // -1 stands for an absent coordinate, and the same rule applies to Longitude below.
            // Present values are read as doubles, so an integer like 40 becomes 40.0.
            Latitude = jsonObject.isNull("Latitude") ? -1 : jsonObject.getDouble("Latitude");
            Longitude = jsonObject.isNull("Longitude") ? -1 : jsonObject.getDouble("Longitude");
            TypeID = jsonObject.isNull("TypeID") ? -1 : jsonObject.getInt("TypeID");
            GroupID = jsonObject.isNull("GroupID") ? -1 : jsonObject.getInt("GroupID");
            // Copies the name into the title. mPosition is not built from Latitude and Longitude
            // here, so a JSON-built point has a null position.
            mTitle = CommonName;
        } catch (Exception e) {
            // A failure leaves the remaining fields unset. For example, bad Notes leaves the
            // coordinates at 0.0 and mTitle null.
            Log.e("TAG", "MapDataModel: " + e);
        }
    }

    public String getCommonName() {
        return CommonName;
    }

    public void setCommonName(String commonName) {
        CommonName = commonName;
    }


    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    /**
     * Returns brace-wrapped text with unquoted keys and values, for example {CommonName : Pump,
     * Notes : , Latitude : 40.5, Longitude : -1.0, TypeID : 2, GroupID : -1}. It is not JSON that
     * the string constructor could read back.
     */
    @Override
    public String toString() {
        return "{" +
                "CommonName : " + CommonName +
                ", Notes : " + Notes +
                ", Latitude : " + Latitude +
                ", Longitude : " + Longitude +
                ", TypeID : " + TypeID +
                ", GroupID : " + GroupID +
                '}';
    }
}
