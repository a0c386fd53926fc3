/*
 * Holds one named physical value in a base unit together with parallel arrays of unit labels and
 * {a, b} conversion rows. Reading converts with a*value + b, and writing in a chosen unit applies
 * the inverse. has_value tracks whether a value was ever set, separately from the value itself.
 */
package com.lorveria.psychrometricairpropertycalculator;

public class Quantity {
   String name;
   String[] units;
   float[][] unit_conversion_factors;
   float value = 0;
   /**
    * setNoValue clears only this flag and leaves value unchanged.
    */
   boolean has_value = false;
   String symbol;

   public Quantity(String name, String symbol, String[] units, float[][] unit_conversion_factors){
      this.name = name;
      this.symbol = symbol;
      this.units = units;
      this.unit_conversion_factors = unit_conversion_factors;
   }

    /**
     * The symbol stays null with this constructor.
     */
    public Quantity(String name, String[] units, float[][] unit_conversion_factors){
        this.name = name;

        this.units = units;
        this.unit_conversion_factors = unit_conversion_factors;
    }

   public float getValue(){
       return this.value;
   }

    public String getName(){
        return this.name;
    }

    public String getSymbol(){
       return this.symbol;
    }

   public String[] getUnits(){
       return this.units;
   }

   public float[][] getUnit_conversion_factors(){
       return this.unit_conversion_factors;
   }

   /**
    * An unknown unit gives position -1, so the array access throws ArrayIndexOutOfBoundsException.
    */
   public float getValue(String unit){
       int position = getUnitPosition(unit);
       float a = this.unit_conversion_factors[position][0];
       float b = this.unit_conversion_factors[position][1];
       return a * this.value + b;
   }

    public float getValue(int unit_position){
        float a = this.unit_conversion_factors[unit_position][0];
        float b = this.unit_conversion_factors[unit_position][1];
        return a * this.value + b;
    }

   public boolean isHaveValue(){
       return this.has_value;
   }

   public void setValue(float value){
       this.value = value;
       this.has_value = true;
   }

    /**
     * Inverse of getValue(int): entering 77 in °F stores (77-32)/1.8 = 25 in °C.
     */
    public void setValue(int unit_position, float in_value){
        float a = this.unit_conversion_factors[unit_position][0];
        this.value = (in_value - this.unit_conversion_factors[unit_position][1]) / a;
        this.has_value = true;
    }

   public void setNoValue(){
       this.has_value = false;
   }

   /**
    * Exact, case-sensitive match; returns the first index found, or -1 when none matches.
    */
   private int getUnitPosition(String unit){
        for(int i = 0; i < units.length; i++){
            if(units[i].equals(unit)){
                return i;
            }
        }
        return -1;
   }



}
