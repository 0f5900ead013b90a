package com.welnevan.mobile.interfaces;

import com.welnevan.mobile.bean.IncidentsBean;

/**
 * Callbacks for clicking a given incident or asking for more incidents.
 */
public interface IncidentClicks {
    void onClickIncident(IncidentsBean incidentsBean);

    void onIncidentMoreClick();

}
