/*
 * Combines a Material text field, a message line and an icon into one compound view whose look and
 * input mode come from XML attributes. The constructor first reads the attributes into fields. It
 * then inflates one of two layouts, chosen by styleRhe, and passes each field through its setter,
 * so most setters both store a value and update a child view. The setters share state: the input
 * type sets isDecimal and isDate, which later decide the length limit and which text watcher is
 * attached. Showing or hiding the message rewrites the end padding, and padding reaches the field
 * only through setTextInputEditTextPadding.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittextrhe;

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

/**
 * Most setters touch child views, so they only work after loadViews has inflated the layout. The
 * style, padding-start, padding-end and year setters only store their value.
 */
public class CustomEditTextCalendar extends ConstraintLayout {

    // valores construidos
    private TextInputEditText textInputEditText;
    private TextInputLayout textInputLayout;
    private ImageView imageView;
    private TextView textView;

    /**
     * Background of the edit field, captured right after inflation. Disabling clears the field's
     * background, and enabling or read-only mode puts this drawable back.
     */
    private Drawable textInputDrawable;

    //configurable de Edittext caja de texto
    private String editTextHint;
    private ColorStateList editTextColor;
    /**
     * These initializers call getResources(), which works because field initializers run after the
     * super constructor. The resource value is the fallback when the attribute is absent.
     */
    private float editTextSize = getResources().getDimension(R.dimen.text_size_subtitle);
    private float editTextPaddingStart = 0;
    private float editTextPaddingEnd = 0;
    private float editTextPaddingTop = 0;
    private float editTextPaddingBottom = 0;
    private Integer editTextMaxLength;
    /**
     * Starts false, but loadAttributes replaces it with the attribute, whose default is true.
     */
    private Boolean editTextFocusable = false;
    private Boolean editTextCurrency = false;
    /**
     * Construction never applies this value; it takes effect only through
     * setEditTextReadOnlyWithLine.
     */
    private Boolean editTextReadOnlyWithLine = true;

    //configuraciones de textView
    private ColorStateList textViewColor;
    private float textViewSize = getResources().getDimension(R.dimen.text_size_body);
    private Boolean textViewMultiline = false;
    private Boolean textViewVisible = false;

    private String textviewText = "";
    private int imageViewScr = R.drawable.ic_warning_circle_red;
    private ColorStateList imageViewColor;
    private float imageViewSize = getResources().getDimension(R.dimen.content_inset_40);
    private Boolean imageViewVisible = false;

    private Boolean styleRhe = false;

    // opciones de texto: Entrada de texto
    private Integer editTextInputType;
    private Integer editTextImeOptions;
    private Integer editTextAlign;

    // numero
    private boolean isDecimal = false;

    // Fecha
    private Integer editTextYearMax;
    private Integer editTextYearMin;
    private Integer editTextFormatDate;
    private boolean isDate = false;
    private boolean isDiaMesAnio = false;

    // tipo de entrada de texto
    private static final int TEXT_SINGLE = 1;
    private static final int TEXT_MULTILINE = 2;
    private static final int TEXT_NUMBER = 3;
    private static final int TEXT_NUMBER_DECIMAL = 4;
    private static final int TEXT_DATE = 5;
    private static final int TEXT_PHONE = 6;
    private static final int TEXT_NONE = 7;
    private static final int TEXT_TEXTCAPCHARACTERS = 8;

    // imeOptions
    private static final int ACTION_NEXT = 3;
    private static final int ACTION_SEND = 2;
    private static final int ACTION_DONE = 1;
    private static final int ACTION_NONE = 4;
    /**
     * Same value that loadAttributes passes as the default for unset enum attributes. It matches
     * no case in any switch.
     */
    private static final int DEFAULT_VALUE = -1;

