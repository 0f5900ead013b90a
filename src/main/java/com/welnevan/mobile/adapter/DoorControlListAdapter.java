/*
 * Shows door groups as one flat list in which each group contributes a header row with its name,
 * followed by one row per door. The kind and content of each row are worked out on every call by
 * walking groupsArrayList in order, so getItemCount, getItemViewType and onBindViewHolder all
 * depend on the same header-then-doors layout. Each door row hosts its own horizontal RecyclerView
 * of actions, and one view pool on the adapter is shared by all of those nested lists. Action
 * clicks are reported through DoorControlAdapterListener with the door and the chosen action.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.doorControl.Door;
import com.welnevan.mobile.bean.doorControl.DoorAction;
import com.welnevan.mobile.bean.doorControl.Groups;
import com.welnevan.mobile.databinding.RvItemsDoorControlListBinding;
import com.welnevan.mobile.databinding.RvItemsDoorcontrolHeaderLayoutBinding;

import java.util.ArrayList;

public class DoorControlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context mContext;
    DoorControlAdapterListener listener;
    ArrayList<Door> list = new ArrayList<>();
    ArrayList<Groups> groupsArrayList;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Created once per adapter and handed to every door row's nested action list, so action item
     * views can be reused from one door row in another instead of each nested list keeping its own
     * pool.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();


    public interface DoorControlAdapterListener {
        void onDoorActionButtonClick(Door door, DoorAction doorAction);
    }


    public DoorControlListAdapter(Context ctx, ArrayList<Door> list, DoorControlAdapterListener listener) {
        mContext = ctx;
        this.list = list;
        this.listener = listener;
    }

    /**
     * The int parameter is never read. ArrayList<Door> and ArrayList<Groups> erase to the same
     * type, so this overload would otherwise clash with the constructor above. A null group list
     * is replaced by an empty one, which gives zero rows.
     */
    public DoorControlListAdapter(Context ctx, ArrayList<Groups> list, DoorControlAdapterListener listener, int i) {
        mContext = ctx;
        groupsArrayList = list == null ? new ArrayList<>() : list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvItemsDoorControlListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.rv_items_door_control_list, parent, false);
        RvItemsDoorcontrolHeaderLayoutBinding viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.rv_items_doorcontrol_header_layout, parent, false);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type from getItemViewType picks which of the two inflated layouts is wrapped in
        // the returned holder.
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(viewBinding);
        } else {
            return new DataViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the binding path. A header gets its group name through
        // getGroupIndex, and a door row gets its door through getDataItem. An index of -1 or a
        // null door leaves the row as it was.
        if (holder instanceof HeaderViewHolder) {
            int groupIndex = getGroupIndex(position);
            if (groupIndex != -1) {
                ((HeaderViewHolder) holder).bind(groupsArrayList.get(groupIndex).getName());
            }
        } else if (holder instanceof DataViewHolder) {
            Door item = getDataItem(position);
            if (item != null) {
                ((DataViewHolder) holder).bind(item, viewPool, listener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Every group counts as one header plus its doors. For groups with 2 doors and 1 door the
        // total is (1+2)+(1+1)=5 rows.
        int totalItems = 0;
        for (Groups group : groupsArrayList) {
            totalItems += 1 + group.getDoors().size();
        }
        return totalItems;
    }

    /**
     * Header positions are the running start offsets of the groups. With groups of 2 and 1 doors
     * the starts are 0 and 3, so only those two positions return true.
     */
    private boolean isHeaderPosition(int position) {
        int currentPosition = 0;
        for (Groups group : groupsArrayList) {
            if (position == currentPosition) {
                return true;
            }
            currentPosition += 1 + group.getDoors().size();
        }
        return false;
    }

    /**
     * Uses the same offsets as isHeaderPosition, but returns the index of the group whose header
     * sits at the position. Door positions and positions past the end give -1.
     */
    private int getGroupIndex(int position) {
        int currentPosition = 0;
        int groupIndex = 0;
        for (Groups group : groupsArrayList) {
            if (position == currentPosition) {
                return groupIndex;
            }
            currentPosition += 1 + group.getDoors().size();
            groupIndex++;
        }
        return -1;
    }

    /**
     * Walks headers and doors in display order with one counter. With groups of 2 and 1 doors,
     * positions 1 and 2 map to the first group's doors and position 4 maps to the second group's
     * only door. Header positions and positions past the end give null.
     */
    private Door getDataItem(int position) {
        int currentPosition = 0;
        for (Groups group : groupsArrayList) {
            if (position == currentPosition) {
                return null; // It's a header
            }
            currentPosition++;
            for (Door item : group.getDoors()) {
                if (position == currentPosition) {
                    return item;
                }
                currentPosition++;
            }
        }
        return null; // Should not happen for valid positions
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final RvItemsDoorControlListBinding binding;

        public MyViewHolder(@NonNull RvItemsDoorControlListBinding mBinding) {
            super(mBinding.getRoot());

            binding = mBinding;
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final RvItemsDoorcontrolHeaderLayoutBinding binding;

        HeaderViewHolder(RvItemsDoorcontrolHeaderLayoutBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }

        public void bind(String headerText) {
            binding.doorGroupName.setText(headerText);
            binding.executePendingBindings();
        }
    }

    private static class DataViewHolder extends RecyclerView.ViewHolder {
        private final RvItemsDoorControlListBinding binding;

        public DataViewHolder(RvItemsDoorControlListBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }

        public void bind(Door door, RecyclerView.RecycledViewPool viewPool, DoorControlAdapterListener listener) {
            if (door == null) return;

            binding.tvDoorName.setText(door.getName());

            // Set up the nested RecyclerView for actions
            Context context = binding.getRoot().getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // The prefetch count equals the number of actions, so the nested list can prepare all
            // of them ahead; a null action list counts as zero.
            layoutManager.setInitialPrefetchItemCount(door.getActions() == null ? 0 : door.getActions().size());

            // A new child adapter is built on every bind from this door and the outer listener, so
            // a recycled row never keeps the previous door's actions.
            DoorControlActionListAdapterChild childAdapter = new DoorControlActionListAdapterChild(context, door, listener);
            binding.rvDoorActionList.setLayoutManager(layoutManager);
            binding.rvDoorActionList.setAdapter(childAdapter);
            // Attaches the adapter-wide pool described on the viewPool field.
            binding.rvDoorActionList.setRecycledViewPool(viewPool);
        }
    }
}
