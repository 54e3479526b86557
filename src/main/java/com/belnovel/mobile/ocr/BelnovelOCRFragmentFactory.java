/*
 * Picks the OCR fragment subclass for the device: Samsung phones whose model contains one of a
 * fixed set of codes get the focus-challenged variant, and all others get the standard one.
 */
package com.belnovel.mobile.ocr;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

class BelnovelOCRFragmentFactory
{
    private static List<String> mModelsForS5;
    private static final String SAMSUNG_MANUFACTURER_SNIP = "Samsung";

    public static BelnovelOCRFragment getInstance()
    {
        if (isSamsungGalaxyS5())
        {
            return new BelnovelOCRFragmentNewCameraFocusChallenged();
        }
        else
        {
            return new BelnovelOCRFragmentNewCamera();
        }

    }

    private static boolean isSamsungGalaxyS5()
    {
        // The manufacturer match ignores case, but the model match is a case-sensitive substring
        // test, so "SM-G900F" matches "SM-G900".
        if (Build.MANUFACTURER.toLowerCase().contains(SAMSUNG_MANUFACTURER_SNIP.toLowerCase()))
        {
            populateS5Models();

            for (int idx = 0; idx < mModelsForS5.size(); idx++)
            {
                if (Build.MODEL.contains(mModelsForS5.get(idx))) return true;
            }
        }

        return false;
    }

    private static void populateS5Models()
    {
        // The list is built once, on first use, and kept in the static field.
        if (mModelsForS5 != null) return;

        mModelsForS5 = new ArrayList<String>();
        mModelsForS5.add("SM-G900");
        mModelsForS5.add("SM-9008");
        mModelsForS5.add("SCL23");
        mModelsForS5.add("SC-04F");
    }

}
