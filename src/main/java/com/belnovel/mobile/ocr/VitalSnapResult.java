/*
 * Turns text readings from OCR into a typed measurement record. toRecord walks results in order
 * and parses each one as a decimal. It writes each value by reflection into the record field named
 * at the same position of the peripheral's record map, then applies the unit code at that position
 * for thermometers, glucose meters and weight scales. toString joins the non-blank readings with
 * '#'.
 */
package com.belnovel.mobile.ocr;

import androidx.annotation.NonNull;


import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Unit;
import com.belnovel.mobile.record.Weight;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class VitalSnapResult {

   public String[] results;
   public int[] units;
   public int status;

   public Record toRecord(OCRPeripheral peripheral) {
      Record returnedRecord = Record.newRecordFromPeripheral(peripheral);
      String[] keys = peripheral.getRecordMap();
      // count indexes keys and units in step with results, so all three arrays must line up by
      // position.
      int count = 0;

      for(String result : results) {

         try {
            BigDecimal measurement = new BigDecimal(result);
            // getDeclaredField looks only at the record class itself. A missing name or a field
            // that cannot hold a BigDecimal falls into the generic catch, and the method returns
            // null.
            Field field = returnedRecord.getRecordType().getRecordClass().getDeclaredField(keys[count]);
            field.setAccessible(true);
            field.set(returnedRecord, measurement);
            // convert from Vitalsnap enum to local enum
            int unitIndex = units[count];

            // -1 means no unit. For a thermometer it defaults to Fahrenheit, so results {"98.6"}
            // with units {-1} store 98.6 as a Fahrenheit temperature, while other types keep the
            // value unconverted.
            if (Peripheral.PeripheralType.Thermometer.equals(peripheral.getType()) && unitIndex == -1)
               unitIndex = Unit.Temperature.Fahrenheit.ordinal();

            if (unitIndex != -1) {
               switch (peripheral.getType()) {
                  case Thermometer:

                     // The unit code is used as an ordinal of the local enum, and codes past its
                     // end are logged and skipped.
                     if (unitIndex < Unit.Temperature.values().length) {

                        Unit.Temperature unit = Unit.Temperature.values()[unitIndex];
                        Biometrics bio = (Biometrics) returnedRecord;
                        // Re-applies the value just written by reflection, now paired with its
                        // unit.
                        bio.setTemperatureWithUnit(bio.getTemperature(), unit);
                     } else
                        BelnovelLog.w("Unknown temperature unit: " + unitIndex);

                     break;
                  case GlucoseMeter:

                     if (unitIndex < Unit.Glucose.values().length) {
                        Unit.Glucose unit = Unit.Glucose.values()[unitIndex];
                        Diabetes diabetes = (Diabetes) returnedRecord;
                        diabetes.setBloodGlucoseWithUnit(diabetes.getBloodGlucose(), unit);
                     } else
                        BelnovelLog.w("Unknown glucose unit: " + unitIndex);

                     break;
                  case WeightScale:

                     if (unitIndex < Unit.Weight.values().length) {
                        Unit.Weight unit = Unit.Weight.values()[unitIndex];
                        Weight weight = (Weight) returnedRecord;
                        weight.setWeightWithUnit(weight.getWeight(), unit);
                     } else
                        BelnovelLog.w("Unknown weight unit: " + unitIndex);

                     break;
                  default:
                     BelnovelLog.w("Unable to convert units for peripheral type: " + peripheral.getPeripheralType());
               }
            }

         } catch (NumberFormatException nfe) {
            // An unparsable reading is skipped without failing the record, and count still
            // advances below so later readings keep their positions.
            BelnovelLog.w("Could not format result " + result);
         } catch (Exception e) {
            BelnovelLog.e(e);
            return null;
         }

         count++;
      }

      return returnedRecord;
   }

   @NonNull
   @Override
   public String toString() {
      StringBuilder resultStr = new StringBuilder();
      for (String result : results) {
         // Blank entries are dropped, so {"120", " ", "80"} gives "120#80" once the trailing '#'
         // is removed.
         if (result.trim().length() > 0) {
            resultStr.append(result);
            resultStr.append('#');
         }
      }
      if (resultStr.length() > 0) {
         resultStr.deleteCharAt(resultStr.length() - 1);
      }
      return resultStr.toString();
   }
}
