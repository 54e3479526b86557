package com.velvevia.ccm.user;

/**
 * The member's personal record as served by the user resource (getPersonalData): names, email,
 * postal address and phones. Stored with the user record; a default instance holds nothing.
 */
public class PersonalData {

    private String firstName;
    private String lastName;
    private String email;
    private Address address;
    private Phones[] phones;

    /**
     * True once the record came from the server; the server always sends the email.
     */
    public boolean isInitialized() {
        return email != null;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Never null: an empty address stands in until the server sends one.
     */
    public Address getAddress() {
        if (address == null) {
            address = new Address();
        }
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Phones[] getPhones() {
        return phones;
    }

    public void setPhones(Phones[] phones) {
        this.phones = phones;
    }

    public static class Address {
        private String addressLine1;
        private String addressLine2;
        private String city;
        private String state;
        private String zipcode;

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZipcode() {
            return zipcode;
        }
    }

    public static class Phones {
        private String phoneType;
        private String number;

        /** One of the {@link PhoneType} type strings. */
        public String getPhoneType() {
            return phoneType;
        }

        public String getNumber() {
            return number;
        }
    }

    public enum PhoneType {
        HOME("home"),
        MOBILE("mobile");

        private final String type;

        PhoneType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
