package com.velvevia.lvmobility.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import common.platform.chat.data.channel.types.ChatChannelType;

public class GroupChatActivity extends BaseActivity2 {
    /**
     * When set, it gets first refusal on back presses; null means the default back behaviour.
     */
    private BackPressInterceptor backPressHandler;

    /**
     * Routed through onBackPressed so the toolbar arrow also passes through the interceptor.
     */
    @Override
    protected void onToolbarBack() {
        onBackPressed();
    }

    public void setBackPressHandler(BackPressInterceptor handler) {
        backPressHandler = handler;
    }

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
        setContentView(2131492921);
        // A deep link whose last path segment is "chat" with action=open replaces the extra with
        // its channel_type. That value may be null, which selects the second title.
        String stringExtra = getIntent().getStringExtra("EXTRA_CHAT_TYPE");
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String lastPathSegment = data.getLastPathSegment();
                String action = data.getQueryParameter("action");
                if ("chat".equalsIgnoreCase(lastPathSegment)
                        && "open".equalsIgnoreCase(action)) {
                    stringExtra = data.getQueryParameter("channel_type");
                }
            }
        }
        super.setUpToolbar();
        final ChatChannelType chatChannelType = ChatChannelType.MEMBER_FOOD_LOGGING;
        // Compared case-insensitively against a literal, so a null type is safe and takes the
        // second title.
        if ("MEMBER_FOOD_LOGGING".equalsIgnoreCase(stringExtra)) {
            setToolbarTitle(getString(2131821258));
        } else {
            setToolbarTitle(getString(2131821257));
        }
        showToolbarBack();
        applyToolbarStyle();

        // The fragment gets the intent's extras as they are; the deep-link channel_type is not
        // added to them. Skipped after recreation so no duplicate fragment is added.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            Fragment fragment = new GroupChatFragment();
            fragment.setArguments(bundle);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.r(R.id.fragment_container, fragment, null);
            ft.i();
        }
    }
}
