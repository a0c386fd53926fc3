/*
 * Checks Quantity's unit handling: values are stored in the base unit and read or set in any other
 * unit, chosen by index or by name.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuantityTest {
    private final PsychrometricQuantities quantities = new PsychrometricQuantities();

    @Test
    public void valuesAreReadInAnyUnitFromTheBaseUnit() {
        Quantity dbt = quantities.dbt;
        dbt.setValue(25);
        assertEquals(77f, dbt.getValue(1), 1e-4f);
        // 25 °C reads as exactly 298 K, so this conversion adds 273, and setting 300 K below
        // stores 27.
        assertEquals(298f, dbt.getValue("K"), 0f);
        assertEquals(25f, dbt.getValue("°C"), 0f);
        Quantity pressure = quantities.atmospheric_pressure;
        pressure.setValue(101.325f);
        assertEquals(14.6960f, pressure.getValue("psi"), 1e-3f);
        // Pressure unit index 1 scales kPa down by 1000: 101.325 becomes 0.101325.
        assertEquals(0.101325f, pressure.getValue(1), 1e-6f);
        quantities.enthalpy.setValue(57.2492f);
        assertEquals(24.6127f, quantities.enthalpy.getValue("Btu/lb"), 1e-3f);
        quantities.specific_volume.setValue(0.8621f);
        assertEquals(13.8096f, quantities.specific_volume.getValue("ft^3/lb"), 1e-3f);
        quantities.relative_humidity.setValue(63.5217f);
        assertEquals(0.635217f, quantities.relative_humidity.getValue("-"), 1e-6f);
    }

    @Test
    public void valuesSetInAUnitAreStoredInTheBaseUnit() {
        Quantity wbt = quantities.wbt;
        wbt.setValue(1, 68);
        assertEquals(20f, wbt.getValue(), 1e-4f);
        assertTrue(wbt.isHaveValue());
        wbt.setValue(2, 300);
        assertEquals(27f, wbt.getValue(), 0f);
        quantities.vapour_pressure.setValue(2, 1);
        // Setting 1 in vapour pressure unit index 2 stores 100 in the base unit.
        assertEquals(100f, quantities.vapour_pressure.getValue(), 1e-3f);
    }

    @Test
    public void noValueKeepsTheNumberAndAnUnknownUnitThrows() {
        Quantity dpt = quantities.dpt;
        dpt.setValue(10);
        // setNoValue only clears the flag; the stored number stays readable.
        dpt.setNoValue();
        assertFalse(dpt.isHaveValue());
        assertEquals(10f, dpt.getValue(), 0f);
        try {
            // An unknown unit name throws ArrayIndexOutOfBoundsException instead of returning a
            // value.
            dpt.getValue("R");
            throw new AssertionError("no exception");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
