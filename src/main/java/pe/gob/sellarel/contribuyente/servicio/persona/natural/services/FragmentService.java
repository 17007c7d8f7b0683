/*
 * Contract the host activity implements so fragments can switch the shown screen; BaseFragment and
 * EmitirReciboFragment cast their activity to it and pass opcion 1.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.services;

/**
 * The screens of the home menu, opened by the host activity.
 */
public interface FragmentService {

    void goConsultar(int opcion);

    void goGastos(int opcion);

    void goGenera(int opcion);

    void gorRegistroRuc(int opcion);

    void goReporteTributario(int opcion);

    void goModifica(int opcion);

    void goReciboMenu(int opcion);

    void goPaymentSlips(int opcion);

    void goMiHistorialRentas(int opcion);
}
