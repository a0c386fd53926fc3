/*
 * Runs the psychrometric calculation directly, without an activity: pressure, dry bulb and one
 * third quantity go in, and an AirSample comes out. The state computed from a wet bulb input
 * serves as the reference for every other kind of third input. Edge cases check that a zero
 * divisor yields 0.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PsychrometricCalculationHelperTest {
    /**
     * The calculations these tests call work with a null constructor argument.
     */
    private final PsychrometricCalculationHelper helper = new PsychrometricCalculationHelper(null);

    private AirSample calculate(float pressure, float dbt, Quantity third, float value) {
        // Fresh quantities on each call keep values from carrying over between calls; the third
        // quantity comes from the caller and takes its own value.
        PsychrometricQuantities inputs = new PsychrometricQuantities();
        inputs.atmospheric_pressure.setValue(pressure);
        inputs.dbt.setValue(dbt);
        third.setValue(value);
        // The inputs go in the order pressure, dry bulb, third quantity.
        return helper.getCalculatedPropreties(new Quantity[]{inputs.atmospheric_pressure, inputs.dbt, third});
    }

    private static void assertSameState(AirSample expected, AirSample actual) {
        // The tolerances follow each property's size and rounding, from 1e-5 for specific humidity
        // up to 1e-2 for percentages and temperatures.
        assertEquals(expected.getVapour_pressure().getValue(), actual.getVapour_pressure().getValue(), 1e-3f);
        assertEquals(expected.getSpecific_humidity().getValue(), actual.getSpecific_humidity().getValue(), 1e-5f);
        assertEquals(expected.getRelative_humidity().getValue(), actual.getRelative_humidity().getValue(), 1e-2f);
        assertEquals(expected.getDegree_of_saturation().getValue(), actual.getDegree_of_saturation().getValue(), 1e-2f);
        assertEquals(expected.getEnthalpy().getValue(), actual.getEnthalpy().getValue(), 1e-2f);
        assertEquals(expected.getSpecific_volume().getValue(), actual.getSpecific_volume().getValue(), 1e-4f);
        assertEquals(expected.getDpt().getValue(), actual.getDpt().getValue(), 1e-2f);
    }

    @Test
    public void wetBulbGivesTheWholeState() {
        // These are the app's default inputs, so the results match the outputs MainActivityTest
        // expects on start.
        AirSample air = calculate(101.325f, 25, new PsychrometricQuantities().wbt, 20);
        assertEquals(2.0130f, air.getVapour_pressure().getValue(), 1e-4f);
        assertEquals(0.0126f, air.getSpecific_humidity().getValue(), 1e-4f);
        assertEquals(63.5217f, air.getRelative_humidity().getValue(), 1e-3f);
        assertEquals(62.7823f, air.getDegree_of_saturation().getValue(), 1e-3f);
        assertEquals(57.2492f, air.getEnthalpy().getValue(), 1e-3f);
        assertEquals(0.8621f, air.getSpecific_volume().getValue(), 1e-4f);
        assertEquals(17.4286f, air.getDpt().getValue(), 1e-3f);
        assertEquals(25f, air.getDbt().getValue(), 0f);
        assertTrue(air.getWbt().isHaveValue());
        assertEquals(20f, air.getWbt().getValue(), 0f);
    }

    @Test
    public void everyOtherThirdPropertyGivesTheSameStateWithoutAWetBulb() {
        AirSample reference = calculate(101.325f, 25, new PsychrometricQuantities().wbt, 20);
        PsychrometricQuantities q = new PsychrometricQuantities();
        // Each alternative third input takes the reference's computed value for that property, so
        // every one must give back the same state, but with no wet bulb value.
        AirSample[] others = {
                calculate(101.325f, 25, q.relative_humidity, reference.getRelative_humidity().getValue()),
                calculate(101.325f, 25, q.specific_humidity, reference.getSpecific_humidity().getValue()),
                calculate(101.325f, 25, q.enthalpy, reference.getEnthalpy().getValue()),
                calculate(101.325f, 25, q.dpt, reference.getDpt().getValue())};
        for (AirSample other : others) {
            assertSameState(reference, other);
            assertFalse(other.getWbt().isHaveValue());
        }
    }

    @Test
    public void anUnknownThirdPropertyIsTakenAsTheWetBulb() {
        AirSample reference = calculate(101.325f, 25, new PsychrometricQuantities().wbt, 20);
        // Degree of saturation is not one of the handled third inputs, so its value of 20 is used
        // as the wet bulb and the reference state comes out.
        AirSample unknown = calculate(101.325f, 25, new PsychrometricQuantities().degree_of_saturation, 20);
        assertSameState(reference, unknown);
        assertTrue(unknown.getWbt().isHaveValue());
        assertEquals(20f, unknown.getWbt().getValue(), 0f);
    }

    @Test
    public void zeroDivisorsGiveZeroInsteadOfInfinity() {
        // Below the table the saturation pressure is 0, so relative humidity has no divisor.
        AirSample cold = calculate(101.325f, -5, new PsychrometricQuantities().wbt, -5);
        assertEquals(0f, cold.getRelative_humidity().getValue(), 0f);
        // Saturated at the boiling point, vapour pressure equals the total: no dry air is left.
        AirSample boiling = calculate(101.35f, 100, new PsychrometricQuantities().dpt, 100);
        assertEquals(100f, boiling.getRelative_humidity().getValue(), 1e-3f);
        // Where the dry-air divisor is zero, 0 is returned instead of infinity or NaN.
        assertEquals(0f, boiling.getSpecific_humidity().getValue(), 0f);
        assertEquals(0f, boiling.getSpecific_volume().getValue(), 0f);
        assertEquals(0f, boiling.getDegree_of_saturation().getValue(), 0f);
    }
}
