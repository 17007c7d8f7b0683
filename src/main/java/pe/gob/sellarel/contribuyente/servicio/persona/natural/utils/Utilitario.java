/*
 * Static helpers used across the screens. The session methods read the login token from the login
 * library's shared preferences and decode its JWT payload for expiry and user data, while app
 * settings live in a separate per-package preferences file. Amounts are parsed loosely through
 * monto and formatted with US symbols, and dates go through FormatoFechasGeneral, which returns
 * the input unchanged when it does not parse. The receipt lookups read
 * Constantes.consultarParametria, and the 3-UIT helpers detach a field's watcher before rewriting
 * it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Incisos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Monedas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.TiposDocumentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;

/** Static helpers the screens share: session, preferences, dialogs, amounts and dates. */
public final class Utilitario {

    /**
     * Exactly eight digits and nothing else; the pattern is anchored, so "123456789" fails.
     */
    public static final Pattern NUMERODOC_DNI_PATTERN = Pattern.compile("^[0-9]{8}$");
    /**
     * Eleven digits whose first two are 10, 15, 16, 17 or 20, so "20123456789" matches and
     * "30123456789" does not.
     */
    public static final Pattern NUMERODOC_RUC_PATTERN = Pattern.compile("^(10|15|16|17|20)[0-9]{9}$");
    /**
     * One to fifteen ASCII letters or digits; spaces, hyphens and accented letters fail.
     */
    public static final Pattern NUMERODOC_OTROS_PATTERN = Pattern.compile("^[A-Za-z0-9]{1,15}$");

    /** The login's preferences (AuthenticatorClientesSolLibrary PreferenceNames.preferencesName). */
    private static final String LOGIN_PREFERENCES = "AuthenticatorSunatPreferences";

    /**
     * The Spanish (Peru) locale used by every date parser and formatter below, which matters for
     * patterns that use month or day names.
     */
    private static final Locale PERU = new Locale("es", "PE");

    /**
     * Not instantiable; every member is static.
     */
    private Utilitario() {
    }

    /* session (the login stores the token in AuthenticatorSunatPreferences) */

