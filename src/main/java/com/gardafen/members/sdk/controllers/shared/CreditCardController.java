/*
 * Billing form screen that ties named form fields to typed containers and prefills them from
 * values in the controller's URL request params. setupScreenWithData writes those values into the
 * field models before the base setup runs. setScreenData then looks the containers up by name,
 * preferring billing and addresses.2 names over cc_info ones. On the first push transition the
 * containers are filled again from profile-style keys when the matching cc_info key is absent, and
 * the prefilled flag stops later transitions from refilling them.
 */
package com.gardafen.members.sdk.controllers.shared;

import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.CreditCardUtil;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.gardafen.members.sdk.views.form.text.field.container.CardTextInputFormContainerView;
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer;

public class CreditCardController extends BaseViewController {
    /**
     * Each container is null when the screen has neither of its two field names, and
     * onPushTransitionStart skips the null ones.
     */
    public FormTextFieldContainer firstName;
    public FormTextFieldContainer lastName;
    public FormTextFieldContainer creditCardNumber;
    public FormTextFieldContainer creditCardMonth;
    public FormTextFieldContainer creditCardYear;

    public FormTextFieldContainer address1;
    public FormTextFieldContainer address2;
    public FormTextFieldContainer city;
    public FormTextFieldContainer state;
    public FormTextFieldContainer postal;

    /**
     * Set at the end of the first onPushTransitionStart so that the copy from params happens once
     * per controller instance.
     */
    public boolean prefilled;

    public static final String NAME =  "CreditCardController";

    /**
     * Picks the card type from the number so a card container can show the matching icon, then
     * puts the number in the field; other container types only get the text.
     */
    public final void updateCardNumber(String cardNumber) {
        CreditCardUtil.CardType cardType = CreditCardUtil.getCardType(cardNumber);
        FormContainer formContainer = creditCardNumber.getFormContainer();
        if (formContainer instanceof CardTextInputFormContainerView) {
            ((CardTextInputFormContainerView) formContainer).setCreditCardIcon(cardType);
        }
        creditCardNumber.setTextValue(cardNumber);
    }

    @Override
    public void onPushTransitionStart() {
        super.onPushTransitionStart();
        if (prefilled) {
            return;
        }

        // Each field copies a profile key such as "first_name" only when the params lack the
        // cc_info key (here "first_nm") and the value is a String. A value of another type is
        // skipped, not cast.
        if (firstName != null) {
            if (!urlRequest.params.containsKey("first_nm") && urlRequest.params.containsKey("first_name")
                    && urlRequest.params.get("first_name") instanceof String) {
                firstName.setTextValue((String)urlRequest.params.get("first_name"));
            }
        }
        if (lastName != null) {
            if (!urlRequest.params.containsKey("last_nm") && urlRequest.params.containsKey("last_name")
                    && urlRequest.params.get("last_name") instanceof String) {
                lastName.setTextValue((String)urlRequest.params.get("last_name"));
            }
        }

        if (address1 != null) {
            if (!urlRequest.params.containsKey("address1") && urlRequest.params.containsKey("addresses.0.address_line_1")
                    && urlRequest.params.get("addresses.0.address_line_1") instanceof String) {
                address1.setTextValue((String)urlRequest.params.get("addresses.0.address_line_1"));
            }
        }
        if (address2 != null) {
            if (!urlRequest.params.containsKey("address2") && urlRequest.params.containsKey("addresses.0.address_line_2")
                    && urlRequest.params.get("addresses.0.address_line_2") instanceof String) {
                address2.setTextValue((String)urlRequest.params.get("addresses.0.address_line_2"));
            }
        }
        if (city != null) {
            if (!urlRequest.params.containsKey("city") && urlRequest.params.containsKey("addresses.0.city")
                    && urlRequest.params.get("addresses.0.city") instanceof String) {
                city.setTextValue((String)urlRequest.params.get("addresses.0.city"));
            }
        }
        if (state != null) {
            if (!urlRequest.params.containsKey("state") && urlRequest.params.containsKey("addresses.0.state")
                    && urlRequest.params.get("addresses.0.state") instanceof String) {
                state.setTextValue((String)urlRequest.params.get("addresses.0.state"));
            }
        }
        if (postal != null) {
            if (!urlRequest.params.containsKey("zip") && urlRequest.params.containsKey("addresses.0.postal")
                    && urlRequest.params.get("addresses.0.postal") instanceof String) {
                String postalString = (String)urlRequest.params.get("addresses.0.postal");
                // A nine-character postal code is split as ZIP+4, e.g. "123456789" becomes
                // "12345-6789"; any other length is used unchanged.
                if (postalString.length() == 9) {
                    postalString = postalString.substring(0, 5) + "-" + postalString.substring(5,9);
                }
                postal.setTextValue(postalString);
            }
        }
        // Set even when nothing was copied, so a later transition never tries again.
        prefilled = true;
    }

