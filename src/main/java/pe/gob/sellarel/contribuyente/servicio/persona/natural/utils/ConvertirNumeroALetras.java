/*
 * Converts a decimal amount into Spanish words, followed by the cents as NN/100 and the currency
 * name. Convertir rounds and splits the amount. Then millones, miles, centenas and decenas each
 * take off one magnitude and pass the remainder down the chain, joining the parts with spaces and
 * trimming the blanks that zero parts leave.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in Spanish words for the receipt legend, e.g. "1250.50" in PEN gives
 * "MIL DOSCIENTOS CINCUENTA CON 50/100 SOLES".
 */
public class ConvertirNumeroALetras {

    private static final String[] UNIDADES = {"", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE",
            "DIEZ", "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE", "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE",
            "VEINTE", "VEINTIUNO", "VEINTIDOS", "VEINTITRES", "VEINTICUATRO", "VEINTICINCO", "VEINTISEIS", "VEINTISIETE",
            "VEINTIOCHO", "VEINTINUEVE"};
    private static final String[] DECENAS = {"", "", "", "TREINTA", "CUARENTA", "CINCUENTA", "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};
    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS", "QUINIENTOS",
            "SEISCIENTOS", "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};

    /**
     * @param monto      the amount as plain text ("1250.5")
     * @param mayusculas true for upper case, false for lower case
     * @param codMoneda  the currency code: PEN, USD or EUR
     */
    public String Convertir(String monto, boolean mayusculas, String codMoneda) {
        // The sign is dropped and the cents are rounded half up, so "-3.005" is handled as 3.01. A
        // text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal valor = new BigDecimal(monto.trim()).abs().setScale(2, RoundingMode.HALF_UP);
        long entero = valor.longValue();
        // The cents are the fraction moved two places right: 1250.50 − 1250 = 0.50, which becomes
        // 50.
        int centimos = valor.subtract(BigDecimal.valueOf(entero)).movePointRight(2).intValue();
        String letras = entero == 0 ? "CERO" : millones(entero);
        // %02d keeps two digits, so 7 cents reads "07/100".
        String leyenda = letras + " CON " + String.format("%02d", centimos) + "/100 " + moneda(codMoneda);
        return mayusculas ? leyenda : leyenda.toLowerCase();
    }

    /**
     * Any code other than USD or EUR, null included, reads as SOLES.
     */
    private String moneda(String codMoneda) {
        if ("USD".equals(codMoneda)) return "DOLARES AMERICANOS";
        if ("EUR".equals(codMoneda)) return "EUROS";
        return "SOLES";
    }

    private String millones(long n) {
        if (n < 1_000_000) return miles(n);
        long m = n / 1_000_000;
        // Only an exact count of one takes the singular; 2,000,000 gives "DOS MILLONES", and the
        // zero remainder adds nothing after trim.
        String s = m == 1 ? "UN MILLON" : miles(m) + " MILLONES";
        return (s + " " + miles(n % 1_000_000)).trim();
    }

    private String miles(long n) {
        if (n < 1000) return centenas((int) n);
        long m = n / 1000;
        String s = m == 1 ? "MIL" : centenas((int) m) + " MIL";
        return (s + " " + centenas((int) (n % 1000))).trim();
    }

    private String centenas(int n) {
        // CIEN is used only for exactly 100; 101 takes "CIENTO UNO" from the tables.
        if (n == 100) return "CIEN";
        String s = CENTENAS[n / 100];
        return (s + " " + decenas(n % 100)).trim();
    }

    private String decenas(int n) {
        // Below 30 the whole word comes from UNIDADES; above it, 45 gives "CUARENTA Y CINCO" and
        // 40 gives just "CUARENTA".
        if (n < 30) return UNIDADES[n];
        String s = DECENAS[n / 10];
        return n % 10 == 0 ? s : s + " Y " + UNIDADES[n % 10];
    }
}
