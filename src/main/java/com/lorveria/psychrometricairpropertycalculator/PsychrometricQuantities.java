/*
 * Builds the catalogue of the ten psychrometric quantities the app handles, each paired with its
 * display name, symbol, unit labels and linear conversion factors. Each factor row {a, b} belongs
 * to the unit label at the same index and turns a base-unit value v into a*v + b. Row 0 is always
 * {1, 0}, so values are stored in the first listed unit. getAllQuantities hands out these same
 * Quantity objects in a fixed order.
 */
package com.lorveria.psychrometricairpropertycalculator;

import java.util.ArrayList;

public class PsychrometricQuantities {
    /**
     * A single identity row, matching the single specific humidity unit.
     */
    private float[][] default_conversion_factors = {{1, 0}};

    private String[] temperature_units = {"°C", "°F", "K"};
    /**
     * Fahrenheit is 1.8*C + 32 and kelvin is C + 273, so 25 °C converts to 77 °F and 298 K.
     */
    private float[][] temperature_conversion_factors = {{1, 0}, {1.8f, 32}, {1, 273}};


    private String[] pressure_units = {"kPa", "MPa", "bar", "psi"};
    /**
     * From kPa: 101.325 kPa becomes 0.101325 MPa, 1.01325 bar and about 14.70 psi.
     */
    private float[][] pressure_conversion_factors = {
            {1, 0},
            {0.001f, 0},
            {0.01f, 0},
            {0.145038f, 0}
    };


    private String[] specific_humidity_units = {"kg/kg d.a."};


    /**
     * The "-" label means a plain fraction, converted by the 0.01 row of
     * percent_conversion_factors, so 50 % becomes 0.5.
     */
    private String[] relative_humidity_units = {"%", "-"};


    private String[] degree_of_saturation_units = {"%", "-"};
    /**
     * Shared by relative humidity and degree of saturation, which both list "%" then "-".
     */
    private float[][] percent_conversion_factors = {
            {1, 0},
            {0.01f, 0}
    };



    private String[] energy_units = {"kJ/kg d.a.", "kCal/kg d.a.", "Btu/lb"};
    /**
     * Factors multiply a kJ/kg value, so 50 kJ/kg d.a. shows as about 11.94 kCal/kg or 21.50
     * Btu/lb.
     */
    private float[][] energy_conversion_factors = {
            {1, 0},
            {0.23889154f, 0},
            {0.429923f, 0}
    };



    private String[] specific_volume_units = {"m^3/kg d.a.", "ft^3/lb"};
    private float[][] specific_volume_conversion_factors = {
            {1, 0},
            {16.0185f, 0}
    };



    /**
     * These names must equal the case labels in PsychrometricCalculationHelper, since its switch
     * selects the calculation by name.
     */
    private final String PATM = "Atmospheric Pressure";
    private final String PV = "Vapour Pressure";
    private final String DBT = "Dry Bulb Temperature";
    private final String WBT = "Wet Bulb Temperature";
    private final String DPT = "Dew Point Temperature";
    private final String SH = "Specific Humidity";
    private final String RH = "Relative Humidity";
    private final String DOS = "Degree of Saturation";
    private final String H = "Enthalpy";
    private final String V = "Specific Volume";

    /**
     * Short labels are built from Unicode escapes.
     */
    private final String SYM_PATM = "p" + "\u2090";
    private final String SYM_PV = "p" + "\u1d65";
    private final String SYM_DBT = "DBT";
    private final String SYM_WBT = "WBT";
    private final String SYM_DPT = "DPT";
    private final String SYM_SH = "\u03C9";
    private final String SYM_RH = "\u03C6";
    private final String SYM_DOS = "\u00B5";
    private final String SYM_H = "h";
    private final String SYM_V = "\u03BD";



    /**
     * Pressures share one unit/factor pair, temperatures another, and relative humidity shares a
     * pair with degree of saturation.
     */
    Quantity atmospheric_pressure = new Quantity(PATM, SYM_PATM, pressure_units, pressure_conversion_factors);
    Quantity vapour_pressure = new Quantity(PV, SYM_PV, pressure_units, pressure_conversion_factors);
    Quantity dbt = new Quantity(DBT, SYM_DBT, temperature_units, temperature_conversion_factors);
    Quantity wbt = new Quantity(WBT, SYM_WBT, temperature_units, temperature_conversion_factors);
    Quantity dpt = new Quantity(DPT, SYM_DPT, temperature_units, temperature_conversion_factors);
    Quantity specific_humidity = new Quantity(SH, SYM_SH, specific_humidity_units, this.default_conversion_factors);
    Quantity relative_humidity = new Quantity(RH, SYM_RH, relative_humidity_units, this.percent_conversion_factors);
    Quantity degree_of_saturation = new Quantity(DOS, SYM_DOS, degree_of_saturation_units, this.percent_conversion_factors);
    Quantity enthalpy = new Quantity(H, SYM_H, energy_units, this.energy_conversion_factors);
    Quantity specific_volume = new Quantity(V, SYM_V, specific_volume_units, this.specific_volume_conversion_factors);

    /**
     * A new list on each call, but it holds the same Quantity instances, so values set through one
     * list are seen through any other.
     */
    public ArrayList<Quantity> getAllQuantities(){
        ArrayList<Quantity> quantities = new ArrayList<>();
        quantities.add(atmospheric_pressure);
        quantities.add(vapour_pressure);
        quantities.add(dbt);
        quantities.add(wbt);
        quantities.add(dpt);
        quantities.add(specific_humidity);
        quantities.add(relative_humidity);
        quantities.add(degree_of_saturation);
        quantities.add(enthalpy);
        quantities.add(specific_volume);

        return quantities;
    }

}
