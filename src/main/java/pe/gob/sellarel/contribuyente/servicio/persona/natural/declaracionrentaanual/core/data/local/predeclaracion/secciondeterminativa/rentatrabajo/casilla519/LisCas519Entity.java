/*
 * Maps one row of lis_cas519. It holds codes and descriptions for type and mode, the document and
 * name fields, fecDonacion as text, and mtoDonacion as a nullable single-precision Float.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas519")
public class LisCas519Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTipDona;
    public String desTipDona;
    public String codModDona;
    public String desModDona;
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    public String fecDonacion;
    public Float mtoDonacion;
}
