/*
 * Lists contacts in a ListView backed by a ContactAdapter, which is created when the view is
 * inflated. It reacts to two events: a ShowContactsEvent asks ContactRefresher to refresh, and a
 * SendEmailEvent opens an email to the support address with the reach-us text.
 */
package com.velvevia.lvmobility.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.ContactRefresher;
import com.velvevia.lvmobility.coreui.BaseFragment;
import com.velvevia.lvmobility.utils.ContentSendAndShareUtils;

import shared.lib.events.SendEmailEvent;
import shared.lib.events.ShowContactsEvent;

public class ContactFragment extends BaseFragment {
    private ContactAdapter adapter;

    @BindView(R.id.home_lv_contacts)
    ListView contactList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.list_fragment, container, false);
        // Binding must happen before contactList is used below, because ButterKnife fills that
        // field from the inflated view.
        ButterKnife.bind(this, view);

        adapter = new ContactAdapter(getActivity());
        contactList.setAdapter(adapter);
        return view;
    }

    public void onEvent(ShowContactsEvent event) {
        ContactRefresher.refresh();
    }

    public void onEvent(SendEmailEvent event) {
        ContentSendAndShareUtils.sendEmail(getActivity(), getString(R.string.email_support), getActivity().getString(R.string.reach_us_app));
    }
}
