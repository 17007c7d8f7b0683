package pe.gob.sellarel.contribuyente.servicio.persona.natural.di;

/** Marks a fragment whose @Inject fields the application fills when it attaches (see App). */
public interface Injectable {
}
