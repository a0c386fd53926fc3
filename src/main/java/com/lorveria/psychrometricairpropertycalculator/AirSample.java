/*
 * Holds one named air state as a set of psychrometric quantities kept in a single
 * PsychrometricQuantities object. Each getter returns the Quantity object itself. Each setter
 * passes a float to that object's setValue instead of replacing it, so a reference taken from a
 * getter stays the same object that later setters write to.
 */
package com.lorveria.psychrometricairpropertycalculator;

public class AirSample {

    /**
     * Created along with the sample, and every getter and setter below goes through this one
     * instance.
     */
    PsychrometricQuantities quantities = new PsychrometricQuantities();
    /**
     * Stays null after the no-argument constructor until setName is called.
     */
    String name;

    public String getName() {
        return name;
    }

    public Quantity getDbt() {
        return quantities.dbt;
    }

    public Quantity getWbt() {
        return quantities.wbt;
    }

    public Quantity getDpt() {
        return quantities.dpt;
    }

    public Quantity getSpecific_humidity() {
        return quantities.specific_humidity;
    }

    public Quantity getRelative_humidity() {
        return quantities.relative_humidity;
    }

    public Quantity getDegree_of_saturation() {
        return quantities.degree_of_saturation;
    }

    public Quantity getEnthalpy() {
        return quantities.enthalpy;
    }

    public Quantity getSpecific_volume() {
        return quantities.specific_volume;
    }

    public Quantity getAtmospheric_pressure() {
        return quantities.atmospheric_pressure;
    }

    public Quantity getVapour_pressure() {
        return quantities.vapour_pressure;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDbt(float value) {
        quantities.dbt.setValue(value);
    }

    public void setWbt(float value) {
        quantities.wbt.setValue(value);
    }

    public void setDpt(float value) {
        quantities.dpt.setValue(value);
    }

    public void setSpecific_humidity(float value) {
        quantities.specific_humidity.setValue(value);
    }

    public void setRelative_humidity(float value) {
        quantities.relative_humidity.setValue(value);
    }

    public void setDegree_of_saturation(float value) {
        quantities.degree_of_saturation.setValue(value);
    }

    public void setEnthalpy(float value) {
        quantities.enthalpy.setValue(value);
    }

    public void setSpecific_volume(float value) {
        quantities.specific_volume.setValue(value);
    }

    public void setAtmospheric_pressure(float value) {
        quantities.atmospheric_pressure.setValue(value);
    }

    public void setVapour_pressure(float value) {
        quantities.vapour_pressure.setValue(value);
    }

    /**
     * Clears the wet bulb value through Quantity.setNoValue instead of storing a number in it.
     */
    public void setNoWbt()
    {
        quantities.wbt.setNoValue();
    }

    public AirSample()
    {

    }

    public AirSample(String name)
    {
        this.name = name;
    }

    /**
     * Full names of the quantities, held as instance fields next to the short forms used in the
     * getter and setter names.
     */
    final String DBT = "Dry Bulb Temperature", WBT = "Wet Bulb Temperature", DPT = "Dew Point Temperature",
            SH = "Specific Humidity", RH = "Relative Humidity", DOS = "Degree of Saturation", H = "Enthalpy", V = "Specific Volume";
}
