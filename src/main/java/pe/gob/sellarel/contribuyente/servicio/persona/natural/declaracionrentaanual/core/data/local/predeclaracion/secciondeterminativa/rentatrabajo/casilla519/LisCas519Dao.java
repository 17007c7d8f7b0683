/*
 * Holds the lis_cas519 list. Rows are inserted singly or in bulk, read back in id order, edited by
 * id (fecDonacion and mtoDonacion only), deleted by id or wiped.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas519Dao {

    @Insert
    void insertLisCas519(List<LisCas519Entity> entities);

    @Query("DELETE FROM lis_cas519")
    void deleteAll();

    @Query("SELECT * FROM lis_cas519 ORDER BY id")
    List<LisCas519Entity> getAll();

    @Insert
    void insert(LisCas519Entity entity);

    /**
     * The amount is a primitive float, so this query cannot store null, even though the Float
     * column allows it.
     */
    @Query("UPDATE lis_cas519 SET fecDonacion = :fecDonacion, mtoDonacion = :mtoDonacion WHERE id = :id")
    void updateFechaMonto(int id, String fecDonacion, float mtoDonacion);

    @Query("DELETE FROM lis_cas519 WHERE id = :id")
    void delete(int id);
}
