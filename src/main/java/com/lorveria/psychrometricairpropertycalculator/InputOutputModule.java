/*
 * Lays out a vertical set of input rows and output rows and recomputes the outputs from the
 * inputs. The add methods wrap each Quantity array in a QuantityLayout and record it in one of two
 * lists. A row reports edits back through notifyValueChanged. Once every input row's selected
 * quantity has a value, that method passes them all to PsychrometricCalculationHelper.
 * setChangedValues then copies each computed quantity into the output row whose selected quantity
 * has the same name.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class InputOutputModule extends LinearLayout {
    View rootview;
    LinearLayout input_main_ll;
    LinearLayout output_main_ll;
    /**
     * Kept so that the QuantityLayout rows and the calculation helper can be built with the
     * hosting activity.
     */
    MainActivity context;
    /**
     * Kept in the same order the rows were added, which is the order the inputs are handed to the
     * calculation helper.
     */
    ArrayList<QuantityLayout> inputQuantityLayouts = new ArrayList<>();
    ArrayList<QuantityLayout> outputQuantityLayouts = new ArrayList<>();
    PsychrometricCalculationHelper calculationHelper;
    /**
     * Set only by the three-argument constructor; the other constructors leave 0 and false. The
     * value is passed to every row created afterwards.
     */
    int signi_digits;
    boolean use_keyboard;


    public InputOutputModule(MainActivity context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputOutputModule(MainActivity context) {
        super(context);
        init(context);
    }

    /**
     * init runs first and never reads these two fields. Only rows added after construction see the
     * assigned values.
     */
    public InputOutputModule(MainActivity context,int signi_digits,boolean use_keyboard) {
        super(context);
        init(context);
        this.signi_digits=signi_digits;
        this.use_keyboard=use_keyboard;

    }


    public InputOutputModule(MainActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the module's layout into this view itself, so the two row containers must exist in
     * that layout.
     */
    public void init(MainActivity context) {
        this.context = context;
        this.rootview = inflate(context, R.layout.input_output_module_layout, this);

        input_main_ll = rootview.findViewById(R.id.input_main_ll);
        output_main_ll = rootview.findViewById(R.id.output_main_ll);
        calculationHelper = new PsychrometricCalculationHelper(context);
    }

    public void addInputQuantityLayout(Quantity[] quantities) {
        boolean show_quantity_spinner = false;
        // A spinner is offered only when the row can switch between several quantities; a
        // single-quantity row shows none.
        if (quantities.length > 1) {
            show_quantity_spinner = true;
        }
        QuantityLayout quantityLayout = new QuantityLayout(context, this, quantities, true, show_quantity_spinner,signi_digits,use_keyboard);
        input_main_ll.addView(quantityLayout);
        inputQuantityLayouts.add(quantityLayout);
    }
    /**
     * Same as the one-argument form, but passes starting values that line up by index with
     * quantities.
     */
    public void addInputQuantityLayout(Quantity[] quantities,float values[]) {
        boolean show_quantity_spinner = false;
        if (quantities.length > 1) {
            show_quantity_spinner = true;
        }
        QuantityLayout quantityLayout = new QuantityLayout(context, this, quantities,values, true, show_quantity_spinner,signi_digits,use_keyboard);
        input_main_ll.addView(quantityLayout);
        inputQuantityLayouts.add(quantityLayout);
    }
    public void addOutputQuantityLayout(Quantity[] quantities) {
        boolean show_quantity_spinner = false;
        if (quantities.length > 1) {
            show_quantity_spinner = true;
        }
        QuantityLayout quantityLayout = new QuantityLayout(context, this, quantities, false, show_quantity_spinner,signi_digits,use_keyboard);
        output_main_ll.addView(quantityLayout);
        outputQuantityLayouts.add(quantityLayout);

    }
    public void addOutputQuantityLayout(Quantity[] quantities,float[] values) {
        boolean show_quantity_spinner = false;
        if (quantities.length > 1) {
            show_quantity_spinner = true;
        }
        QuantityLayout quantityLayout = new QuantityLayout(context, this, quantities, values, false, show_quantity_spinner,signi_digits,use_keyboard);
        output_main_ll.addView(quantityLayout);
        outputQuantityLayouts.add(quantityLayout);

    }
    /**
     * Runs a recalculation only when no input row is missing a value. With zero input rows the
     * check passes and an empty array is calculated.
     */
    public void notifyValueChanged(){
        boolean all_inputs_added = true;
        for (int i = 0; i < inputQuantityLayouts.size(); i++) {
            boolean has_value = inputQuantityLayouts.get(i).getSelectedQuantity().has_value;
            if (!has_value) {
                all_inputs_added = false;
            }
        }
        if (all_inputs_added) {
            Quantity[] inputs = new Quantity[inputQuantityLayouts.size()];
            for (int i = 0; i < inputs.length; i++) {
                inputs[i] = inputQuantityLayouts.get(i).getSelectedQuantity();
            }
            reCalculate(inputs);
        }
    }
    /**
     * Matches outputs by the selected quantity's name, not by position. Every output row with that
     * name is updated, and output rows with no matching quantity keep their old value.
     */
    public void setChangedValues(AirSample airSample) {

        ArrayList<Quantity> arrayList_quantities = airSample.quantities.getAllQuantities();
        for (int i = 0; i < arrayList_quantities.size(); i++) {
            String name_of_quantity = arrayList_quantities.get(i).getName();
            float value = arrayList_quantities.get(i).getValue();
            boolean has_value = arrayList_quantities.get(i).has_value;
            for (int j = 0; j < outputQuantityLayouts.size(); j++) {
                String name_of_selected_quantity = outputQuantityLayouts.get(j).getSelectedQuantity().getName();
                if (name_of_selected_quantity.equals(name_of_quantity)) {
                    // The value is written before the no-value flag is applied, so a quantity the
                    // sample could not compute still ends up marked empty.
                    outputQuantityLayouts.get(j).setSelectedQuantityValue(value);
                    if (!has_value) {
                        outputQuantityLayouts.get(j).getSelectedQuantity().setNoValue();
                    }
                    // Refreshes the row's display after its quantity has been changed.
                    outputQuantityLayouts.get(j).setlayoutValues();
                }
            }
        }
    }
    public void reCalculate(Quantity[] inputs){
        AirSample airSample=calculationHelper.getCalculatedPropreties(inputs);
        setChangedValues(airSample);
    }
    /**
     * Calculates from the current selections without the has_value check that notifyValueChanged
     * makes.
     */
    public AirSample getAirSample(){
        Quantity[] inputs = new Quantity[inputQuantityLayouts.size()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = inputQuantityLayouts.get(i).getSelectedQuantity();
        }
        return calculationHelper.getCalculatedPropreties(inputs);
    }
    /**
     * Clears only the output rows; the inputs keep their values.
     */
    public void clearAllValues(){
        for(int i=0;i<outputQuantityLayouts.size();i++){
            outputQuantityLayouts.get(i).clearValue();
        }
    }
}
