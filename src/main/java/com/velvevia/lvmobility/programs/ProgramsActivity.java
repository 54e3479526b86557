/*
 * Hosts ProgramsFragment under a white toolbar that has a back button and the blood glucose
 * programs title, with the toolbar message hidden. The fragment is set up only on first creation,
 * because after recreation the fragment manager restores the fragment it already held.
 */
package com.velvevia.lvmobility.programs;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;

public class ProgramsActivity extends BaseActivity2 {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_toolbar);
        super.initToolbar();
        setToolbarColor(R.color.white);
        showBackButton();
        setToolbarTitle(getString(R.string.blood_glucose_programs));
        hideMessage();
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.b(R.id.toolbarFragmentContainer, new ProgramsFragment());
            fragmentTransaction.i();
        }
    }
}
