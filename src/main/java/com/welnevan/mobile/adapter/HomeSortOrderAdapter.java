/*
 * Builds the home dashboard as a RecyclerView with one row per configured widget, each row being a
 * section such as incidents, messaging, schedule or riding board. getItemViewType maps a widget id
 * to a section and stores the widget's order in that section's public slot field.
 * onCreateViewHolder then compares the incoming view type against those slots to choose the layout
 * and holder, so getItemViewType must run for a position before its holder is created.
 * onBindViewHolder picks the bind call by holder class and hands each holder its part of the
 * shared HomeBean, or the status list for the responder section. Each section holder builds a
 * fresh child adapter on every bind and switches between its list and an empty-state text. Taps go
 * either to the listeners given to the constructor or to screens loaded through DashboardActivity.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.AllScheduleActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.DoorControlFragment;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.incidents.news.NewsListActivity;
import com.welnevan.mobile.bean.ApparatusStatus;
import com.welnevan.mobile.bean.BulletinsBean;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.CompanyassignmentItemData;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.NewsBean;
import com.welnevan.mobile.bean.QuickLinkBean;
import com.welnevan.mobile.bean.ResponderTotalsBean;
import com.welnevan.mobile.bean.RidingBoardGroup;
import com.welnevan.mobile.bean.RidingBoardItemData;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UpcomingEventBean;
import com.welnevan.mobile.bean.UpcomingStatusChanges;
import com.welnevan.mobile.bean.WidgetLayout;
import com.welnevan.mobile.fragment.HomeFragment;
import com.welnevan.mobile.interfaces.BulletinBoardListener;
import com.welnevan.mobile.interfaces.ChiefAttendanceListener;
import com.welnevan.mobile.interfaces.ChiefResponderAdapterListener;
import com.welnevan.mobile.interfaces.IncidentClicks;
import com.welnevan.mobile.interfaces.MessageClicks;
import com.welnevan.mobile.interfaces.NewsClick;
import com.welnevan.mobile.interfaces.RidingBoardListener;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.interfaces.ViewApparautusListener;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The widget list, the bean and the listeners are held by reference for the life of the adapter,
 * and this class has no setter for the list or the bean, so every bind reads whatever those same
 * objects hold at that moment.
 */
