/*
 * Builds the parameter map for an outgoing request from a screen controller's state.
 * addParamsFromBaseViewController reads each field's current value from its view and stores it
 * under keys chosen by the value's shape, then adds hidden fields for keys not yet taken.
 * populateParams merges extra JSON on top, and copy gives a request whose map can change
 * separately.
 */
package com.gardafen.members.sdk.api;

import android.view.View;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for app request
 * Collects all the params of a request in a hashmap and stores the url
 */
public final class URLRequest{
    // variables
    public String url = "";
    public HashMap<String, Object> params = new HashMap<>();

    public URLRequest() {}

    public void addParamsFromBaseViewController(BaseViewController baseViewController) {
        for (Map.Entry field : baseViewController.fields.entrySet()) {
            // Entries that are not FieldValueHandlers, lack a data Field or a view, or have a null
            // value add nothing.
            if (!(field.getValue() instanceof FieldValueHandler)) continue;

            FieldValueHandler baseField = (FieldValueHandler) field.getValue();
            Field dataField = baseField.getField();
            if (dataField == null) continue;
            View view = dataField.view;
            if (view == null) continue;

            // The value is read from the view, not from baseField, so the view must itself
            // implement FieldValueHandler or the cast throws ClassCastException.
            Object value = ((FieldValueHandler) view).getFieldValue();
            if (value == null) continue;

            // A HashMap value supplies several parameters at once; putAll overwrites keys
            // collected from earlier fields.
            if (value instanceof HashMap) {
                HashMap<String, String> multiField = (HashMap<String, String>) value;
                params.putAll(multiField);
            } else if (value instanceof JSONObject && dataField.params.contains("TDFieldOptionIsTreatment")) {
                // this is a treatment selection field - we need to store the name of the treatment selected as value
                try {
                    HashMap<String, Object> mapValue = JSON.toMap((JSONObject) value);

                    Iterator<String> keys = mapValue.keySet().iterator();

                    while (keys.hasNext()) {
                        String currentKey = keys.next();

                        // Values accumulate per key across treatment fields: if one field gives
                        // {treatment: A} and a later one {treatment: B}, params maps treatment to
                        // [A, B].
                        if (params.containsKey(currentKey)) {
                            // this key was already collected, store its values as an array

                            ArrayList<String> newArrMemberParams = (ArrayList<String>) params.get(currentKey);

                            newArrMemberParams.add((String) mapValue.get(currentKey));
                            params.put(currentKey, newArrMemberParams);

                        } else {

                            ArrayList<String> newArrMemberParams = new ArrayList<>();
                            newArrMemberParams.add((String) mapValue.get(currentKey));
                            params.put(currentKey, newArrMemberParams);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // requestKey takes priority over name; a field with neither adds no parameter.
                if (!dataField.requestKey.isEmpty())
                    params.put(dataField.requestKey,  value);
                else if (dataField.name != null){
                    params.put(dataField.name, value);
                    // The same value is also sent as email_address_confirmation.
                    if (dataField.name.equals("email_address")){
                        params.put("email_address_confirmation", value);
                    }
                }
            }
        }


        List<Field> hiddenFields = baseViewController.screenData.hiddenFields;
        if (hiddenFields != null) {
            for (Field f : hiddenFields) {
                Logger.TDLogI(this," addParamsFromBaseViewController: adding hidden field to params: " + f.name + " : " + f.text);
                // Keys already filled by visible fields win over hidden fields, and unnamed hidden
                // fields are dropped; the log line above is written either way.
                if (f.name == null || params.containsKey(f.name)) {
                    continue;
                }

                params.put(f.name, f.text);
            }
        }
    }

    public URLRequest copy() {
        URLRequest copy = new URLRequest();
        copy.url = new String(this.url);
        // The map is new but its values are shared, so a treatment ArrayList is the same object in
        // both requests.
        copy.params = new HashMap<>(this.params);
        return copy;
    }

    public void populateParams(JSONObject appendData){
        if (appendData == null){ return;}
        try {
            // If conversion throws, the exception is swallowed and params stay unchanged;
            // otherwise clashing keys are overwritten.
            this.params.putAll(JSON.toMap(appendData));
        } catch (Exception e) {}
    }
}
