/*
 * A text input container whose left icon shows a card brand logo. It starts with the default card
 * icon, and setCreditCardIcon maps each card type to its drawable.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.view.View
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.CreditCardUtil
import com.gardafen.members.sdk.views.FormTextFieldContainer

/**
 * The card number input: a text input whose left icon shows the logo of the card type typed so
 * far (CreditCardController sets it).
 */
internal class CardTextInputFormContainerView(
    mainAct: ActivityBase,
    host: FormTextFieldContainer,
    controller: BaseViewController?,
    tdField: Field
) : TextInputFormContainerView(mainAct, host, controller, tdField) {

    init {
        setCreditCardIcon(CreditCardUtil.CardType.UNKNOWN)
    }

    fun setCreditCardIcon(cardType: CreditCardUtil.CardType) {
        // The when covers every CardType value without an else, so a new enum value stops this
        // from compiling until it is given an icon.
        val icon = when (cardType) {
            CreditCardUtil.CardType.VISA -> R.drawable.cardlogo_visa
            CreditCardUtil.CardType.MASTERCARD -> R.drawable.cardlogo_master
            CreditCardUtil.CardType.AMEX -> R.drawable.cardlogo_amex
            CreditCardUtil.CardType.DISCOVER -> R.drawable.cardlogo_discover
            CreditCardUtil.CardType.UNKNOWN -> R.drawable.ic_pulse_credit_card_default
        }
        leftIcon.setImageResource(icon)
        // The icon is made visible on every call, whatever its earlier state.
        leftIcon.visibility = View.VISIBLE
    }
}
