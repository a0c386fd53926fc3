/*
 * Checks SaturationTableOfWater's linear interpolation in both directions and what it returns
 * outside the table.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaturationTableOfWaterTest {
    private final SaturationTableOfWater table = new SaturationTableOfWater();

    @Test
    public void pressureIsInterpolatedBetweenRowsAndExactOnARow() {
        // 22 °C lies between the 20 and 25 rows (2.339 and 3.169 kPa): 2.339 + 0.4 × 0.830 =
        // 2.671.
        assertEquals(2.671f, table.getSaturationPressure(22), 1e-4f);
        assertEquals(3.169f, table.getSaturationPressure(25), 0f);
        assertEquals(0.6113f, table.getSaturationPressure(0.01f), 0f);
        assertEquals(22090f, table.getSaturationPressure(374.14f), 0f);
    }

    @Test
    public void temperatureIsReadTheOtherWayRound() {
        assertEquals(20f, table.getSaturationTemperature(2.339f), 0f);
        // 2.754 kPa lies halfway between the 20 and 25 rows, so the result is 22.5 °C.
        assertEquals(22.5f, table.getSaturationTemperature(2.754f), 1e-3f);
        assertEquals(325f, table.getSaturationTemperature(12059.5f), 1e-3f);
    }

    @Test
    public void belowTheFirstRowGivesZeroAndAboveTheLastGivesTheLastRow() {
        // Below the first row the result is 0; above the last row it is the last row's value.
        assertEquals(0f, table.getSaturationPressure(0), 0f);
        assertEquals(0f, table.getSaturationPressure(-10), 0f);
        assertEquals(0f, table.getSaturationTemperature(0.5f), 0f);
        assertEquals(22090f, table.getSaturationPressure(400), 0f);
        assertEquals(374.14f, table.getSaturationTemperature(30000), 0f);
    }
}
