/*
 * List entry for an alert channel that reports isSection() as false through the Item interface.
 * One constructor fills the channel fields: ID, prefix, alert status, sound file and repeat count.
 * The other fills the manual-alert fields: sound file, on flag, company and person IDs. Both set
 * summary and isCompanyAlert. Fields not covered by the chosen constructor stay null until a
 * setter is called.
 */
package com.welnevan.mobile.model;

import com.welnevan.mobile.constants.Item;

public class ChannelListModel implements Item {
	/**
	 * Neither constructor sets this, so it is null until setCompanyname is called.
	 */
	private String companyname;
	private String channelID;
	private String summary;
	private String prefix;

	private String alertStatus;
	private String soundFileName;
	/**
	 * The repeat count is held as text. This class does no numeric conversion.
	 */
	private String noOfTimesToPlaySound;
	private boolean isCompanyAlert;

	private String manualalertsoundfilename;// only for Manual Alerts
	private String aremanualalertson;// only for Manual Alerts
	private String getcompanyid;// only for Manual Alerts
	/**
	 * Filled from the person_id argument of the manual-alert constructor.
	 */
	private String getpersonid;

	/**
	 * Channel form: the manual-alert sound, on flag, company ID and person ID stay null.
	 */
	public ChannelListModel(String channelID, String summary, String prefix,
			String alertStatus, String soundFileName,
			String noOfTimesToPlaySound, boolean isCompanyAlert) {

		this.channelID = channelID;
		this.summary = summary;
		this.prefix = prefix;
		this.alertStatus = alertStatus;
		this.soundFileName = soundFileName;
		this.noOfTimesToPlaySound = noOfTimesToPlaySound;
		this.isCompanyAlert = isCompanyAlert;

	}

	/**
	 * Manual-alert form: channelID, prefix, alertStatus, soundFileName and noOfTimesToPlaySound
	 * stay null.
	 */
	public ChannelListModel(String summary, String manualalertsoundfilename,
			String aremanualalertson, String getcompanyid, String person_id,
			boolean isCompanyAlert) {

		this.summary = summary;
		this.isCompanyAlert = isCompanyAlert;
		this.manualalertsoundfilename = manualalertsoundfilename;
		this.aremanualalertson = aremanualalertson;
		this.getcompanyid = getcompanyid;
		this.getpersonid = person_id;
	}

	public String getManualalertsoundfilename() {
		return manualalertsoundfilename;
	}

	public void setManualalertsoundfilename(String manualalertsoundfilename) {
		this.manualalertsoundfilename = manualalertsoundfilename;
	}

	public String getAremanualalertson() {
		return aremanualalertson;
	}

	public void setAremanualalertson(String aremanualalertson) {
		this.aremanualalertson = aremanualalertson;
	}

	public String getGetcompanyid() {
		return getcompanyid;
	}

	public void setGetcompanyid(String getcompanyid) {
		this.getcompanyid = getcompanyid;
	}

	public String getNoOfTimesToPlaySound() {
		return noOfTimesToPlaySound;
	}

	public void setNoOfTimesToPlaySound(String noOfTimesToPlaySound) {
		this.noOfTimesToPlaySound = noOfTimesToPlaySound;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getAlertStatus() {
		return alertStatus;
	}

	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	public String getSoundFileName() {
		return soundFileName;
	}

	public void setSoundFileName(String soundFileName) {
		this.soundFileName = soundFileName;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getGetpersonid() {
		return getpersonid;
	}

	public void setGetpersonid(String getpersonid) {
		this.getpersonid = getpersonid;
	}

	public boolean isCompanyAlert() {
		return isCompanyAlert;
	}

	public void setCompanyAlert(boolean isCompanyAlert) {
		this.isCompanyAlert = isCompanyAlert;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	/**
	 * Always false, so every instance counts as an entry, never a section.
	 */
	@Override
	public boolean isSection() {
		return false;
	}

}
