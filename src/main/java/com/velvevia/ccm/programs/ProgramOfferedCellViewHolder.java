/*
 * Holds the views of one offered-program row and reports taps on it. setUpCell stores the bound
 * Program along with the texts and image. The click listener is set once in the constructor and
 * reads that stored Program when the row is tapped, so a recycled row reports the Program it was
 * last bound to, or null if it was never bound.
 */
package com.velvevia.ccm.programs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.Program;

public class ProgramOfferedCellViewHolder extends RecyclerView.ViewHolder {
    public ProgramOfferedCellViewHolderListener listener;

    public View root;
    public View divider;
    public ImageView image;
    public TextView title;
    public TextView subtitle;

    public Program program;

    public interface ProgramOfferedCellViewHolderListener {
        void onCellClicked(Program program);
    }

    public ProgramOfferedCellViewHolder(@NonNull View itemView, ProgramOfferedCellViewHolderListener listener) {
        super(itemView);

        this.root = itemView;
        this.listener = listener;
        divider = itemView.findViewById(R.id.program_offered_cell_divider);
        image = itemView.findViewById(R.id.program_offered_cell_image);
        title = itemView.findViewById(R.id.program_offered_cell_title);
        subtitle = itemView.findViewById(R.id.program_offered_cell_subtitle);

        // The listener is attached once to the whole row and reads the program field at click time
        // instead of capturing a value, so later binds need no new listener.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProgramOfferedCellViewHolder.this.listener != null) {
                    ProgramOfferedCellViewHolder.this.listener.onCellClicked(program);
                }
            }
        });
    }

    public void setUpCell(Program program, String programName, String programStatus, int imageId, boolean showDivider) {
        if (showDivider) {
            if (divider.getVisibility() != View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (divider.getVisibility() != View.GONE) {
                divider.setVisibility(View.GONE);
            }
        }

        // Must be stored here because the click listener passes this field to onCellClicked.
        this.program = program;
        title.setText(programName);
        subtitle.setText(programStatus);
        image.setImageResource(imageId);
    }
}
