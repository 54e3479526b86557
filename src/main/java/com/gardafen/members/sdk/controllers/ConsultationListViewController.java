/*
 * Turns the consultations array in the screen's data into list rows, one per consult, and sends
 * the footer button to the consultation members screen. setDataRows first refills the consults
 * field through loadConsults, which converts each JSON object with getConsultFromJson. It then
 * rebuilds tableRows from that list in the same order. getConsultFromJson is static and builds the
 * styled diagnosis text, the short formatted date and the dash list of prescriptions. When an
 * excuse note is present, it appends a bold green note to the diagnosis.
 */
package com.gardafen.members.sdk.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Consult;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final public class ConsultationListViewController extends ListViewController
{   
    public final static String NAME = "ConsultationListViewController";
    
    /**
     * Filled only by loadConsults, which clears it first, so it holds only the last array loaded.
     */
    public ArrayList<Consult> consults;
    
    public ConsultationListViewController()
    {
        super();
        
        consults = new ArrayList<>();
    }
    
    @Override
    public void setDataRows ()
    {
        // The consults must be reloaded before the rows are cleared and rebuilt, because each row
        // is built from this list.
        loadConsults(responseData);
        
        tableRows.clear();
        
        for (Consult consult : consults)
        {
        	String title;
        	// A non-empty specialty flavor name takes the place of the plain specialty name as the
        	// row title.
        	if (!TextUtils.isEmpty(consult.specialtyFlavorName))
        	{
        		title = consult.specialtyFlavorName;
			}
        	else
			{
        		title = consult.specialtyName;
			}
            TableRowData row = new TableRowData(title, consult.diagnosis, consult.rawData, this);
            // The row keeps the raw JSON object, and the formatted request date is shown as its
            // right label.
            row.rightLabel = consult.formattedDate;
            
            tableRows.add(row);
        }
    }
    
    @Override
	public JSONArray getListData()
    {
    	// Returns null unless screen_data is a JSON object, and loadConsults treats null as an
    	// empty list.
    	if (this.screenData.data.containsKey("screen_data"))
    	{
    		Object foundData = this.screenData.data.get("screen_data");
    		if (foundData instanceof JSONObject)
    		{
    			return ((JSONObject) foundData).optJSONArray("consultations");
    		}
    	}
    	return null;
	}
    
    @Override
    public String listTitle(boolean hide)
    {
    	// Only the screen named ConsultationList uses its own screen title, and the hide flag is
    	// ignored in that case.
    	if (this.screenData.name.equals("ConsultationList")) {
			return this.screenData.title;
		}
    	else {
			return super.listTitle(hide);
		}
    }
    
    @Override
    public String footerAddText ()
    {
        return ApiInstance.activityHelper.getLocalizedString("Speak to a Doctor");
    }
    
    @Override
    public void onFooterButtonTapped ()
    {
        // A plain screen action for ConsultationMembers goes through the shared action handler
        // with no extra data.
        Action temp = new Action();
        temp.type = "screen";
        temp.value = "ConsultationMembers";
        super.handleAction(temp, null);
    }
    
    public final void loadConsults (JSONArray jsonRows)
    {
        // Clearing first means a null array leaves an empty list rather than stale consults.
        consults.clear();
        
        if (jsonRows == null) {
            return;
        }
        
        for (int i = 0; i < jsonRows.length(); i++)
        {
            JSONObject c = jsonRows.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (c != null) {
                consults.add(getConsultFromJson(mainAct, c));
            }
        }
    }
    
    /**
     * The context is used only to resolve the excuse-note colour, and the JSON object is kept as
     * rawData without being changed.
     */
    public static Consult getConsultFromJson (Context context, JSONObject json)
    {
        Consult temp = new Consult();
        
        temp.rawData = json;
        
        temp.specialtyName = ApiInstance.activityHelper.getLocalizedString(json.optString("specialty_name"));
        // isNull is true both for a missing key and for an explicit JSON null, so in either case
        // the flavor name keeps its default.
        if (!json.isNull("specialty_flavor_name"))
        {
        	temp.specialtyFlavorName = json.optString("specialty_flavor_name");
		}

		temp.hasExcuse = json.optBoolean("excuse_note_present");
        
        String diagnosis = json.optString("diagnosis_name");
        temp.diagnosis.append(diagnosis);
        
        // The excuse note goes on its own line only when there is a diagnosis, so it never starts
        // with a blank line.
        if (temp.hasExcuse) {
            if (!diagnosis.isEmpty()) {
                temp.diagnosis.append("\n");
            }
            
            // The start offset is taken before the note is appended, so both spans cover only the
            // note. With the diagnosis "Flu", the text is "Flu\n" and the spans run from 4 to the
            // end.
            int length = temp.diagnosis.length();
            temp.diagnosis.append(ApiInstance.activityHelper.getLocalizedString("Authorized Excuse Note Available"));
            temp.diagnosis.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.lightGreenColor)),
                length,
                temp.diagnosis.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            temp.diagnosis.setSpan(
                new CustomTypefaceSpan(
                    TDFonts.fieldBodyFont()
                    .inBold()
                    .getTypeface()
                ), length,
                temp.diagnosis.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        // Missing name parts become empty strings, so a missing last name gives a trailing space,
        // as in "Ana ".
        temp.patientName = json.optString("member_first_name") + " " + json.optString("member_last_name");
        
        temp.doctorsName = json.optString("provider_first_name") +
            " " + json.optString("provider_last_name");
        
        temp.doctorsSpecialty = json.optString("specialty_name");
        
        // The request date is formatted in the consult's own time zone string.
        temp.formattedDate = Misc.shortStyleDateFormatWithTimeZone(json.optString("time_zone"), json.optString("request_date"));
        
        JSONArray jsonPrescriptions = json.optJSONArray("prescriptions");
        // If the array is missing or empty, rxPrescribed keeps its default. If every entry is
        // empty, it becomes an empty string.
        if (jsonPrescriptions != null && jsonPrescriptions.length() > 0)
        {
            StringBuilder rx = new StringBuilder();
            for (int i = 0; i < jsonPrescriptions.length(); i++) {
                String s = jsonPrescriptions.optString(i);
                if (s.isEmpty()) {
                    continue;
                }
                
                // Newlines go only between kept items, so ["A", "", "B"] yields "- A\n- B".
                if (!rx.toString().isEmpty()) {
                    rx.append("\n");
                }
                
                rx.append("- ");
                rx.append(s);
            }
            temp.rxPrescribed = rx.toString();
        }
        
        return temp;
    }
    
}
