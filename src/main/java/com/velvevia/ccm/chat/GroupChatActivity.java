package com.velvevia.ccm.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class GroupChatActivity extends BottomBarBaseActivity {
    /**
     * When set, it gets first refusal on back presses; null means the default back behaviour.
     */
    private BackPressInterceptor backPressHandler;

    public void setOnBackPressedListener(BackPressInterceptor handler) {
        backPressHandler = handler;
    }

    /**
     * The toolbar arrow also comes here (BaseActivity routes it to onBackPressed), so it passes
     * through the interceptor too.
     */
    @Override
    public void onBackPressed() {
        // A true return consumes the press, and the activity stays open.
        if (backPressHandler != null && backPressHandler.consumeBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    public interface BackPressInterceptor {
        boolean consumeBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        // GroupChatFragment sets the toolbar title from the chat type.
        initView();

        // The fragment gets the intent's extras as they are. Skipped after recreation so no
        // duplicate fragment is added.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            Fragment fragment = new GroupChatFragment();
            fragment.setArguments(bundle);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.container, fragment, null);
            ft.commit();
        }
    }
}
