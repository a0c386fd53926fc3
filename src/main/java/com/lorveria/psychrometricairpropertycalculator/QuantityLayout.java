/*
 * A RelativeLayout row that shows one Quantity from an array: its name as a fixed label or a name
 * spinner, its value as read-only text or an editable field, and a unit spinner. Every constructor
 * inflates the views in init, stores the quantities with the first one selected, optionally seeds
 * defaults, then wires the spinners and text watcher, sets visibility by mode and renders.
 * selected_quantity and selected_unit are shared by the spinner listeners, the watcher and
 * setlayoutValues, and decide what is shown and where edits are written. Valid edits update the
 * quantity and notify the parent InputOutputModule; unparseable text makes the parent clear all
 * values.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class QuantityLayout extends RelativeLayout{
    MainActivity context;
    View rootview;
    TextView quantity_name_tv;
    Spinner quantity_name_spinner;
    TextView quantity_value_tv;
    EditText quantity_value_et;
    Spinner unit_name_spinner;
    TextWatcher et_text_watcher;
    /**
     * True shows the EditText and hides the TextView; false does the reverse.
     */
    boolean mode_edit;
    /**
     * Set true by a parsed edit or by setDefaultValues; nothing in this class sets it back to
     * false.
     */
    boolean is_value_changed=false;
    boolean mode_multiple;
    /**
     * Digits kept after the decimal point by roundNo. It stays 0 unless a constructor sets it, so
     * values then show as whole numbers (2.339 shows as "2.0").
     */
    int signi_digits;
    /**
     * Read by init, so only constructors that assign it before calling init get their own
     * CustomKeyboard.
     */
    boolean use_keyboard;
    CustomKeyboard mCustomKeyboard;
    /**
     * Index into selected_quantity's unit list; reset to 0 whenever a different quantity is
     * picked.
     */
    int selected_unit =0;
    float[] default_values;

    InputOutputModule parent;
    Quantity[] quantity;
    Quantity selected_quantity;

    public QuantityLayout(MainActivity context)
    {
        super(context);
        init(context);
    }

    public QuantityLayout(MainActivity context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuantityLayout(MainActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public QuantityLayout(MainActivity context, InputOutputModule parent, AttributeSet attrs, int defStyle, Quantity[] quantity,boolean mode_edit, boolean mode_multiple) {
        super(context, attrs, defStyle);
        init(context);
        this.parent=parent;
        this.quantity = quantity;
        // quantity must have at least one element, since index 0 is the initial selection.
        this.selected_quantity = quantity[0];
        this.mode_edit=mode_edit;
        this.mode_multiple=mode_multiple;
        setResponcer();
        setMode();
        setlayoutValues();
    }

    public QuantityLayout(MainActivity context, InputOutputModule parent, AttributeSet attrs, Quantity[] quantity,boolean mode_edit, boolean mode_multiple) {
        super(context, attrs);
        init(context);
        this.parent=parent;
        this.quantity = quantity;
        this.selected_quantity = quantity[0];
        this.mode_edit=mode_edit;
        this.mode_multiple=mode_multiple;
        setResponcer();
        setMode();
        setlayoutValues();
    }

    public QuantityLayout(MainActivity context, InputOutputModule parent, Quantity[] quantity,boolean mode_edit, boolean mode_multiple, int signi_digits, boolean use_keyboard) {
        super(context);
        // Assigned before init because init decides on the keyboard from use_keyboard.
        this.signi_digits=signi_digits;
        this.use_keyboard=use_keyboard;
        init(context);
        this.parent=parent;
        this.quantity = quantity;
        this.selected_quantity = quantity[0];
        this.mode_edit=mode_edit;
        this.mode_multiple=mode_multiple;
        setResponcer();
        setMode();

        setlayoutValues();
    }

    public QuantityLayout(MainActivity context, InputOutputModule parent, Quantity[] quantity, float[] default_values, boolean mode_edit, boolean mode_multiple,int signi_digits,boolean use_keyboard)
    {
        super(context);
        this.signi_digits=signi_digits;
        this.use_keyboard=use_keyboard;
        init(context);
        this.parent=parent;
        this.quantity = quantity;
        this.default_values=default_values;
        this.selected_quantity = quantity[0];
        this.mode_edit=mode_edit;
        this.mode_multiple=mode_multiple;
        // Runs before setResponcer and setlayoutValues so the first render already shows the
        // defaults.
        setDefaultValues();
        setResponcer();
        setMode();
        setlayoutValues();
    }

    public void init(MainActivity context)
    {
        this.context=context;
        // inflate attaches quantity_layout to this view, so the lookups below search this row's
        // children.
        rootview = inflate(context,R.layout.quantity_layout, this);
        quantity_name_tv=rootview.findViewById(R.id.quantity_name_tv);
        quantity_name_spinner=rootview.findViewById(R.id.quantity_name_spinner);
        quantity_value_tv=rootview.findViewById(R.id.quantity_value_tv);
        quantity_value_et=rootview.findViewById(R.id.quantity_value_et);
        unit_name_spinner=rootview.findViewById(R.id.unit_name_spinner);
        if(use_keyboard)
        {
            mCustomKeyboard= new CustomKeyboard(context,R.id.keyboard,R.xml.keyboard_keys);
            mCustomKeyboard.registerEditText(quantity_value_et);
        }
    }

    public void setCustomKeyboard(CustomKeyboard kb)
    {
        if(use_keyboard) {
            mCustomKeyboard = kb;
            // Registers by view id, unlike init, which passes the EditText itself.
            mCustomKeyboard.registerEditText(R.id.quantity_value_et);
        }
    }

    public void setQuantity(Quantity[] quantity)
    {
        this.quantity = quantity;
        // The selection returns to the first quantity, and the row is redrawn with the current
        // selected_unit.
        this.selected_quantity = quantity[0];
        setlayoutValues();
    }

    public void setSelectedQuantityValue(float value)
    {
       // Uses the single-argument setValue, which takes no unit index, unlike the watcher's
       // setValue(selected_unit, value).
       selected_quantity.setValue(value);
       setlayoutValues();
    }

    public Quantity getSelectedQuantity()
    {
        return selected_quantity;
    }

    /**
     * Copies the selected quantity's name and its value, converted to selected_unit and rounded,
     * into both the label and the field, whatever the mode.
     */
    public void setlayoutValues()
    {
       quantity_name_tv.setText(selected_quantity.getName());

       if(selected_quantity.isHaveValue())
       {
           quantity_value_tv.setText(roundNoFloat(selected_quantity.getValue(selected_unit),signi_digits));
           // The watcher is detached while the text is set in code, so afterTextChanged does not
           // parse the rounded text, write it back and notify the parent.
           quantity_value_et.removeTextChangedListener(et_text_watcher);
           quantity_value_et.setText(roundNoFloat(selected_quantity.getValue(selected_unit), signi_digits));
           quantity_value_et.addTextChangedListener(et_text_watcher);
       }
       else
       {
           quantity_value_tv.setText("");
           quantity_value_et.removeTextChangedListener(et_text_watcher);
           quantity_value_et.setText("");
           quantity_value_et.addTextChangedListener(et_text_watcher);
       }
    }

    /**
     * INVISIBLE hides a view but keeps its space in the layout.
     */
    private void setMode()
    {
        if(mode_edit)
        {
            quantity_value_et.setVisibility(VISIBLE);
            quantity_value_tv.setVisibility(INVISIBLE);
        }
        else
        {
            quantity_value_tv.setVisibility(VISIBLE);
            quantity_value_et.setVisibility(INVISIBLE);
        }
        if(mode_multiple)
        {
            quantity_name_spinner.setVisibility(VISIBLE);
            quantity_name_tv.setVisibility(INVISIBLE);
        }
        else
        {
            quantity_name_tv.setVisibility(VISIBLE);
            quantity_name_spinner.setVisibility(INVISIBLE);
        }
    }

    private void setResponcer()
    {
        // Spinner positions follow the order of the quantity array, so a position indexes quantity
        // directly.
        ArrayAdapter adapter = new ArrayAdapter<String >(context,android.R.layout.simple_list_item_1,makeStringArrayOfQuantity());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantity_name_spinner.setAdapter(adapter);
        quantity_name_spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Changing the quantity resets the unit to the first one and rebuilds the unit
                // spinner from the new quantity's units.
                selected_quantity=quantity[position];
                selected_unit=0;
                setlayoutValues();
                ArrayAdapter adapter = new ArrayAdapter<String >(context,android.R.layout.simple_list_item_1,selected_quantity.getUnits());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                unit_name_spinner.setAdapter(adapter);
                unit_name_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selected_unit=i;
                        setlayoutValues();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        selected_unit =0;
                        setlayoutValues();
                    }
                });
                unit_name_spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selected_quantity=quantity[0];
                setlayoutValues();
            }
        });
        quantity_name_spinner.setSelection(0);
        // Created here, before setlayoutValues first attaches it.
        et_text_watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Parses the whole field, not just the changed part.
                    float value = Float.parseFloat(quantity_value_et.getText().toString());
                    // The value is stored in the currently selected unit.
                    selected_quantity.setValue(selected_unit, value);
                    is_value_changed = true;
                    parent.notifyValueChanged();
                } catch (Exception e) {
                    // Reached on text that does not parse, such as "" (an emptied field), "-" or
                    // ".": the parent clears all values and this quantity is marked empty.
                    parent.clearAllValues();
                    selected_quantity.setNoValue();
                }
            }
        };

    }

    /**
     * Each default is written into the quantity at the same index without a unit index;
     * default_values must be no longer than quantity or the loop throws.
     */
    private void setDefaultValues()
    {
        for (int i=0;i<default_values.length;i++) {
            quantity[i].setValue(default_values[i]);
        }
        is_value_changed=true;
    }

    /**
     * Clears every quantity in the array, not only the selected one, and the redraw then shows
     * blank text.
     */
    public void clearValue()
    {
        for (int i=0;i<quantity.length;i++) {
            quantity[i].setNoValue();
        }
        setlayoutValues();
    }

    private String[] makeStringArrayOfQuantity()
    {
        String[] names=new String[quantity.length];
        for (int i=0;i<names.length;i++) {
            names[i]=quantity[i].getName();
        }
        return names;
    }

    /**
     * Rounds to a number of decimal places: roundNo(2.339f, 2) multiplies by 100 to about 233.9,
     * rounds to 234 and divides back to 2.34.
     */
    public double roundNo(float f,int significant_digits)
    {
        double pow = Math.pow(10, significant_digits);
        return  Math.round(f * pow) / pow;
    }

    // Rounds only the mantissa when the text is in exponent notation
    public String roundNoString(String f, int significant_digits)
    {
        // String.valueOf on a float gives text such as "1.2345E-4"; here the mantissa 1.2345
        // becomes 1.23 and "E-4" is put back, giving "1.23E-4".
        if(f.contains("E"))
        {
            double new_float = roundNo(Float.parseFloat(f.split("E")[0]), significant_digits);
            return new_float+"E"+f.split("E")[1];
        }
        else if(f.contains("e"))
        {
            double new_float = roundNo(Float.parseFloat(f.split("e")[0]), significant_digits);
            return new_float+"e"+f.split("e")[1];
        }
        else
        {
            // Plain text such as "2.339" is parsed and rounded directly, giving "2.34" with two
            // digits.
            return String.valueOf(roundNo(Float.parseFloat(f), significant_digits));
        }
    }

    /**
     * Turns the float into text first so that roundNoString can handle exponent notation.
     */
    public String roundNoFloat(float f, int significant_digits)
    {
        return roundNoString(String.valueOf(f),significant_digits);
    }

}
