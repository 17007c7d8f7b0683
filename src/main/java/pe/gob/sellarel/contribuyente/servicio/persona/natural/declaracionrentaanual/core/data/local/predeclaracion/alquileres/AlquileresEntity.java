package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "alquileres")
public class AlquileresEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codDocArrendatario;
    public String numDocArrendatario;
    public String desNomArrendatario;
    public String desDireccion;
    public Long mtoAlquiler;
}
