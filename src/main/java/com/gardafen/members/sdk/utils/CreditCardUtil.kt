/*
 * Classifies a card number by its leading digits, checks that its digit count fits that type, and
 * combines this with Misc.validateCreditCard into one validity test. It also exposes logo drawable
 * ids. getCardType reads the raw string, while the length check counts only the digits kept by
 * numbersOnly.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.utils.extensions.numbersOnly
import androidx.annotation.DrawableRes

import com.gardafen.members.sdk.R
object CreditCardUtil {

    @JvmStatic
    fun getCardType(cardNumber: String): CardType {
        var cardType: CardType = CardType.UNKNOWN
        if (cardNumber.length < 2) {
            return cardType
        } else if ((cardNumber.substring(0,1).toIntOrNull() ?: -1) == 4) {
            //VISA
            cardType = CardType.VISA
        } else if ((cardNumber.substring(0,2).toIntOrNull() ?: -1) in 51..55) {
            //Mastercard
            cardType = CardType.MASTERCARD
        } else if ((cardNumber.substring(0,2).toIntOrNull() ?: -1) == 34 || (cardNumber.substring(0,2).toIntOrNull() ?: -1) == 37) {
            //American Express
            cardType = CardType.AMEX
        } else if ((cardNumber.substring(0,2).toIntOrNull() ?: -1) == 65) {
            //Discover
            cardType = CardType.DISCOVER
        } else if (cardNumber.length >= 3 && (cardNumber.substring(0, 3).toIntOrNull() ?: -1) in 644..649) {
            //Discover
            cardType = CardType.DISCOVER
        } else if (cardNumber.length >= 4 &&  (cardNumber.substring(0, 4).toIntOrNull() ?: -1) == 6011) {
            //Discover
            cardType = CardType.DISCOVER
        } else if (cardNumber.length >= 6 && (cardNumber.substring(0, 6).toIntOrNull() ?: -1) in 622126..622925) {
            //Discover
            cardType = CardType.DISCOVER
        }

        return cardType
    }

    @JvmStatic
    fun isCardNumberLengthValid(cardNumber: String): Boolean {
        val strippedCardNum = cardNumber.numbersOnly()
        // The type comes from the raw string while the length counts digits only, so "4111 1111
        // 1111 1111" is VISA with 16 digits and passes.
        return when (getCardType(cardNumber)) {
            CardType.VISA -> strippedCardNum.length == 13 || strippedCardNum.length == 16
            CardType.MASTERCARD -> strippedCardNum.length == 16
            CardType.AMEX -> strippedCardNum.length == 15
            CardType.DISCOVER -> strippedCardNum.length in 16..19
            CardType.UNKNOWN -> strippedCardNum.length >= 12 && strippedCardNum.length <= 19 //Valid range on unknown card length for error check
        }
    }

    @JvmStatic
    fun isCardNumberValid(cardNumber: String): Boolean {
       // Both checks must pass; && skips the length check when Misc.validateCreditCard returns
       // false.
       return Misc.validateCreditCard(cardNumber) && isCardNumberLengthValid(cardNumber)
    }

    @DrawableRes
    val VISA_RES: Int = R.drawable.cardlogo_visa

    @DrawableRes
    val DISCOVER_RES: Int = R.drawable.cardlogo_discover

    @DrawableRes
    val MASTERCARD_RES: Int = R.drawable.cardlogo_master

    @DrawableRes
    val AMEX_RES: Int = R.drawable.cardlogo_amex

    enum class CardType {
        VISA,
        MASTERCARD,
        AMEX,
        DISCOVER,
        UNKNOWN
    }
}
