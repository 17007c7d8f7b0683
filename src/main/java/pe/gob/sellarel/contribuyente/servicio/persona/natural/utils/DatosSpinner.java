package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;

/** The fixed option lists of the annual-return spinners, each as a new list. */
public class DatosSpinner {

    // renta1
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
        return new ArrayList<>(Arrays.asList(
                new SpinnerModel("01", "DOC. NACIONAL DE IDENTIDAD"),
                new SpinnerModel("04", "CARNET DE EXTRANJERIA"),
                new SpinnerModel("06", "REG. UNICO DE CONTRIBUYENTES"),
                new SpinnerModel("07", "PASAPORTE")));
    }
}