    @Override
    public void setScreenData(Screen screen) {
        super.setScreenData(screen);

        // look up each field by its billing name, falling back to its cc_info name
        firstName = (FormTextFieldContainer)fields.get("billing.first_name");
        if (firstName == null) {
            firstName = (FormTextFieldContainer)fields.get("cc_info.first_nm");
        }

        lastName = (FormTextFieldContainer)fields.get("billing.last_name");
        if (lastName == null) {
            lastName = (FormTextFieldContainer)fields.get("cc_info.last_nm");
        }

        creditCardNumber = (FormTextFieldContainer)fields.get("billing.card_number");
        if (creditCardNumber == null) {
            creditCardNumber = (FormTextFieldContainer)fields.get("cc_info.masked_card_number");
        }

        creditCardMonth = (FormTextFieldContainer)fields.get("billing.exp_month");
        if (creditCardMonth == null) {
            creditCardMonth = (FormTextFieldContainer)fields.get("cc_info.exp_month");
        }

        creditCardYear = (FormTextFieldContainer)fields.get("billing.exp_year");
        if (creditCardYear == null) {
            creditCardYear = (FormTextFieldContainer)fields.get("cc_info.exp_year");
        }

        // The form's address fields are keyed addresses.2, while the prefill values come from
        // addresses.0 keys in the params.
        address1 = (FormTextFieldContainer)fields.get("addresses.2.address_line_1");
        if (address1 == null) {
            address1 = (FormTextFieldContainer)fields.get("cc_info.address1");
        }

        address2 = (FormTextFieldContainer)fields.get("addresses.2.address_line_2");
        if (address2 == null) {
            address2 = (FormTextFieldContainer)fields.get("cc_info.address2");
        }

        city = (FormTextFieldContainer)fields.get("addresses.2.city");
        if (city == null) {
            city = (FormTextFieldContainer)fields.get("cc_info.city");
        }

        state = (FormTextFieldContainer)fields.get("addresses.2.state");
        if (state == null) {
            state = (FormTextFieldContainer)fields.get("cc_info.state");
        }

        postal = (FormTextFieldContainer)fields.get("addresses.2.postal");
        if (postal == null) {
            postal = (FormTextFieldContainer)fields.get("cc_info.zip");
        }
    }

    @Override
    public void setupScreenWithData(Screen data) {
        // Edits the field models before the base setup, so they already carry the values. A
        // field's text is replaced only when it is empty, and a null param leaves it unchanged.
        for (Field field : data.fields) {
            if ((field.name.equals("billing.first_name") || field.name.equals("cc_info.first_nm")) && field.text.isEmpty()) {
                Object firstName = urlRequest.params.get("first_name");
                if (firstName != null) {
                    field.text = firstName.toString();
                }
            }
            if ((field.name.equals("billing.last_name") || field.name.equals("cc_info.last_nm")) && field.text.isEmpty()) {
                Object lastName = urlRequest.params.get("last_nm");
                if (lastName != null) {
                    field.text = lastName.toString();
                }
            }
            if ((field.name.equals("addresses.2.address_line_1") || field.name.equals("cc_info.address1")) && field.text.isEmpty()) {
                Object address1 = urlRequest.params.get("addresses.0.address_line_1");
                if (address1 != null) {
                    field.text = address1.toString();
                }
            }
            if ((field.name.equals("addresses.2.address_line_2") || field.name.equals("cc_info.address2")) && field.text.isEmpty()) {
                Object address2 = urlRequest.params.get("addresses.0.address_line_2");
                if (address2 != null) {
                    field.text = address2.toString();
                }
            }
            if ((field.name.equals("addresses.2.city") || field.name.equals("cc_info.city")) && field.text.isEmpty()) {
                Object city = urlRequest.params.get("addresses.0.city");
                if (city != null) {
                    field.text = city.toString();
                }
            }
            // State is a choice field: the option whose value equals the param's string is marked
            // selected whatever the field's text is, and the other options are left as they are.
            if (field.name.equals("addresses.2.state") || field.name.equals("cc_info.state")) {
                Object state = urlRequest.params.get("addresses.0.state");
                if (state != null) {
                    for (FieldOption option : field.options) {
                        if (option.value.equals(state.toString())) {
                            option.selected = true;
                        }
                    }
                }
            }
            if ((field.name.equals("addresses.2.postal") || field.name.equals("cc_info.zip")) && field.text.isEmpty()) {
                Object postal = urlRequest.params.get("addresses.0.postal");
                if (postal != null) {
                    field.text = postal.toString();
                }
            }
        }
        // setScreenData runs after the base setup to resolve the named containers for this screen.
        super.setupScreenWithData(data);
        setScreenData(data);
    }
}
