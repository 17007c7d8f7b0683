/*
 * Wraps a list of Item rows; the getter returns the stored list itself, so callers share it, and
 * it is null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

}
