/*
 * Keeps a record of casilla amounts. insert creates the row, and getCasillaInformativa reads the
 * first row or returns null when the table is empty. Each update rewrites one text column of the
 * row with the given id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface CasillaInformativaDao {

    @Insert
    void insert(CasillaInformativaEntity entity);

    /**
     * Changes no row and raises no error when the id matches no record, so the row must already
     * exist.
     */
    @Query("UPDATE casilla_informativa SET mtoCas559 = :mtoCas559 WHERE id = :id")
    void updateCasillaInformativaCondominos(int id, String mtoCas559);

    @Query("DELETE FROM casilla_informativa")
    void deleteAll();

    @Query("SELECT * FROM casilla_informativa LIMIT 1")
    CasillaInformativaEntity getCasillaInformativa();

    @Query("UPDATE casilla_informativa SET mtoCas518 = :mtoCas518 WHERE id = :id")
    void updateMtoCas518(int id, String mtoCas518);

    @Query("UPDATE casilla_informativa SET mtoCas602 = :mtoCas602 WHERE id = :id")
    void updateMtoCas602(int id, String mtoCas602);
}
