/*
 * Lists every ViewModel type the app can get from Dagger, each as a no-argument provision method.
 * As a subcomponent declared by AppModule, it resolves whatever a ViewModel's constructor asks for
 * from the parent graph's bindings, including RentaRepository and the DAOs and APIs of DbModule
 * and NetworkModule. Dagger compiles this interface only if it can build every returned type, so
 * each needs an @Inject constructor or a binding. Dagger binds by return type, so method names
 * matter only to Java callers.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module;

import dagger.Subcomponent;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.detalleTasasImpuesto.DetalleTasasImpuestoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf.RentaDeduccionItfViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.AporteEsSaludViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.EsSaludViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.rentacuartacategoria.pagosdirectos.DetallePagosDirectosTrabViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.rentacuartacategoria.pagosdirectos.PagosDirectosTrabViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentasegunda.detallerentaimponible.DetalleRentaImponibleViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentasegunda.impRetenidoRentas.ImpuestoRetenidoRentasViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.rentaactual.historialrentas.MiHistorialRentasViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.ResumenTransaccionViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.SeccionDeterminativaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.constancia.fraccionamiento.SolicitudFraccionamientoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.fuenteextranjera.CreditoPorImpuestoFuenteExtranjeraViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.fuenteextranjera.rentaneta.RentaNetaFuenteExtranjeraTrabajoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.Casilla385.RentaNetaFuenteExtranjeraViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350.Casilla350ViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla355.Casilla355ViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.pagosdirectos.PagosDirectosViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit.Alquileres3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania.ArtesaniaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.ArtesaniaTurismoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones.DeduccionesDonacionesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deducciones3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.DetalleRentaImponibleTrabajoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajodependiente.TrabajoDependienteViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajoindependiente.MiTrabajoIndependienteViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajoindependiente.RentaCuartaCategoriaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.otrasrentastrabajoindependiente.OtrasRentasTrabIndependienteViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.pagosdirectostrabdependiente.PagosDirectosQuintaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.retenciontrabajodependiente.RetencionTrabajoDependienteViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.retenciontrabajoindependiente.RetencionTrabajoIndependienteViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales.ServicioProfesionalesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.SeccionInformativaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.atribuciongastos.AtribucionesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.AlquileresViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.ArrendadorViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.miscopropiedades.CondominoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.MisOtrosIngresosViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.dividendopercibidos.DetalleDividiendoPercibidoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.dividendopercibidos.DividendoPercibidoViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.fuenteextranjera.FuenteExtranjeraViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.rentaterceracategoria.RentaTerceraCategoriaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentasexoneradas.RentasExoneradasViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentinaimpornibleprimeracat.BienMuebleInmueblePrimeraViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentinaimpornibleprimeracat.PagoDirectoPrimeraViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentinaimpornibleprimeracat.RentaAnualViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.sociedadconyugal.MiConyugueViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.CredencialesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.GastosDeduciblesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.HotelesRestaurantesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.MailBoxViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.ObligadosViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RHEViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.ReporteTributarioViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.TributariaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.VencimientoViewModel;

/** Builds each ViewModel that ProjectViewModelFactory registers; one method per entry. */
@Subcomponent
public interface ViewModelSubComponent {

    /**
     * The builder takes nothing because the subcomponent declares no modules and binds no
     * instances; the parent graph supplies it to AppModule, which calls build().
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelSubComponent build();
    }

    /**
     * This and the next six come from the same viewmodel package as ProjectViewModelFactory.
     */
    VencimientoViewModel vencimientoViewModel();

    ObligadosViewModel obligadosViewModel();

    CredencialesViewModel credencialesViewModel();

    GastosDeduciblesViewModel gastosDeduciblesViewModel();

    RentaViewModel rentaViewModel();

    ReporteTributarioViewModel reporteTributarioViewModel();

    MailBoxViewModel mailBoxViewModel();

    /**
     * From features.rentaactual.historialrentas.
     */
    MiHistorialRentasViewModel miHistorialRentasViewModel();

    /**
     * The method name, miDivididendoPercibidoViewModel, differs in spelling from the class
     * DividendoPercibidoViewModel; callers must use it exactly.
     */
    DividendoPercibidoViewModel miDivididendoPercibidoViewModel();

    /**
     * Shares the rentinaimpornibleprimeracat package with PagoDirectoPrimeraViewModel and
     * RentaAnualViewModel.
     */
    BienMuebleInmueblePrimeraViewModel miBienMuebleInmueblePrimeraViewModel();

    PagoDirectoPrimeraViewModel miPagoDirectoPrimeraViewModel();

    /**
     * The method name is singular, though the class is RentasExoneradasViewModel.
     */
    RentasExoneradasViewModel miRentaExoneradaViewModel();

    /**
     * From seccioninformativa.misotrosingresos.fuenteextranjera, a different class from the fuente
     * extranjera ViewModels of secciondeterminativa.
     */
    FuenteExtranjeraViewModel miFuenteExtranjeraViewModel();

    CondominoViewModel miCondominoViewModel();

    RentaTerceraCategoriaViewModel miRentaTerceraCategoriaViewModel();

    /**
     * The ViewModels from here to MisOtrosIngresos come from seccioninformativa packages, except
     * for the DetalleDividiendo one, which sits beside DividendoPercibidoViewModel.
     */
    SeccionInformativaViewModel seccionInformativaViewModel();

    AtribucionesViewModel miAtribucionesViewModel();

    MiConyugueViewModel miConyugueViewModel();

