/*
 * Builds and binds the rows of the programs list from three program lists. Each setter replaces
 * one list and calls rebuildItems, which flattens them into items. Programs that need user action
 * come first, then active ones, both drawn with the active layout, then offered ones with the
 * offered layout. getItemViewType maps each item to its layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it with names, status or subtitle text and images
 * looked up from the program's name and status. Taps on offered rows return through onCellClicked,
 * which builds an upsell URL and hands it to the listener.
 */
package com.velvevia.ccm.programs;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.network.VelveviaUrls;
import com.velvevia.ccm.user.User;

import java.util.ArrayList;
import java.util.List;

public class ProgramsRecyclerAdapter extends RecyclerView.Adapter implements ProgramOfferedCellViewHolder.ProgramOfferedCellViewHolderListener {
    public interface ProgramsRecyclerAdapterListener {
        void openUrl(String url, int urlTitle);
    }

    /**
     * The int values are the RecyclerView view types: getItemViewType returns them and
     * onCreateViewHolder compares against them, so each must be distinct.
     */
    public enum ProgramItemType {
        active(0),
        offered(1);

        public int type;

        ProgramItemType(int type) {
            this.type = type;
        }
    }

    /**
     * One row of the flattened list: the program to bind and the layout that draws it.
     */
    public class ProgramItem {
        public Program program;
        public String label;
        public ProgramItemType type;

        public ProgramItem(Program program, ProgramItemType type) {
            this.program = program;
            this.type = type;
        }
    }

    public ProgramsRecyclerAdapterListener listener;
    /**
     * These lists must not be null, since rebuildItems calls isEmpty on each; the setters keep the
     * caller's list itself, not a copy.
     */
    public List<Program> activePrograms = new ArrayList<>();
    public List<Program> offeredPrograms = new ArrayList<>();
    public List<Program> userActionRequiredPrograms = new ArrayList<>();
    /**
     * Derived from the three lists above by rebuildItems; positions in this list are the adapter
     * positions.
     */
    public List<ProgramItem> items = new ArrayList<ProgramItem>();
    public Context context;

