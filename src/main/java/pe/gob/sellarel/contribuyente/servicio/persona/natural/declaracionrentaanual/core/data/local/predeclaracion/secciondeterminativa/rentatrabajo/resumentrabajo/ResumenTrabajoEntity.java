/*
 * Maps the resumen_trabajo summary row of per-box totals, one whole-number column each. Each
 * primitive long becomes a NOT NULL column that starts at 0.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "resumen_trabajo")
public class ResumenTrabajoEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public long mtoCas107;
    public long mtoCas108;
    public long mtoCas111;
    public long mtoCas116;
    public long mtoCas509;
    public long mtoCas510;
    public long mtoCas511;
    public long mtoCas512;
    public long mtoCas513;
    public long mtoCas514;
    /**
     * mtoCas140 is the one boxed Long, so unlike the other totals it can be null.
     */
    public Long mtoCas140;
    public long mtoCas141;
    public long mtoCas519;
    public long mtoCas522;
}
