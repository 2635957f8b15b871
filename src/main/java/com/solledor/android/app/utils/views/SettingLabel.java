/*
 * Labeled text-input row that validates its own input. The layout is inflated through data binding
 * with this object bound to it, so the layout can read the observable label name and maximum
 * length. XML attributes seed those values, the input type and the text color. Validation rules
 * live in a list of LabelError flags that showError checks in a fixed order, and errorValidator
 * wraps showError in a BetterTextValidator.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ItemSettingLabelBinding;
import com.solledor.android.app.ui.LabelError;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.ErrorValidator;

import java.util.ArrayList;
import java.util.List;

public class SettingLabel extends LinearLayout {

    private ItemSettingLabelBinding binding;

    private ObservableField<String> labelName = new ObservableField<String>();
    /**
     * Stays null when the view is built with the context-only constructor, since only the
     * attribute path assigns it.
     */
    private ObservableField<Integer> maxLenght = new ObservableField<>();

    protected List<LabelError> labelErrorList = new ArrayList<>();

    /**
     * Defaults to 0, so an INVALID_SIZE rule rejects nothing until a minimum is set.
     */
    protected int minLength;

    public SettingLabel(Context context) {
        super(context);
        // This constructor reads no XML attributes, so label, length limits, input type and text
        // color are not set here.
        init(context);
    }

    public SettingLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SettingLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_setting_label, this, false);

        binding.setSettingLabel(this);
        // The list always starts with LabelError.NULL, and later rules are added after it.
        labelErrorList.add(LabelError.NULL);
        addView(binding.getRoot());
    }

    protected void init(Context context, AttributeSet attrs) {
        init(context);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.setting_label);

        // attributes are read by their index in R.styleable.setting_label
        CharSequence label = attributeArray.getString(2);
        Integer maxLenght = attributeArray.getInt(4, 20);
        Integer minLenght = attributeArray.getInt(5, 0);
        int textColor = attributeArray.getColor(3, Color.BLACK);
        int inputType = attributeArray.getInt(0, InputType.TYPE_CLASS_TEXT);

        if (label != null) {
            setLabelName(label.toString());
        }

        setMaxLenght(maxLenght);
        setMinLength(minLenght);
        binding.userInput.setInputType(inputType);

        // Only the exact text-password combination turns on the visibility toggle; a numeric
        // password input type, for example, does not match.
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            binding.inputLayout.setPasswordVisibilityToggleEnabled(true);
        }

        // A color value of 0 (fully transparent) counts as no color and leaves the TextView's own
        // color. A missing attribute yields black, which is applied.
        if (textColor != 0) {
            getTextView().setTextColor(textColor);
        }

        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read.
        attributeArray.recycle();
    }

    public ObservableField<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName.set(labelName);
    }

    public String getTextFromLabel() {return (binding.userInput.getText().toString().isEmpty())? "":binding.userInput.getText().toString();}

    public void setTextToLabel(String text) {binding.userInput.setText(text);}

    public boolean checkError() {
        binding.inputLayout.requestFocus();
        binding.inputLayout.clearFocus();
        // True only when the input layout shows no error after focus is requested and cleared.
        return binding.inputLayout.getError() == null;
    }

    public BetterTextValidator errorValidator() {
        return new BetterTextValidator() {
            @Override
            public String validateText(String input) {
                return showError(input);
            }
        };
    }

    protected String showError(String textInput) {
        // Rules are checked in this order, and the first failing one supplies the message; null
        // means valid. The emptiness check trims the input, but the size check counts raw
        // characters, so with minLength 3 the input "a  " passes while "ab" fails.
        if (labelErrorList.contains(LabelError.REQUIRED_FIELD) && textInput.trim().isEmpty()) {
            return getContext().getResources().getString(R.string.error_field_cannot_be_empty);
        } else if (labelErrorList.contains(LabelError.INVALID_SIZE) && textInput.length() < minLength) {
            // When the label name is set, it prefixes the message as "Name: " before minLength is
            // formatted in.
            return getContext().getResources().getString(R.string.error_invalid_size, labelName.get() != null ? labelName.get() + ": " : "", minLength);
        } else if (labelErrorList.contains(LabelError.MAIL_VALIDATION) && !ErrorValidator.mailValidate(textInput.trim())) {
            return getContext().getResources().getString(R.string.error_invalid_mail_addresss);
        } else if (labelErrorList.contains(LabelError.PHONE_VALIDATION) && !ErrorValidator.phoneValidate(textInput)) {
            return getResources().getString(R.string.error_invalid_phone);
        }
        return null;
    }

    public TextView getTextView() {
        return binding.itemSettingTextView;
    }

    public void setLabelErrorList(ArrayList<LabelError> labelErrorList) {
        // Appends rather than replaces, so earlier rules stay in effect, including the initial
        // NULL entry, and duplicates are possible.
        this.labelErrorList.addAll(labelErrorList);
    }

    public void addErrorToList(LabelError error) {
        this.labelErrorList.add(error);
    }

    public void setMaxLenght(Integer maxLenght) {
        this.maxLenght.set(maxLenght);
    }

    public ObservableField<Integer> getMaxLenght() {
        return maxLenght;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }
}
