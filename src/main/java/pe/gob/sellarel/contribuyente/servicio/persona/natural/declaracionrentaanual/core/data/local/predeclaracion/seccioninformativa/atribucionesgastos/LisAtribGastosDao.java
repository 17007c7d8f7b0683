/*
 * Inserts a list of atribucion_gastos rows in one transaction and can wipe the table. Note that
 * the table name differs from the class name.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisAtribGastosDao {

    @Insert
    void insertLisAtribGastos(List<LisAtribGastosEntity> entities);

    @Query("DELETE FROM atribucion_gastos")
    void deleteAll();
}