    /**
     * Values of the editTextAlign attribute, mapped to View text alignments in setEditTextAlign.
     */
    private static final int TEXT_ALIGNMENT_START = 1;
    private static final int TEXT_ALIGNMENT_END = 2;
    private static final int TEXT_ALIGNMENT_CENTER = 3;

    // tipo de formato de texto
    private static final int TEXT_DATE_FORMAT_DDMMYYYY = 1;
    private static final int TEXT_DATE_FORMAT_MMYYYY = 2;

    private final Context context;

    public CustomEditTextCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read before the views are loaded, because styleRhe picks the layout
        // and the other fields seed the setters.
        loadAttributes(attrs);
        loadViews();
    }

    private void loadViews() {
        setStyleRhe(this.styleRhe);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Both layouts must provide the four ids looked up below, or the casts and the setter
        // calls that follow fail.
        if(this.styleRhe)
            inflater.inflate(R.layout.custom_edittext_icon_message_rhe, this, true);
        else
            inflater.inflate(R.layout.custom_edittext_icon_message, this, true);

        textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
        imageView = (ImageView) findViewById(R.id.imageView);
        textView = (TextView) findViewById(R.id.textView);
        // Captured before any disable call clears the background, so it always holds the layout's
        // own drawable.
        textInputDrawable = textInputEditText.getBackground();

        //asignando valores por defecto

        setEditTextHint(this.editTextHint);
        if (this.editTextColor != null) setEditTextColor(this.editTextColor);
        setEditTextSize(this.editTextSize);
        setEditTextPaddingStart(this.editTextPaddingStart);
        setEditTextPaddingEnd(this.editTextPaddingEnd);
        // The currency flag is already loaded from attributes, so the +3 applies here. isDecimal
        // is still false because the input type is set on the next line, so the decimal +1 does
        // not apply at construction. With the default 100 and currency on, the limit becomes 103.
        setEditTextMaxLength(this.editTextMaxLength);
        // The default -1 matches no case, so the field keeps the input type set in the layout.
        setEditTextInputType(this.editTextInputType);
        setEditTextImeOptions(this.editTextImeOptions);
        setEditTextAlign(this.editTextAlign);
        // The year bounds are stored before setEditTextCurrency so that a DateTextWatcher built
        // there receives them.
        setEditTextYearMax(this.editTextYearMax);
        setEditTextYearMin(this.editTextYearMin);
        setEditTextFormatDate(this.editTextFormatDate);

        // Runs after the input type is set, so isDecimal and isDate are known when the watcher is
        // chosen.
        setEditTextCurrency(this.editTextCurrency);
        setEditTextFocusable(this.editTextFocusable);

        //configurando los atributos grupo texview
        setTextViewColor(this.textViewColor);
        setTextViewSize(this.textViewSize);
        setTextViewMultiline(this.textViewMultiline);
        setTextViewVisible(this.textViewVisible);

        setTextviewText(this.textviewText);
        setImageViewScr(this.imageViewScr);
        setImageViewColor(this.imageViewColor);
        setImageViewSize(this.imageViewSize);
        // Runs last and is the step that applies padding. It overwrites editTextPaddingEnd with
        // 16, or with imageViewSize + 8, so an editTextPaddingEnd attribute does not survive
        // construction.
        setImageViewVisible(this.imageViewVisible);
    }

    private void loadAttributes(final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextMessageIcon);

        // An absent hint becomes an empty string rather than null.
        editTextHint = ta.getString(R.styleable.CustomEditTextMessageIcon_editTextHint)==null?"": ta.getString(R.styleable.CustomEditTextMessageIcon_editTextHint);
        editTextColor = ta.getColorStateList(R.styleable.CustomEditTextMessageIcon_editTextColor);
        editTextSize = ta.getDimension(R.styleable.CustomEditTextMessageIcon_editTextSize, editTextSize);
        editTextPaddingStart = ta.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingStart, editTextPaddingStart);
        editTextPaddingEnd = ta.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingEnd, editTextPaddingEnd);
        editTextPaddingTop = ta.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingTop, editTextPaddingTop);
        editTextPaddingBottom = ta.getDimension(R.styleable.CustomEditTextMessageIcon_editTextPaddingBottom, editTextPaddingBottom);


        editTextCurrency = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_editTextCurrency, false);
        // When the attribute is absent the limit defaults to 100, before any currency or decimal
        // growth.
        editTextMaxLength = ta.getInteger(R.styleable.CustomEditTextMessageIcon_editTextMaxLength,100);

        editTextInputType= ta.getInt(R.styleable.CustomEditTextMessageIcon_editTextInputType,-1);
        editTextImeOptions= ta.getInt(R.styleable.CustomEditTextMessageIcon_editTextImeOptions,-1);
        editTextAlign= ta.getInt(R.styleable.CustomEditTextMessageIcon_editTextAlign,-1);
        editTextFocusable = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_editTextFocusable, true);

        // 0 when absent, and passed unchanged to DateTextWatcher.
        editTextYearMax = ta.getInteger(R.styleable.CustomEditTextMessageIcon_editTextYearMax,0);
        editTextYearMin= ta.getInteger(R.styleable.CustomEditTextMessageIcon_editTextYearMin,0);
        editTextFormatDate= ta.getInt(R.styleable.CustomEditTextMessageIcon_editTextFormatDate,-1);

        textViewColor = ta.getColorStateList(R.styleable.CustomEditTextMessageIcon_textViewColor);
        textViewSize = ta.getDimension(R.styleable.CustomEditTextMessageIcon_textViewSize, textViewSize);
        textViewMultiline = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_textViewMultiline, false);
        textViewVisible = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_textViewVisible, false);

        // drawable
        textviewText = ta.getString(R.styleable.CustomEditTextMessageIcon_textviewText) != null ? ta.getString(R.styleable.CustomEditTextMessageIcon_textviewText) : "";
        // Keeps the icon from the field initializer when the attribute is absent.
        imageViewScr = ta.getResourceId(R.styleable.CustomEditTextMessageIcon_imageViewScr, this.imageViewScr);
        imageViewColor = ta.getColorStateList(R.styleable.CustomEditTextMessageIcon_imageViewColor);
        imageViewSize = ta.getDimension(R.styleable.CustomEditTextMessageIcon_imageViewSize, imageViewSize);
        imageViewVisible = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_imageViewVisible, false);

        styleRhe = ta.getBoolean(R.styleable.CustomEditTextMessageIcon_styleRhe, false);
    }

    /**
     * Hiding the icon also resets the end padding to 16 through setImageViewVisible.
     */
    public void hideMessage(){
        setTextViewVisible(false);
        setImageViewVisible(false);
    }

    /**
     * The text is set first so the icon's click dialog shows it. setImageViewVisible(true) already
     * sets the end padding, and the next lines repeat it: with imageViewSize 40 the end padding is
     * 48.
     */
    public void showMessage(String message){
        this.setTextviewText(message);
        this.setTextViewVisible(true);
        this.setImageViewVisible(true);
        this.editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    public void showMessageText(String message){
        this.setTextviewText(message);
        this.setTextViewVisible(true);
        // Hiding the icon sets the end padding to 16, but the next line replaces it with
        // imageViewSize + 8. The field keeps room for the icon even though the icon is gone.
        this.setImageViewVisible(false);
        this.editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    /**
     * Shows whatever textviewText already holds.
     */
    public void showMessage(){
        this.setTextViewVisible(true);
        this.setImageViewVisible(true);
        this.editTextPaddingEnd = imageViewSize + 8;
        setTextInputEditTextPadding();
    }

    public Boolean getEditTextReadOnlyWithLine() {
        return editTextReadOnlyWithLine;
    }

    public void setEditTextReadOnlyWithLine(Boolean editTextReadOnlyWithLine) {
        this.editTextReadOnlyWithLine = editTextReadOnlyWithLine;
        // With read-only true, setEnabled(false) clears the background and disables input. The
        // next line restores the background, so the underline stays visible while the field
        // accepts no input.
        setEnabled(!editTextReadOnlyWithLine);
        textInputEditText.setBackground(textInputDrawable);
        setTextInputEditTextPadding();
    }

    public String getEditTextHint() {
        return this.editTextHint;
    }

    public void setEditTextHint(String hint) {
        this.editTextHint = hint;
        // The field may keep null, but the layout always receives a string.
        this.textInputLayout.setHint(hint == null ? "" : hint);
    }

    public ColorStateList getEditTextColor() {
        return this.editTextColor;
    }

    public void setEditTextColor(ColorStateList color) {
        this.editTextColor = color;
        this.textInputEditText.setTextColor(color);
    }

    public float getEditTextSize() {
        return this.editTextSize;
    }

    public void setEditTextSize(float size) {
        this.editTextSize = size;
        // Uses pixel units because the stored size comes from getDimension, which already returns
        // pixels.
        this.textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public Integer getEditTextMaxLength() {
        return this.editTextMaxLength;
    }

    /**
     * maxLength must not be null, because unboxing it throws. The growth applies to whatever value
     * is passed, so passing getEditTextMaxLength() back grows it again: 13 becomes 16 with
     * currency on.
     */
    public void setEditTextMaxLength(Integer maxLength) {
        // The stored value grows by 3 for currency and by 1 more for decimal input. For example,
        // 10 becomes 13, then 14. The filter below uses the stored value.
        this.editTextMaxLength = editTextCurrency ? maxLength + 3 : maxLength;
        this.editTextMaxLength = isDecimal ? this.editTextMaxLength+1 : this.editTextMaxLength;
        this.textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.editTextMaxLength)});
    }

    public Boolean getEditTextCurrency() {
        return this.editTextCurrency;
    }

    public void setEditTextCurrency(Boolean editTextCurrency) {
        this.editTextCurrency = editTextCurrency;
        // Each call adds a watcher and removes none, so watchers from earlier calls stay attached.
        // A date watcher is added only when currency is off and the input type is date.
        if(editTextCurrency)
            this.textInputEditText.addTextChangedListener(new NumberTextWatcher(this.textInputEditText, isDecimal));
        else if(isDate)
            this.textInputEditText.addTextChangedListener(new DateTextWatcher(this.textInputEditText, this.editTextYearMax, this.editTextYearMin));
    }

    public void disableLongClickable(){
        textInputEditText.setLongClickable(false);
    }

    public Integer getEditTextInputType() {
        return this.editTextInputType;
    }

    public void setEditTextInputType(Integer editTextInputType) {
        this.editTextInputType = editTextInputType;
        // The flags are cleared first, so switching away from a decimal or date type drops them.
        // An unknown value, such as -1, clears the flags but leaves the field's input type as it
        // was. A null argument throws on unboxing.
        this.isDecimal = false;
        this.isDate = false;
        switch (editTextInputType){
            case TEXT_SINGLE:
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT );
                break;
            case TEXT_MULTILINE:
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case TEXT_NUMBER:
                this.textInputEditText.setInputType( InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT_NUMBER_DECIMAL:
                // Decimal input also allows a sign, so negative values can be typed.
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL| InputType.TYPE_NUMBER_FLAG_SIGNED);
                this.isDecimal = true;
                break;
            case TEXT_DATE:
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_DATETIME);
                this.isDate = true;
                break;
            case TEXT_PHONE:
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TEXT_NONE:
                this.textInputEditText.setInputType(InputType.TYPE_NULL);
                break;
            case TEXT_TEXTCAPCHARACTERS:
                this.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
        }
    }

    public Boolean getEditTextFocusable() {
        return this.editTextFocusable;
    }

    public void setEditTextFocusable(Boolean editTextFocusable) {
        this.editTextFocusable = editTextFocusable;
        this.textInputEditText.setFocusable(editTextFocusable);
    }

    public Integer getEditTextImeOptions() {
        return this.editTextImeOptions;
    }

    public void setEditTextImeOptions(Integer editTextImeOptions) {
        this.editTextImeOptions = editTextImeOptions;
        // -1, or any unlisted value, leaves the IME action unchanged. A null argument throws on
        // unboxing.
        switch (editTextImeOptions){
            case ACTION_NEXT:// siguiente
                this.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case ACTION_SEND:
                this.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
                break;
            case ACTION_DONE:
                this.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case ACTION_NONE:
                this.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                break;
        }
    }

    public ColorStateList getTextViewColor() {
        return this.textViewColor;
    }

    public void setTextViewColor(ColorStateList color) {
        this.textViewColor = color;
        // Only the view gets the fallback red; the field keeps null, so the getter still returns
        // null.
        color = color == null ? getResources().getColorStateList(R.color.number_red) : color;
        this.textView.setTextColor(color);
    }

    public float getTextViewSize() {
        return this.textViewSize;
    }

    public void setTextViewSize(float textViewSize) {
        this.textViewSize = textViewSize;
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
    }

    public Boolean getTextViewMultiline() {
        return this.textViewMultiline;
    }

    public void setTextViewMultiline(Boolean textViewMultiline) {
        this.textViewMultiline = textViewMultiline;
        // Multiline is the inverse of single-line mode on the message view.
        this.textView.setSingleLine(!textViewMultiline);
    }

    public Boolean getTextViewVisible() {
        return textViewVisible;
    }

    public void setTextViewVisible(Boolean textViewVisible) {
        this.textViewVisible = textViewVisible;
        // GONE rather than INVISIBLE, so the hidden message takes no space in the layout.
        if (textViewVisible)  this.textView.setVisibility(View.VISIBLE);
        else  this.textView.setVisibility(View.GONE);
    }

    public int getImageViewScr() {
        return this.imageViewScr;
    }

    public void setImageViewScr(int imageViewScr) {
        this.imageViewScr = imageViewScr;
        this.imageView.setImageResource(imageViewScr);
    }

    public ColorStateList getImageViewColor() {
        return this.imageViewColor;
    }

    public void setImageViewColor(ColorStateList imageViewColor) {
        this.imageViewColor = imageViewColor;
        this.imageView.setImageTintList(imageViewColor);
    }

    public float getImageViewSize() {
        return this.imageViewSize;
    }

    public void setImageViewSize(float imageViewSize) {
        this.imageViewSize = imageViewSize;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height both become the size in pixels, truncated to an int.
        params.height =  params.width = (int)imageViewSize;
        this.imageView.setLayoutParams(params);
    }

    public Boolean getImageViewVisible() {
        return imageViewVisible;
    }

    public void setImageViewVisible(Boolean imageViewVisible) {
        this.imageViewVisible = imageViewVisible;
        if (imageViewVisible) {
            this.imageView.setVisibility(View.VISIBLE);
            // The lambda reads textviewText when clicked, so text changed after the icon is shown
            // is what the dialog displays. Each visible call installs a new listener in place of
            // the old one.
            this.imageView.setOnClickListener(view -> {
                Utilitario.showInformationDialog(context,"",this.textviewText);
            });
            this.editTextPaddingEnd = imageViewSize + 8;
            setTextInputEditTextPadding();
        }else {
            this.imageView.setVisibility(View.GONE);
            // With no icon, the end padding falls back to a fixed 16 pixels.
            this.editTextPaddingEnd = 16;
            setTextInputEditTextPadding();
        }
    }

    public Boolean getStyleRhe() {
        return styleRhe;
    }

    public void setStyleRhe(Boolean styleRhe) {
        // Only the value read before inflation picks the layout; calling this later stores the
        // flag without inflating again.
        this.styleRhe = styleRhe;
    }

    public String getTextviewText() {
        return textviewText;
    }

    public void setTextviewText(String textviewText) {
        this.textviewText = textviewText;
        // Null is shown as empty text, but the field, and so the icon dialog, keep the null.
        this.textView.setText(textviewText == null ? "" : textviewText);
    }

    public float getEditTextPaddingStart() {
        return editTextPaddingStart;
    }

    public void setEditTextPaddingStart(float editTextPaddingStart) {
        // Only stores the value; it reaches the field at the next setTextInputEditTextPadding
        // call.
        this.editTextPaddingStart = editTextPaddingStart;
    }

    public float getEditTextPaddingEnd() {
        return editTextPaddingEnd;
    }

    public void setEditTextPaddingEnd(float editTextPaddingEnd) {
        this.editTextPaddingEnd = editTextPaddingEnd;
    }

    public void setTextInputEditTextPadding() {
        // A stored zero adopts the field's current padding, and that value is then kept for later
        // calls. For example, a start of 0 with the field at 24 stores 24, so zero padding cannot
        // be set through this path. Float values are truncated when applied.
        this.editTextPaddingTop = editTextPaddingTop == 0 ? textInputEditText.getPaddingTop() : editTextPaddingTop;
        this.editTextPaddingBottom = editTextPaddingBottom == 0 ? textInputEditText.getPaddingBottom() : editTextPaddingBottom;
        this.editTextPaddingStart =  editTextPaddingStart == 0 ? textInputEditText.getPaddingStart() : editTextPaddingStart;
        this.editTextPaddingEnd = editTextPaddingEnd == 0 ? textInputEditText.getPaddingEnd() : editTextPaddingEnd;
        this.textInputEditText.setPadding((int)this.editTextPaddingStart,(int)this.editTextPaddingTop, (int)this.editTextPaddingEnd, (int)this.editTextPaddingBottom);
    }

    public Integer getEditTextAlign() {
        return this.editTextAlign;
    }

    public void setEditTextAlign(Integer editTextAlign) {
        this.editTextAlign = editTextAlign;
        // -1, or any unlisted value, leaves the alignment unchanged.
        switch (editTextAlign){
            case TEXT_ALIGNMENT_START:
                this.textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                break;
            case TEXT_ALIGNMENT_END:
                this.textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                break;
            case TEXT_ALIGNMENT_CENTER:
                this.textInputEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                break;
        }
    }

    public Integer getEditTextYearMax() {
        return editTextYearMax;
    }

    public void setEditTextYearMax(Integer editTextYearMax) {
        // Only stored. It is read when setEditTextCurrency builds a date watcher, so it must be
        // set before that call to have effect.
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
        // Only sets the flag; -1 or an unlisted value leaves isDiaMesAnio as it was.
        switch (editTextFormatDate){
            case TEXT_DATE_FORMAT_DDMMYYYY:
                this.isDiaMesAnio = true;
                break;
            case TEXT_DATE_FORMAT_MMYYYY:
                this.isDiaMesAnio = false;
                break;
        }
    }

    public String getText() {
        return this.textInputEditText.getText().toString();
    }

    public TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        this.textInputEditText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field changes; super.setEnabled is not called, so the layout's own
        // enabled flag stays as it was.
        if(enabled){
            enableInputText();
        }else{
            disabledInputText();
        }
    }

    private void disabledInputText(){
        // Removing the background hides the underline along with the field's normal look.
        this.textInputEditText.setBackground(null);
        this.textInputEditText.setEnabled(false);
    }

    private void enableInputText(){
        this.textInputEditText.setBackground(textInputDrawable);
        this.textInputEditText.setEnabled(true);
        // Padding is reapplied from the stored values after the background is restored.
        setTextInputEditTextPadding();
    }
}
