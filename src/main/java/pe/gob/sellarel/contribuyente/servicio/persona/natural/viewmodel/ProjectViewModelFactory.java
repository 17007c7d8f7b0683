/*
 * Maps each ViewModel class to a no-argument method of the injected ViewModelSubComponent, so
 * Android's ViewModelProvider can ask this one factory for any of them. The constructor fills the
 * map once with method references and builds nothing then, because a reference is only invoked
 * when create asks for its class. create looks up the requested class exactly, then falls back to
 * a registered class that is a subtype of it, and throws IllegalArgumentException when neither
 * matches. Objects returned by create go back to the caller; the factory keeps no reference to
 * them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.ViewModelSubComponent;

/**
 * One factory for the whole injection scope, so the map below is filled a single time and then
 * shared by every caller of create.
 */
@Singleton
public class ProjectViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keys are Class objects, which compare by identity, so an exact lookup needs the very class
     * that was registered. Values are method references adapted to Provider<ViewModel>, whose
     * get() calls the matching subcomponent method. The map is written only in the constructor and
     * afterwards only read by create.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new ArrayMap<>();

    /**
     * The injector supplies the subcomponent, and each put below stores a reference to one of its
     * methods, not a ViewModel. Putting the same class twice would keep only the later provider,
     * since Map.put replaces the value. A class left out here makes create throw unless a
     * registered subtype of it exists.
     */
    @Inject
    public ProjectViewModelFactory(ViewModelSubComponent viewModelSubComponent) {
        /* propios de la aplicacion */
        creators.put(VencimientoViewModel.class, viewModelSubComponent::vencimientoViewModel);
        // Each target method must take no arguments and return something assignable to ViewModel
        // for the reference to fit Provider<ViewModel>. The compiler checks that here, but not
        // that the returned type matches the key, so a key paired with the wrong method only shows
        // up when create's result is used.
        creators.put(ObligadosViewModel.class, viewModelSubComponent::obligadosViewModel);
        creators.put(CredencialesViewModel.class, viewModelSubComponent::credencialesViewModel);
        creators.put(GastosDeduciblesViewModel.class, viewModelSubComponent::gastosDeduciblesViewModel);
        creators.put(RentaViewModel.class, viewModelSubComponent::rentaViewModel);
        creators.put(ReporteTributarioViewModel.class, viewModelSubComponent::reporteTributarioViewModel);
        creators.put(MailBoxViewModel.class, viewModelSubComponent::mailBoxViewModel);

        /*DDJJ */
        creators.put(MiHistorialRentasViewModel.class, viewModelSubComponent::miHistorialRentasViewModel);

        /* SUBSECCIÓN INFORMATIVA*/
        creators.put(DividendoPercibidoViewModel.class, viewModelSubComponent::miDivididendoPercibidoViewModel);
        // Keys in this group are distinct classes, so the order of these calls does not change
        // exact lookups. It can only matter for the subtype fallback in create, which takes the
        // first match in the map's iteration order.
        creators.put(BienMuebleInmueblePrimeraViewModel.class, viewModelSubComponent::miBienMuebleInmueblePrimeraViewModel);
        creators.put(PagoDirectoPrimeraViewModel.class, viewModelSubComponent::miPagoDirectoPrimeraViewModel);
        creators.put(RentasExoneradasViewModel.class, viewModelSubComponent::miRentaExoneradaViewModel);
        creators.put(FuenteExtranjeraViewModel.class, viewModelSubComponent::miFuenteExtranjeraViewModel);
        creators.put(CondominoViewModel.class, viewModelSubComponent::miCondominoViewModel);
        creators.put(RentaTerceraCategoriaViewModel.class, viewModelSubComponent::miRentaTerceraCategoriaViewModel);
        creators.put(SeccionInformativaViewModel.class, viewModelSubComponent::seccionInformativaViewModel);
        creators.put(AtribucionesViewModel.class, viewModelSubComponent::miAtribucionesViewModel);
        creators.put(MiConyugueViewModel.class, viewModelSubComponent::miConyugueViewModel);
        creators.put(AlquileresViewModel.class, viewModelSubComponent::alquileresViewModel);
        creators.put(ArrendadorViewModel.class, viewModelSubComponent::arrendadorViewModel);

        // Same pattern as the lines above: the key is the class a screen passes to
        // ViewModelProvider, and the method reference alone decides which object the subcomponent
        // builds for it.
        creators.put(DetalleDividiendoPercibidoViewModel.class, viewModelSubComponent::miDetalleDividendoPercibidoViewModel);
        creators.put(MisOtrosIngresosViewModel.class, viewModelSubComponent::miMisOtrosIngresosViewModel);
        creators.put(RentaAnualViewModel.class, viewModelSubComponent::rentaAnualViewModel);

        /* SUBSECCION DETERMINATIVA*/
        creators.put(SeccionDeterminativaViewModel.class, viewModelSubComponent::miSeccionDeterminativaModel);
        // A subclass requested by a screen is not served by its parent's entry. The fallback in
        // create only matches registered classes that are subtypes of the requested one, so such a
        // request ends in IllegalArgumentException unless the subclass has its own line here.
        creators.put(DetalleRentaImponibleViewModel.class, viewModelSubComponent::miDetalleRentaImponibleViewModel);
        creators.put(PagosDirectosViewModel.class, viewModelSubComponent::miPagosDirectosViewModel);
        creators.put(ResumenTransaccionViewModel.class, viewModelSubComponent::miResumenTransaccionViewModel);
        creators.put(Casilla350ViewModel.class, viewModelSubComponent::miCasilla350ViewModel);
        creators.put(Casilla355ViewModel.class, viewModelSubComponent::miCasilla355ViewModel);
        creators.put(DetalleTasasImpuestoViewModel.class, viewModelSubComponent::miDetalleTasasImpuestoViewModel);
        creators.put(RetencionTrabajoIndependienteViewModel.class, viewModelSubComponent::miRetencionTrabajoIndependienteViewModel);
        creators.put(RentaNetaFuenteExtranjeraViewModel.class, viewModelSubComponent::miRentaNetaFuenteExtranjeraViewModel);
        creators.put(ImpuestoRetenidoRentasViewModel.class, viewModelSubComponent::miImpRetenidoRentasModel);
        creators.put(PagosDirectosTrabViewModel.class, viewModelSubComponent::miPagosDirectosTrabViewModel);
        creators.put(DetallePagosDirectosTrabViewModel.class, viewModelSubComponent::miDetallePagosDirectosTrabViewModel);
        creators.put(PagosDirectosQuintaViewModel.class, viewModelSubComponent::miPagosDirectosQuintaViewModel);
        creators.put(RetencionTrabajoDependienteViewModel.class, viewModelSubComponent::miRetencionTrabajoDependienteViewModel);
        creators.put(RentaDeduccionItfViewModel.class, viewModelSubComponent::miRentaDeduccionItfViewModel);


        /* RENTA DE TRABAJO */
        creators.put(Alquileres3uitViewModel.class, viewModelSubComponent::Alquileres3uitViewModelViewModel);
        // Method names on the subcomponent need not mirror the key's name; only the reference
        // decides what is built, so when renaming either side, check the pairing on the same line.
        creators.put(DeduccionesDonacionesViewModel.class, viewModelSubComponent::miDeduccionesDonacionesViewModel);
        creators.put(RentaCuartaCategoriaViewModel.class, viewModelSubComponent::miRentaCuartaCategoriaViewModel);
        creators.put(MiTrabajoIndependienteViewModel.class, viewModelSubComponent::miTrabajoIndependienteViewModel);
        creators.put(EsSaludViewModel.class, viewModelSubComponent::miEsSaludViewModel);
        creators.put(ArtesaniaTurismoViewModel.class, viewModelSubComponent::miArtesaniaTurismoViewModel);
        creators.put(ArtesaniaViewModel.class, viewModelSubComponent::miArtesaniaViewModel);
        creators.put(AporteEsSaludViewModel.class, viewModelSubComponent::miAporteEsSaludViewModel);
        creators.put(HotelesRestaurantesViewModel.class, viewModelSubComponent::hotelesRestaurantesViewModel);
        creators.put(CreditoPorImpuestoFuenteExtranjeraViewModel.class, viewModelSubComponent::miCreditoPorImpuestoFuenteExtranjeraViewModel);
        creators.put(ServicioProfesionalesViewModel.class, viewModelSubComponent::miServicioProfesionalesViewModel);
        creators.put(OtrasRentasTrabIndependienteViewModel.class, viewModelSubComponent::otrasRentasTrabIndependienteViewModel);
        creators.put(SolicitudFraccionamientoViewModel.class, viewModelSubComponent::solicitudFraccionamientoViewModel);

        // No subcomponent method runs here, so each entry costs only one map slot at construction.
        // The ViewModel's own dependencies are resolved each time create calls get() for it.
        creators.put(DetalleRentaImponibleTrabajoViewModel.class, viewModelSubComponent::miDetalleRentaImponibleTrabajoViewModel);
        creators.put(RentaNetaFuenteExtranjeraTrabajoViewModel.class, viewModelSubComponent::miRentaNetaFuenteExtranjeraTrabajoViewModel);
        creators.put(Deducciones3uitViewModel.class, viewModelSubComponent::miDeducciones3uitViewModel);

        /* detalle renta de trabajo */
        creators.put(TrabajoDependienteViewModel.class, viewModelSubComponent::trabajoDependienteViewModel);
        // The reference is resolved by the compiler, so a misspelled or removed subcomponent
        // method fails the build rather than failing at runtime.
        creators.put(RHEViewModel.class, viewModelSubComponent::rheViewModel);

        /* seccion tributaria */
        creators.put(TributariaViewModel.class, viewModelSubComponent::tributariaViewModel);
    }

    /**
     * Unchecked because Provider<ViewModel> yields a plain ViewModel that must be cast to the
     * caller's T, which erasure keeps the compiler from verifying.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Returns null when modelClass was never registered as a key, which sends the call on to
        // the fallback loop.
        Provider<ViewModel> creator = creators.get(modelClass);

        // no exact match: fall back to the first registered subclass
        if (creator == null) {
            // Walks the entries and stops at the first key that is modelClass itself or a subtype
            // of it. Example: create(ViewModel.class) misses the exact lookup, but
            // ViewModel.class.isAssignableFrom holds for every key, so whichever entry the map
            // yields first is used.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // The test holds when an instance of the key class could be stored in a variable
                // of type modelClass. So asking for a parent type can match a registered child,
                // but never the reverse.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // Reached only when no key equals or extends modelClass. The message carries the requested
        // class so the missing registration can be found.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Each call goes back to the subcomponent. Whether that gives a new object or a shared one
        // depends on how that subcomponent method is scoped, not on this factory.
        try {
            // The cast is not checked at runtime inside this method because of erasure. A provider
            // returning the wrong type would surface as a ClassCastException where the caller
            // assigns the result.
            return (T) creator.get();
        } catch (Exception e) {
            // Provider.get() declares no checked exceptions, so this catch only sees unchecked
            // ones, and it wraps even those in a new RuntimeException with the original as its
            // cause. Callers need getCause() to reach the real failure.
            throw new RuntimeException(e);
        }
    }

}
