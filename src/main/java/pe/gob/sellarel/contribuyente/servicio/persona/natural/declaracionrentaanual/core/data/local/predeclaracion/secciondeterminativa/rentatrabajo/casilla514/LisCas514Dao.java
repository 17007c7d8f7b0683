/*
 * Reads and edits lis_cas514 rows, each tagged by an indTipGasto value. Rows arrive singly or as a
 * list, are read whole or filtered by indTipGasto, and are rewritten in place by id. There is one
 * update method per form, and each sets only its own set of columns, so every column it leaves out
 * keeps its stored value. Every update or delete by id silently changes nothing when no row has
 * that id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas514Dao {

    @Insert
    void insert(LisCas514Entity entity);

    @Insert
    void insertLisCas514(List<LisCas514Entity> entities);

    @Query("SELECT * FROM lis_cas514")
    List<LisCas514Entity> getAll();

    /**
     * Exact match on indTipGasto. A null argument returns an empty list, since SQL's = never
     * matches NULL.
     */
    @Query("SELECT * FROM lis_cas514 WHERE indTipGasto = :indTipGasto")
    List<LisCas514Entity> getAllFromCabecera(String indTipGasto);

    /**
     * The id is a boxed Integer, so a null id deletes nothing.
     */
    @Query("DELETE FROM lis_cas514 WHERE id = :id")
    void delete(Integer id);

    /**
     * numDoc is used as a LIKE pattern, not a plain value. % and _ act as wildcards, and SQLite's
     * LIKE ignores ASCII case, so one call can remove more rows than an exact match would.
     */
    @Query("DELETE FROM lis_cas514 WHERE numDocEmisor LIKE :numDoc")
    void deleteAlquileresAtribuidos(String numDoc);

    /**
     * Leaves indInconsistencia and desInconsistencia unchanged, which updateArtesania does set.
     * mtoAtribuir and porAtribucion are bound as String here, while mtoComprob and mtoDeduccion
     * are Double.
     */
    @Query("UPDATE lis_cas514 SET codTipComprob = :codTipComprob, codTipBien = :codTipBien, codForPago = :codForPago, "
            + "numDocEmisor = :numDocEmisor, desNomEmisor = :desNomEmisor, numSerie = :numSerie, numComprob = :numComprob, "
            + "fecComprob = :fecComprob, mtoComprob = :mtoComprob, mtoAtribuir = :mtoAtribuir, mtoDeduccion = :mtoDeduccion, "
            + "porAtribucion = :porAtribucion, codMedPago = :codMedPago, indEstFormVirt = :indEstFormVirt WHERE id = :id")
    void updateAlquileres(int id, String codTipComprob, String codTipBien, String codForPago, String numDocEmisor,
                          String desNomEmisor, String numSerie, String numComprob, String fecComprob, Double mtoComprob,
                          String mtoAtribuir, Double mtoDeduccion, String porAtribucion, String codMedPago, String indEstFormVirt);

    @Query("UPDATE lis_cas514 SET codTipComprob = :codTipComprob, codTipBien = :codTipBien, codForPago = :codForPago, "
            + "numDocEmisor = :numDocEmisor, desNomEmisor = :desNomEmisor, numSerie = :numSerie, numComprob = :numComprob, "
            + "fecComprob = :fecComprob, mtoComprob = :mtoComprob, mtoAtribuir = :mtoAtribuir, mtoDeduccion = :mtoDeduccion, "
            + "porAtribucion = :porAtribucion, codMedPago = :codMedPago, indInconsistencia = :indInconsistencia, "
            + "desInconsistencia = :desInconsistencia, indEstFormVirt = :indEstFormVirt WHERE id = :id")
    void updateArtesania(int id, String codTipComprob, String codTipBien, String codForPago, String numDocEmisor,
                         String desNomEmisor, String numSerie, String numComprob, String fecComprob, Double mtoComprob,
                         String mtoAtribuir, Double mtoDeduccion, String porAtribucion, String codMedPago,
                         String indInconsistencia, String desInconsistencia, String indEstFormVirt);

    /**
     * Every field that the hotel form's modify sets. Its RUC (numRuc) and date (fecPago) are the
     * receipt's issuer and emission date, so they are also the row's numDocEmisor and fecComprob.
     */
    @Query("UPDATE lis_cas514 SET mtoComprob = :mtoComprob, mtoDeduccion = :mtoDeduccion, codForPago = :codForPago, "
            + "indEstFormVirt = :indEstFormVirt, codTipComprob = :codTipComprob, numRuc = :numRuc, numDocEmisor = :numRuc, "
            + "desNomEmisor = :desNomEmisor, numSerie = :numSerie, numComprob = :numComprob, fecPago = :fecPago, "
            + "fecComprob = :fecPago, numEjercicio = :numEjercicio, porDeduccion = :porDeduccion, "
            + "indInconsistencia = :indInconsistencia, desInconsistencia = :desInconsistencia WHERE id = :id")
    void updateHoteles(int id, Double mtoComprob, Double mtoDeduccion, String codForPago, String indEstFormVirt,
                       String codTipComprob, String numRuc, String desNomEmisor, String numSerie, String numComprob,
                       String fecPago, String numEjercicio, Double porDeduccion,
                       String indInconsistencia, String desInconsistencia);

    /**
     * Touches only mtoComprob, mtoDeduccion and indEstFormVirt. updateEsSalud1662 sets the same
     * three and also codDocEmisor, numDocEmisor and desNomEmisor.
     */
    @Query("UPDATE lis_cas514 SET mtoComprob = :mtoComprob, mtoDeduccion = :mtoDeduccion, indEstFormVirt = :indEstFormVirt WHERE id = :id")
    void updateEsSalud(int id, Double mtoComprob, Double mtoDeduccion, String indEstFormVirt);

    @Query("UPDATE lis_cas514 SET mtoComprob = :mtoComprob, mtoDeduccion = :mtoDeduccion, indEstFormVirt = :indEstFormVirt, "
            + "codDocEmisor = :codDocEmisor, numDocEmisor = :numDocEmisor, desNomEmisor = :desNomEmisor WHERE id = :id")
    void updateEsSalud1662(int id, Double mtoComprob, Double mtoDeduccion, String indEstFormVirt, String codDocEmisor,
                           String numDocEmisor, String desNomEmisor);

    /**
     * Sets both amounts to 0 on every row whose indTipGasto is '01', all in one statement. The
     * rows themselves and their other columns are kept.
     */
    @Query("UPDATE lis_cas514 SET mtoComprob = 0, mtoDeduccion = 0 WHERE indTipGasto = '01'")
    void updateLimpiarMontosAlquileres();

    @Query("DELETE FROM lis_cas514")
    void deleteAll();
}
