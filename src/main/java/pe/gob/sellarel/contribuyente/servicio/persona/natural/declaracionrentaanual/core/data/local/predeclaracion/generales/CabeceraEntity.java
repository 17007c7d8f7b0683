/*
 * Room entity of five text columns plus a generated key, so every column except id may be NULL.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room creates the table under this name, so renaming it changes the database schema.
 */
@Entity(tableName = "cabecera")
public class CabeceraEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRuc;
    public String numFormulario;
    public String perDeclarado;
    public String indRectificatoria;
    public String numOrden;
}
