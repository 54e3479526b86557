package com.belnovel.mobile.record;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The units a peripheral may report in. Records keep kilograms, degrees Celsius and mg/dL; each
 * unit converts its values to those.
 */
public final class Unit {

    private Unit() {
    }

    public enum Weight {
        Kilograms(BigDecimal.ONE),
        Pounds(new BigDecimal("0.45359237")),
        Stones(new BigDecimal("6.35029318"));

        private final BigDecimal kilogramsPerUnit;

        Weight(BigDecimal kilogramsPerUnit) {
            this.kilogramsPerUnit = kilogramsPerUnit;
        }

        /**
         * The value, given in this unit, expressed in the target unit.
         */
        public BigDecimal convert(BigDecimal value, Weight target) {
            if (this == target) {
                return value;
            }
            return value.multiply(kilogramsPerUnit).divide(target.kilogramsPerUnit, MathContext.DECIMAL64);
        }
    }

    public enum Temperature {
        Celsius,
        Fahrenheit;

        public BigDecimal toCelsius(BigDecimal value) {
            if (this == Celsius) {
                return value;
            }
            return value.subtract(new BigDecimal(32)).multiply(new BigDecimal(5)).divide(new BigDecimal(9), MathContext.DECIMAL64);
        }
    }

    /**
     * The Bluetooth SIG glucose units: kilograms per litre and moles per litre.
     */
    public enum Glucose {
        KGL,
        MOLL;

        /**
         * kg/L times 100,000 gives mg/dL; mol/L times 18,015.6 (glucose, 180.156 g/mol) gives mg/dL.
         */
        public BigDecimal toMilligramsPerDecilitre(BigDecimal value) {
            BigDecimal factor = this == KGL ? new BigDecimal(100000) : new BigDecimal("18015.6");
            return value.multiply(factor, MathContext.DECIMAL64);
        }
    }
}
