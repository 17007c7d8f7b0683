/*
 * Fixed integer ids for the binding variables the module's layouts declare, with _all standing for
 * every property at once.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

/** Variable ids of the module's data-binding layouts (what the data-binding build step would generate). */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;

  public static final int vmFrac = 2;

  public static final int vmM = 3;

  public static final int vmVal = 4;
}
