/*
 * Maps one alquileres row. The boxed Long, Integer and String columns accept null, while the
 * primitive id is NOT NULL and SQLite assigns it when the row is inserted with 0.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "alquileres")
public class AlquileresEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codDocIdeDec;
    public String numDocIdeDec;
    public String desRazSoc;
    public String codTipBien;
    public String codSubTipBien;
    public String desBienAlq;
    public Long mtoAlquiler;
    public Integer numMesesAlq;
    /**
     * This is the first sort key of AlquilleresDao.getAll; null values sort before any number.
     */
    public Integer numCorrPredio;
}
