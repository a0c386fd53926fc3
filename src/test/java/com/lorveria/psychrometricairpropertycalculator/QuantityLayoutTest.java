/*
 * Checks QuantityLayout's decimal rounding on an input row of a started activity, for plain
 * numbers and numbers in exponent form.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QuantityLayout's rounding to the chosen number of decimals, the exponent form included. */
@RunWith(RobolectricTestRunner.class)
public class QuantityLayoutTest {

    @Test
    public void valuesAreRoundedToTheGivenDecimals() {
        QuantityLayout row = MainActivityTest.input(MainActivityTest.start(), 0);
        assertEquals("3.14", row.roundNoFloat(3.14159f, 2));
        assertEquals("-3.142", row.roundNoFloat(-3.14159f, 3));
        // A half rounds up, and a whole result keeps ".0": 2.5 with 0 decimals gives "3.0".
        assertEquals("3.0", row.roundNoFloat(2.5f, 0));
        // Trailing zeros are not added: 101.325 with 4 decimals stays "101.325".
        assertEquals("101.325", row.roundNoFloat(101.325f, 4));
    }

    @Test
    public void onlyTheMantissaIsRoundedInTheExponentForm() {
        QuantityLayout row = MainActivityTest.input(MainActivityTest.start(), 0);
        // Only the mantissa is rounded, the exponent is kept, and roundNoString keeps the case of
        // the "e" it was given.
        assertEquals("1.23E7", row.roundNoFloat(1.2345678E7f, 2));
        assertEquals("1.235E-4", row.roundNoFloat(1.23456E-4f, 3));
        assertEquals("1.23e-4", row.roundNoString("1.23456e-4", 2));
    }
}
