/*
 * Computes a full set of moist-air properties from atmospheric pressure, dry bulb temperature and
 * one more known property, and returns them in an AirSample. getCalculatedPropreties picks a chain
 * of small private formulas according to the third quantity's name. Each chain first derives
 * vapour pressure or specific humidity, then feeds that into the rest. Saturation pressure and
 * temperature come from a SaturationTableOfWater lookup. Results are staged in instance fields
 * before being copied to the sample, so one helper should not serve overlapping calls.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.content.Context;

public class PsychrometricCalculationHelper {


    final String DBT = "Dry Bulb Temperature";
    final String WBT = "Wet Bulb Temperature";
    final String DPT = "Dew Point Temperature";
    final String SH = "Specific Humidity";
    final String RH = "Relative Humidity";
    final String DOS = "Degree of Saturation";
    final String H = "Enthalpy";
    final String V = "Specific Volume";


    /**
     * These fields hold the latest call's results and are overwritten on each call; wbt is
     * assigned only in the wet bulb and default branches, so otherwise it keeps the previous
     * call's value.
     */
    float atmospheric_pressure = 0;
    float vapour_pressure = 0;
    float dbt = 0;
    float wbt = 0;
    float dpt = 0;
    float specific_humidity = 0;
    float relative_humidity = 0;
    float degree_of_saturation = 0;
    float enthalpy = 0;
    float specific_volume = 0;

    /**
     * Value is in J/(kg·K); getVFromPatmPvDbt divides by 1000 so that a kPa pressure yields
     * m^3/kg.
     */
    final float AIR_GAS_CONSTANT = 287.3f;

    SaturationTableOfWater table = new SaturationTableOfWater();

    Context context;

    public PsychrometricCalculationHelper(Context context){
        this.context = context;

    }


    /**
     * Expects at least three entries: [0] is atmospheric pressure, [1] is dry bulb temperature,
     * and [2] is selected by its name; values are read with getValue(), which returns the stored
     * base-unit value.
     */
    public AirSample getCalculatedPropreties(Quantity[] known_quantities){
        AirSample sample = new AirSample("out");
        // Stays true only on the wet bulb and default paths, where wbt is actually known.
        boolean wbt_given = true;

        atmospheric_pressure = known_quantities[0].getValue();
        dbt = known_quantities[1].getValue();

        // The switch compares strings with equals, so a name must match these constants exactly;
        // anything else falls to the default branch.
        switch (known_quantities[2].getName()){
            case WBT:
                wbt = known_quantities[2].getValue();
                vapour_pressure = getPvFromPatmDbtWbt(atmospheric_pressure, dbt, wbt);
                specific_humidity = getSHFromPatmPv(atmospheric_pressure, vapour_pressure);
                relative_humidity = getRHFromPvPvs(vapour_pressure, getPvsFromDBT(dbt));
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                enthalpy = getHFromDbtSH(dbt, specific_humidity);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                dpt = getTsFromPv(vapour_pressure);
                break;
            case RH:
                wbt_given = false;
                relative_humidity = known_quantities[2].getValue();
                vapour_pressure = getPvFromRHPvs(relative_humidity, getPvsFromDBT(dbt));
                specific_humidity = getSHFromPatmPv(atmospheric_pressure, vapour_pressure);
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                enthalpy = getHFromDbtSH(dbt, specific_humidity);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                dpt = getTsFromPv(vapour_pressure);
                break;
            case SH:
                wbt_given = false;
                specific_humidity = known_quantities[2].getValue();
                vapour_pressure = getPvFromPatmSh(atmospheric_pressure, specific_humidity);
                relative_humidity = getRHFromPvPvs(vapour_pressure, getPvsFromDBT(dbt));
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                enthalpy = getHFromDbtSH(dbt, specific_humidity);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                dpt = getTsFromPv(vapour_pressure);

                break;
            case H:
                wbt_given = false;
                enthalpy = known_quantities[2].getValue();
                specific_humidity = getShFromDbtH(dbt, enthalpy);
                vapour_pressure = getPvFromPatmSh(atmospheric_pressure, specific_humidity);
                relative_humidity = getRHFromPvPvs(vapour_pressure, getPvsFromDBT(dbt));
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                dpt = getTsFromPv(vapour_pressure);
                break;
            case DPT:
                wbt_given = false;
                dpt = known_quantities[2].getValue();
                // At the dew point the air is saturated, so the vapour pressure equals the
                // saturation pressure at that temperature.
                vapour_pressure = getPvsFromDBT(dpt);
                specific_humidity = getSHFromPatmPv(atmospheric_pressure, vapour_pressure);
                relative_humidity = getRHFromPvPvs(vapour_pressure, getPvsFromDBT(dbt));
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                enthalpy = getHFromDbtSH(dbt, specific_humidity);
                break;
            default: // unknown quantity: treated as wet bulb temperature
                wbt = known_quantities[2].getValue();
                vapour_pressure = getPvFromPatmDbtWbt(atmospheric_pressure, dbt, wbt);
                specific_humidity = getSHFromPatmPv(atmospheric_pressure, vapour_pressure);
                relative_humidity = getRHFromPvPvs(vapour_pressure, getPvsFromDBT(dbt));
                degree_of_saturation = getDOSFromPvPvsPatm(vapour_pressure,getPvsFromDBT(dbt), atmospheric_pressure);
                enthalpy = getHFromDbtSH(dbt, specific_humidity);
                specific_volume = getVFromPatmPvDbt(atmospheric_pressure, vapour_pressure, dbt);
                dpt = getTsFromPv(vapour_pressure);
        }

        sample.setAtmospheric_pressure(atmospheric_pressure);
        sample.setVapour_pressure(vapour_pressure);
        sample.setDbt(dbt);


        sample.setWbt(wbt);
        // Because wbt may hold a stale value, the sample is explicitly marked as having no wet
        // bulb value on every non-wet-bulb path.
        if(!wbt_given){
            sample.setNoWbt();
        }

        sample.setDpt(dpt);
        sample.setSpecific_humidity(specific_humidity);
        sample.setRelative_humidity(relative_humidity);
        sample.setDegree_of_saturation(degree_of_saturation);
        sample.setEnthalpy(enthalpy);
        sample.setSpecific_volume(specific_volume);

        return sample;

    }

    private float getPvsFromDBT(float dbt){
        return table.getSaturationPressure(dbt);
    }

    private float getTsFromPv(float pv){

        return table.getSaturationTemperature(pv);

    }

    /**
     * Starts from saturation pressure at the wet bulb temperature and subtracts a correction
     * proportional to the wet bulb depression (dbt - wbt), with the denominator 1547 - 1.44*wbt.
     */
    private float getPvFromPatmDbtWbt(float patm, float dbt, float wbt){
        float pvs = getPvsFromDBT(wbt);
        double pv = pvs - (patm - pvs) * (dbt - wbt) / (1547 - 1.44 * wbt);
        // The division has already run in double, so a zero denominator yields an infinity rather
        // than an exception; this check only selects the returned value.
        if(1547 - 1.44 * wbt!= 0) return (float)pv;
        else return 0;
    }

    /**
     * Returns a percentage; for example pv=1.5, pvs=3, patm=100 gives 1.5*100*97/(3*98.5) ≈ 49.2,
     * slightly below the RH of 50.
     */
    private float getDOSFromPvPvsPatm(float pv, float pvs, float patm){
        if(patm - pv != 0) return pv * 100 * (patm - pvs) / (pvs * (patm - pv));
        else return 0;
    }

    /**
     * Sensible plus latent heat per kg of dry air; dbt=25, sh=0.01 gives 25.125 + 0.01*2548 =
     * 50.605.
     */
    private float getHFromDbtSH(float dbt, float sh){
        return (float) (1.005 * dbt + sh * (2501 + 1.88 * dbt));
    }

    /**
     * Inverse of getSHFromPatmPv: solving sh = 0.622*pv/(patm-pv) for pv.
     */
    private float getPvFromPatmSh(float patm, float sh){
        return (float) (patm * sh / (sh + 0.622));
    }

    /**
     * rh is a percentage, so rh=50 and pvs=3.2 give 1.6.
     */
    private float getPvFromRHPvs(float rh, float pvs){
        return pvs * rh / 100;
    }

    private float getRHFromPvPvs(float pv, float pvs){
        if(pvs != 0) return 100 * pv / pvs;
        else return 0;
    }

    /**
     * For example p=101.325 and pv=2.0 give 0.622*2/99.325 ≈ 0.01252 kg/kg.
     */
    private float getSHFromPatmPv(float p, float pv){
        if(p - pv != 0){
            return (float) (0.622 * pv/(p - pv));
        }
        return 0;
    }

    /**
     * Inverse of getHFromDbtSH for sh; h=50.605 at dbt=25 returns 0.01.
     */
    private float getShFromDbtH(float dbt, float h){
        return (float) ((h - 1.005 * dbt)/(2501 + 1.88 * dbt));
    }

    /**
     * Uses the dry-air partial pressure; patm=101.325, pv=2, dbt=25 gives 287.3*298/(1000*99.325)
     * ≈ 0.862.
     */
    private float getVFromPatmPvDbt(float patm, float pv, float dbt){
        float v;
        float pd = patm - pv;
        if(pd != 0){
            v = (AIR_GAS_CONSTANT * (dbt + 273))/(1000 * pd);
        }
        else v = 0;
        return v;
    }










}
