/*
 * Shows the user's programs in a single list. When the view is created, subscribeUi attaches one
 * ProgramsRecyclerAdapter and observes three LiveData streams from ProgramViewModel. Each emission
 * replaces one of the adapter's three lists, which rebuilds its rows, and then the whole list is
 * redrawn. The fragment is also the adapter's listener and opens the tapped program's URL in a web
 * view activity. When displayTopMenu allows it, the fragment adds a top menu entry that navigates
 * to the menu screen.
 */
package com.velvevia.ccm.programs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ToolbarWebViewActivity;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.model.CCMMenuItemCTA;
import com.velvevia.ccm.viewmodel.ProgramViewModel;

import java.util.List;

public class ProgramsFragment extends BaseFragment implements ProgramsRecyclerAdapter.ProgramsRecyclerAdapterListener {
    public RecyclerView programsList;

    /**
     * Assumes subscribeUi has already set a ProgramsRecyclerAdapter; notifyDataSetChanged follows
     * because the adapter's setter rebuilds its rows without notifying RecyclerView.
     */
    private void showActivePrograms(List<Program> programs) {
        ((ProgramsRecyclerAdapter) programsList.getAdapter()).setActivePrograms(programs);
        programsList.getAdapter().notifyDataSetChanged();
    }

    private void showOfferedPrograms(List<Program> programs) {
        ((ProgramsRecyclerAdapter) programsList.getAdapter()).setOfferedPrograms(programs);
        programsList.getAdapter().notifyDataSetChanged();
    }

    private void showUserActionRequiredPrograms(List<Program> programs) {
        ((ProgramsRecyclerAdapter) programsList.getAdapter()).setUserActionRequiredPrograms(programs);
        programsList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same displayTopMenu check gates onCreateOptionsMenu, so the sub_menu item exists
        // only when the options menu is turned on here.
        if (FragmentExtensionKt.displayTopMenu(this)) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (FragmentExtensionKt.displayTopMenu(this)) {
            inflater.inflate(R.menu.sub_menu, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_programs, container, false);

        programsList = view.findViewById(R.id.programs_list);

        subscribeUi();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.sub_menu_item) {
            Bundle bundle = new Bundle();
            // Passes ProgramsMenu as the origin argument of the navigation to the menu
            // destination.
            bundle.putParcelable("origin", CCMMenuItemCTA.ProgramsMenu.INSTANCE);

            FragmentExtensionKt.safeNavigation(this, R.id.programs_fragment, R.id.ccm_menu_action, bundle);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolBar(R.string.programs_toolbar_title, !FragmentExtensionKt.displayTopMenu(this), true);
    }

    @Override
    public void openUrl(String url, int urlTitle) {
        // The extras configure ToolbarWebViewActivity: urlTitle is a string resource id passed as
        // an int, and the back button is hidden while the exit button stays.
        Intent intent = new Intent(getContext(), ToolbarWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", urlTitle);
        intent.putExtra("hide_exit_button", false);
        intent.putExtra("hide_back_button", true);
        intent.putExtra("sync_data", true);
        getActivity().startActivity(intent);
    }

    public final void subscribeUi() {
        // This check keeps an existing adapter, and the rows it has already built, if subscribeUi
        // runs again for the same RecyclerView.
        if (programsList.getAdapter() == null) {
            ProgramsRecyclerAdapter adapter = new ProgramsRecyclerAdapter(getContext(), this);
            programsList.setAdapter(adapter);
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives view
        // recreation; the observers use the view lifecycle owner, so they are removed when the
        // view is destroyed and are not doubled on the next onCreateView.
        ProgramViewModel mProgramViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);

        mProgramViewModel.getAllActivePrograms().observe(getViewLifecycleOwner(), programs -> {
            showActivePrograms(programs);
        });

        mProgramViewModel.getAllOfferedPrograms().observe(getViewLifecycleOwner(), programs -> {
            showOfferedPrograms(programs);
        });

        mProgramViewModel.getAllUserActionRequiredPrograms().observe(getViewLifecycleOwner(), programs -> {
            showUserActionRequiredPrograms(programs);
        });
    }
}