public class HomeSortOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private HomeBean bean;
    private ArrayList<WidgetLayout> mWidgetLayoutList;
    /**
     * Section slots used as view types. Each starts at -1 and takes the order of the widget that
     * maps to its section when getItemViewType runs. A slot still at -1 has no row, and
     * RecyclerView only passes back types that getItemViewType returned, so a -1 slot is never
     * matched in onCreateViewHolder. The slots are public and change during layout, so outside
     * writes would change which layout a later view type inflates.
     */
    public int RESPONDSTATUS = -1, INCIDENTS = -1, TONE_ALERTS = -1, CHIEF_RESPONDERS = -1, BULLETIN_BOARD = -1,
            CHIEF_MESSAGING = -1, UPCOMING_EVENTS = -1, CHIEF_ATTENDANCE = -1, APPARATUS_STATUS = -1, NEWS = -1,
            CURRENT_SCHEDULE = -1, RIDING_BOARD = -1, DOOR_CONTROL_MENU_ITEM = -1, QUICK_LINKS = -1;
    /**
     * Click callbacks that the section holders forward to. They are called without null checks, so
     * any section whose controls can be tapped needs its listener supplied here.
     */
    public IncidentClicks incidentClicks;
    public RidingBoardListener ridingBoardListener;
    public StatusClick statusClickListener;
    public ChiefResponderAdapterListener chiefResponderAdapterListener;
    public BulletinBoardListener bulletinBoardListener;
    public MessageClicks messageClickListener;
    public ChiefAttendanceListener chiefAttendanceListener;
    public NewsClick newsClicks;
    public ViewApparautusListener viewApparautusClicks;
    /**
     * Status choices drawn by the responder status section. When no saved status exists, this list
     * is also searched for the entry to show as current.
     */
    public ArrayList<StatusChoicesBean> statusList;

    /**
     * Stores each argument as given, with no copies. Later changes to the widget list, status list
     * or bean objects therefore show up the next time a row is bound. Null listeners are accepted
     * here and only fail when their control is tapped.
     */
    public HomeSortOrderAdapter(Context context, ArrayList<WidgetLayout> mWidgetLayoutList, ArrayList<StatusChoicesBean> statusList, HomeBean bean, IncidentClicks incidentClicks, RidingBoardListener ridingBoardListener, StatusClick statusClickListener, ChiefResponderAdapterListener chiefResponderAdapterListener, BulletinBoardListener bulletinBoardListener, MessageClicks messageClickListener, ChiefAttendanceListener chiefAttendanceListener, NewsClick newsClicks, ViewApparautusListener viewApparautusClicks) {
        this.context = context;
        this.mWidgetLayoutList = mWidgetLayoutList;
        this.statusList = statusList;
        this.bean = bean;
        this.incidentClicks = incidentClicks;
        this.ridingBoardListener = ridingBoardListener;
        this.statusClickListener = statusClickListener;
        this.chiefResponderAdapterListener = chiefResponderAdapterListener;
        this.bulletinBoardListener = bulletinBoardListener;
        this.messageClickListener = messageClickListener;
        this.chiefAttendanceListener = chiefAttendanceListener;
        this.newsClicks = newsClicks;
        this.viewApparautusClicks = viewApparautusClicks;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty default layout is inflated first and kept only when viewType matches none of
        // the section slots below. Every other branch replaces it with a section layout and its
        // holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_home_view_layout, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        // The slots are checked top to bottom, and the first one equal to viewType wins. For
        // example, a tone alert widget with order 3 sets TONE_ALERTS to 3 in getItemViewType, so
        // type 3 arrives here and inflates row_home_tone_alert_section with a ToneAlertViewHolder.
        // clearSectionOrder keeps two slots from holding the same value, so the order of this
        // chain only matters if the slots are changed from outside.
        if (viewType == RESPONDSTATUS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_responder_status_section, parent, false);
            vh = new ResponderStatusViewHolder(sectionView);
        } else if (viewType == INCIDENTS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_incidents_section, parent, false);
            vh = new IncidentsViewHolder(sectionView);
        } else if (viewType == QUICK_LINKS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_quick_links_section, parent, false);
            vh = new QuickLinksViewHolder(sectionView);
        } else if (viewType == TONE_ALERTS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_tone_alert_section, parent, false);
            vh = new ToneAlertViewHolder(sectionView);
        } else if (viewType == CHIEF_RESPONDERS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_chief_responders_section, parent, false);
            vh = new ChiefRespondersViewHolder(sectionView);
        } else if (viewType == BULLETIN_BOARD) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_bulletin_board_section, parent, false);
            vh = new BulletinBoardViewHolder(sectionView);
        } else if (viewType == CHIEF_MESSAGING) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_chief_messaging_section, parent, false);
            vh = new ChiefMessagingViewHolder(sectionView);
        } else if (viewType == UPCOMING_EVENTS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_upcoming_events, parent, false);
            vh = new UpcomingEventsViewHolder(sectionView);
        } else if (viewType == CHIEF_ATTENDANCE) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_chief_attendance_section, parent, false);
            vh = new ChiefAttendanceViewHolder(sectionView);
        } else if (viewType == APPARATUS_STATUS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_apparatus_status_section, parent, false);
            vh = new ApperatusStatusViewHolder(sectionView);
        } else if (viewType == NEWS) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_news_section, parent, false);
            vh = new NewsViewHolder(sectionView);
        } else if (viewType == CURRENT_SCHEDULE) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_current_schedule_section, parent, false);
            vh = new CurrentScheduleViewHolder(sectionView);
        } else if (viewType == RIDING_BOARD) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_riding_board_section, parent, false);
            vh = new RidingBoardViewHolder(sectionView);
        }else if(viewType == DOOR_CONTROL_MENU_ITEM){
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_door_control_section, parent, false);
            vh = new GetDoorViewHolder(sectionView);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each holder is marked not recyclable, so a section scrolled off screen is dropped
        // instead of being reused for a row of another type. Each bind still builds its child
        // adapters anew rather than relying on state from an earlier bind.
        holder.setIsRecyclable(false);
        // Dispatch goes by holder class, not by position. Every holder of one type therefore gets
        // the same bean getter whatever its row, and the widget order affects only which holder
        // exists. The checks are separate ifs, but a holder has one class, so only one of them
        // runs. Every branch except responder status and door control reads bean, so bean must be
        // non-null once any other section is shown.
        if (holder instanceof ResponderStatusViewHolder) {
            ((ResponderStatusViewHolder) holder).bindItems();
        }
        if (holder instanceof IncidentsViewHolder) {
            ((IncidentsViewHolder) holder).bindItems(bean.getIncidents());
        }
        if (holder instanceof QuickLinksViewHolder) {
            ((QuickLinksViewHolder) holder).bindItems(bean.getQuickLinks());
        }
        if (holder instanceof ToneAlertViewHolder) {
            ((ToneAlertViewHolder) holder).bindItems(bean.getToneAlerts());
        }
        if (holder instanceof ChiefRespondersViewHolder) {
            ((ChiefRespondersViewHolder) holder).bindItems(bean.getResponderTotals(), bean.getUpcomingStatusChanges());
        }
        if (holder instanceof BulletinBoardViewHolder) {
            ((BulletinBoardViewHolder) holder).bindItems(bean.getBulletins());
        }
        if (holder instanceof ChiefMessagingViewHolder) {
            ((ChiefMessagingViewHolder) holder).bindItems(bean.getChiefMessages());
        }
        if (holder instanceof UpcomingEventsViewHolder) {
            ((UpcomingEventsViewHolder) holder).bindItems(bean.getUpcomingEvents());
        }
        if (holder instanceof ChiefAttendanceViewHolder) {
            ((ChiefAttendanceViewHolder) holder).bindItems(bean.getNumClockedInPersonnel());
        }
        if (holder instanceof ApperatusStatusViewHolder) {
            ((ApperatusStatusViewHolder) holder).bindItems(bean.getApparatusStatus());
        }
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bindItems(bean.getNews());
        }
        if (holder instanceof CurrentScheduleViewHolder) {
            ((CurrentScheduleViewHolder) holder).bindItems(bean.getCurrentSchedule());
        }
        if (holder instanceof RidingBoardViewHolder) {
            ((RidingBoardViewHolder) holder).bindItems(bean.getRidingBoards());
        }
        if(holder instanceof GetDoorViewHolder){
            ((GetDoorViewHolder) holder).bindItems();
        }


    }

    @Override
    public int getItemCount() {
        // A null widget list gives zero rows. RecyclerView then never calls getItemViewType, whose
        // own size check would otherwise dereference the list.
        if (mWidgetLayoutList != null) {
            return mWidgetLayoutList.size();
        }
        return 0;
    }

    // The view type is the widget's order; each section remembers the order it was given.
    @Override
    public int getItemViewType(int position) {
        // An empty list skips the mapping and falls through to the type 0 return at the end.
        if (mWidgetLayoutList.size() > 0) {
            // Maps the widget id to a section and records the widget's order as that section's
            // view type. For example, widget 17 with order 4 sets BULLETIN_BOARD to 4 and returns
            // 4, and onCreateViewHolder then builds a bulletin board holder for type 4. Orders
            // must differ between widgets. Any other section still holding this order is cleared
            // first, so the widget asked about last decides the section for that type.
            clearSectionOrder(mWidgetLayoutList.get(position).getOrder());
            // Widget ids are fixed numbers tied to sections here: 13 responder status, 14
            // incidents, 50 quick links, 15 tone alerts, 16 chief responders, 17 bulletin board,
            // 18 chief messaging, 19 upcoming events, 20 chief attendance, 21 apparatus status, 22
            // news, 23 current schedule, 24 riding board and 40 door control. An id not in this
            // list gets the default row.
            switch (mWidgetLayoutList.get(position).getWidgetId()) {
                case 13: {
                    // With order 0 this widget takes the incidents slot, so it is drawn with the
                    // incidents layout and the incidents data. Any non-zero order becomes the
                    // responder status type.
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        RESPONDSTATUS = mWidgetLayoutList.get(position).getOrder();
                        return RESPONDSTATUS;

                    } else {
                        INCIDENTS = mWidgetLayoutList.get(position).getOrder();
                        return INCIDENTS;
                    }
                }
                case 14: {
                    // Incidents is the one section that takes its slot with no zero check. An
                    // incidents widget at order 0 sets INCIDENTS to 0 and returns 0, and
                    // onCreateViewHolder then matches INCIDENTS for type 0 and builds an incidents
                    // holder rather than the default row.
                    INCIDENTS = mWidgetLayoutList.get(position).getOrder();
                    return INCIDENTS;


                }
                case 50: {
                    // From this case on, a section takes its slot only for a non-zero order. A
                    // widget with order 0 ends at the type 0 return below without setting any
                    // slot.
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        QUICK_LINKS = mWidgetLayoutList.get(position).getOrder();
                        return QUICK_LINKS;
                    }
                }
                case 15: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        TONE_ALERTS = mWidgetLayoutList.get(position).getOrder();
                        return TONE_ALERTS;
                    }
                }
                case 16: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        CHIEF_RESPONDERS = mWidgetLayoutList.get(position).getOrder();
                        return CHIEF_RESPONDERS;
                    }
                }
                case 17: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        BULLETIN_BOARD = mWidgetLayoutList.get(position).getOrder();
                        return BULLETIN_BOARD;
                    }
                }

                case 18: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        CHIEF_MESSAGING = mWidgetLayoutList.get(position).getOrder();
                        return CHIEF_MESSAGING;
                    }
                }
                case 19: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        UPCOMING_EVENTS = mWidgetLayoutList.get(position).getOrder();
                        return UPCOMING_EVENTS;
                    }
                }
                case 20: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        CHIEF_ATTENDANCE = mWidgetLayoutList.get(position).getOrder();
                        return CHIEF_ATTENDANCE;
                    }
                }
                case 21: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        APPARATUS_STATUS = mWidgetLayoutList.get(position).getOrder();
                        return APPARATUS_STATUS;
                    }
                }
                case 22: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        NEWS = mWidgetLayoutList.get(position).getOrder();
                        return NEWS;
                    }
                }
                case 23: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        CURRENT_SCHEDULE = mWidgetLayoutList.get(position).getOrder();
                        return CURRENT_SCHEDULE;
                    }
                }
                case 24: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        RIDING_BOARD = mWidgetLayoutList.get(position).getOrder();
                        return RIDING_BOARD;
                    }
                }
                case 40: {
                    if (mWidgetLayoutList.get(position).getOrder() != 0) {
                        DOOR_CONTROL_MENU_ITEM = mWidgetLayoutList.get(position).getOrder();
                        return DOOR_CONTROL_MENU_ITEM;
                    }
                }
            }
        }


        // Any widget id not listed here gets view type 0. In onCreateViewHolder that becomes the
        // empty default row, since no section field is left holding 0.
        clearSectionOrder(0);
        return 0;
    }

    /**
     * Resets to -1 every slot that currently equals order, so one view type points to at most one
     * section. Example: NEWS holds 6 from an earlier call and the widget now at this position is a
     * riding board with order 6. NEWS goes back to -1 before RIDING_BOARD becomes 6, so
     * onCreateViewHolder, which checks NEWS before RIDING_BOARD, builds a riding board holder for
     * type 6.
     */
    private void clearSectionOrder(int order) {
        if (RESPONDSTATUS == order) RESPONDSTATUS = -1;
        if (INCIDENTS == order) INCIDENTS = -1;
        if (TONE_ALERTS == order) TONE_ALERTS = -1;
        if (CHIEF_RESPONDERS == order) CHIEF_RESPONDERS = -1;
        if (BULLETIN_BOARD == order) BULLETIN_BOARD = -1;
        if (CHIEF_MESSAGING == order) CHIEF_MESSAGING = -1;
        if (UPCOMING_EVENTS == order) UPCOMING_EVENTS = -1;
        if (CHIEF_ATTENDANCE == order) CHIEF_ATTENDANCE = -1;
        if (APPARATUS_STATUS == order) APPARATUS_STATUS = -1;
        if (NEWS == order) NEWS = -1;
        if (CURRENT_SCHEDULE == order) CURRENT_SCHEDULE = -1;
        if (RIDING_BOARD == order) RIDING_BOARD = -1;
        if (DOOR_CONTROL_MENU_ITEM == order) DOOR_CONTROL_MENU_ITEM = -1;
        if (QUICK_LINKS == order) QUICK_LINKS = -1;
    }

    /**
     * Holder for the empty default row, used when a view type matches no section slot. It has no
     * bind step, and onBindViewHolder leaves it as inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /*1. Responder status*/
    public class ResponderStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views are looked up once in the constructor, and bindItems only fills them.
         */
        private TextView txtViewResponders, tvCurrentStatus, tvNoStatus;
        private RecyclerView rvCurrentStatus;
        private LinearLayout llStatus;

        public ResponderStatusViewHolder(View itemView) {
            super(itemView);
            txtViewResponders = itemView.findViewById(R.id.txtViewResponders);
            llStatus = itemView.findViewById(R.id.ll_status);
            tvCurrentStatus = itemView.findViewById(R.id.tv_current_status);
            rvCurrentStatus = itemView.findViewById(R.id.rvCurrentStatus);
            tvNoStatus = itemView.findViewById(R.id.tv_no_status);

            // Only the view-responders text is wired here. The status choices get
            // statusClickListener through the CurrentStatusAdapter built in bindItems.
            txtViewResponders.setOnClickListener(this);
        }

        /**
         * Reads the adapter's statusList field rather than bean, so this section shows the list
         * given to the constructor.
         */
        public void bindItems() {
            // A new horizontal layout manager and a new CurrentStatusAdapter are set on every
            // bind, so the row shows no leftover state from an earlier bind.
            LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rvCurrentStatus.setLayoutManager(llm);
            CurrentStatusAdapter mAdapter = new CurrentStatusAdapter(context, statusList, true, statusClickListener);
            rvCurrentStatus.setAdapter(mAdapter);


            // A null or empty list hides the whole status block and shows the no-status text
            // instead. The adapter above is still attached either way.
            if (statusList != null && (!statusList.isEmpty())) {
                llStatus.setVisibility(View.VISIBLE);
                tvNoStatus.setVisibility(View.GONE);
            } else {
                llStatus.setVisibility(View.GONE);
                tvNoStatus.setVisibility(View.VISIBLE);
            }

            // The current status is chosen in three steps: the one Utils reports as saved, else
            // the first entry flagged selected, else the first entry. Example: with nothing saved
            // and entries Available and Busy, with Busy selected, Busy is shown; with no flag set,
            // Available is shown. If all three steps give nothing, the label keeps whatever the
            // layout set.
            StatusChoicesBean statusChoicesBean = Utils.getUtilSelectedStatus(context);
            if (statusChoicesBean == null) {
                if (statusList != null) {
                    for (StatusChoicesBean choicesBean : statusList) {
                        if (choicesBean.isSelected()) {
                            statusChoicesBean = choicesBean;
                            break;
                        }
                    }
                }
                if (statusChoicesBean == null && statusList != null && !statusList.isEmpty()) {
                    statusChoicesBean = statusList.get(0);
                }
            }
            if (statusChoicesBean != null) {
                // The stored hex is expected without a leading '#', which is added here, so FF0000
                // becomes #FF0000 for Color.parseColor. Colour and name are each applied only when
                // Utils.isValidString accepts them, so one can be set while the other is left
                // unchanged.
                if (Utils.isValidString(statusChoicesBean.getHexColor()))
                    tvCurrentStatus.setTextColor(Color.parseColor("#" + statusChoicesBean.getHexColor()));

                if (Utils.isValidString(statusChoicesBean.getName()))
                    tvCurrentStatus.setText(statusChoicesBean.getName());
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.txtViewResponders) {
                // Calls the same listener method as the view-responders link in the chief
                // responders section, so both sections lead to the same place.
                chiefResponderAdapterListener.chiefResponderViewResponders();
            }
        }
    }

    /*2. Incidents Display*/
    public class IncidentsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtIncidentsMore;
        private TextView tvNoIncident;
        private RecyclerView rvIncidents;


        public IncidentsViewHolder(View itemView) {
            super(itemView);
            rvIncidents = itemView.findViewById(R.id.rvIncidents);
            tvNoIncident = itemView.findViewById(R.id.tv_no_incident);

            txtIncidentsMore = itemView.findViewById(R.id.txtIncidentsMore);

            // The "more" link is wired once in the constructor because it does not depend on the
            // bound list. It shares incidentClicks with the incident rows, which get it through
            // IncidentsAdapter.
            txtIncidentsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    incidentClicks.onIncidentMoreClick();
                }
            });

        }

        public void bindItems(ArrayList<IncidentsBean> incidentsList) {
            // Each bind first writes the incident list to shared preferences as JSON under
            // incident_list, so the stored copy always matches the last list bound. Gson writes a
            // null list as the JSON literal null.
            SharedPref.saveStringValue(context, "incident_list", new Gson().toJson(incidentsList));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvIncidents.setLayoutManager(mLayoutManager);
            // The true flag and the SORT_ORDER tag are passed to IncidentsAdapter as they are, and
            // the click listener is shared with the section's more link.
            rvIncidents.setAdapter(new IncidentsAdapter(context, incidentsList, true, incidentClicks, "SORT_ORDER"));

            // A null and an empty list are treated the same: the list is hidden and the
            // no-incident text shows. The adapter has already been set, so the RecyclerView holds
            // one in both cases.
            if (incidentsList != null && (!incidentsList.isEmpty())) {
                rvIncidents.setVisibility(View.VISIBLE);
                tvNoIncident.setVisibility(View.GONE);
            } else {
                rvIncidents.setVisibility(View.GONE);
                tvNoIncident.setVisibility(View.VISIBLE);
            }
        }
    }

    /*3.Quick Links*/
    public class QuickLinksViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvQuick;
        private TextView tvNoQuick;

        public QuickLinksViewHolder(View itemView) {
            super(itemView);
            rvQuick = itemView.findViewById(R.id.rvQuick);
            tvNoQuick = itemView.findViewById(R.id.tv_no_quick);
        }

        /**
         * Quick links have no header action; bind only sets the list and its empty-state text.
         */
        public void bindItems(ArrayList<QuickLinkBean> quickLinkBeans) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvQuick.setLayoutManager(mLayoutManager);
            // QuickLinksAdapter gets no listener from this class, so any taps on the links are
            // handled inside that adapter.
            rvQuick.setAdapter(new QuickLinksAdapter(context, quickLinkBeans));

            if (quickLinkBeans != null && (!quickLinkBeans.isEmpty())) {
                rvQuick.setVisibility(View.VISIBLE);
                tvNoQuick.setVisibility(View.GONE);
            } else {
                rvQuick.setVisibility(View.GONE);
                tvNoQuick.setVisibility(View.VISIBLE);
            }
        }
    }

    /*5.Tone Alert*/
    public class ToneAlertViewHolder extends RecyclerView.ViewHolder {
        private TextView txtToneAlertMore;
        private TextView tvNoToneAlert;
        private RecyclerView rvChiefToneAlert;


        public ToneAlertViewHolder(View itemView) {
            super(itemView);
            tvNoToneAlert = itemView.findViewById(R.id.tv_no_tone_alert);
            rvChiefToneAlert = itemView.findViewById(R.id.rvChiefToneAlert);
            txtToneAlertMore = itemView.findViewById(R.id.txtToneAlertMore);

            // The link needs context to be a DashboardActivity, or the cast fails when it is
            // tapped. It loads a new ToneAlertActivity through loadHomeFragment with the flags
            // true and false, the same flags used by the other sections that open a screen.
            txtToneAlertMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DashboardActivity) context).loadHomeFragment(new ToneAlertActivity(), true, false);

                }
            });
        }

        public void bindItems(ArrayList<ToneAlertsBean> toneAlertsList) {
            // The tone alert list is saved under tone_list as JSON on each bind, before the list
            // is drawn. This section uses the item view's context rather than the adapter's
            // context.
            SharedPref.saveStringValue(itemView.getContext(), "tone_list", new Gson().toJson(toneAlertsList));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            rvChiefToneAlert.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The true flag is passed to ToneAlertsAdapter as it is. No listener is given, so row
            // taps are up to that adapter.
            ToneAlertsAdapter adapter = new ToneAlertsAdapter(itemView.getContext(), toneAlertsList, true);
            rvChiefToneAlert.setAdapter(adapter);


            if (toneAlertsList != null && (!toneAlertsList.isEmpty())) {
                rvChiefToneAlert.setVisibility(View.VISIBLE);
                tvNoToneAlert.setVisibility(View.GONE);
            } else {
                rvChiefToneAlert.setVisibility(View.GONE);
                tvNoToneAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    /*6. Chief Responders*/
    public class ChiefRespondersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtViewResponders2;
        private Button btnViewAddStatus, btnViewEditStatus;
        private RecyclerView rvTotalResponder, rvUpcomingStatus;
        private TextView tvNoTotalResponder, tvNoUpcomingStatus;

        public ChiefRespondersViewHolder(View itemView) {
            super(itemView);
            tvNoTotalResponder = itemView.findViewById(R.id.tv_no_total_responder);
            rvTotalResponder = itemView.findViewById(R.id.rvTotalResponder);
            rvUpcomingStatus = itemView.findViewById(R.id.rv_upcoming_status);
            tvNoUpcomingStatus = itemView.findViewById(R.id.tv_no_upcoming_status);
            txtViewResponders2 = itemView.findViewById(R.id.txtViewResponders2);
            btnViewEditStatus = itemView.findViewById(R.id.btnViewEditStatus);
            btnViewAddStatus = itemView.findViewById(R.id.btnViewAddStatus);

            // All three controls share this holder's onClick, which routes by view id.
            btnViewAddStatus.setOnClickListener(this);
            btnViewEditStatus.setOnClickListener(this);
            txtViewResponders2.setOnClickListener(this);

        }

        /**
         * Binds two separate lists, upcoming status changes and responder totals, each with its
         * own empty-state text. One part can show its list while the other shows its empty
         * message.
         */
        public void bindItems(ArrayList<ResponderTotalsBean> responderList, ArrayList<UpcomingStatusChanges> upcomingStatusList) {

            rvUpcomingStatus.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            UpcomingStatusAdapter adapter = new UpcomingStatusAdapter(itemView.getContext(), upcomingStatusList);
            rvUpcomingStatus.setAdapter(adapter);

            if (upcomingStatusList != null && (!upcomingStatusList.isEmpty())) {
                rvUpcomingStatus.setVisibility(View.VISIBLE);
                tvNoUpcomingStatus.setVisibility(View.GONE);
            } else {
                rvUpcomingStatus.setVisibility(View.GONE);
                tvNoUpcomingStatus.setVisibility(View.VISIBLE);
            }

            rvTotalResponder.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // TotalResponderAdapter gets the responder totals and the true flag but no listener.
            // The section's only actions are the three controls wired in the constructor.
            TotalResponderAdapter adapter1 = new TotalResponderAdapter(itemView.getContext(), responderList, true);
            rvTotalResponder.setAdapter(adapter1);

            if (responderList != null && (!responderList.isEmpty())) {
                rvTotalResponder.setVisibility(View.VISIBLE);
                tvNoTotalResponder.setVisibility(View.GONE);
            } else {
                rvTotalResponder.setVisibility(View.GONE);
                tvNoTotalResponder.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {

            // Each id maps to its own method on chiefResponderAdapterListener: add status change,
            // edit status change, or view responders. An id not listed here does nothing.
            switch (view.getId()) {
                case R.id.btnViewAddStatus:
                    chiefResponderAdapterListener.chiefResponderAddStatusChange();
                    break;
                case R.id.btnViewEditStatus:
                    chiefResponderAdapterListener.chiefResponderEditStatusChange();
                    break;
                case R.id.txtViewResponders2:
                    chiefResponderAdapterListener.chiefResponderViewResponders();
                    break;
            }
        }
    }

    /*7.Bulletin Board*/
    public class BulletinBoardViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvAddBulletin;
        private TextView tvNoBulletin;
        private RecyclerView rvBulletin;

        public BulletinBoardViewHolder(View itemView) {
            super(itemView);
            imvAddBulletin = itemView.findViewById(R.id.imvAddBulletin);
            tvNoBulletin = itemView.findViewById(R.id.tv_no_bulletin);
            rvBulletin = itemView.findViewById(R.id.rvBulletin);

            // The add icon is wired once in the constructor because its action does not depend on
            // the bound list. bulletinBoardListener must be set before it is tapped.
            imvAddBulletin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bulletinBoardListener.onBulletinAddClick();
                }
            });
        }

        public void bindItems(ArrayList<BulletinsBean> bulletinList) {
            rvBulletin.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // BulletinBoardAdapter gets no listener from here, so this section passes only the add
            // action to bulletinBoardListener.
            BulletinBoardAdapter adapter = new BulletinBoardAdapter(itemView.getContext(), bulletinList, true);
            rvBulletin.setAdapter(adapter);

            if (bulletinList != null && (!bulletinList.isEmpty())) {
                rvBulletin.setVisibility(View.VISIBLE);
                tvNoBulletin.setVisibility(View.GONE);
            } else {
                rvBulletin.setVisibility(View.GONE);
                tvNoBulletin.setVisibility(View.VISIBLE);
            }
        }
    }

    /*8.Chief Messaging*/
    public class ChiefMessagingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button btnViewAllMessages, btnSendMessage;
        private RecyclerView rvChiefMessaging;
        private TextView tvNoMessage;

        public ChiefMessagingViewHolder(View itemView) {
            super(itemView);
            tvNoMessage = itemView.findViewById(R.id.tv_no_message);
            rvChiefMessaging = itemView.findViewById(R.id.rvChiefMessaging);
            btnViewAllMessages = itemView.findViewById(R.id.btnViewAllMessages);
            btnSendMessage = itemView.findViewById(R.id.btnSendMessage);

            // Both buttons share this holder's onClick, which routes by view id to
            // messageClickListener.
            btnSendMessage.setOnClickListener(this);
            btnViewAllMessages.setOnClickListener(this);
        }

        public void bindItems(ArrayList<ChiefMessagesBean> messageList) {

            // The message list is saved under message_list as JSON on each bind.
            // messageClickListener is also given to the rows, so row taps and the two buttons
            // reach the same listener.
            SharedPref.saveStringValue(itemView.getContext(), "message_list", new Gson().toJson(messageList));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            rvChiefMessaging.setLayoutManager(mLayoutManager);
            ChiefMessagingAdapter adapter = new ChiefMessagingAdapter(itemView.getContext(), messageList, true, messageClickListener);
            rvChiefMessaging.setAdapter(adapter);

            if (messageList != null && (!messageList.isEmpty())) {
                rvChiefMessaging.setVisibility(View.VISIBLE);
                tvNoMessage.setVisibility(View.GONE);
            } else {
                rvChiefMessaging.setVisibility(View.GONE);
                tvNoMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // View all and send each map to their own callback on messageClickListener. Other ids
            // are ignored.
            switch (view.getId()) {
                case R.id.btnViewAllMessages:
                    messageClickListener.onViewAllMessageClick();
                    break;
                case R.id.btnSendMessage:
                    messageClickListener.onSendMessageClick();
                    break;
            }
        }
    }

    /*9.Upcoming Events*/
    public class UpcomingEventsViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvUpcomingEvents;
        private TextView tvNoUpcomingEvent;

        public UpcomingEventsViewHolder(View itemView) {
            super(itemView);
            tvNoUpcomingEvent = itemView.findViewById(R.id.tv_no_upcoming_event);
            rvUpcomingEvents = itemView.findViewById(R.id.rvUpcomingEvents);
        }

        /**
         * Upcoming events has no header action, and the list is passed to the adapter with the
         * true flag and no listener.
         */
        public void bindItems(ArrayList<UpcomingEventBean> eventsList) {
            rvUpcomingEvents.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            UpcomingEventsAdapter adapter = new UpcomingEventsAdapter(itemView.getContext(), eventsList, true);
            rvUpcomingEvents.setAdapter(adapter);

            if (eventsList != null && (!eventsList.isEmpty())) {
                rvUpcomingEvents.setVisibility(View.VISIBLE);
                tvNoUpcomingEvent.setVisibility(View.GONE);
            } else {
                rvUpcomingEvents.setVisibility(View.GONE);
                tvNoUpcomingEvent.setVisibility(View.VISIBLE);
            }
        }
    }

    /*10.Chief attendance*/
    public class ChiefAttendanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtMyAvailability, txtUnscheduleClockIn, txtScheduleClockIn, txtClockOut;
        private TextView txtNumClockedInPersonnel;

        public ChiefAttendanceViewHolder(View itemView) {
            super(itemView);
            txtMyAvailability = itemView.findViewById(R.id.txtMyAvailability);
            txtUnscheduleClockIn = itemView.findViewById(R.id.txtUnscheduleClockIn);
            txtScheduleClockIn = itemView.findViewById(R.id.txtScheduleClockIn);
            txtClockOut = itemView.findViewById(R.id.txtClockOut);
            txtNumClockedInPersonnel = itemView.findViewById(R.id.txtNumClockedInPersonnel);


            // All five texts share this holder's onClick, including the clocked-in count, which is
            // itself tappable.
            txtMyAvailability.setOnClickListener(this);
            txtUnscheduleClockIn.setOnClickListener(this);
            txtScheduleClockIn.setOnClickListener(this);
            txtClockOut.setOnClickListener(this);
            txtNumClockedInPersonnel.setOnClickListener(this);
        }

        public void bindItems(int numClockedInPersonnel) {

            // The count is the only part driven by data. For example, 5 gives "5 " followed by the
            // num_clocked_in_personal string, and a count of 0 still shows as "0 " plus that
            // string.
            txtNumClockedInPersonnel.setText(numClockedInPersonnel + " " + context.getString(R.string.num_clocked_in_personal));
        }

        @Override
        public void onClick(View view) {
            // Each text routes to its own chiefAttendanceListener method. The listener is called
            // with no null check, so it must be set whenever this section is shown.
            switch (view.getId()) {
                case R.id.txtMyAvailability:
                    chiefAttendanceListener.onChiefMyAvailabilityClick();
                    break;
                case R.id.txtUnscheduleClockIn:
                    chiefAttendanceListener.onChiefAttendanceUnscheduleClockClick();
                    break;
                case R.id.txtScheduleClockIn:
                    chiefAttendanceListener.onChiefAttendanceScheduleClockClick();
                    break;
                case R.id.txtClockOut:
                    chiefAttendanceListener.onChiefAttendanceClockOutClick();
                    break;
                case R.id.txtNumClockedInPersonnel:
                    chiefAttendanceListener.onChiefAttendanceClockInPersonalClick();
                    break;
            }
        }
    }

    /*Apparatus status display*/
    public class ApperatusStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvViewAppatatus, tvViewAppatus;
        private RecyclerView rvViewAppatatus;

        public ApperatusStatusViewHolder(View itemView) {
            super(itemView);
            tvViewAppatatus = itemView.findViewById(R.id.tvViewAppatatus);
            rvViewAppatatus = itemView.findViewById(R.id.rvViewAppatatus);
            tvViewAppatus = itemView.findViewById(R.id.tv_viewAppatus);


        }

        public void bindItems(ArrayList<ApparatusStatus> statusList) {
            // The click listener is attached on each bind rather than in the constructor. The
            // view-apparatus text is the only control that leads to viewApparautusClicks.
            tvViewAppatatus.setOnClickListener(this);

            String boardName = SharedPref.getStringValue(itemView.getContext(), "saved_board");
            BulletinsBean bulletinsBean = new Gson().fromJson(boardName, BulletinsBean.class);
            // The apparatus list is saved under apparatus_list as JSON on each bind before the
            // list is drawn.
            SharedPref.saveStringValue(itemView.getContext(), "apparatus_list", new Gson().toJson(statusList));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            rvViewAppatatus.setLayoutManager(mLayoutManager);
            ApparatusAdapter adapter = new ApparatusAdapter(itemView.getContext(), statusList);
            rvViewAppatatus.setAdapter(adapter);

            if (statusList != null && (!statusList.isEmpty())) {
                rvViewAppatatus.setVisibility(View.VISIBLE);
                tvViewAppatus.setVisibility(View.GONE);
            } else {
                rvViewAppatatus.setVisibility(View.GONE);
                tvViewAppatus.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onClick(View view) {
            // Only the view-apparatus text id is handled; any other view reaching this method does
            // nothing.
            switch (view.getId()) {
                case R.id.tvViewAppatatus:
                    viewApparautusClicks.onViewApparautusClick();
                    break;
            }
        }
    }

    /*News Display*/
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvNewsMenu;
        private RecyclerView rvNews;
        private TextView tvNoNews;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imvNewsMenu = itemView.findViewById(R.id.imvNewsMenu);
            rvNews = itemView.findViewById(R.id.rvNews);
            tvNoNews = itemView.findViewById(R.id.tv_no_news);
            imvNewsMenu = itemView.findViewById(R.id.imvNewsMenu);
        }

        public void bindItems(ArrayList<NewsBean> newsBeans) {
            // The menu listener is set on each bind because it captures this bind's newsBeans. A
            // tap puts that list in a Bundle as the serializable news_data argument of a new
            // NewsListActivity fragment. The fragment is then loaded through DashboardActivity, so
            // context must be that activity.
            imvNewsMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("news_data", newsBeans);

                    Fragment fragment = new NewsListActivity();
                    fragment.setArguments(bundle);

                    ((DashboardActivity) context).loadHomeFragment(fragment, true, false);
                }
            });
            rvNews.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // newsClicks goes to the adapter, so taps on single news rows reach the listener given
            // to this class. The menu icon goes to the full news list instead.
            NewsListAdapter adapter = new NewsListAdapter(itemView.getContext(), newsBeans, true, newsClicks);
            rvNews.setAdapter(adapter);

            if (newsBeans != null && (!newsBeans.isEmpty())) {
                rvNews.setVisibility(View.VISIBLE);
                tvNoNews.setVisibility(View.GONE);
            } else {
                rvNews.setVisibility(View.GONE);
                tvNoNews.setVisibility(View.VISIBLE);
            }
        }
    }

    /*Company Schedule Display*/
    public class CurrentScheduleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rvSchedule;
        private TextView tvNoSchedule;
        private TextView tv_full_schedule;

        public CurrentScheduleViewHolder(View itemView) {
            super(itemView);
            rvSchedule = itemView.findViewById(R.id.rvSchedule);
            tvNoSchedule = itemView.findViewById(R.id.tv_no_schedule);
            tv_full_schedule = itemView.findViewById(R.id.tv_full_schedule);

            // The full-schedule link is wired once in the constructor and routed through this
            // holder's onClick.
            tv_full_schedule.setOnClickListener(this);
        }

        public void bindItems(ArrayList<CompanyassignmentItemData> scheduleBeans) {
            rvSchedule.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // CompanyScheduleAdapter gets only the schedule list, so this section's only action is
            // the full-schedule link.
            CompanyScheduleAdapter adapter = new CompanyScheduleAdapter(itemView.getContext(), scheduleBeans);
            rvSchedule.setAdapter(adapter);

            if (scheduleBeans != null && (!scheduleBeans.isEmpty())) {
                rvSchedule.setVisibility(View.VISIBLE);
                tvNoSchedule.setVisibility(View.GONE);
            } else {
                rvSchedule.setVisibility(View.GONE);
                tvNoSchedule.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Opens a new AllScheduleActivity through DashboardActivity. context must be that
            // activity, or the cast fails on tap.
            if (view.getId() == R.id.tv_full_schedule) {
                ((DashboardActivity) context).loadHomeFragment(new AllScheduleActivity(), true, false);
            }
        }
    }

    /*Riding Board Display*/
    public class RidingBoardViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvAddRidingBoard;
        private Spinner spRidingBoard;
        private RecyclerView rvRidingBoard;
        private TextView tvNoRidingBoard;
        private LinearLayout llRidingBoard;
        /**
         * Replaced on each bind when the list is not null. It is kept in a field so the spinner
         * listener can push a board's groups into the adapter that is currently shown.
         */
        RidingBoardAdapter mRidingBoardAdapter;


        public RidingBoardViewHolder(View itemView) {
            super(itemView);
            imvAddRidingBoard = itemView.findViewById(R.id.imvAddRidingBoard);
            llRidingBoard = itemView.findViewById(R.id.ll_riding_board);
            spRidingBoard = itemView.findViewById(R.id.spRidingBoard);
            rvRidingBoard = itemView.findViewById(R.id.rvRidingBoard);
            tvNoRidingBoard = itemView.findViewById(R.id.tv_no_riding_board);
        }

        public void bindItems(ArrayList<RidingBoardItemData> ridingBoardList) {

            // spinnerIndexes is final so the anonymous spinner listener can capture it. Its
            // positions line up with the spinner entries, not with ridingBoardList.
            final ArrayList<Integer> spinnerIndexes = new ArrayList<>();
            if (ridingBoardList != null) {
                ArrayList<String> spinnerArrayList = new ArrayList<>();
                for (int j = 0; j < ridingBoardList.size(); j++) {
                    RidingBoardItemData itemData = ridingBoardList.get(j);
                    // Entries without a valid name are left out of the spinner. spinnerIndexes
                    // maps each spinner position to its index in ridingBoardList.
                    if (Utils.isValidString(itemData.getName())) {
                        spinnerArrayList.add(Utils.capitizeString(itemData.getName()));
                        // Example: boards named engine, (blank) and ladder give two spinner
                        // entries and spinnerIndexes [0, 2]. Spinner position 1 then refers to
                        // board index 2.
                        spinnerIndexes.add(j);
                    }
                }
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(itemView.getContext(), R.layout.spinner_item, spinnerArrayList);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
                spRidingBoard.setAdapter(spinnerArrayAdapter);

                mRidingBoardAdapter = new RidingBoardAdapter(itemView.getContext(), ridingBoardListener);
                rvRidingBoard.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                rvRidingBoard.setAdapter(mRidingBoardAdapter);

                // HomeFragment.selectedRidingBoard is static, so the last board picked survives
                // rebinds and new holders. Example: it holds the spinner text of board 2 while
                // board 1 has no name. indexOf(2) gives spinner position 1, the spinner moves
                // there, and the adapter gets board 2's groups. Every matching board is applied in
                // turn, so if two boards share a name, the last one's groups stay shown.
                if (HomeFragment.selectedRidingBoard != null && !HomeFragment.selectedRidingBoard.equals("")) {
                    for (int i = 0; i < ridingBoardList.size(); i++) {
                        if (HomeFragment.selectedRidingBoard.equals(Utils.capitizeString(ridingBoardList.get(i).getName()))) {
                            spRidingBoard.setSelection(spinnerIndexes.indexOf(i));
                            ArrayList<RidingBoardGroup> ridingBoardGroupList = ridingBoardList.get(i).getGroups();
                            mRidingBoardAdapter.updateList(ridingBoardGroupList);
                        }
                    }
                } else {
                    // With no board remembered, the spinner starts at its first entry. Unlike the
                    // branch above, the group adapter is not updated here directly.
                    spRidingBoard.setSelection(0);
                }
            }
            // Set after the first selection above. Each pick writes the shown text back to the
            // static field, so the next bind restores it, and it loads that board's groups through
            // the index map.
            spRidingBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    HomeFragment.selectedRidingBoard = spRidingBoard.getSelectedItem().toString();
                    // The position is mapped through spinnerIndexes to its ridingBoardList index.
                    ArrayList<RidingBoardGroup> ridingBoardGroupList = ridingBoardList.get(spinnerIndexes.get(pos)).getGroups();
                    mRidingBoardAdapter.updateList(ridingBoardGroupList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The spinner and the group list sit in one block that is hidden together when there
            // are no boards, showing the no-riding-board text instead.
            if (ridingBoardList != null && (!ridingBoardList.isEmpty())) {
                llRidingBoard.setVisibility(View.VISIBLE);
                tvNoRidingBoard.setVisibility(View.GONE);
            } else {
                llRidingBoard.setVisibility(View.GONE);
                tvNoRidingBoard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Door control section; it shows no list data and only offers a way into the door control
     * screen.
     */
    public class GetDoorViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout doorControlLinear;
        private TextView doorControlMoreText;
        private ImageButton doorControlMoreImage;

        public GetDoorViewHolder(View itemView){
            super(itemView);
            doorControlLinear = itemView.findViewById(R.id.doorControlLinear);
            doorControlMoreText = itemView.findViewById(R.id.doorControlMoreText);
            doorControlMoreImage = itemView.findViewById(R.id.doorControlMoreImage);
        }

        /**
         * The text and the surrounding layout both open the same screen. Their listeners are set
         * again on each bind, replacing the ones from the previous bind.
         */
        public void bindItems(){

            doorControlMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDoorControlFrag();
                }
            });

            doorControlLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDoorControlFrag();
                }
            });
        }

        /**
         * context must be a DashboardActivity. A new DoorControlFragment is loaded on each tap
         * with the same loadHomeFragment flags as the other sections' screens.
         */
        private void openDoorControlFrag(){
            ((DashboardActivity) context).loadHomeFragment(new DoorControlFragment(), true, false);
        }
    }

}
