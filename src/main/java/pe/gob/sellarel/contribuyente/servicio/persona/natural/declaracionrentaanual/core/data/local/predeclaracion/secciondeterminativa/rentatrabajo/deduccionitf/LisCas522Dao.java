/*
 * Manages lis_cas522 rows. They are inserted in bulk or singly, read in id order, looked up by
 * numDoc, edited by id (desRazSoc and mtoRetenido), deleted by id or wiped.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas522Dao {

    @Insert
    void insertList(List<LisCas522Entity> entities);

    @Query("DELETE FROM lis_cas522")
    void deleteAll();

    @Query("SELECT * FROM lis_cas522 ORDER BY id")
    List<LisCas522Entity> getAll();

    /**
     * Returns null when no row matches, including when numDoc is null. If several rows share a
     * numDoc, LIMIT 1 without ORDER BY returns any one of them.
     */
    @Query("SELECT * FROM lis_cas522 WHERE numDoc = :numDoc LIMIT 1")
    LisCas522Entity getByNumDoc(String numDoc);

    @Insert
    void insert(LisCas522Entity entity);

    @Query("UPDATE lis_cas522 SET desRazSoc = :desRazSoc, mtoRetenido = :mtoRetenido WHERE id = :id")
    void updateMonto(int id, String desRazSoc, Double mtoRetenido);

    @Query("DELETE FROM lis_cas522 WHERE id = :id")
    void delete(int id);
}
