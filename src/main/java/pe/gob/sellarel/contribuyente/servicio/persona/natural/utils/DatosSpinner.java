/*
 * Builds the option lists of the annual-return selectors as SpinnerModel code and description
 * pairs. Two enums supply the payment forms and the receipt type, and the remaining lists are flat
 * code and text arrays turned into lists by the private lista helper. Every getter returns a fresh
 * ArrayList, so a caller may add to, remove from or reorder it without affecting later calls.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;

/** The fixed option lists of the annual-return spinners, each as a new list. */
public class DatosSpinner {

    /**
     * The declaration order of the constants is the order in which getFormasPago lists the
     * options.
     */
    public enum FormaPago {
        PAGO_BANCO("01", "MEDIO DE PAGO"),
        EFECTIVO("02", "EFECTIVO");

        private final String valor;
        private final String descripcion;

        FormaPago(String valor, String descripcion) {
            this.valor = valor;
            this.descripcion = descripcion;
        }

        public String getValor() {
            return valor;
        }

        public String getDescripcion() {
            return descripcion;
        }
    }

    public enum TipoComprobante {
        /**
         * With a single constant, getTipoComprobante always returns exactly one option.
         */
        BOLETA_VENTA("03", "BOLETA DE VENTA");

        private final String valor;
        private final String descripcion;

        TipoComprobante(String valor, String descripcion) {
            this.valor = valor;
            this.descripcion = descripcion;
        }

        public String getValor() {
            return valor;
        }

        public String getDescripcion() {
            return descripcion;
        }
    }

    /**
     * Adds one entry per FormaPago constant, taking the code from getValor and the label from
     * getDescripcion, so adding a constant adds an option.
     */
    public static List<SpinnerModel> getFormasPago() {
        List<SpinnerModel> lista = new ArrayList<>();
        for (FormaPago f : FormaPago.values()) lista.add(new SpinnerModel(f.getValor(), f.getDescripcion()));
        return lista;
    }

    public static List<SpinnerModel> getTipoComprobante() {
        List<SpinnerModel> lista = new ArrayList<>();
        for (TipoComprobante t : TipoComprobante.values()) lista.add(new SpinnerModel(t.getValor(), t.getDescripcion()));
        return lista;
    }

    /** Identity documents of a household worker, by the codes the worker service sends. */
    public static List<SpinnerModel> getTipoDocCus47() {
        // Wrapped in a new ArrayList because Arrays.asList alone is fixed-size and throws on add
        // or remove.
        return new ArrayList<>(Arrays.asList(
                new SpinnerModel("01", "DOC. NACIONAL DE IDENTIDAD"),
                new SpinnerModel("04", "CARNET DE EXTRANJERIA"),
                new SpinnerModel("06", "REG. UNICO DE CONTRIBUYENTES"),
                new SpinnerModel("07", "PASAPORTE")));
    }

    /**
     * Reads the arguments as code and text pairs, so ("1", "A", "2", "B") gives two entries. An
     * odd count makes the last pares[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static List<SpinnerModel> lista(String... pares) {
        List<SpinnerModel> lista = new ArrayList<>();
        for (int i = 0; i < pares.length; i += 2) lista.add(new SpinnerModel(pares[i], pares[i + 1]));
        return lista;
    }

    /** Identity documents of a landlord or donee, by code without leading zeros, in spinner order. */
    public static List<SpinnerModel> getTipoDoc() {
        // These codes are single characters, including the letters A and F, unlike the two-digit
        // codes of getTipoDocCus47.
        return lista("1", "DOC. NACIONAL DE IDENTIDAD", "6", "REG. UNICO DE CONTRIBUYENTES", "4", "CARNET DE EXTRANJERIA",
                "7", "PASAPORTE", "A", "CARNET DE IDENTIDAD", "F", "CARNE PERMISO TEMP. PERMANENCIA");
    }

    /** The same documents with the codes of exercise 2023 onwards. */
    public static List<SpinnerModel> getTipoDoc2023() {
        // Some of these codes are two characters long ("14", "23"), so a value matched against
        // getTipoDoc codes will not find them.
        return lista("1", "DNI/LE", "6", "RUC", "4", "CARNET EXTRANJERIA", "14", "NUMERO INTERNO DEPENDENCIA",
                "15", "PARTIDA DE NACIMIENTO", "16", "CEDULA DIPLOMATICA", "7", "PASAPORTE", "18", "DOC.TRIB.NO.DOM.SIN.RUC",
                "23", "CARNE DE PERM.TEMP.PERMANENCIA");
    }

    /** Rented property types in spinner order, by stored code ("02" movable, "01" buildings, "03" other real estate). */
    public static List<SpinnerModel> getTipoBien() {
        // Position 0 in the spinner holds code "2", so positions are not the same as codes, and a
        // selection must be mapped by its value, not its index.
        return lista("2", "BIEN MUEBLE", "1", "BIEN INMUEBLE(PREDIOS)", "3", "BIEN INMUEBLE DISTINTO DE PREDIOS");
    }

    public static List<SpinnerModel> getTipoBienAlq() {
        // Returns the same options as getTipoBien, as a separate new list.
        return getTipoBien();
    }

    /** Subtypes of a rented property type; each value is the subtype's spinner position. */
    public static List<SpinnerModel> getBienAlquilado(int tipoBien) {
        // Only type 3 gets the four registry choices; any other value, including 1, 2 or an
        // unexpected one, gets plate or description.
        if (tipoBien == 3) {
            return lista("1", "PARTIDA REGISTRAL", "2", "MATRICULA DE EMBARCACION", "3", "MATRICULA DE AERONAVE",
                    "4", "DESCRIPCION DEL BIEN");
        }
        return lista("1", "NUMERO DE PLACA", "2", "DESCRIPCION DEL BIEN");
    }

    /** Donation types A to D in spinner order. */
    public static List<SpinnerModel> getTipoDona() {
        // The codes are letters, so they cannot be parsed as numbers the way the document codes
        // can.
        return lista("A", "DONACIONES AL SECTOR PUBLICO NACIONAL", "B", "DONACIONES A ENTIDADES SIN FINES DE LUCRO",
                "C", "DONACIONES A ENTIDADES RELIGIOSAS", "D", "OTRAS DONACIONES");
    }

    /** Donation modalities in spinner order (codes 1, 4, 5, 6, 3); a new list each call. */
    public static List<SpinnerModel> getModDonacion() {
        return lista("1", "DINERO", "4", "BIENES MUEBLES", "5", "BIENES INMUEBLES", "6", "SERVICIOS", "3", "OTRAS MODALIDADES");
    }
}