    /**
     * Shares the misalquileres package with ArrendadorViewModel and is distinct from
     * Alquileres3uitViewModel.
     */
    AlquileresViewModel alquileresViewModel();

    ArrendadorViewModel arrendadorViewModel();

    /**
     * The class is spelled Dividiendo while the method uses Dividendo.
     */
    DetalleDividiendoPercibidoViewModel miDetalleDividendoPercibidoViewModel();

    MisOtrosIngresosViewModel miMisOtrosIngresosViewModel();

    RentaAnualViewModel rentaAnualViewModel();

    /**
     * The method name ends in Model, without View, yet returns SeccionDeterminativaViewModel.
     */
    SeccionDeterminativaViewModel miSeccionDeterminativaModel();

    /**
     * From determinardeuda.rentasegunda.detallerentaimponible, a different class from
     * DetalleRentaImponibleTrabajoViewModel.
     */
    DetalleRentaImponibleViewModel miDetalleRentaImponibleViewModel();

    /**
     * From secciondeterminativa.rentasegunda.pagosdirectos; PagosDirectosTrab and
     * PagosDirectosQuinta are separate classes.
     */
    PagosDirectosViewModel miPagosDirectosViewModel();

    ResumenTransaccionViewModel miResumenTransaccionViewModel();

    /**
     * Casilla350 and Casilla355 come from sibling rentasegunda packages.
     */
    Casilla350ViewModel miCasilla350ViewModel();

    Casilla355ViewModel miCasilla355ViewModel();

    /**
     * Unlike the others, this class is imported from a core.data.repository package.
     */
    DetalleTasasImpuestoViewModel miDetalleTasasImpuestoViewModel();

    RetencionTrabajoIndependienteViewModel miRetencionTrabajoIndependienteViewModel();

    /**
     * From rentasegunda.Casilla385 and distinct from RentaNetaFuenteExtranjeraTrabajoViewModel.
     */
    RentaNetaFuenteExtranjeraViewModel miRentaNetaFuenteExtranjeraViewModel();

    /**
     * The method name is abbreviated and ends in Model, though the class is
     * ImpuestoRetenidoRentasViewModel.
     */
    ImpuestoRetenidoRentasViewModel miImpRetenidoRentasModel();

    /**
     * Shares the rentacuartacategoria.pagosdirectos package with
     * DetallePagosDirectosTrabViewModel.
     */
    PagosDirectosTrabViewModel miPagosDirectosTrabViewModel();

    DetallePagosDirectosTrabViewModel miDetallePagosDirectosTrabViewModel();

    /**
     * From rentastrabajo.pagosdirectostrabdependiente.
     */
    PagosDirectosQuintaViewModel miPagosDirectosQuintaViewModel();

    RetencionTrabajoDependienteViewModel miRetencionTrabajoDependienteViewModel();

    /**
     * From determinardeuda.rentaimponible.deduccionitf.
     */
    RentaDeduccionItfViewModel miRentaDeduccionItfViewModel();

    /**
     * The method name starts with a capital A and repeats ViewModel; callers must use it exactly.
     */
    Alquileres3uitViewModel Alquileres3uitViewModelViewModel();

    DeduccionesDonacionesViewModel miDeduccionesDonacionesViewModel();

    /**
     * RentaCuartaCategoria and MiTrabajoIndependiente share the mitrabajoindependiente package.
     */
    RentaCuartaCategoriaViewModel miRentaCuartaCategoriaViewModel();

    MiTrabajoIndependienteViewModel miTrabajoIndependienteViewModel();

    /**
     * EsSalud and AporteEsSalud share the rentaimponible.essalud package but are separate classes.
     */
    EsSaludViewModel miEsSaludViewModel();

    /**
     * ArtesaniaTurismo and Artesania come from separate rentastrabajo packages.
     */
    ArtesaniaTurismoViewModel miArtesaniaTurismoViewModel();

    ArtesaniaViewModel miArtesaniaViewModel();

    AporteEsSaludViewModel miAporteEsSaludViewModel();

    /**
     * Back in the top-level viewmodel package.
     */
    HotelesRestaurantesViewModel hotelesRestaurantesViewModel();

    CreditoPorImpuestoFuenteExtranjeraViewModel miCreditoPorImpuestoFuenteExtranjeraViewModel();

    /**
     * From the serviciosprofesionales package; the class name begins with Servicio.
     */
    ServicioProfesionalesViewModel miServicioProfesionalesViewModel();

    OtrasRentasTrabIndependienteViewModel otrasRentasTrabIndependienteViewModel();

    /**
     * From secciondeterminativa.constancia.fraccionamiento.
     */
    SolicitudFraccionamientoViewModel solicitudFraccionamientoViewModel();

    /**
     * Shares rentastrabajo.detallerenta with Deducciones3uitViewModel.
     */
    DetalleRentaImponibleTrabajoViewModel miDetalleRentaImponibleTrabajoViewModel();

    /**
     * From secciondeterminativa.fuenteextranjera.rentaneta.
     */
    RentaNetaFuenteExtranjeraTrabajoViewModel miRentaNetaFuenteExtranjeraTrabajoViewModel();

    Deducciones3uitViewModel miDeducciones3uitViewModel();

    /**
     * From rentastrabajo.mitrabajodependiente.
     */
    TrabajoDependienteViewModel trabajoDependienteViewModel();

    /**
     * RHE and Tributaria come from the top-level viewmodel package.
     */
    RHEViewModel rheViewModel();

    TributariaViewModel tributariaViewModel();
}
