/*
 * Looks up water saturation data from a table of temperature (°C) and pressure (kPa) pairs. Both
 * public lookups use one linear interpolation routine, passing the two columns in opposite order,
 * so the same table converts either way.
 */
package com.lorveria.psychrometricairpropertycalculator;

public class SaturationTableOfWater {

    private static final int TEMPERATURE_COLUMN=0;
    private static final int PRESSURE_COLUMN=1;

    /**
     * Both columns must stay strictly ascending, because the scan stops at the first row whose key
     * exceeds the input.
     */
    float[][] values = new float[][]{
            // Temperature°C , Pressure KPa
            {0.01f,0.6113f}, {5,0.8727f}, {10,1.2276f}, {15,1.7051f}, {20,2.339f}, {25,3.169f}, {30,4.246f}, {35,5.628f}, {40,7.384f}, {45,9.593f}, {50,12.349f},{55,15.758f},{60,19.94f},{65,25.03f},{70,31.19f},{75,38.58f},{80,47.39f},{85,57.83f},{90,70.14f},{95,84.55f},{100,101.35f},{105,120.82f},{110,143.27f},{115,169.06f},{120,198.53f},{125,232.1f},{130,270.1f},{135,313f},{140,361.3f},{145,415.4f},{150,475.8f},{155,543.1f},{160,617.8f},{165,700.5f},{170,791.7f},{175,892f},{180,1002.1f},{185,1122.7f},{190,1254.4f},{195,1397.8f},{200,1553.8f},{205,1723f},{210,1906.2f},{215,2104f},{220,2318f},{225,2548f},{230,2795f},{235,3060f},{240,3344f},{245,3648f},{250,3973f},{255,4319f},{260,4688f},{265,5081f},{270,5499f},{275,5942f},{280,6412f},{285,6909f},{290,7436f},{295,7993f},{300,8581f},{305,9202f},{310,9856f},{315,10547f},{320,11274f},{330,12845f},{340,14586f},{350,16513f},{360,18651f},{370,21030f},
            {374.14f,22090.0f}
    };

    public float getSaturationPressure(float temperature)
    {
        // For example, 22 °C lies between rows 20 and 25: 2.339 + (2 × 0.83) / 5 gives about 2.671
        // kPa.
        return getAnsFromTable(TEMPERATURE_COLUMN,PRESSURE_COLUMN, temperature);
    }
    public float getSaturationTemperature(float pressure)
    {
        return getAnsFromTable(PRESSURE_COLUMN,TEMPERATURE_COLUMN, pressure);
    }

    // Linear interpolation between the table rows around the given value
    private float getAnsFromTable(int input_column,int output_column,float value)
    {
        // The scan keeps the last row whose key is at most the value as the lower bound, and the
        // row after it as the upper bound.
        int i=0;
        float lower_value_key=0,higher_value_key=0;
        float lower_value=0,higher_value=0;
        while (i<values.length)
        {
            if(values[i][input_column]<=value)
            {
                lower_value_key=values[i][input_column];
                lower_value=values[i][output_column];
                if(values[i][input_column]==value)
                {
                    // An exact match uses the same row for both bounds, so the table value is
                    // returned unchanged.
                    higher_value_key=values[i][input_column];
                    higher_value=values[i][output_column];
                }
                else if((i+1) != values.length)
                {
                    higher_value_key=values[i+1][input_column];
                    higher_value=values[i+1][output_column];
                }
                else
                {
                    // Past the last row both bounds are the final row, so inputs above 374.14 °C
                    // return the last tabulated value.
                    higher_value_key=values[i][input_column];
                    higher_value=values[i][output_column];
                }
            }
            else
            {
                break;
            }
            i++;
        }
        // Equal keys mean an exact hit, the end of the table, or an input below the first row; in
        // the last case both keys stay 0 and 0 is returned. The check also prevents division by
        // zero.
        if(lower_value_key!=higher_value_key)
        {
            return lower_value+((value-lower_value_key)*(higher_value-lower_value))/((higher_value_key-lower_value_key));
        }
        else
        {
            return lower_value;
        }
    }
}