    private static SharedPreferences loginPreferences(Context context) {
        // A private preferences file named by LOGIN_PREFERENCES, which the login flow writes the
        // token into.
        return context.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getTokenUsuario(Context context) {
        // Returns an empty string, not null, when no token is stored.
        return loginPreferences(context).getString("token", "");
    }

    /**
     * True when there is no token, when its "exp" claim has passed, or when the stored expires_in
     * is not a positive number of seconds.
     */
    public static boolean isTokenExpired(Context context) {
        String token = getTokenUsuario(context);
        if (isNullOrBlank(token)) {
            return true;
        }
        JsonObject claims = tokenClaims(token);
        // The exp claim counts seconds since the epoch, so it is scaled to milliseconds: exp
        // 1,700,000,000 becomes 1,700,000,000,000 ms, and the token counts as expired from that
        // instant on.
        if (claims != null && claims.has("exp")) {
            return claims.get("exp").getAsLong() * 1000L <= System.currentTimeMillis();
        }
        // Reached only when there is no readable exp claim. expires_in is then only checked for
        // being a positive number and is not compared with any clock, so "3600" counts as
        // unexpired however long ago it was stored.
        String expiresIn = loginPreferences(context).getString("expires_in", "");
        try {
            return Long.parseLong(expiresIn.trim()) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The user of the token: its "userdata" claim (numRUC, login, ticket, usuarioSOL). */
    public static UsuarioBean getUsuarioBean(Context context) {
        // A blank or malformed token makes tokenClaims return null, which gives an empty
        // UsuarioBean and leaves ddsNrodoc as it was.
        JsonObject claims = tokenClaims(getTokenUsuario(context));
        if (claims == null) {
            return new UsuarioBean();
        }
        // Without a userdata claim the whole payload is mapped, so a flat token still fills the
        // bean's matching fields.
        JsonElement userdata = claims.has("userdata") ? claims.get("userdata") : claims;
        // The signed-in user's DNI, which the EsSalud forms compare with their payer's document.
        JsonElement dni = userdata.isJsonObject() ? userdata.getAsJsonObject().get("nroDocumento") : null;
        // Reset to empty when the field is missing or not a primitive, so a document from an
        // earlier read does not linger.
        Constantes.ddsNrodoc = dni != null && dni.isJsonPrimitive() ? dni.getAsString() : "";
        // Gson fills only the bean fields whose names match keys in userdata.
        return new Gson().fromJson(userdata, UsuarioBean.class);
    }

    /** The payload of a JWT (header.payload.signature), or null when the token is not one. */
    private static JsonObject tokenClaims(String token) {
        if (token == null) {
            return null;
        }
        // Splits on literal dots; only parts[1], the payload, is read.
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            // JWT segments are base64url without padding, hence these flags.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /* preferences of the app */

    private static SharedPreferences preferences(Context context) {
        // Uses the file packageName_preferences, the same name Android gives the app's default
        // shared preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getPreferenceString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putPreferenceString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read in the same process right after already
        // sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putPreferenceBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** The tax year being declared ("yyyy"): the stored NUM_EJERCICIO, else last year. */
    public static String getEjercicio(Context context) {
        String ejercicio = getPreferenceString(context, "NUM_EJERCICIO");
        // A blank value means last year by the device clock, so a device year N gives N − 1.
        return isNullOrBlank(ejercicio) ? String.valueOf(añoActual() - 1) : ejercicio;
    }

    public static String obtenerAnioTributarioActual(Context context) {
        return getEjercicio(context);
    }

    public static String obtenerAnioTributarioActualMasUno(Context context) {
        // Integer.parseInt throws NumberFormatException if the stored NUM_EJERCICIO is not an
        // integer.
        return String.valueOf(Integer.parseInt(getEjercicio(context)) + 1);
    }

    /** Percentage deducted for hotels and restaurants, "15" unless stored otherwise. */
    public static String getDeduccion(Context context) {
        String deduccion = getPreferenceString(context, "PORCENTAJE_DEDUCCION");
        return isNullOrBlank(deduccion) ? "15" : deduccion;
    }

    /** Start date of the presentation period as stored (FEC_INI_VIG_PRES). */
    public static String getFechaIniVigPres(Context context) {
        return getPreferenceString(context, "FEC_INI_VIG_PRES");
    }

    /* dialogs */

    public static void showInformationDialog(Context context, String title, String message) {
        // The cancel text is empty, so that button is hidden and only the accept button shows, set
        // to dismiss.
        Dialog dialog = showInformationDialog(context, title, message, context.getString(R.string.core_entendido), "");
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows the information dialog and returns it; the caller sets the listeners of btnAccept and
     * btnCancel. An empty button text hides that button.
     */
    public static Dialog showInformationDialog(Context context, String title, String message, String accept, String cancel) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_information);
        TextView tvTitle = dialog.findViewById(R.id.tvTitleDialog);
        TextView tvMessage = dialog.findViewById(R.id.tvMessageDialog);
        TextView btnAccept = dialog.findViewById(R.id.btnAccept);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        // A blank title hides the title view rather than leaving an empty gap.
        tvTitle.setVisibility(isNullOrBlank(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        btnAccept.setText(accept);
        btnAccept.setVisibility(isNullOrBlank(accept) ? View.GONE : View.VISIBLE);
        btnCancel.setText(cancel);
        btnCancel.setVisibility(isNullOrBlank(cancel) ? View.GONE : View.VISIBLE);
        // Cancel dismisses by default; a caller that sets its own listener on btnCancel replaces
        // this one.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Shown before it is returned, so listeners the caller adds take effect on the dialog that
        // is already visible.
        dialog.show();
        return dialog;
    }

    /**
     * The same dialog with a subtitle and an extra text; showClose adds a close button. With no
     * button text a cancelable dialog is closed by tapping outside.
     */
    public static Dialog showInformationDialog(Context context, String title, String message, String subtitle,
                                               String accept, String cancel, boolean cancelable, boolean showClose) {
        // The subtitle is appended below the message after a blank line, because the layout has
        // only one message view.
        String text = isNullOrBlank(subtitle) ? message : message + "\n\n" + subtitle;
        Dialog dialog = showInformationDialog(context, title, text, accept,
                showClose && isNullOrBlank(cancel) ? context.getString(R.string.core_cerrar) : cancel);
        // showClose forces cancelable, so back presses and taps outside also close the dialog.
        dialog.setCancelable(cancelable || showClose);
        dialog.setCanceledOnTouchOutside(cancelable || showClose);
        return dialog;
    }

    public static void showMessageError(Activity activity, Context context, ErrorGeneral errorGeneral, Throwable throwable) {
        // Uses the server's message when it has one, otherwise the generic service error text.
        String message = errorGeneral != null && !isNullOrBlank(errorGeneral.getMsg())
                ? errorGeneral.getMsg() : context.getString(R.string.core_error_servicio);
        // No toast appears when the activity is null or finishing, so a callback that arrives
        // after the screen is left shows nothing.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /* amounts */

    private static DecimalFormat format(String pattern) {
        // US symbols give "," for grouping and "." for decimals whatever the device locale.
        return new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
    }

    private static BigDecimal monto(String value) {
        // Keeps digits, points and the minus sign, so "S/ 1,500.50" becomes "1500.50". A text with
        // two points, or a minus inside the number, still reaches BigDecimal and throws
        // NumberFormatException.
        String limpio = value == null ? "" : value.replaceAll("[^0-9.\\-]", "");
        // A null or empty text, or a lone "-" or ".", counts as zero.
        return limpio.isEmpty() || limpio.equals("-") || limpio.equals(".") ? BigDecimal.ZERO : new BigDecimal(limpio);
    }

    /** "1500.5" → "S/ 1,500.50". */
    public static String convertMonedaDecimalString(String value) {
        // DecimalFormat rounds half-even by default, so "2.345" shows as "2.34" and "2.355" as
        // "2.36".
        return "S/ " + format("#,##0.00").format(monto(value));
    }

    /** "1500.5" → "1,500.50" (the field shows the currency itself). */
    public static String convertMonedaDecimalString2(String value) {
        return format("#,##0.00").format(monto(value));
    }

    /** "1500" → "S/ 1,500". */
    public static String convertMonedaString(String value) {
        // Shows no decimals and rounds half-even: "1500.5" gives "1,500" and "1501.5" gives
        // "1,502".
        return "S/ " + format("#,##0").format(monto(value));
    }

    public static String convertMonedaDecimalStringTv(String value, String simbolo) {
        return simbolo + " " + format("#,##0.00").format(monto(value));
    }

    public static String convertMontoDecimalConSimbolo(BigDecimal value, String simbolo) {
        return convertMonedaDecimalStringTv(value == null ? "0" : value.toPlainString(), simbolo);
    }

    public static String formatMoneyFromBigDecimalToStringWithSymbol(BigDecimal value, String symbol) {
        // No space goes between the symbol and the number, unlike convertMonedaDecimalStringTv.
        return symbol + format("#,##0.00").format(value == null ? BigDecimal.ZERO : value);
    }

    public static Double getDoubleValueFromString(String value) {
        return monto(value).doubleValue();
    }

    public static float getFloatValueFromString(String value) {
        return monto(value).floatValue();
    }

    public static boolean esNumero(String value) {
        // Digits only, so empty text, signs and points fail: "-1" and "1.0" are not numbers here.
        return value != null && value.matches("[0-9]+");
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrBlank(String value) {
        // Same test as isEmpty(String), so text of only whitespace counts as blank.
        return value == null || value.trim().isEmpty();
    }

    /** Lets through at most {@code enteros} integer digits, {@code decimales} decimals and {@code maximo}. */
    public static class DigitsInputFilter implements InputFilter {

        private final Pattern pattern;
        private final double maximo;

        public DigitsInputFilter(int enteros, int decimales, double maximo) {
            // Both parts may be empty, so "", "12." and ".5" pass; with enteros 3 and decimales 2,
            // "123.45" passes and "1234" does not.
            this.pattern = Pattern.compile("[0-9]{0," + enteros + "}(\\.[0-9]{0," + decimales + "})?");
            this.maximo = maximo;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it will be after the edit, because the whole result must be
            // judged, not just the inserted characters.
            String nuevo = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // Drops S, slash, space and comma, so a formatted value such as "S/ 1,234.5" is
            // checked as "1234.5".
            String limpio = nuevo.replaceAll("[S/ ,]", "");
            if (!pattern.matcher(limpio).matches()) {
                // Returning "" rejects the edit, while the null at the end accepts it as typed.
                return "";
            }
            // Empty text or a lone "." is not parsed, because parseDouble throws on both.
            if (!limpio.isEmpty() && !limpio.equals(".") && Double.parseDouble(limpio) > maximo) {
                return "";
            }
            return null;
        }
    }

    /* dates */

    public static int añoActual() {
        // Read from the device clock, not the server.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int añoActualMenosUno() {
        return añoActual() - 1;
    }

    public static Date ConvertToDate(String value, String formato) {
        try {
            // Lenient parsing: a day past the end of a month rolls over into the next month
            // instead of failing. A null value or bad pattern throws a runtime exception and
            // returns null.
            return new SimpleDateFormat(formato, PERU).parse(value);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static Date ConvertToDateDos(String value, String formato) {
        SimpleDateFormat sdf = new SimpleDateFormat(formato, PERU);
        // Strict parsing: an impossible day or month makes parse fail, and the method returns
        // null.
        sdf.setLenient(false);
        try {
            return sdf.parse(value);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** Rewrites a date from one pattern to another; the text is kept when it does not parse. */
    public static String FormatoFechasGeneral(String value, String desde, String hacia) {
        Date date = ConvertToDate(value, desde);
        // When the date is null, from bad text or a bad pattern, the input comes back as given, so
        // a caller may get the original format back.
        return date == null ? value : new SimpleDateFormat(hacia, PERU).format(date);
    }

    public static String cambiarFormatoFecha(String value, String desde, String hacia) {
        return FormatoFechasGeneral(value, desde, hacia);
    }

    /** "yyyy-MM-dd…" → "dd/MM/yyyy". */
    public static String formatFechaToDDMMYYYY(String value) {
        // Only the first ten characters are parsed, dropping any time part; null or shorter texts
        // come back unchanged.
        return value == null || value.length() < 10 ? value : FormatoFechasGeneral(value.substring(0, 10), "yyyy-MM-dd", "dd/MM/yyyy");
    }

    /** "dd/MM/yyyy" → "yyyy-MM-dd'T'00:00:00". */
    public static String formatFechaToyyyyMMddTHHmmss(String value) {
        // The source has no time, so the HH:mm:ss part is always 00:00:00.
        return FormatoFechasGeneral(value, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
    }

    /** A receipt date, "yyyy-MM-dd…" or "dd/MM/yyyy", → "yyyyMMdd". */
    public static String formatFechaJDToYYYYMMDD(String value) {
        if (value == null) {
            return null;
        }
        // A slash selects the dd/MM/yyyy reading; otherwise the first ten characters are read as
        // yyyy-MM-dd.
        return value.contains("/") ? FormatoFechasGeneral(value, "dd/MM/yyyy", "yyyyMMdd")
                : FormatoFechasGeneral(value.length() >= 10 ? value.substring(0, 10) : value, "yyyy-MM-dd", "yyyyMMdd");
    }

    /** "dd/MM/yyyy" → "yyyy-MM-dd", the form the declaration stores. */
    public static String toDateString(String value) {
        return FormatoFechasGeneral(value, "dd/MM/yyyy", "yyyy-MM-dd");
    }

    /** "yyyyMM" → "MMyyyy", the period text that the EsSalud form cuts back into "yyyyMM". */
    public static String getPeriodoFormat(String periodo) {
        // Moves characters 4–5 in front of characters 0–3; anything past the sixth character is
        // dropped, and texts shorter than six come back unchanged.
        return periodo == null || periodo.length() < 6 ? periodo : periodo.substring(4, 6) + periodo.substring(0, 4);
    }

    /** A stored date "yyyy-MM-dd…" as the lists show it, "dd/MM/yyyy". */
    public static String formatoFechaListView(String value) {
        return formatFechaToDDMMYYYY(value);
    }

    /**
     * Opens a date picker for the field; min and max are "MM/dd/yyyy" or null. The chosen day is
     * written as "dd/MM/yyyy".
     */
    public static void getFechaTextMinMax2(Context context, TextInputEditText editText, String min, String max) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1, and the picker opens on today.
        DatePickerDialog picker = new DatePickerDialog(context, (view, year, month, day) ->
                editText.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A bound that does not parse gives null and is skipped, leaving that side open.
        Date minDate = min == null ? null : ConvertToDate(min, "MM/dd/yyyy");
        Date maxDate = max == null ? null : ConvertToDate(max, "MM/dd/yyyy");
        if (minDate != null) {
            picker.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            picker.getDatePicker().setMaxDate(maxDate.getTime());
        }
        picker.show();
    }

    /* deductible expenses (the expenses of a year are consulted until its closing month) */

    private static int mesCierre(String mesParametro) {
        // Strips slashes, so "03/" gives 3; null or non-numeric text gives 0.
        String mes = mesParametro == null ? "" : mesParametro.replace("/", "").trim();
        return esNumero(mes) ? Integer.parseInt(mes) : 0;
    }

    /** The year whose expenses are shown: last year up to the closing month ("MM/"), else this year. */
    public static String obtenerAnioGastoDeducible(String mesParametro, Date fechaServidor) {
        Calendar calendar = Calendar.getInstance();
        // Without a server date, the device clock is used.
        if (fechaServidor != null) {
            calendar.setTime(fechaServidor);
        }
        int anio = calendar.get(Calendar.YEAR);
        // With closing month 3, a date in March gives last year and one in April gives this year;
        // a closing month of 0 always gives this year.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1 <= mesCierre(mesParametro) ? anio - 1 : anio);
    }

    /** The last month ("MM") of that year to consult: December of last year, else the current month. */
    public static String obtenerMesGastoDeducible(String mesParametro, Date fechaServidor) {
        Calendar calendar = Calendar.getInstance();
        if (fechaServidor != null) {
            calendar.setTime(fechaServidor);
        }
        int mes = calendar.get(Calendar.MONTH) + 1;
        // Same cut-off: up to the closing month the query ends in December ("12"), after it in the
        // current month, zero-padded.
        return String.format(Locale.US, "%02d", mes <= mesCierre(mesParametro) ? 12 : mes);
    }

    /** The register and delete options are on whenever the server date is known. */
    public static boolean activarOpcionesGastoDeducibles(Date fechaServidor) {
        return fechaServidor != null;
    }

    /* electronic fee receipts, looked up in Constantes.consultarParametria */

    public static Monedas findMonedaByCodMoneda(String codMoneda) {
        if (Constantes.consultarParametria != null && Constantes.consultarParametria.getMonedas() != null) {
            for (Monedas moneda : Constantes.consultarParametria.getMonedas()) {
                // The code must match exactly, case included, and the first match wins.
                if (moneda.getCodMoneda() != null && moneda.getCodMoneda().equals(codMoneda)) {
                    return moneda;
                }
            }
        }
        return null;
    }

    public static TiposDocumentos findTipoDocumentoByCodTipoDocumento(String codTipoDoc) {
        if (Constantes.consultarParametria != null && Constantes.consultarParametria.getTiposDocumentos() != null) {
            for (TiposDocumentos tipo : Constantes.consultarParametria.getTiposDocumentos()) {
                if (tipo.getCodTipDoc() != null && codTipoDoc != null
                        && tipo.getCodTipDoc().replace("0", "").equals(codTipoDoc.replace("0", ""))) {
                    return tipo;
                }
            }
        }
        return null;
    }

    public static Incisos findIncisoByCodInciso(String codInciso) {
        if (Constantes.consultarParametria != null && Constantes.consultarParametria.getIncisos() != null) {
            for (Incisos inciso : Constantes.consultarParametria.getIncisos()) {
                if (inciso.getCodInciso() != null && inciso.getCodInciso().equals(codInciso)) {
                    return inciso;
                }
            }
        }
        return null;
    }

    /* files */

    public static File getMainFolder(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            // Falls back to internal storage when there is no external files directory.
            folder = context.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static boolean writeResponseBody(ResponseBody body, String path) {
        if (body == null) {
            return false;
        }
        // try-with-resources closes both streams on every path; a write that fails partway may
        // leave a partial file at path.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /* the annual-return 3-UIT screens */

    /** The vouchers by date ("yyyy-MM-dd…"), newest first; a voucher without date goes last. */
    public static List<pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model> ordenarFecha(
            List<pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model> lista) {
        // Sorts a copy, so the caller's list keeps its order.
        List<pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model> ordenada = new java.util.ArrayList<>(lista);
        // The date texts are compared as strings, which orders yyyy-MM-dd correctly. Comparing y
        // before x gives newest first, and a missing date becomes "", which sorts after every real
        // date.
        ordenada.sort((x, y) -> String.valueOf(y.getFecComprob() == null ? "" : y.getFecComprob())
                .compareTo(x.getFecComprob() == null ? "" : x.getFecComprob()));
        return ordenada;
    }

    /** Rewrites an amount field as it is typed: "1234567.891" → "1,234,567.89", at most maxEnteros integer digits. */
    public static void convertMonedaEnterosConDecimal(pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon campo,
                                                      android.text.TextWatcher watcher, CharSequence texto, int maxEnteros) {
        String plano = texto.toString().replaceAll("[^0-9.]", "");
        int punto = plano.indexOf('.');
        String enteros = punto < 0 ? plano : plano.substring(0, punto);
        // Surplus integer digits are cut from the right end of the integer part and the decimals
        // are kept, so with maxEnteros 3, "12345.6" becomes "123.6".
        if (enteros.length() > maxEnteros) {
            enteros = enteros.substring(0, maxEnteros);
            plano = punto < 0 ? enteros : enteros + plano.substring(punto);
        }
        String formato = NumberTextWatcher.format(plano, true);
        if (!formato.equals(texto.toString())) {
            TextInputEditText edit = campo.getTextInputEditText();
            // The watcher is detached before setText and re-attached after it; otherwise setText
            // would call it again and loop.
            edit.removeTextChangedListener(watcher);
            edit.setText(formato);
            edit.setSelection(formato.length());
            edit.addTextChangedListener(watcher);
        }
    }

    /** Upper-cases what is typed in the field. */
    public static void convertMayus(pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon campo,
                                    android.text.TextWatcher watcher) {
        TextInputEditText edit = campo.getTextInputEditText();
        String texto = edit.getText().toString();
        if (!texto.equals(texto.toUpperCase(Locale.ROOT))) {
            edit.removeTextChangedListener(watcher);
            edit.setText(texto.toUpperCase(Locale.ROOT));
            // Puts the cursor at the old length, which is the end whenever upper-casing keeps the
            // length.
            edit.setSelection(texto.length());
            edit.addTextChangedListener(watcher);
        }
    }

    /** A month picker for a period field: the chosen month is written as "MM/yyyy". */
    public static void getDatePickerMonthAndYear(pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon campo,
                                                 View view, androidx.fragment.app.FragmentManager fragmentManager) {
        Calendar calendar = Calendar.getInstance();
        // Opens on day 1 of the current month, and only the chosen month and year are written, so
        // month index 2 of year N gives "03/N".
        new DatePickerDialog(view.getContext(), (picker, year, month, day) ->
                campo.setText(String.format(Locale.US, "%02d/%04d", month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).show();
    }

    /** Lets through only the keys of a signed decimal amount (digits, point, minus, delete, navigation). */
    public static View.OnKeyListener onKeyListernerEnterosDecimales(
            pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon campo) {
        // Returns true, which consumes the key, for any key not listed, so other hardware keys
        // have no effect on the field.
        return (view, keyCode, event) -> !(keyCode >= android.view.KeyEvent.KEYCODE_0 && keyCode <= android.view.KeyEvent.KEYCODE_9
                || keyCode == android.view.KeyEvent.KEYCODE_PERIOD || keyCode == android.view.KeyEvent.KEYCODE_NUMPAD_DOT
                || keyCode == android.view.KeyEvent.KEYCODE_MINUS || keyCode == android.view.KeyEvent.KEYCODE_DEL
                || keyCode == android.view.KeyEvent.KEYCODE_FORWARD_DEL || keyCode == android.view.KeyEvent.KEYCODE_BACK
                || keyCode == android.view.KeyEvent.KEYCODE_ENTER || keyCode == android.view.KeyEvent.KEYCODE_TAB
                || android.view.KeyEvent.isModifierKey(keyCode)
                || keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT || keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
    }
}
