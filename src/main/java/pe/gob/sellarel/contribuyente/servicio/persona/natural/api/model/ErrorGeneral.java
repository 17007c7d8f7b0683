/*
 * Keeps cod always as a string, so numeric codes end up as their decimal text; errors stays null
 * when never set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.List;

/**
 * The error body of the services ({"cod", "msg", "errors"}), read by Gson and by Jackson. The
 * repositories also build one from the HTTP status with setCod(int).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorGeneral implements Serializable {

    private String cod;
    private String msg;
    private List<Error> errors;

    public String getCod() {
        return cod;
    }

    /**
     * Marked as Jackson's setter for cod, so JSON binds to this String overload and the two setCod
     * methods do not conflict.
     */
    @JsonSetter("cod")
    public void setCod(String cod) {
        this.cod = cod;
    }

    /**
     * Hidden from Jackson; converts with String.valueOf, so setCod(404) stores "404" and getCod
     * returns that text.
     */
    @JsonIgnore
    public void setCod(int cod) {
        this.cod = String.valueOf(cod);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }
}