    public ProgramsRecyclerAdapter(Context context, ProgramsRecyclerAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clears and refills items from scratch, so it can run after any setter. Example: one program
     * needing action, two active and one offered give items [action, active, active, offered],
     * with types 0, 0, 0, 1 at positions 0 to 3.
     */
    public final void rebuildItems() {
        items.clear();

        if (!activePrograms.isEmpty() || !userActionRequiredPrograms.isEmpty()) {
            // User action required programs are shown first
            if (!userActionRequiredPrograms.isEmpty()) {
                for (Program program : userActionRequiredPrograms) {
                    ProgramItem item = new ProgramItem(program, ProgramItemType.active);
                    items.add(item);
                }
            }

            // Active prog
            if (!activePrograms.isEmpty()) {
                for (Program program : activePrograms) {
                    ProgramItem item = new ProgramItem(program, ProgramItemType.active);
                    items.add(item);
                }
            }
        }

        // Offered rows are added after all active-layout rows, whether or not any active-layout
        // rows exist.
        if (!offeredPrograms.isEmpty()) {
            for (Program program : offeredPrograms) {
                ProgramItem item = new ProgramItem(program, ProgramItemType.offered);
                items.add(item);
            }
        }
    }

    /**
     * Every branch, and the fallback for other names, returns the same drawable.
     */
    public int getProgramActiveImageId(Program program) {
        ProgramName programName = program.getName();

        if (programName == ProgramName.HYPERTENSION) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.DIABETES) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.DIABETES_DEVICE_FLEX) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.WEIGHT_MANAGEMENT) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.PREDIABETES) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.BEHAVIORAL_HEALTH) {
            return R.drawable.img_coaching;
        }

        return R.drawable.img_coaching;
    }

    /**
     * Works the same way as getProgramActiveImageId but for the offered layout, and every case
     * gives the same drawable.
     */
    public int getProgramOfferedImageId(Program program) {
        ProgramName programName = program.getName();

        if (programName == ProgramName.HYPERTENSION) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.DIABETES) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.DIABETES_DEVICE_FLEX) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.WEIGHT_MANAGEMENT) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.PREDIABETES) {
            return R.drawable.img_coaching;
        }
        else if (programName == ProgramName.BEHAVIORAL_HEALTH) {
            return R.drawable.img_coaching;
        }

        return R.drawable.img_coaching;
    }

    /**
     * Names with no matching case, such as CHRONIC_KIDNEY_DISEASE or HEART_FAILURE, get an empty
     * subtitle.
     */
    public String getProgramOfferedSubtitle(Program program) {
        ProgramName programName = program.getName();

        if (programName == ProgramName.HYPERTENSION) {
            return context.getString(R.string.programs_offered_hypertension_subtitle);
        }
        else if (programName == ProgramName.DIABETES) {
            return context.getString(R.string.programs_offered_diabetes_subtitle);
        }
        else if (programName == ProgramName.DIABETES_DEVICE_FLEX) {
            return context.getString(R.string.programs_offered_diabetes_device_flex_subtitle);
        }
        else if (programName == ProgramName.WEIGHT_MANAGEMENT) {
            return context.getString(R.string.programs_offered_weight_subtitle);
        }
        else if (programName == ProgramName.PREDIABETES) {
            return context.getString(R.string.programs_offered_prediabetes_subtitle);
        }
        else if (programName == ProgramName.BEHAVIORAL_HEALTH) {
            return context.getString(R.string.programs_behavioral_health_subtitle);
        }

        return "";
    }

    /**
     * Builds the upsell page URL with four query parameters: mobile=true, the program's
     * metricsName, the user's access token and the Runtime.isOneApp flag as text;
     * StringExtensionKt.addHttpParams joins them onto the base URL.
     */
    public String getProgramUrl(Program program) {
        String url = VelveviaUrls.Upsell.getUrl();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", "true");
        params.put("program", program.getName().metricsName);
        params.put("authToken", User.INSTANCE.getAccessToken());
        params.put("oneapp", String.valueOf(com.velvevia.ccm.core.Runtime.INSTANCE.isOneApp()));
        return StringExtensionKt.addHttpParams(url, params);
    }

    /**
     * DIABETES and DIABETES_DEVICE_FLEX share one display name; names with no matching case give
     * an empty string.
     */
    public String getUserFriendlyProgramName(Program program) {
        ProgramName name = program.getName();

        if (name == ProgramName.HYPERTENSION) {
            return context.getString(R.string.programs_hypertension_name);
        }
        else if (name == ProgramName.DIABETES) {
            return context.getString(R.string.programs_diabetes_name);
        }
        else if (name == ProgramName.DIABETES_DEVICE_FLEX) {
            return context.getString(R.string.programs_diabetes_name);
        }
        else if (name == ProgramName.WEIGHT_MANAGEMENT) {
            return context.getString(R.string.programs_weight_name);
        }
        else if (name == ProgramName.PREDIABETES) {
            return context.getString(R.string.programs_prediabetes_name);
        }
        else if (name == ProgramName.BEHAVIORAL_HEALTH) {
            return context.getString(R.string.programs_behavioral_health_name);
        }
        else if (name == ProgramName.CHRONIC_KIDNEY_DISEASE) {
            return context.getString(R.string.programs_ckd_name);
        }
        else if (name == ProgramName.HEART_FAILURE) {
            return context.getString(R.string.programs_hf_name);
        }

        return "";
    }

    /**
     * Only ACTIVE and USER_ACTION_REQUIRED map to text, the latter using the enrollment-pending
     * string; any other status gives an empty string.
     */
    public String getUserFriendlyProgramStatus(Program program) {
        ProgramStatus programStatus = program.getStatus();

        if (ProgramStatus.ACTIVE == programStatus) {
            return context.getString(R.string.programs_status_active);
        }
        else if (ProgramStatus.USER_ACTION_REQUIRED == programStatus) {
            return context.getString(R.string.programs_status_enrollment_pending);
        }

        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the int carried by the item's enum: 0 for active or 1 for offered.
        return items.get(position).type.type;
    }

    @Override
    public void onCellClicked(Program program) {
        // Opens the upsell URL with the programs_offered_action string as the page title, and does
        // nothing when no listener was given.
        if (this.listener != null) {
            listener.openUrl(this.getProgramUrl(program), R.string.programs_offered_action);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the ProgramItemType values returned by getItemViewType; offered
        // holders get this adapter as their click listener.
        View v;

        // Active
        if(viewType == ProgramItemType.active.type) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_active, parent, false);
            ProgramActiveCellViewHolder vh = new ProgramActiveCellViewHolder(v);
            return vh;
        }
        // Offered
        else if(viewType == ProgramItemType.offered.type) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_offered, parent, false);
            ProgramOfferedCellViewHolder vh = new ProgramOfferedCellViewHolder(v, this);
            return vh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the item's type, picks the binding. The divider is hidden only
        // at position 0, so the first offered row after active rows still shows one. Example: a
        // list of four items shows dividers at positions 1, 2 and 3.
        if (holder instanceof ProgramActiveCellViewHolder) {
            Program program = items.get(position).program;
            ((ProgramActiveCellViewHolder) holder).setUpCell(this.getUserFriendlyProgramName(program), this.getUserFriendlyProgramStatus(program), this.getProgramActiveImageId(program), position == 0 ? false : true);
        }
        else if (holder instanceof ProgramOfferedCellViewHolder) {
            Program program = items.get(position).program;
            ((ProgramOfferedCellViewHolder) holder).setUpCell(program, this.getUserFriendlyProgramName(program), this.getProgramOfferedSubtitle(program), this.getProgramOfferedImageId(program), position == 0 ? false : true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds items but does not notify RecyclerView, so the caller must call
     * notifyDataSetChanged, as ProgramsFragment does.
     */
    public void setActivePrograms(List<Program> programs) {
        this.activePrograms = programs;
        rebuildItems();
    }

    public void setOfferedPrograms(List<Program> programs) {
        this.offeredPrograms = programs;
        rebuildItems();
    }

    public void setUserActionRequiredPrograms(List<Program> programs) {
        this.userActionRequiredPrograms = programs;
        rebuildItems();
    }
}
