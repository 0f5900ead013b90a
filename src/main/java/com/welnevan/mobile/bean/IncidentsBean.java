/*
 * Describes one incident for Gson: id, a UTC timestamp, coordinates, address, box, nature,
 * location strings, an IncidentStatus, notes, units and the pre- and post-note rows defined in
 * IncidentDetailsBean. Every field is keyed by its own name through @SerializedName and marked
 * @Expose. The class implements Serializable, and most fields have a plain setter plus a with...
 * variant that returns this for chaining. IncidentDetailsBean holds one of these, and HomeBean
 * keeps a list of them.
 */
package com.welnevan.mobile.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IncidentsBean implements Serializable {

    @SerializedName("preNoteFields")
    @Expose
    private List<IncidentDetailsBean.PreNoteField> preNoteFields = null;
    @SerializedName("postNoteFields")
    @Expose
    private List<IncidentDetailsBean.PostNoteField> postNoteFields = null;


    public List<IncidentDetailsBean.PreNoteField> getPreNoteFields() {
        return preNoteFields;
    }

    public void setPreNoteFields(List<IncidentDetailsBean.PreNoteField> preNoteFields) {
        this.preNoteFields = preNoteFields;
    }

    public IncidentsBean withPreNoteFields(List<IncidentDetailsBean.PreNoteField> preNoteFields) {
        this.preNoteFields = preNoteFields;
        return this;
    }

    public List<IncidentDetailsBean.PostNoteField> getPostNoteFields() {
        return postNoteFields;
    }

    public void setPostNoteFields(List<IncidentDetailsBean.PostNoteField> postNoteFields) {
        this.postNoteFields = postNoteFields;
    }

    public IncidentsBean withPostNoteFields(List<IncidentDetailsBean.PostNoteField> postNoteFields) {
        this.postNoteFields = postNoteFields;
        return this;
    }

    public IncidentDetailsBean.IncidentStatus getIncidentStatus() {
        return incidentStatus;
    }

    public void setIncidentStatus(IncidentDetailsBean.IncidentStatus incidentStatus) {
        this.incidentStatus = incidentStatus;
    }

    /**
     * Has no with... method, unlike most fields; use setIncidentStatus.
     */
    @SerializedName("incidentStatus")
    @Expose
    private IncidentDetailsBean.IncidentStatus incidentStatus = null;

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    @SerializedName("box")
    @Expose
    private String box;
    @SerializedName("incidentId")
    @Expose
    private String incidentId;
    /**
     * Boxed Integer: null when missing, and any value must fit in 32 bits, at most 2147483647.
     */
    @SerializedName("incidentTimestampUtc")
    @Expose
    private Integer incidentTimestampUtc;
    /**
     * Primitive double: absent coordinates read as 0.0, which is a real point.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("locations")
    @Expose
    private List<String> locations = null;
    @SerializedName("nature")
    @Expose
    private String nature;
    @SerializedName("fullAddress")
    @Expose
    private String fullAddress;
    @SerializedName("notes")
    @Expose
    private List<NotesBean> notes = null;
    @SerializedName("units")
    @Expose
    private List<UnitsBean> units = null;

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public IncidentsBean withIncidentId(String incidentId) {
        this.incidentId = incidentId;
        return this;
    }

    public Integer getIncidentTimestampUtc() {
        return incidentTimestampUtc;
    }

    public void setIncidentTimestampUtc(Integer incidentTimestampUtc) {
        this.incidentTimestampUtc = incidentTimestampUtc;
    }

    public IncidentsBean withIncidentTimestampUtc(Integer incidentTimestampUtc) {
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
     * Takes Integer where setLatitude takes double, so the value is unboxed and widened:
     * withLatitude(40) stores 40.0 and withLatitude(null) throws NullPointerException.
     */
    public IncidentsBean withLatitude(Integer latitude) {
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
     * Takes a double, so fractional values pass through unchanged, unlike withLatitude.
     */
    public IncidentsBean withLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Returns the live list, so changes the caller makes alter this incident.
     */
    public List<String> getLocations() {
        return locations;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public IncidentsBean withLocations(List<String> locations) {
        this.locations = locations;
        return this;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public IncidentsBean withNature(String nature) {
        this.nature = nature;
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public IncidentsBean withFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public List<NotesBean> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesBean> notes) {
        this.notes = notes;
    }

    public IncidentsBean withNotes(List<NotesBean> notes) {
        this.notes = notes;
        return this;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    /**
     * Stores the given list reference and returns this; no copy is made.
     */
    public IncidentsBean withUnits(List<UnitsBean> units) {
        this.units = units;
        return this;
    }

}
