/*
 * Models one custom incident as mapped by Gson: each annotated field is bound to the JSON key of
 * the same name, while name and imageUrl64 carry no annotations. Besides plain getters and
 * setters, most fields have with-methods that set the value and return this, so a bean can be
 * built in one chained expression. The status and the pre- and post-note fields reuse nested types
 * of IncidentDetailsBean, and notes and units share CustomNotesBean.
 */
package com.welnevan.mobile.bean.customincident;

import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the lists and nested objects, so their runtime classes must be
 * Serializable too, or writing throws NotSerializableException.
 */
public class CustomIncidentsBean implements Serializable {
    @SerializedName("incidentStatus")
    @Expose
    private IncidentDetailsBean.IncidentStatus incidentStatus = null;
    @SerializedName("locations")
    @Expose
    private List<String> locations = null;
    @SerializedName("notes")
    @Expose
    private List<CustomNotesBean> notes = null;
    @SerializedName("units")
    @Expose
    private List<CustomNotesBean> units = null;
    @SerializedName("preNoteFields")
    @Expose
    private List<IncidentDetailsBean.PreNoteField> preNoteFields = null;
    @SerializedName("postNoteFields")
    @Expose
    private List<IncidentDetailsBean.PostNoteField> postNoteFields = null;
    private String name;
    private String imageUrl64;
    @SerializedName("incidentId")
    @Expose
    private String incidentId;
    @SerializedName("incidentTimestampUtc")
    @Expose
    private Integer incidentTimestampUtc;
    /**
     * Primitive doubles, so a missing key leaves 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("nature")
    @Expose
    private String nature;
    @SerializedName("fullAddress")
    @Expose
    private String fullAddress;
    @SerializedName("box")
    @Expose
    private String box;
    @SerializedName("agencyId")
    @Expose
    private String agencyId;

    public IncidentDetailsBean.IncidentStatus getIncidentStatus() {
        return incidentStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl64() {
        return imageUrl64;
    }

    public void setImageUrl64(String imageUrl64) {
        this.imageUrl64 = imageUrl64;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    /**
     * With-methods assign exactly as the setters do and return this, so calls chain, as in new
     * CustomIncidentsBean().withIncidentId(id).withNature(n).
     */
    public CustomIncidentsBean withIncidentId(String incidentId) {
        this.incidentId = incidentId;
        return this;
    }

    public Integer getIncidentTimestampUtc() {
        return incidentTimestampUtc;
    }

    public void setIncidentTimestampUtc(Integer incidentTimestampUtc) {
        this.incidentTimestampUtc = incidentTimestampUtc;
    }

    public CustomIncidentsBean withIncidentTimestampUtc(Integer incidentTimestampUtc) {
        this.incidentTimestampUtc = incidentTimestampUtc;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Takes an Integer, which is unboxed and widened to double: withLatitude(40) stores 40.0, a
     * fractional value cannot be passed this way, and a null argument throws NullPointerException.
     */
    public CustomIncidentsBean withLatitude(Integer latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same Integer unboxing as withLatitude; setLongitude is the path that accepts a fractional
     * double.
     */
    public CustomIncidentsBean withLongitude(Integer longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean.
     */
    public List<String> getLocations() {
        return locations;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public CustomIncidentsBean withLocations(List<String> locations) {
        this.locations = locations;
        return this;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public CustomIncidentsBean withNature(String nature) {
        this.nature = nature;
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public CustomIncidentsBean withFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public List<CustomNotesBean> getNotes() {
        return notes;
    }

    public void setNotes(List<CustomNotesBean> notes) {
        this.notes = notes;
    }

    public CustomIncidentsBean withNotes(List<CustomNotesBean> notes) {
        this.notes = notes;
        return this;
    }

    public List<CustomNotesBean> getUnits() {
        return units;
    }

    public void setUnits(List<CustomNotesBean> units) {
        this.units = units;
    }

    public CustomIncidentsBean withUnits(List<CustomNotesBean> units) {
        this.units = units;
        return this;
    }

    public List<IncidentDetailsBean.PreNoteField> getPreNoteFields() {
        return preNoteFields;
    }

    public void setPreNoteFields(List<IncidentDetailsBean.PreNoteField> preNoteFields) {
        this.preNoteFields = preNoteFields;
    }

    public CustomIncidentsBean withPreNoteFields(List<IncidentDetailsBean.PreNoteField> preNoteFields) {
        this.preNoteFields = preNoteFields;
        return this;
    }

    public List<IncidentDetailsBean.PostNoteField> getPostNoteFields() {
        return postNoteFields;
    }

    public void setPostNoteFields(List<IncidentDetailsBean.PostNoteField> postNoteFields) {
        this.postNoteFields = postNoteFields;
    }

    public CustomIncidentsBean withPostNoteFields(List<IncidentDetailsBean.PostNoteField> postNoteFields) {
        this.postNoteFields = postNoteFields;
        return this;
    }
}
