/*
 * Wires the billing edit screen's form views into the card-holder, card and address slots
 * inherited from CreditCardController, so the shared credit card logic can work on this screen's
 * fields.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.controllers.shared.CreditCardController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

/**
 * The Class AccountBillingEditViewController.
 */
public final class AccountBillingEditViewController extends CreditCardController
{

    /** The Constant NAME. */
    public static final String NAME = "AccountBillingEditViewController";

    /**
     * The screen argument is not read; every slot comes from the fields lookup, so that lookup
     * must already hold these keys when this runs. Each value is cast to FormTextFieldContainer,
     * so a view of another type under one of these keys throws ClassCastException.
     */
    @Override
    public void setScreenData(final Screen screen)
    {
        firstName = (FormTextFieldContainer) fields.get("first_nm");
        lastName = (FormTextFieldContainer) fields.get("last_nm");
        creditCardNumber = (FormTextFieldContainer) fields.get("masked_card_number");
        creditCardMonth = (FormTextFieldContainer) fields.get("exp_month");
        creditCardYear = (FormTextFieldContainer) fields.get("exp_year");
        address1 = (FormTextFieldContainer) fields.get("address1");
        address2 = (FormTextFieldContainer) fields.get("address2");
        city = (FormTextFieldContainer) fields.get("city");
        state = (FormTextFieldContainer) fields.get("state");
        postal = (FormTextFieldContainer) fields.get("zip");
    }

}
