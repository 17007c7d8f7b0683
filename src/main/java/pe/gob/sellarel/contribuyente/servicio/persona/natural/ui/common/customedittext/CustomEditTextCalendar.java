/*
 * Builds a labelled input field as a ConstraintLayout holding a TextInputLayout with its edit
 * field, a message TextView and an icon ImageView. The constructor first reads every XML attribute
 * into fields, then loadViews inflates one of two layouts and pushes each field through its
 * setter, so the setters always act on inflated views. Input type, currency and year settings work
 * together: setEditTextInputType raises the isDecimal and isDate flags, which setEditTextCurrency
 * later reads to pick a formatting watcher. The message helpers toggle the text and icon and
 * recompute the field's end padding, and setEnabled swaps the field's background to show an
 * editable or read-only state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DateTextWatcher;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.NumberTextWatcher;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

public class CustomEditTextCalendar extends ConstraintLayout {

    // Attributes
    private float editTextSize = getResources().getDimension(R.dimen.text_size_subtitle);

    /**
     * A padding of 0 means "keep the field's current padding": setTextInputEditTextPadding swaps
     * each 0 for the inner view's own padding before applying it.
     */
    private float editTextPaddingStart = 0;
    private float editTextPaddingEnd = 0;
    private float editTextPaddingTop = 0;
    private float editTextPaddingBottom = 0;

    /**
     * These defaults are replaced by loadAttributes, where focusable defaults to true.
     * editTextReadOnlyWithLine is never read from XML and is only applied when its setter is
     * called.
     */
    private Boolean editTextFocusable = false;
    private Boolean editTextCurrency = false;
    private Boolean editTextReadOnlyWithLine = true;
    /**
     * The Integer codes below hold -1 when the attribute is absent, except year bounds (0) and max
     * length (100); -1 matches no switch case, so the inner view keeps its own setting.
     */
    private Integer editTextAlign;
    private ColorStateList editTextColor;
    private Integer editTextFormatDate;
    private Integer editTextYearMax;
    private Integer editTextYearMin;
    private String editTextHint;
    private Integer editTextInputType;
    private Integer editTextMaxLength;
    private Integer editTextImeOptions;

    private ColorStateList textViewColor;
    private float textViewSize = getResources().getDimension(R.dimen.text_size_body);
    private Boolean textViewMultiline = false;
    private Boolean textViewVisible = false;
    private String textviewText = "";
    private ColorStateList imageViewColor;
    /**
     * Icon shown when the imageViewScr attribute is absent.
     */
    private int imageViewScr = R.drawable.ic_warning_circle_red;
    private float imageViewSize = getResources().getDimension(R.dimen.content_inset_40);
    private Boolean imageViewVisible = false;

    /**
     * Picks which of the two layouts loadViews inflates; it is read only once, during
     * construction.
     */
    private Boolean styleRhe = false;

    // View components
    private TextInputEditText textInputEditText;
    private ImageView imageView;
    private TextView textView;
    private TextInputLayout textInputLayout;


    /**
     * Set by setEditTextInputType and read by setEditTextMaxLength and setEditTextCurrency, so the
     * input type must be applied before those two.
     */
    private boolean isDecimal = false;
    private boolean isDate = false;
    /**
     * Set only by setEditTextFormatDate; code 1 sets it, code 2 clears it.
     */
    private boolean isDiaMesAnio = false;
    /**
     * The field's original background, captured right after inflation so it can be restored after
     * disabledInputText sets the background to null.
     */
    private Drawable textInputDrawable;



    // Resources
    private final Context context;

    // Constants
    private static final int TEXT_SINGLE = 1;
    /**
     * Codes accepted by the editTextInputType attribute and mapped to InputType values in
     * setEditTextInputType.
     */
    private static final int TEXT_MULTILINE = 2;
    private static final int TEXT_NUMBER = 3;
    private static final int TEXT_NUMBER_DECIMAL = 4;
    private static final int TEXT_DATE = 5;
    private static final int TEXT_PHONE = 6;
    private static final int TEXT_NONE = 7;
    private static final int TEXT_TEXTCAPCHARACTERS = 8;

    /**
     * Codes for the editTextImeOptions attribute, mapped to EditorInfo actions.
     */
    private static final int ACTION_DONE = 1;
    private static final int ACTION_SEND = 2;
    private static final int ACTION_NEXT = 3;
    private static final int ACTION_NONE = 4;

    /**
     * Codes for the editTextAlign attribute.
     */
    private static final int TEXT_ALIGNMENT_START = 1;
    private static final int TEXT_ALIGNMENT_END = 2;
    private static final int TEXT_ALIGNMENT_CENTER = 3;

    private static final int DEFAULT_VALUE = -1;
    /**
     * Codes for the editTextFormatDate attribute.
     */
    private static final int TEXT_DATE_FORMAT_DDMMYYYY = 1;
    private static final int TEXT_DATE_FORMAT_MMYYYY = 2;


    /**
     * Attributes must be read before loadViews, because loadViews uses styleRhe to choose the
     * layout and then applies every stored field.
     */
    public CustomEditTextCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        loadAttributes(attrs);
        loadViews();
    }

    private void loadViews() {

        setStyleRhe(styleRhe);

        // Layout inflater
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Both layouts are attached to this view, so findViewById below finds their children; each
        // layout must provide the four ids looked up next.
        if(styleRhe){
            inflater.inflate(R.layout.custom_edittext_icon_message_rhe, this, true);
        }else{
            inflater.inflate(R.layout.custom_edittext_icon_message, this, true);
        }

        // View components
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);

        // Captured before any setter runs, because disabling the field replaces its background
        // with null.
        textInputDrawable = textInputEditText.getBackground();


        // Setup attributes
        setEditTextHint(editTextHint);
        // A null color means the attribute was absent, so the layout's own text color is kept.
        if (editTextColor != null) setEditTextColor(editTextColor);
        setEditTextSize(editTextSize);
        setEditTextPaddingStart(editTextPaddingStart);
        setEditTextPaddingEnd(editTextPaddingEnd);
        // During construction this runs before setEditTextInputType, so isDecimal is still false
        // and only the currency increase applies to the length.
        setEditTextMaxLength(editTextMaxLength);
        // The input type must come before setEditTextCurrency, whose watcher choice depends on the
        // isDecimal and isDate flags set here.
        setEditTextInputType(editTextInputType);
        setEditTextImeOptions(editTextImeOptions);
        setEditTextAlign(editTextAlign);
        // Year bounds are stored before setEditTextCurrency, which passes them to a
        // DateTextWatcher when the input type is a date.
        setEditTextYearMax(editTextYearMax);
        setEditTextYearMin(editTextYearMin);
        setEditTextFormatDate(editTextFormatDate);
        setEditTextCurrency(editTextCurrency);
        setEditTextFocusable(editTextFocusable);
        // A null color is allowed here; the setter falls back to a red color resource.
        setTextViewColor(textViewColor);
        setTextViewSize(textViewSize);
        setTextViewMultiline(textViewMultiline);
        setTextViewVisible(textViewVisible);
        setTextviewText(textviewText);
        setImageViewScr(imageViewScr);
        setImageViewColor(imageViewColor);
        setImageViewSize(imageViewSize);
        // Applied last because this setter also sets the end padding and calls
        // setTextInputEditTextPadding, which applies the padding read from XML.
        setImageViewVisible(imageViewVisible);

    }

    /**
     * Reads every value from the CustomEditTextMessageIcon styleable into fields; no view exists
     * yet, so nothing is applied here.
     */
    private void loadAttributes(final AttributeSet
                                        attributeSet) {
        // Attributes are read by their R.styleable.CustomEditTextMessageIcon indexes.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomEditTextMessageIcon);

        // Get TextInputEditText attributes from resource
        editTextHint = attributes.getString(R.styleable.CustomEditTextMessageIcon_editTextHint) == null ? "" : attributes.getString(R.styleable.CustomEditTextMessageIcon_editTextHint);
        editTextColor = attributes.getColorStateList(R.styleable.CustomEditTextMessageIcon_editTextColor);
        // Dimensions come back in pixels, and the current field value is the fallback.
        editTextSize = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_editTextSize, editTextSize);

        editTextPaddingStart = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingStart, editTextPaddingStart);
        editTextPaddingEnd = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingEnd, editTextPaddingEnd);
        editTextPaddingTop = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingTop, editTextPaddingTop);
        editTextPaddingBottom = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingBottom, editTextPaddingBottom);

        editTextCurrency = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_editTextCurrency, false);

        // A missing max length defaults to 100 characters, before any currency or decimal
        // increase.
        editTextMaxLength = attributes.getInteger(R.styleable.CustomEditTextMessageIcon_editTextMaxLength, 100);
        editTextInputType = attributes.getInt(R.styleable.CustomEditTextMessageIcon_editTextInputType, -1);
        editTextImeOptions = attributes.getInt(R.styleable.CustomEditTextMessageIcon_editTextImeOptions, -1);

        editTextAlign = attributes.getInt(R.styleable.CustomEditTextMessageIcon_editTextAlign, -1);
        editTextFocusable = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_editTextFocusable, true);

        // 0 means no year bound was given; the value is passed as-is to DateTextWatcher.
        editTextYearMax = attributes.getInteger(R.styleable.CustomEditTextMessageIcon_editTextYearMax, 0);
        editTextYearMin = attributes.getInteger(R.styleable.CustomEditTextMessageIcon_editTextYearMin, 0);

        editTextFormatDate = attributes.getInt(R.styleable.CustomEditTextMessageIcon_editTextFormatDate,-1);


        // Get TextView attributes from resource
        textViewColor = attributes.getColorStateList(R.styleable.CustomEditTextMessageIcon_textViewColor);
        textViewSize = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_textViewSize, textViewSize);
        textViewMultiline = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_textViewMultiline, false);
        textViewVisible = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_textViewVisible, false);
        // A missing message text becomes an empty string.
        textviewText = attributes.getString(R.styleable.CustomEditTextMessageIcon_textviewText) != null ? attributes.getString(R.styleable.CustomEditTextMessageIcon_textviewText) : "";

        // Get ImageView attributes from resource
        imageViewScr = attributes.getResourceId(R.styleable.CustomEditTextMessageIcon_imageViewScr, imageViewScr);
        imageViewColor = attributes.getColorStateList(R.styleable.CustomEditTextMessageIcon_imageViewColor);
        imageViewSize = attributes.getDimension(R.styleable.CustomEditTextMessageIcon_imageViewSize, imageViewSize);
        imageViewVisible = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_imageViewVisible, false);

        // Style Rhe
        styleRhe = attributes.getBoolean(R.styleable.CustomEditTextMessageIcon_styleRhe, false);

    }

    /**
     * Turns off long-click on the inner edit field only.
     */
    public void disableLongClickable() {
        textInputEditText.setLongClickable(false);
    }

    /**
     * Hiding the icon also resets the end padding to 16 px.
     */
    public void hideMessage() {
        setTextViewVisible(false);
        setImageViewVisible(false);
    }

    /**
     * The text stored here is also what the icon's click dialog shows, because that listener reads
     * textviewText when clicked.
     */
    public void showMessage(String text) {
        setTextviewText(text);
        setTextViewVisible(true);
        setImageViewVisible(true);
        // With an icon size of 40 px, for example, the end padding becomes 48 px, leaving room for
        // the icon over the field.
        editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    public void showMessageText(String text) {
        setTextviewText(text);
        setTextViewVisible(true);
        setImageViewVisible(false);
        // The icon is hidden, but the end padding still reserves its width:
        // setImageViewVisible(false) sets 16 and this line then replaces it with imageViewSize +
        // 8.
        editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    /**
     * Shows the message with whatever text was last set.
     */
    public void showMessage() {
        setTextViewVisible(true);
        setImageViewVisible(true);
        editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    public Boolean getEditTextReadOnlyWithLine() {
        return editTextReadOnlyWithLine;
    }

    /**
     * setEnabled(false) removes the background, so restoring textInputDrawable afterwards keeps
     * the original background on a read-only field. Padding is reapplied because setting a
     * background can change it.
     */
    public void setEditTextReadOnlyWithLine(Boolean editTextReadOnlyWithLine) {
        this.editTextReadOnlyWithLine = editTextReadOnlyWithLine;
        setEnabled(!editTextReadOnlyWithLine);
        textInputEditText.setBackground(textInputDrawable);
        setTextInputEditTextPadding();
    }


    public String getEditTextHint() {
        return editTextHint;
    }

    public void setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
        // A null hint is stored but shown as an empty string.
        textInputLayout.setHint(editTextHint == null ? "" : editTextHint);
    }

    public ColorStateList getEditTextColor() {
        return editTextColor;
    }

    public void setEditTextColor(ColorStateList editTextColor) {
        this.editTextColor = editTextColor;
        textInputEditText.setTextColor(editTextColor);
    }

    public float getEditTextSize() {
        return editTextSize;
    }

    public void setEditTextSize(float editTextSize) {
        this.editTextSize = editTextSize;
        // Sizes are in pixels, matching the values read with getDimension.
        textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
    }

    public Integer getEditTextMaxLength() {
        return editTextMaxLength;
    }

    /**
     * The length is rebuilt from the argument on each call, not added to the previous limit.
     * Example: 100 with currency on and isDecimal true gives 100 + 3 + 1 = 104.
     */
    public void setEditTextMaxLength(Integer editTextMaxLength) {
        this.editTextMaxLength = editTextMaxLength;

        this.editTextMaxLength = this.editTextCurrency ? this.editTextMaxLength + 3 : this.editTextMaxLength;
        this.editTextMaxLength = this.isDecimal ? this.editTextMaxLength + 1 : this.editTextMaxLength;

        // The new filter array replaces any earlier input filters on the field.
        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.editTextMaxLength)});
    }


    public Boolean getEditTextCurrency() {
        return editTextCurrency;
    }

    /**
     * Each call with true, or with false on a date field, adds another watcher; earlier watchers
     * are not removed. The year bounds are passed as they stand at this moment.
     */
    public void setEditTextCurrency(Boolean editTextCurrency) {
        this.editTextCurrency = editTextCurrency;

        if (editTextCurrency)
            textInputEditText.addTextChangedListener(new NumberTextWatcher(textInputEditText, isDecimal));
        else {
            if (isDate)
                textInputEditText.addTextChangedListener(new DateTextWatcher(textInputEditText, editTextYearMax, editTextYearMin));
        }
    }


    public Integer getEditTextInputType() {
        return editTextInputType;
    }

    /**
     * Both flags are cleared first, so only the chosen type raises one. The switch unboxes the
     * Integer, so null throws; -1 or an unknown code leaves the inner input type unchanged.
     */
    public void setEditTextInputType(Integer editTextInputType) {
        this.editTextInputType = editTextInputType;

        isDecimal = false;
        isDate = false;


        switch (editTextInputType) {
            case TEXT_SINGLE: // Texto
                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TEXT_MULTILINE: // Multilinea
                // The multi-line flag is combined with the text class, and the same is true of the
                // all-caps case below.
                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case TEXT_NUMBER: // Numero
                textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT_NUMBER_DECIMAL: // Numero decimal
                // The decimal type also allows a sign and is the only case that sets isDecimal.
                textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                isDecimal = true;
                break;
            case TEXT_DATE: // Fecha
                // Only the date type sets isDate, which lets setEditTextCurrency attach a
                // DateTextWatcher.
                textInputEditText.setInputType(InputType.TYPE_CLASS_DATETIME);
                isDate = true;
                break;
            case TEXT_PHONE: // Telefono
                textInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TEXT_NONE: // NONE input
                // TYPE_NULL marks the field as having no editable input class.
                textInputEditText.setInputType(InputType.TYPE_NULL);
                break;
            case TEXT_TEXTCAPCHARACTERS: // ALL CAPS input
                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
        }
    }

    public Boolean getEditTextFocusable() {
        return editTextFocusable;
    }

    public void setEditTextFocusable(Boolean editTextFocusable) {
        this.editTextFocusable = editTextFocusable;
        textInputEditText.setFocusable(editTextFocusable);
    }

    public Integer getEditTextImeOptions() {
        return editTextImeOptions;
    }


    /**
     * As with the input type, a null argument throws on unboxing, and -1 leaves the current IME
     * action in place.
     */
    public void setEditTextImeOptions(Integer editTextImeOptions) {
        this.editTextImeOptions = editTextImeOptions;

        switch (editTextImeOptions) {
            case ACTION_DONE: // Done
                textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case ACTION_SEND: // Send
                textInputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
                break;
            case ACTION_NEXT: // Next
                textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case ACTION_NONE: // None
                textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                break;
        }
    }

    public ColorStateList getTextViewColor() {
        return textViewColor;
    }

    public void setTextViewColor(ColorStateList textViewColor) {
        this.textViewColor = textViewColor;
        // The stored field may stay null; only the view gets the red fallback.
        textView.setTextColor(textViewColor == null ? getResources().getColorStateList(R.color.number_red) : textViewColor);
    }

    public float getTextViewSize() {
        return textViewSize;
    }

    public void setTextViewSize(float textViewSize) {
        this.textViewSize = textViewSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
    }

    public Boolean getTextViewMultiline() {
        return textViewMultiline;
    }

    public void setTextViewMultiline(Boolean textViewMultiline) {
        this.textViewMultiline = textViewMultiline;
        // Multiline is the inverse of single-line mode on the message view.
        textView.setSingleLine(!textViewMultiline);
    }

    public Boolean getTextViewVisible() {
        return textViewVisible;
    }

    /**
     * GONE also frees the message's space in the layout, unlike INVISIBLE.
     */
    public void setTextViewVisible(Boolean textViewVisible) {
        this.textViewVisible = textViewVisible;
        if (textViewVisible)
            textView.setVisibility(View.VISIBLE);
        else
            textView.setVisibility(View.GONE);
    }

    public int getImageViewScr() {
        return imageViewScr;
    }

    public void setImageViewScr(int imageViewScr) {
        this.imageViewScr = imageViewScr;
        imageView.setImageResource(imageViewScr);
    }

    public ColorStateList getImageViewColor() {
        return imageViewColor;
    }

    public void setImageViewColor(ColorStateList imageViewColor) {
        this.imageViewColor = imageViewColor;
        imageView.setImageTintList(imageViewColor);
    }

    public float getImageViewSize() {
        return imageViewSize;
    }

    /**
     * The float size is cut to whole pixels, so 40.7 becomes 40. The icon must already have layout
     * params, which the inflated layout provides.
     */
    public void setImageViewSize(float imageViewSize) {
        this.imageViewSize = imageViewSize;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) imageViewSize;
        layoutParams.height = (int) imageViewSize;
        imageView.setLayoutParams(layoutParams);
    }

    public Boolean getImageViewVisible() {
        return imageViewVisible;
    }

    /**
     * Showing the icon installs a click listener that replaces any earlier one. The dialog text is
     * read when clicked, so later setTextviewText calls change what it shows.
     */
    public void setImageViewVisible(Boolean imageViewVisible) {
        this.imageViewVisible = imageViewVisible;

        if (imageViewVisible) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view -> Utilitario.showInformationDialog(context, "", textviewText));
            editTextPaddingEnd = imageViewSize + 8;
            setTextInputEditTextPadding();
        }
        else {
            imageView.setVisibility(View.GONE);
            // The hidden-icon end padding is a fixed 16 px, not a dimension resource.
            editTextPaddingEnd = 16;
            setTextInputEditTextPadding();
        }
    }

    public Boolean getStyleRhe() {
        return styleRhe;
    }

    /**
     * Only the field changes; the layout was already chosen in loadViews, so calling this later
     * does not re-inflate.
     */
    public void setStyleRhe(Boolean styleRhe) {
        this.styleRhe = styleRhe;
    }

    public String getTextviewText() {
        return textviewText;
    }

    public void setTextviewText(String textviewText) {
        this.textviewText = textviewText;
        // A null text is kept in the field but shown as empty.
        textView.setText(textviewText == null ? "" : textviewText);
    }

    public float getEditTextPaddingStart() {
        return editTextPaddingStart;
    }

    /**
     * Stored only; it takes effect at the next setTextInputEditTextPadding call.
     */
    public void setEditTextPaddingStart(float editTextPaddingStart) {
        this.editTextPaddingStart = editTextPaddingStart;
    }

    public float getEditTextPaddingEnd() {
        return editTextPaddingEnd;
    }

    /**
     * Stored only; it also applies at the next padding call, and the icon visibility setters
     * overwrite it.
     */
    public void setEditTextPaddingEnd(float editTextPaddingEnd) {
        this.editTextPaddingEnd = editTextPaddingEnd;
    }

    /**
     * Each 0 field is replaced with the field's current padding and keeps that value. Example: top
     * 0 and current top padding 12 gives 12, so later calls reuse 12 and no longer read the view.
     */
    public void setTextInputEditTextPadding() {
        editTextPaddingTop = editTextPaddingTop == 0 ? (float) textInputEditText.getPaddingTop() : editTextPaddingTop;
        editTextPaddingBottom = editTextPaddingBottom == 0 ? (float) textInputEditText.getPaddingBottom() : editTextPaddingBottom;

        editTextPaddingStart = editTextPaddingStart == 0 ? (float) textInputEditText.getPaddingStart() : editTextPaddingStart;
        editTextPaddingEnd = editTextPaddingEnd == 0 ? (float) textInputEditText.getPaddingEnd() : editTextPaddingEnd;

        textInputEditText.setPadding((int) editTextPaddingStart
                , (int)editTextPaddingTop
                , (int)editTextPaddingEnd
                , (int)editTextPaddingBottom);
    }

    public Integer getEditTextAlign() {
        return editTextAlign;
    }

    public void setEditTextAlign(Integer editTextAlign) {
        this.editTextAlign = editTextAlign;

        // The value is unboxed, so null throws; -1 leaves the alignment unchanged.
        switch (editTextAlign) {
            case TEXT_ALIGNMENT_START: // TEXT_ALIGNMENT_START
                textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                break;
            case TEXT_ALIGNMENT_END: // TEXT_ALIGNMENT_END
                textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                break;
            case TEXT_ALIGNMENT_CENTER: // TEXT_ALIGNMENT_CENTER
                textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                break;
        }
    }

    public Integer getEditTextYearMax() {
        return editTextYearMax;
    }

    /**
     * Stored only. A watcher already attached received the older Integer value, so changing the
     * bound later does not reach it.
     */
    public void setEditTextYearMax(Integer editTextYearMax) {
        this.editTextYearMax = editTextYearMax;
    }



    public Integer getEditTextYearMin() {
        return editTextYearMin;
    }

    public void setEditTextYearMin(Integer editTextYearMin) {
        this.editTextYearMin = editTextYearMin;
    }

    public Integer getEditTextFormatDate() {
        return editTextFormatDate;
    }

    public void setEditTextFormatDate(Integer editTextFormatDate) {
        this.editTextFormatDate = editTextFormatDate;

        // -1 matches no case, so isDiaMesAnio keeps its current value.
        switch (editTextFormatDate) {
            case TEXT_DATE_FORMAT_DDMMYYYY: // DDMMYYYY
                isDiaMesAnio = true;
                break;
            case TEXT_DATE_FORMAT_MMYYYY: // MMYYYY
                isDiaMesAnio = false;
                break;
        }
    }

    // Getters
    public String getText() {
        return textInputEditText.getText().toString();
    }

    public TextInputEditText getTextInputEditText () {
        return textInputEditText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        // Setting text this way also runs any attached number or date watcher.
        textInputEditText.setText(text);
    }

    /**
     * Only the inner field is enabled or disabled; super.setEnabled is not called, so this
     * container's own state stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if(enabled)
            enableInputText();
        else
            disabledInputText();
    }

    private void disabledInputText() {
        // Removing the background hides the field's line while it is disabled.
        textInputEditText.setBackground(null);
        textInputEditText.setEnabled(false);
    }

    private void enableInputText() {
        textInputEditText.setBackground(textInputDrawable);
        textInputEditText.setEnabled(true);
        // Padding is reapplied because setting a background can replace it with the drawable's
        // padding.
        setTextInputEditTextPadding();
    }
}
